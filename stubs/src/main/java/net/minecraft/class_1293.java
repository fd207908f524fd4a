package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffectInstance. */
public class class_1293 {
    private final class_1291 type;
    private final int duration, amplifier;
    private final boolean ambient, visible;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean visible) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    /** getEffectType */
    public class_1291 method_5579() {
        return type;
    }
}
