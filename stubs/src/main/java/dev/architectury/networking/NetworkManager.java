// Stand-in for Architectury's NetworkManager: sends a payload to a player's client.
package dev.architectury.networking;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class NetworkManager {
    public static void sendToPlayer(class_3222 player, class_8710 payload) {
        // The payload is handed straight to the client stub in the same process rather than sent
        // over a connection.
        ClientPlayNetworking.receive(player, payload);
    }
}
