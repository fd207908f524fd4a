/*
 * Groups static helpers for commands in nested classes; ChatUtils lets a command answer its own
 * source in one call, as ICommand.argumentFeedback does for usage replies.
 */
package dev.jalvino.villagertradeeditor;

import com.mojang.brigadier.context.CommandContext;

import net.minecraft.class_2168;
import net.minecraft.class_2561;

public class SebaUtils {
    public static class ChatUtils {
        /**
         * Sends the text to whoever ran the command.
         */
        public static void saySimpleMessage(CommandContext<class_2168> context, class_2561 text) {
            context.getSource().method_45068(text);
        }
    }
}
