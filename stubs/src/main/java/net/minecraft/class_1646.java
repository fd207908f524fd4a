package net.minecraft;

/** Stand-in for Minecraft 1.20.1's VillagerEntity; its trades live in its NBT under "Offers"/"Recipes". */
public class class_1646 extends class_1309 {
    public class_1646(class_1937 world) {
        super(world, "villager");
    }
}
