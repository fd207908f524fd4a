package eu.pb4.sgui.api.elements;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

/** Stand-in for sgui's GuiElementBuilder. */
public class GuiElementBuilder {
    private final class_1799 stack;
    private GuiElementInterface.ClickCallback callback = (index, type, action, gui) -> {
    };

    public GuiElementBuilder(class_1792 item) {
        this(new class_1799(item, 1));
    }

    private GuiElementBuilder(class_1799 stack) {
        this.stack = stack;
    }

    public static GuiElementBuilder from(class_1799 stack) {
        return new GuiElementBuilder(stack.method_7972());
    }

    public GuiElementBuilder setName(class_2561 name) {
        stack.method_7977(name);
        return this;
    }

    public GuiElementBuilder setCallback(GuiElementInterface.ClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public GuiElementBuilder setCallback(GuiElementInterface.ItemClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public GuiElementInterface build() {
        return new Element(stack.method_7972(), callback);
    }

    private record Element(class_1799 getItemStack, ClickCallback getGuiCallback) implements GuiElementInterface {
    }
}
