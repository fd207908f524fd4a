/*
 * Mod entry point: each time Fabric fires command registration, the callback builds a new vte
 * literal, attaches the registerNode result of every listed command, and registers the root only
 * once all of them are attached. ExampleHost fires it once per host, each time into that host's
 * own dispatcher.
 */
package dev.jalvino.villagertradeeditor;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.jalvino.villagertradeeditor.command.ICommand;
import dev.jalvino.villagertradeeditor.command.VillagerGUIOpenCommand;
import dev.jalvino.villagertradeeditor.command.VillagerSelectCommand;
import dev.jalvino.villagertradeeditor.command.VillagerUploadCommand;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class VillagerTradeEditor implements ModInitializer {
    /**
     * Created once at class load and shared by every registration; only registerNode runs again
     * for each dispatcher.
     */
    private static final List<ICommand> COMMANDS = List.of(new VillagerSelectCommand(), new VillagerGUIOpenCommand(), new VillagerUploadCommand());

    @Override
    public void onInitialize() {
        // Every command hangs under one root, so players type /vte <command>.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("vte");
            COMMANDS.forEach(command -> root.then(command.registerNode()));
            dispatcher.register(root);
        });
    }
}
