package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.20.1's Items and item registry: the items the mod's GUI names (their ids
 * here only label them), and any other item by id.
 */
public class class_1802 {
    private static final Map<String, class_1792> ITEMS = new HashMap<>();

    public static final class_1792 field_8871 = byId("minecraft:gray_stained_glass_pane");
    public static final class_1792 field_8077 = byId("minecraft:barrier");
    public static final class_1792 field_8107 = byId("minecraft:arrow");
    public static final class_1792 field_8236 = byId("minecraft:spectral_arrow");
    public static final class_1792 field_8687 = byId("minecraft:emerald");
    public static final class_1792 field_8733 = byId("minecraft:emerald_block");
    public static final class_1792 field_22420 = byId("minecraft:lime_concrete");
    public static final class_1792 field_8705 = byId("minecraft:water_bucket");
    public static final class_1792 field_8187 = byId("minecraft:lava_bucket");
    public static final class_1792 field_8533 = byId("minecraft:chest");
    public static final class_1792 field_8581 = byId("minecraft:redstone_torch");
    public static final class_1792 field_8736 = byId("minecraft:clock");
    public static final class_1792 field_8119 = byId("minecraft:hopper");
    public static final class_1792 field_8196 = byId("minecraft:experience_bottle");
    public static final class_1792 field_8703 = byId("minecraft:gold_ingot");
    public static final class_1792 field_8879 = byId("minecraft:book");
    public static final class_1792 field_8793 = byId("minecraft:tnt");

    /** The item with that id; the registry holds whatever id it is asked for. */
    public static class_1792 byId(String id) {
        // Unknown ids make new items here, while Minecraft's registry gives air for them.
        return ITEMS.computeIfAbsent(id, class_1792::new);
    }
}
