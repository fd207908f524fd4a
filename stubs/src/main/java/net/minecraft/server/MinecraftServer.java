package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.class_5218;

/** Stand-in for Minecraft 1.20.1's MinecraftServer: where its save lives. */
public class MinecraftServer {
    private final Path saveDirectory;

    public MinecraftServer(Path saveDirectory) {
        this.saveDirectory = saveDirectory;
    }

    /** getSavePath */
    public Path method_27050(class_5218 path) {
        return saveDirectory.resolve(path.relativePath).normalize();
    }
}
