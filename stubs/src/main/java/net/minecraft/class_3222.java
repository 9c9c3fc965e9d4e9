// Stand-in for Minecraft's ServerPlayerEntity (class_3222): the server's player, with its open menu and op level.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer server;
    public final int opLevel;
    public class_1703 menu;
    private int syncId;

    public class_3222(MinecraftServer server, String name, int opLevel) {
        super(server.method_30002(), UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        this.server = server;
        this.opLevel = opLevel;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    /** Closes the open menu, opens the provider's on both sides, then syncs its slots. */
    public void openMenu(class_3908 provider, class_2540 extraData) {
        closeMenu();
        // Sync ids count up without wrapping here, while the game cycles them from 1 to 100.
        class_1703 opened = provider.createMenu(++syncId, method_31548(), this);
        menu = opened;
        class_310 client = class_310.method_1551();
        client.task(() -> client.openScreen(opened.type, opened.field_7763, extraData, provider.method_5476()));
        opened.method_7623();
    }

    public void closeMenu() {
        if (menu != null) menu.method_7595(this);
        menu = null;
    }
}
