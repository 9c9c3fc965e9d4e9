// Stand-in for Minecraft's ServerWorld (class_3218): a server level with its saved data storage.
package net.minecraft;

import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 storage;

    public class_3218(MinecraftServer server, Path dataFolder) {
        super(false);
        this.server = server;
        this.storage = new class_26(dataFolder);
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_26 method_17983() {
        return storage;
    }
}
