package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.20.1's ServerWorld. */
public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server) {
        super(server);
    }

    /** getEntity: null when none has that uuid. */
    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(entity -> entity.method_5667().equals(uuid)).findFirst().orElse(null);
    }
}
