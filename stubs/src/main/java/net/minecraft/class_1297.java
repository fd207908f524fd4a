package net.minecraft;

import java.util.UUID;

/** Stand-in for Minecraft 1.20.1's Entity: a uuid, a position and the entity's NBT data. */
public class class_1297 {
    protected final class_1937 world;
    private final String type;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private class_2487 data = new class_2487();

    public class_1297(class_1937 world, String type) {
        this.world = world;
        this.type = type;
    }

    public UUID method_5667() {
        return uuid;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    /** setPosition */
    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** writeNbt: this entity's data into nbt. */
    public class_2487 method_5647(class_2487 nbt) {
        // Only the stored data is merged in; unlike the real Entity, position and uuid are not
        // written.
        return nbt.method_10543(data);
    }

    /** readNbt */
    public void method_5651(class_2487 nbt) {
        // Position and uuid stay as they are, unlike the real Entity, which reads them back.
        data = nbt.method_10553();
    }

    /** getName */
    public class_2561 method_5477() {
        return class_2561.method_43471("entity.minecraft." + type);
    }
}
