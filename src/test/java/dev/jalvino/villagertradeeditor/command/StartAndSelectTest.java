/*
 * Covers permission gating and /vte select: each subcommand needs its own vte.command node, and
 * select binds the player to the nearest villager it can find and records the pair in
 * VillagerLookStatus. Each test builds its own ExampleHost on a temporary save folder.
 */
package dev.jalvino.villagertradeeditor.command;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import dev.jalvino.villagertradeeditor.command.status.VillagerLookStatus;

import host.ExampleHost;

import java.nio.file.Path;

import net.minecraft.class_1294;
import net.minecraft.class_1646;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartAndSelectTest {
    @TempDir
    Path save;

    /**
     * Returns the newest chat line as plain text; the other test classes import it, and it throws
     * for a player who has no chat yet.
     */
    static String lastChat(class_3222 player) {
        return player.chat.get(player.chat.size() - 1).getString();
    }

    @Test
    void eachCommandNeedsItsPermissionNode() throws Exception {
        ExampleHost host = new ExampleHost(save);
        class_3222 refused = host.player(0, 64, 0, node -> !node.equals("vte.command.select"));
        class_3222 allowed = host.player(0, 64, 0, node -> node.equals("vte.command.select"));
        // A node the player cannot use matches nothing in the stub dispatcher, so the result is a
        // syntax error rather than a chat reply; the player with only the select node still cannot
        // reach gui.
        assertThrows(CommandSyntaxException.class, () -> host.command(refused, "vte select"));
        assertEquals(1, host.command(allowed, "vte select"));
        assertThrows(CommandSyntaxException.class, () -> host.command(allowed, "vte gui"));
    }

    @Test
    void selectBindsTheNearestVillagerInsideTheBox() throws Exception {
        ExampleHost host = new ExampleHost(save);
        class_3222 player = host.player(0, 64, 0, node -> true);
        // A villager 5.5 blocks away is out of select's reach, so nothing is stored.
        host.villager(0, 64, 5.5);
        host.command(player, "vte select");
        assertEquals("vte.command.select.fail.not_found", lastChat(player));
        assertFalse(VillagerLookStatus.hasEntry(player.method_5667()));

        // The near villager is about 2.24 blocks off (dx -2, dz 1) against 4 for the far one, so
        // near wins and only near then passes the method_6059 check.
        class_1646 far = host.villager(4, 64, 0);
        class_1646 near = host.villager(-2, 64, 1);
        host.command(player, "vte select");
        assertEquals("vte.command.select.success", lastChat(player));
        assertEquals(near.method_5667(), VillagerLookStatus.getVillagerUUIDByPlayerUUID(player.method_5667()));
        assertTrue(near.method_6059(class_1294.field_5912));
        assertFalse(far.method_6059(class_1294.field_5912));

        // A failed select from far away keeps the earlier binding.
        player.method_5814(100, 64, 100);
        host.command(player, "vte select");
        assertEquals("vte.command.select.fail.not_found", lastChat(player));
        assertEquals(near.method_5667(), VillagerLookStatus.getVillagerUUIDByPlayerUUID(player.method_5667()));
    }
}
