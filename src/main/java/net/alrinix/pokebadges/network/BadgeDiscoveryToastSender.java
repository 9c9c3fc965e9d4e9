/*
 * Tells one player's client that a badge was just registered by sending that badge item's registry
 * id in a small packet. The payload type and codec are used by platform networking code, which
 * must register them before send() is called.
 */
package net.alrinix.pokebadges.network;

import dev.architectury.networking.NetworkManager;

import net.minecraft.class_1792;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class BadgeDiscoveryToastSender {
    private BadgeDiscoveryToastSender() {
    }

    /**
     * Server to client: the registry id of a badge the player has just registered. The client
     * shows a toast naming it.
     */
    public record Payload(class_2960 badgeId) implements class_8710 {
        public static final class_8710.class_9154<Payload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("pokebadges", "badge_discovered"));
        /**
         * The codec writes and reads just the one identifier, so the client rebuilds a payload
         * with the same badgeId.
         */
        public static final class_9139<class_2540, Payload> CODEC = class_9139.method_56438(
                (payload, buf) -> buf.method_10812(payload.badgeId()),
                buf -> new Payload(buf.method_10810()));

        @Override
        public class_8710.class_9154<Payload> method_56479() {
            return TYPE;
        }
    }

    public static void send(class_3222 player, class_1792 item) {
        // Only the item's id crosses the network, and the client looks the item up again in its
        // own registry, so both sides need the same items registered.
        NetworkManager.sendToPlayer(player, new Payload(class_7923.field_41178.method_10221(item)));
    }
}
