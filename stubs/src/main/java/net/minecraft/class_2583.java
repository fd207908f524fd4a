package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Style: a color and boldness. */
public class class_2583 {
    /** EMPTY */
    public static final class_2583 field_24360 = new class_2583(null, null);

    private final class_5251 color;
    private final Boolean bold;

    private class_2583(class_5251 color, Boolean bold) {
        this.color = color;
        this.bold = bold;
    }

    /** withBold */
    public class_2583 method_10982(Boolean bold) {
        return new class_2583(color, bold);
    }

    /** withColor */
    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold);
    }
}
