package com.mojang.brigadier.suggestion;

import java.util.List;

/** Stand-in for brigadier's Suggestions: the completions, as text. */
public class Suggestions {
    private final List<String> list;

    public Suggestions(List<String> list) {
        this.list = list;
    }

    /**
     * Strings here. Brigadier returns Suggestion objects.
     */
    public List<String> getList() {
        return list;
    }
}
