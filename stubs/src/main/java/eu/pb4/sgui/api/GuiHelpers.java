package eu.pb4.sgui.api;

import eu.pb4.sgui.api.gui.SimpleGui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_3222;

/** Stand-in for sgui's GuiHelpers: which GUI each player has open. */
public final class GuiHelpers {
    public static final Map<class_3222, SimpleGui> OPEN_GUIS = new HashMap<>();

    /**
     * A map here. sgui reads the screen handler.
     */
    public static SimpleGui getCurrentGui(class_3222 player) {
        return OPEN_GUIS.get(player);
    }
}
