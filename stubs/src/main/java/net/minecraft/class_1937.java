package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

/** Stand-in for Minecraft 1.20.1's World: its entities and its server. */
public class class_1937 {
    final List<class_1297> entities = new ArrayList<>();
    private final MinecraftServer server;

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    /** getServer */
    public MinecraftServer method_8503() {
        return server;
    }

    /** spawnEntity */
    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    /** getClosestEntity: the nearest entity of that class inside the box that passes the predicate. */
    public <T extends class_1309> T method_21726(Class<? extends T> entityClass, class_4051 predicate, class_1309 tester, double x, double y, double z, class_238 box) {
        T closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (class_1297 entity : entities) {
            // The entity's position point is tested against the box, where the real World takes
            // any entity whose bounding box intersects it.
            if (entityClass.isInstance(entity) && box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.method_18419(tester, entityClass.cast(entity))) {
                double dx = entity.method_23317() - x, dy = entity.method_23318() - y, dz = entity.method_23321() - z;
                double distance = dx * dx + dy * dy + dz * dz;
                if (distance < closestDistance) {
                    closest = entityClass.cast(entity);
                    closestDistance = distance;
                }
            }
        }
        return closest;
    }
}
