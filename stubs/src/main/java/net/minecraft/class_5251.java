package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TextColor. */
public class class_5251 {
    private final int rgb;

    private class_5251(int rgb) {
        this.rgb = rgb;
    }

    /** fromRgb */
    public static class_5251 method_27717(int rgb) {
        return new class_5251(rgb);
    }
}
