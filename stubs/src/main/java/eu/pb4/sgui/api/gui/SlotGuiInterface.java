package eu.pb4.sgui.api.gui;

import eu.pb4.sgui.api.elements.GuiElementInterface;

/** Stand-in for sgui's SlotGuiInterface: a GUI made of slots. */
public interface SlotGuiInterface {
    GuiElementInterface getSlot(int index);

    int getVirtualSize();
}
