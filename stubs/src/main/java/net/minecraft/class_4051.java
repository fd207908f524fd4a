package net.minecraft;

/** Stand-in for Minecraft 1.20.1's TargetPredicate: DEFAULT takes living targets other than the tester. */
public class class_4051 {
    public static final class_4051 field_18092 = new class_4051();

    /** test */
    public boolean method_18419(class_1309 tester, class_1309 target) {
        return target != tester && !target.method_29504();
    }
}
