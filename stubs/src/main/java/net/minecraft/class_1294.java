package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffects. */
public class class_1294 {
    /** GLOWING */
    public static final class_1291 field_5912 = new class_1291();
}
