package net.minecraft;

/** Stand-in for Minecraft 1.20.1's PlayerEntity. */
public class class_1657 extends class_1309 {
    /** currentScreenHandler */
    public final class_1703 field_7512 = new class_1703();

    public class_1657(class_1937 world) {
        super(world, "player");
    }
}
