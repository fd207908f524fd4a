package net.minecraft;

/** Stand-in for Minecraft 1.20.1's CommandRegistryAccess; the mod only receives it. */
public class class_7157 {
}
