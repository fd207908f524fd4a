package net.minecraft;

/** Stand-in for Minecraft 1.20.1's ServerCommandSource: who runs a command, and where. */
public class class_2168 implements class_2172 {
    private final class_3222 player;
    private final class_3218 world;

    public class_2168(class_3222 player, class_3218 world) {
        this.player = player;
        this.world = world;
    }

    /** getPlayer: null for the console. */
    public class_3222 method_44023() {
        return player;
    }

    /** getWorld */
    public class_3218 method_9225() {
        return world;
    }

    /** sendMessage: to the player's chat, or the console's output. */
    public void method_45068(class_2561 message) {
        if (player != null) {
            player.method_43496(message);
        } else {
            // Printed here, while Minecraft logs console messages.
            System.out.println(message.getString());
        }
    }
}
