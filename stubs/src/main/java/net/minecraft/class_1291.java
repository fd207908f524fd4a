package net.minecraft;

/** Stand-in for Minecraft 1.20.1's StatusEffect: a kind of effect. */
public class class_1291 {
}
