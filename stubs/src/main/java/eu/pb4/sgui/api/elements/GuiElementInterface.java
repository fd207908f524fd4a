package eu.pb4.sgui.api.elements;

import eu.pb4.sgui.api.ClickType;
import eu.pb4.sgui.api.gui.SlotGuiInterface;

import net.minecraft.class_1713;
import net.minecraft.class_1799;

/** Stand-in for sgui's GuiElementInterface: a slot's stack and what a click on it does. */
public interface GuiElementInterface {
    class_1799 getItemStack();

    ClickCallback getGuiCallback();

    @FunctionalInterface
    interface ClickCallback {
        void click(int index, ClickType type, class_1713 action, SlotGuiInterface gui);
    }

    @FunctionalInterface
    interface ItemClickCallback extends ClickCallback {
        void click(int index, ClickType type, class_1713 action);

        @Override
        default void click(int index, ClickType type, class_1713 action, SlotGuiInterface gui) {
            click(index, type, action);
        }
    }
}
