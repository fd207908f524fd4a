package com.mojang.brigadier.exceptions;

/** Stand-in for brigadier's CommandSyntaxException: input that no node takes. */
public class CommandSyntaxException extends Exception {
    /**
     * Takes plain text, unlike brigadier's typed exceptions.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
