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

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GuiTest {
    @TempDir
    Path save;

    static class_1792 item(class_3222 player, int slot) {
        return GuiHelpers.getCurrentGui(player).getSlot(slot).getItemStack().method_7909();
    }

    static String title(class_3222 player) {
        return GuiHelpers.getCurrentGui(player).getTitle().getString();
    }

    static void hold(class_3222 player, String item, int count) {
        player.field_7512.method_34254(new class_1799(class_1802.byId(item), count));
    }

    @Test
    void editedTradeIsSavedOnTheVillager() throws Exception {
        ExampleHost host = new ExampleHost(save);
        class_3222 player = host.player(0, 64, 0, node -> true);
        class_1646 villager = host.villager(2, 64, 0);
        host.command(player, "vte gui");
        assertEquals("vte.command.gui.not_selected", lastChat(player));

        host.command(player, "vte select");
        host.command(player, "vte gui");
        host.click(player, 11);
        host.click(player, 50);
        hold(player, "minecraft:emerald", 3);
        host.click(player, 11);
        host.click(player, 12);
        hold(player, "minecraft:bread", 6);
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
        ExampleHost host = new ExampleHost(save);
        class_3222 player = host.player(0, 64, 0, node -> true);
        host.villager(2, 64, 0);
        host.command(player, "vte select");
        host.command(player, "vte gui");
        host.click(player, 11);
        for (int i = 0; i < 5; i++) {
            host.click(player, 50);
        }
        assertEquals(class_1802.field_8236, item(player, 53));
        assertEquals(class_1802.field_8871, item(player, 45));
        host.click(player, 53);
        assertEquals(class_1802.field_8236, item(player, 53));
        assertEquals(class_1802.field_8107, item(player, 45));
        host.click(player, 53);
        assertEquals(class_1802.field_8871, item(player, 53));
        assertEquals(class_1802.field_8705, item(player, 10));
        assertEquals(class_1802.field_8871, item(player, 28));

        host.click(player, 25);
        assertEquals(class_1802.field_8871, item(player, 10));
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
        ExampleHost host = new ExampleHost(save);
        class_3222 first = host.player(0, 64, 0, node -> true);
        class_3222 second = host.player(0, 64, 1, node -> true);
        class_1646 villager = host.villager(2, 64, 0);
        for (class_3222 player : new class_3222[] {first, second}) {
            host.command(player, "vte select");
            host.command(player, "vte gui");
            host.click(player, 11);
        }
        host.click(first, 0);
        assertEquals("vte.gui.title.main", title(first));
        assertEquals("vte.gui.title.offers", title(second));

        villager.method_5768();
        GuiHelpers.getCurrentGui(first).onTick();
        GuiHelpers.getCurrentGui(second).onTick();
        for (class_3222 player : new class_3222[] {first, second}) {
            assertNull(GuiHelpers.getCurrentGui(player));
            assertEquals("vte.command.gui.villager_died", lastChat(player));
        }
    }
}
