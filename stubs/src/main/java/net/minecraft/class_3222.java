package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft 1.20.1's ServerPlayerEntity; keeps the chat lines it receives. */
public class class_3222 extends class_1657 {
    public final List<class_2561> chat = new ArrayList<>();

    public class_3222(class_3218 world) {
        super(world);
    }

    /** sendMessage */
    public void method_43496(class_2561 message) {
        chat.add(message);
    }
}
