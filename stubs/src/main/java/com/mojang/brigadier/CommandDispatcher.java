/*
 * Unlike brigadier, which reads a StringReader that handles quotes and tries every child that
 * could match, this stub splits on single spaces and takes the first child that accepts a word.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Stand-in for brigadier's CommandDispatcher: walks a line's space-separated words down the
 * registered nodes; a node whose requirement the source fails is not there for it.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : input.split(" ", -1)) {
            node = find(children, word, source, arguments);
            if (node == null) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input);
            }
            children = node.getArguments();
        }
        if (node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** The completions for the last word of a partly typed line. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) throws CommandSyntaxException {
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> children = roots;
        String[] words = input.split(" ", -1);
        for (int i = 0; i < words.length - 1 && children != null; i++) {
            ArgumentBuilder<S, ?> node = find(children, words[i], source, arguments);
            children = node == null ? null : node.getArguments();
        }
        SuggestionsBuilder builder = new SuggestionsBuilder(input, input.lastIndexOf(' ') + 1);
        if (children != null) {
            CommandContext<S> context = new CommandContext<>(source, arguments);
            for (ArgumentBuilder<S, ?> child : children) {
                if (child.getRequirement().test(source)) {
                    child.listSuggestions(context, builder);
                }
            }
        }
        return builder.buildFuture();
    }

    /**
     * An argument's CommandSyntaxException leaves at once here; brigadier records it and tries the
     * next child.
     */
    private ArgumentBuilder<S, ?> find(List<ArgumentBuilder<S, ?>> children, String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        for (ArgumentBuilder<S, ?> child : children) {
            if (child.getRequirement().test(source) && child.parse(word, arguments)) {
                return child;
            }
        }
        return null;
    }
}
