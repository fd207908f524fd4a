/*
 * Unlike a running server, nothing here ticks: an open GUI's onTick runs only when a test or a
 * tick command on standard input calls it.
 */
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import eu.pb4.sgui.api.ClickType;
import eu.pb4.sgui.api.GuiHelpers;
import eu.pb4.sgui.api.gui.SimpleGui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import me.lucko.fabric.api.permissions.v0.Permissions;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_1646;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7157;
import net.minecraft.server.MinecraftServer;

/**
 * Example host: stands in for the Minecraft server and Fabric Loader around the mod, doing the
 * host's part only. It starts the mod from the main entrypoint of fabric.mod.json, once, as Fabric
 * does, and fires the command registration into each server's dispatcher. main() builds a world with
 * one player, granted every vte.command.* node, and one villager two blocks away, then reads actions
 * from standard input (see the README) and prints after each the player's new chat lines and the
 * open GUI.
 */
public class ExampleHost {
    static {
        // Only the main entrypoints run; Fabric Loader also runs the entrypoints of the side it
        // starts, server or client.
        try (Reader modJson = new InputStreamReader(ExampleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            for (JsonElement entrypoint : JsonParser.parseReader(modJson).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                ((ModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitialize();
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final class_3218 world;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<class_3222, Predicate<String>> grants = new HashMap<>();

    public ExampleHost(Path saveDirectory) {
        world = new class_3218(new MinecraftServer(saveDirectory));
        Permissions.provider = (source, node) -> source instanceof class_2168 commandSource
                && grants.getOrDefault(commandSource.method_44023(), granted -> false).test(node);
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.field_25419);
    }

    /** A player at that spot, granted the permission nodes that pass the test. */
    public class_3222 player(double x, double y, double z, Predicate<String> granted) {
        class_3222 player = spawn(new class_3222(world), x, y, z);
        grants.put(player, granted);
        return player;
    }

    public class_1646 villager(double x, double y, double z) {
        return spawn(new class_1646(world), x, y, z);
    }

    private <T extends class_1297> T spawn(T entity, double x, double y, double z) {
        entity.method_5814(x, y, z);
        world.method_8649(entity);
        return entity;
    }

    /** A chat command of the player's, without its slash. */
    public int command(class_3222 player, String line) throws CommandSyntaxException {
        return dispatcher.execute(line, new class_2168(player, world));
    }

    public List<String> suggest(class_3222 player, String partialLine) throws CommandSyntaxException {
        return dispatcher.getCompletionSuggestions(partialLine, new class_2168(player, world)).join().getList();
    }

    /** A left click (PICKUP) on a slot of the player's open GUI. */
    public void click(class_3222 player, int slot) {
        GuiHelpers.getCurrentGui(player).click(slot, ClickType.MOUSE_LEFT, class_1713.field_7790);
    }

    public static void main(String[] args) throws IOException {
        ExampleHost host = new ExampleHost(Path.of(args.length > 0 ? args[0] : "run"));
        class_3222 player = host.player(0, 64, 0, node -> node.startsWith("vte.command."));
        class_1646 villager = host.villager(2, 64, 0);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int chatShown = 0;
        for (String line; (line = input.readLine()) != null; ) {
            String[] words = line.trim().split(" ");
            try {
                if (line.startsWith("/")) {
                    host.command(player, line.substring(1));
                } else if (words[0].equals("click")) {
                    host.click(player, Integer.parseInt(words[1]));
                } else if (words[0].equals("hold")) {
                    player.field_7512.method_34254(new class_1799(class_1802.byId(words[1]), Integer.parseInt(words[2])));
                } else if (words[0].equals("suggest")) {
                    System.out.println("suggestions: " + host.suggest(player, line.substring(line.indexOf(' ') + 1).replaceFirst("^/", "")));
                } else if (words[0].equals("tick") && GuiHelpers.getCurrentGui(player) != null) {
                    GuiHelpers.getCurrentGui(player).onTick();
                } else if (words[0].equals("kill")) {
                    villager.method_5768();
                }
            } catch (CommandSyntaxException e) {
                System.out.println("error: " + e.getMessage());
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            player.chat.subList(chatShown, player.chat.size()).forEach(text -> System.out.println("chat: " + text.getString()));
            chatShown = player.chat.size();
            SimpleGui gui = GuiHelpers.getCurrentGui(player);
            if (gui != null) {
                System.out.println("gui: " + gui.getTitle().getString());
                for (int i = 0; i < gui.getVirtualSize(); i++) {
                    class_1799 stack = gui.getSlot(i).getItemStack();
                    String name = stack.method_7964().getString();
                    if (stack.method_7909() != class_1802.field_8871 || !name.isEmpty()) {
                        System.out.println("  " + i + ": " + stack + " " + name);
                    }
                }
            }
        }
    }
}
