package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's LivingEntity: status effects and death. */
public class class_1309 extends class_1297 {
    private final Map<class_1291, class_1293> effects = new HashMap<>();
    private boolean dead;

    public class_1309(class_1937 world, String type) {
        super(world, type);
    }

    /** addStatusEffect */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.method_5579(), effect);
        return true;
    }

    /** hasStatusEffect */
    public boolean method_6059(class_1291 effect) {
        return effects.containsKey(effect);
    }

    /** isDead */
    public boolean method_29504() {
        return dead;
    }

    /** kill: dies and leaves the world. */
    public void method_5768() {
        // Dead and removed at once here, while Minecraft's kill deals damage and the entity dies
        // normally.
        dead = true;
        world.entities.remove(this);
    }
}
