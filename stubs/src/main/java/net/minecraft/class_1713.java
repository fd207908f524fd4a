package net.minecraft;

/** Stand-in for Minecraft 1.20.1's SlotActionType. */
public enum class_1713 {
    /** PICKUP */
    field_7790
}
