package net.minecraft;

import java.io.File;
import java.io.IOException;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.kyori.adventure.nbt.NumberBinaryTag;
import net.kyori.adventure.nbt.StringBinaryTag;

/** Stand-in for Minecraft 1.20.1's NbtIo: reads NBT files through adventure-nbt. */
public class class_2507 {

    /** read: an uncompressed NBT file, or null when it doesn't exist. */
    public static class_2487 method_10633(File file) throws IOException {
        // A root that is not a compound fails with ClassCastException, not Minecraft's
        // IOException.
        return file.exists() ? (class_2487) convert(BinaryTagIO.unlimitedReader().read(file.toPath())) : null;
    }

    private static class_2520 convert(BinaryTag tag) {
        if (tag instanceof CompoundBinaryTag compound) {
            class_2487 nbt = new class_2487();
            compound.keySet().forEach(key -> nbt.method_10566(key, convert(compound.get(key))));
            return nbt;
        }
        if (tag instanceof ListBinaryTag list) {
            class_2499 nbt = new class_2499();
            list.forEach(element -> nbt.add(convert(element)));
            return nbt;
        }
        int type = tag.type().id();
        if (tag instanceof NumberBinaryTag number) {
            Number value = switch (type) {
                case 1 -> number.byteValue();
                case 2 -> number.shortValue();
                case 3 -> number.intValue();
                case 4 -> number.longValue();
                case 5 -> number.floatValue();
                default -> number.doubleValue();
            };
            return new class_2520(type, value);
        }
        // Array tags keep the adventure-nbt tag as their value, unlike Minecraft's own array tag
        // types.
        return new class_2520(type, tag instanceof StringBinaryTag string ? string.value() : tag);
    }
}
