package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Text. */
public interface class_2561 {

    /** translatable */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    /** translatable, with args */
    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(key, args);
    }

    /** empty */
    static class_5250 method_43473() {
        return new class_5250("");
    }

    /** The key, and its args in brackets; no language is loaded. */
    String getString();
}
