package net.minecraft;

/** Stand-in for Minecraft 1.20.1's NbtElement: one NBT tag; scalar tags hold their value here. */
public class class_2520 {
    final int type;
    final Object value;

    public class_2520(int type, Object value) {
        this.type = type;
        this.value = value;
    }

    /** copy: scalar tags never change, so they are shared. */
    public class_2520 method_10707() {
        return this;
    }
}
