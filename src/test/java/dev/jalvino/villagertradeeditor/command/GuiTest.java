/*
 * Runs the trade editor GUI end to end through ExampleHost: tests select the villager, open /vte
 * gui and click virtual slots, then read titles, slot items, chat and the offers stored on the
 * villager. Before each test, scene builds a fresh host on a new save, a player granted every
 * node, and a villager two blocks along x.
 */
package dev.jalvino.villagertradeeditor.command;

import static dev.jalvino.villagertradeeditor.command.StartAndSelectTest.lastChat;
import static org.junit.jupiter.api.Assertions.*;

import eu.pb4.sgui.api.GuiHelpers;

import host.ExampleHost;

import java.nio.file.Path;

import net.minecraft.class_1646;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3222;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiTest {
    @TempDir
    Path save;
    ExampleHost host;
    class_3222 player;
    class_1646 villager;

    @BeforeEach
    void scene() {
        host = new ExampleHost(save);
        player = host.player(0, 64, 0, node -> true);
        villager = host.villager(2, 64, 0);
    }

    /**
     * Running gui without a selection only answers not_selected, so select comes first; slot 11 of
     * the main screen then opens the offers screen.
     */
    void openOffers(class_3222 player) throws Exception {
        host.command(player, "vte select");
        host.command(player, "vte gui");
        host.click(player, 11);
    }

    class_1792 item(int slot) {
        return GuiHelpers.getCurrentGui(player).getSlot(slot).getItemStack().method_7909();
    }

    String title(class_3222 player) {
        return GuiHelpers.getCurrentGui(player).getTitle().getString();
    }

    void hold(String item, int count) {
        player.field_7512.method_34254(new class_1799(class_1802.byId(item), count));
    }

    @Test
    void editedTradeIsSavedOnTheVillager() throws Exception {
        host.command(player, "vte gui");
        assertEquals("vte.command.gui.not_selected", lastChat(player));

        openOffers(player);
        // Slot 50 adds a trade row. The expected string shows the effect of the clicks: clicking
        // 11 with emeralds held fills the first stack and clicking 15 with bread fills the third.
        // Slot 12 ends empty after its last click with field_8037 held, and 47 saves and closes.
        host.click(player, 50);
        hold("minecraft:emerald", 3);
        host.click(player, 11);
        host.click(player, 12);
        hold("minecraft:bread", 6);
        host.click(player, 15);
        player.field_7512.method_34254(class_1799.field_8037);
        host.click(player, 12);
        host.click(player, 47);
        assertEquals("vte.gui.message.saved", lastChat(player));
        assertNull(GuiHelpers.getCurrentGui(player));
        assertEquals("[3 minecraft:emerald 0 minecraft:air 6 minecraft:bread]", VillagerGUIOpenCommand.getVillagerOffers(villager).toString());
    }

    @Test
    void pagingDeleteAndTheTenRowCap() throws Exception {
        openOffers(player);
        for (int i = 0; i < 5; i++) {
            host.click(player, 50);
        }
        // Five rows span three pages, at most two rows a page. Slot 53 steps forward, and 45
        // changes once past page one. On the last page 53 shows field_8871, as does the unused row
        // place at 28.
        assertEquals(class_1802.field_8236, item(53));
        assertEquals(class_1802.field_8871, item(45));
        host.click(player, 53);
        assertEquals(class_1802.field_8236, item(53));
        assertEquals(class_1802.field_8107, item(45));
        host.click(player, 53);
        assertEquals(class_1802.field_8871, item(53));
        assertEquals(class_1802.field_8705, item(10));
        assertEquals(class_1802.field_8871, item(28));

        // Slot 25 deletes the row at 10, leaving four. Six adds reach ten with the GUI still open,
        // and the seventh is refused with the max message for 10, which also closes the GUI.
        host.click(player, 25);
        assertEquals(class_1802.field_8871, item(10));
        for (int i = 0; i < 6; i++) {
            host.click(player, 50);
        }
        assertNotNull(GuiHelpers.getCurrentGui(player));
        host.click(player, 50);
        assertEquals("vte.gui.message.trade.max[10]", lastChat(player));
        assertNull(GuiHelpers.getCurrentGui(player));
    }

    @Test
    void backButtonReopensItsOwnPlayersMainGuiAndBothCloseWhenTheVillagerDies() throws Exception {
        class_3222 second = host.player(0, 64, 1, node -> true);
        openOffers(player);
        openOffers(second);
        host.click(player, 0);
        assertEquals("vte.gui.title.main", title(player));
        assertEquals("vte.gui.title.offers", title(second));

        // The death is noticed only when a GUI ticks, so each GUI is ticked by hand; afterwards
        // gui opens nothing for that player.
        villager.method_5768();
        for (class_3222 each : new class_3222[] {player, second}) {
            GuiHelpers.getCurrentGui(each).onTick();
            assertNull(GuiHelpers.getCurrentGui(each));
            assertEquals("vte.command.gui.villager_died", lastChat(each));
        }
        host.command(player, "vte gui");
        assertNull(GuiHelpers.getCurrentGui(player));
    }
}
