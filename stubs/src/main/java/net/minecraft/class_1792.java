package net.minecraft;

/** Stand-in for Minecraft 1.20.1's Item: an item id. */
public class class_1792 {
    final String id;

    public class_1792(String id) {
        this.id = id;
    }

    /**
     * Gives the full id here, while Minecraft gives only the id's path.
     */
    @Override
    public String toString() {
        return id;
    }
}
