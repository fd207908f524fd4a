/*
 * Tests /vte upload, which reads an NBT file by name from the save's villager folder and applies
 * it to the player's selected villager. The file's Offers replace the trades while other keys
 * survive, .nbt names are suggested, and each failure path answers with its own message. Selection
 * is not part of scene, so each test runs select itself where it needs one.
 */
package dev.jalvino.villagertradeeditor.command;

import static dev.jalvino.villagertradeeditor.command.StartAndSelectTest.lastChat;
import static org.junit.jupiter.api.Assertions.*;

import dev.jalvino.villagertradeeditor.command.status.VillagerLookStatus;

import host.ExampleHost;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;
import net.minecraft.class_1646;
import net.minecraft.class_2487;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UploadTest {
    @TempDir
    Path save;
    ExampleHost host;
    class_3222 player;
    class_1646 villager;

    /**
     * Builds one trade in the form upload reads: two of buy for one of sell, with maxUses 12 and
     * no second buy key, so the offer string shows 0 minecraft:air in that place.
     */
    static CompoundBinaryTag recipe(String buy, String sell) {
        return CompoundBinaryTag.builder().putInt("maxUses", 12)
                .put("buy", CompoundBinaryTag.builder().putString("id", buy).putByte("Count", (byte) 2).build())
                .put("sell", CompoundBinaryTag.builder().putString("id", sell).putByte("Count", (byte) 1).build()).build();
    }

    @BeforeEach
    void scene() {
        host = new ExampleHost(save);
        player = host.player(0, 64, 0, node -> true);
        villager = host.villager(2, 64, 0);
        // Xp 7 is loaded into the villager here so the first test can check that an upload leaves
        // keys other than Offers alone.
        class_2487 data = new class_2487();
        data.method_10569("Xp", 7);
        villager.method_5651(data);
    }

    @Test
    void uploadReplacesTheTradesAndKeepsTheOtherKeys() throws Exception {
        Files.createDirectories(save.resolve("villager"));
        // The file nests the Recipes list inside an Offers compound; both trades come back in file
        // order.
        ListBinaryTag recipes = ListBinaryTag.from(List.of(recipe("minecraft:emerald", "minecraft:bread"), recipe("minecraft:diamond", "minecraft:book")));
        BinaryTagIO.writer().write(CompoundBinaryTag.builder().put("Offers", CompoundBinaryTag.builder().put("Recipes", recipes).build()).build(),
                save.resolve("villager/trades.nbt"));
        host.command(player, "vte select");
        host.command(player, "vte upload trades.nbt");
        assertEquals("vte.command.upload.success.nbt", lastChat(player));
        assertEquals("[2 minecraft:emerald 0 minecraft:air 1 minecraft:bread, 2 minecraft:diamond 0 minecraft:air 1 minecraft:book]",
                VillagerGUIOpenCommand.getVillagerOffers(villager).toString());
        assertEquals(7, villager.method_5647(new class_2487()).method_10550("Xp"));
    }

    @Test
    void suggestionsListOnlyTheNbtFilesOfTheVillagerFolder() throws Exception {
        assertEquals(List.of(), host.suggest(player, "vte upload "));
        Files.createDirectories(save.resolve("villager"));
        for (String file : new String[] {"trades.nbt", "tools.nbt", "notes.txt"}) {
            Files.createFile(save.resolve("villager").resolve(file));
        }
        // With no folder the list is empty. Once the folder exists, only .nbt names are offered,
        // filtered by the typed prefix, so "to" matches tools.nbt but not trades.nbt. Order is not
        // fixed, so the full list is sorted before comparing.
        assertEquals(List.of("tools.nbt"), host.suggest(player, "vte upload to"));
        assertEquals(List.of("tools.nbt", "trades.nbt"), host.suggest(player, "vte upload ").stream().sorted().toList());
        // Counting entries of /proc/self/fd over 20 runs checks that listing the folder leaves no
        // handles open; this part needs a system that has that directory.
        int open = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            host.suggest(player, "vte upload ");
        }
        assertTrue(new File("/proc/self/fd").list().length < open + 10);
    }

    @Test
    void errorPaths() throws Exception {
        host.command(player, "vte upload");
        assertEquals("vte.command.upload.usage", lastChat(player));
        host.command(player, "vte upload trades.nbt");
        assertEquals("vte.command.upload.fail.nothing-found", lastChat(player));

        host.command(player, "vte select");
        // A missing file still gets a success message naming the villager and writes no Offers
        // key.
        host.command(player, "vte upload missing.nbt");
        assertEquals("vte.command.upload.success[entity.minecraft.villager]", lastChat(player));
        assertFalse(villager.method_5647(new class_2487()).method_10545("Offers"));

        // Once the selected villager is dead, upload reports it and drops the player's entry from
        // VillagerLookStatus.
        villager.method_5768();
        host.command(player, "vte upload trades.nbt");
        assertEquals("vte.command.upload.fail.villager_dead", lastChat(player));
        assertFalse(VillagerLookStatus.hasEntry(player.method_5667()));
    }
}
