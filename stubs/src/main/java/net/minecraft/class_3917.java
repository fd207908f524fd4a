package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ScreenHandlerType: the chest screens, by rows. */
public class class_3917 {
    /** GENERIC_9X3 */
    public static final class_3917 field_17326 = new class_3917(3);
    /** GENERIC_9X6 */
    public static final class_3917 field_17327 = new class_3917(6);

    public final int rows;

    private class_3917(int rows) {
        this.rows = rows;
    }
}
