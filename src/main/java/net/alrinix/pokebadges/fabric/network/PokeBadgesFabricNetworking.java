/*
 * Registers the two custom packets on Fabric: an empty client-to-server request to open the box,
 * and the server-to-client badge discovery toast. Both payload types must be registered before any
 * such packet is sent or received, and init() also installs the server receiver that passes each
 * request to OpenBadgeBoxHandler.
 */
package net.alrinix.pokebadges.fabric.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.alrinix.pokebadges.network.BadgeDiscoveryToastSender;
import net.alrinix.pokebadges.network.OpenBadgeBoxHandler;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public final class PokeBadgesFabricNetworking {
    private PokeBadgesFabricNetworking() {
    }

    /**
     * Client to server, no content: the player pressed the Badge Box key.
     */
    public record OpenBadgeBoxPayload() implements class_8710 {
        /**
         * A single shared instance serves every request, since the record has no components.
         */
        public static final OpenBadgeBoxPayload INSTANCE = new OpenBadgeBoxPayload();
        public static final class_8710.class_9154<OpenBadgeBoxPayload> TYPE =
                new class_8710.class_9154<>(class_2960.method_60655("pokebadges", "open_badge_box"));
        public static final class_9139<class_2540, OpenBadgeBoxPayload> CODEC = class_9139.method_56431(INSTANCE);

        @Override
        public class_8710.class_9154<OpenBadgeBoxPayload> method_56479() {
            return TYPE;
        }
    }

    /**
     * Registers both payload types, and the server's receiver, which opens the box on the server
     * thread.
     */
    public static void init() {
        // Each direction is registered on its own, and the toast payload, although declared in
        // common code, is registered here for server to client only.
        PayloadTypeRegistry.playC2S().register(OpenBadgeBoxPayload.TYPE, OpenBadgeBoxPayload.CODEC);
        PayloadTypeRegistry.playS2C().register(BadgeDiscoveryToastSender.Payload.TYPE, BadgeDiscoveryToastSender.Payload.CODEC);
        // context.player() is the sender, so a request can only ever open a box for the player who
        // sent it.
        ServerPlayNetworking.registerGlobalReceiver(OpenBadgeBoxPayload.TYPE,
                (payload, context) -> context.server().execute(() -> OpenBadgeBoxHandler.handle(context.player())));
    }
}
