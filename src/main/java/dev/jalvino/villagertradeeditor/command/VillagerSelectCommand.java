/*
 * Registers a select subcommand that pairs the calling player with a nearby class_1646 for the gui
 * command to edit later. runCommand searches a box around the player with world.method_21726 and
 * applies an effect to the result. It then stores the player and villager UUIDs in
 * VillagerLookStatus and reports success; if nothing is found, it reports not_found.
 */
package dev.jalvino.villagertradeeditor.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.jalvino.villagertradeeditor.SebaUtils;
import dev.jalvino.villagertradeeditor.command.status.VillagerLookStatus;

import me.lucko.fabric.api.permissions.v0.Permissions;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1646;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4051;
import net.minecraft.class_5251;

public class VillagerSelectCommand implements ICommand{
    @Override
    public String commandName() {
        return "select";
    }

    @Override
    public LiteralArgumentBuilder<class_2168> registerNode() {
        // Only sources passing the Permissions check for vte.command.select can see or run this
        // node.
        return class_2170.method_9247(commandName()).requires(serverCommandSource -> Permissions.check(serverCommandSource, "vte.command." + commandName())).executes(VillagerSelectCommand::runCommand);

    }

    private static int runCommand(CommandContext<class_2168> context) {
        class_3222 player = context.getSource().method_44023();
        class_3218 world = context.getSource().method_9225();
        // The console and command blocks have no player, and nothing to select from.
        if (player == null) {
            return 1;
        }

        // The search box is built by class_238.method_30048 from the player's position with 10.0
        // on each axis.
        class_1646 villager = world.method_21726(class_1646.class, class_4051.field_18092, player, player.method_23317(), player.method_23318(), player.method_23321(), class_238.method_30048(player.method_19538(), 10.0, 10.0, 10.0));

        if (villager != null) {
            villager.method_6092(new class_1293(class_1294.field_5912, 60, 1, false, false));
            SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.select.success").method_27694(style -> style.method_10982(true).method_27703(class_5251.method_27717(0xFFAA00))));
            // Stored only after a match; the gui command reads this pairing by player UUID.
            VillagerLookStatus.addEntry(player.method_5667(), villager.method_5667());


        } else {
            SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command.select.fail.not_found").method_27694(style -> style.method_10982(true).method_27703(class_5251.method_27717(0xFF0000))));
        }

            // Returns 1 whether or not a villager was found.
            return 1;
    }
}
