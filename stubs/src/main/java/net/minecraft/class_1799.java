package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ItemStack: an item, a count and an optional custom name. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final int count;
    private class_2561 customName;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** copy */
    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(item, count);
        copy.customName = customName;
        return copy;
    }

    /** isEmpty */
    public boolean method_7960() {
        return this == field_8037 || item == null || count <= 0;
    }

    /** getItem */
    public class_1792 method_7909() {
        return item;
    }

    /** getCount */
    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    /** setCustomName */
    public class_1799 method_7977(class_2561 name) {
        customName = name;
        return this;
    }

    /** getName: the custom name, else the item's translation key. */
    public class_2561 method_7964() {
        // Always builds an "item." key, where the real ItemStack gives block items their block's
        // key.
        return customName != null ? customName : class_2561.method_43471("item." + method_7953(new class_2487()).method_10558("id").replace(':', '.'));
    }

    /** writeNbt */
    public class_2487 method_7953(class_2487 nbt) {
        // The custom name is not written, so it is lost through fromNbt, unlike Minecraft, which
        // stores it.
        nbt.method_10582("id", method_7960() ? "minecraft:air" : item.id);
        nbt.method_10567("Count", (byte) method_7947());
        return nbt;
    }

    /** fromNbt */
    public static class_1799 method_7915(class_2487 nbt) {
        String id = nbt.method_10558("id");
        return id.isEmpty() || id.equals("minecraft:air") ? field_8037 : new class_1799(class_1802.byId(id), nbt.method_10571("Count"));
    }

    @Override
    public String toString() {
        return method_7947() + " " + (method_7960() ? "minecraft:air" : item.id);
    }
}
