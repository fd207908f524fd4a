package net.minecraft;

/** Stand-in for Minecraft 1.20.1's WorldSavePath. */
public class class_5218 {
    /** ROOT */
    public static final class_5218 field_24188 = new class_5218(".");

    public final String relativePath;

    public class_5218(String relativePath) {
        this.relativePath = relativePath;
    }
}
