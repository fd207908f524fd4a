/*
 * Applies an empty mixin to class_3222 that adds no members.
 */
package dev.jalvino.villagertradeeditor.mixin;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(class_3222.class)
public class ServerPlayerEntityMixin {
}
