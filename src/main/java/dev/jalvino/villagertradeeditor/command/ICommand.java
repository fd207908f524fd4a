package dev.jalvino.villagertradeeditor.command;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import dev.jalvino.villagertradeeditor.SebaUtils;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

/**
 * A subcommand of /vte: its name, which is also its permission node's last part, and its node.
 */
public interface ICommand {
    /**
     * Must match the key vte.command.<name>.usage and the node vte.command.<name>, e.g. select.
     */
    String commandName();

    LiteralArgumentBuilder<class_2168> registerNode();

    /**
     * Answers a command run without its argument with the command's usage.
     */
    static int argumentFeedback(CommandContext<class_2168> context, ICommand command) {
        SebaUtils.ChatUtils.saySimpleMessage(context, class_2561.method_43471("vte.command." + command.commandName() + ".usage"));
        // Returns 1, a normal run, so a missing argument gives a message, not a command error.
        return 1;
    }
}
