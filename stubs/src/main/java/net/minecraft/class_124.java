package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Formatting: the three the mod uses. */
public enum class_124 {
    /** BOLD */
    field_1067(null),
    /** GREEN */
    field_1060(0x55FF55),
    /** RED */
    field_1061(0xFF5555);

    private final Integer colorValue;

    class_124(Integer colorValue) {
        this.colorValue = colorValue;
    }

    /** getColorValue: null for a modifier. */
    public Integer method_532() {
        return colorValue;
    }
}
