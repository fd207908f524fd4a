package eu.pb4.sgui.api.gui;

import eu.pb4.sgui.api.ClickType;
import eu.pb4.sgui.api.GuiHelpers;
import eu.pb4.sgui.api.elements.GuiElementBuilder;
import eu.pb4.sgui.api.elements.GuiElementInterface;

import net.minecraft.class_1713;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

/** Stand-in for sgui's SimpleGui: a chest screen of virtual slots shown to one player. */
public class SimpleGui implements SlotGuiInterface {
    protected final class_3222 player;
    private final GuiElementInterface[] slots;
    private boolean open;

    /**
     * manipulatePlayerSlots is ignored. In sgui it adds the player's inventory slots.
     */
    public SimpleGui(class_3917 type, class_3222 player, boolean manipulatePlayerSlots) {
        this.player = player;
        this.slots = new GuiElementInterface[type.rows * 9];
    }

    public void setSlot(int index, GuiElementBuilder element) {
        slots[index] = element.build();
    }

    @Override
    public GuiElementInterface getSlot(int index) {
        return slots[index];
    }

    @Override
    public int getVirtualSize() {
        return slots.length;
    }

    /** Shows this GUI in place of the player's open one. */
    public boolean open() {
        SimpleGui previous = GuiHelpers.getCurrentGui(player);
        if (previous != null && previous != this) {
            previous.close();
        }
        open = true;
        GuiHelpers.OPEN_GUIS.put(player, this);
        onOpen();
        return true;
    }

    /** The open flag is cleared first, so an onClose that closes again does nothing. */
    public void close() {
        if (open) {
            open = false;
            GuiHelpers.OPEN_GUIS.remove(player, this);
            onClose();
        }
    }

    /** A click from the host: the slot's callback, then onClick. */
    public boolean click(int index, ClickType type, class_1713 action) {
        GuiElementInterface element = slots[index];
        if (element != null) {
            element.getGuiCallback().click(index, type, action, this);
        }
        return onClick(index, type, action, element);
    }

    public boolean onClick(int index, ClickType type, class_1713 action, GuiElementInterface element) {
        return false;
    }

    public void onOpen() {
    }

    public void onClose() {
    }

    /**
     * Nothing here calls onTick. sgui calls it on every server tick.
     */
    public void onTick() {
    }

    public class_2561 getTitle() {
        return null;
    }
}
