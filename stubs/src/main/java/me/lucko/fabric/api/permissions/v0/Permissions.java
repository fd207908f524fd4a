package me.lucko.fabric.api.permissions.v0;

import java.util.function.BiPredicate;

import net.minecraft.class_2172;

/** Stand-in for fabric-permissions-api's Permissions: asks the server's permission provider. */
public final class Permissions {
    /** Set by the host; null when no permissions mod is installed, which refuses every node. */
    public static BiPredicate<class_2172, String> provider;

    public static boolean check(class_2172 source, String permission) {
        return provider != null && provider.test(source, permission);
    }
}
