/*
 * Sets up the Fabric client: it attaches the badge box screen to the menu type, adds the key that
 * asks the server to open the box, and shows a toast when the server reports a newly registered
 * badge. Key presses are checked at the end of each client tick, and incoming toast packets are
 * handed to the client before any toast is built.
 */
package net.alrinix.pokebadges.fabric;

import dev.architectury.registry.menu.MenuRegistry;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.alrinix.pokebadges.ModMenuTypes;
import net.alrinix.pokebadges.client.BadgeBoxScreen;
import net.alrinix.pokebadges.fabric.network.PokeBadgesFabricNetworking;
import net.alrinix.pokebadges.network.BadgeDiscoveryToastSender;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_370;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

public final class PokeBadgesFabricClient implements ClientModInitializer {
    /**
     * The default is B in the pokebadges key category, and since the code only queries this
     * binding, a rebound key works the same way.
     */
    private static final class_304 OPEN_BADGE_BOX =
            new class_304("key.pokebadges.open_badge_box", GLFW.GLFW_KEY_B, "key.categories.pokebadges");

    @Override
    public void onInitializeClient() {
        MenuRegistry.registerScreenFactory(ModMenuTypes.BADGE_BOX_MENU.get(), BadgeBoxScreen::new);
        KeyBindingHelper.registerKeyBinding(OPEN_BADGE_BOX);
        // The server checks that the player carries a box before it opens one.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Each pass of the loop consumes one reported press, so several presses in one tick
            // send one request each.
            while (OPEN_BADGE_BOX.method_1436()) {
                ClientPlayNetworking.send(PokeBadgesFabricNetworking.OpenBadgeBoxPayload.INSTANCE);
            }
        });
        // The toast is queued onto the client with execute. An id that names no registered item is
        // skipped by ifPresent, so it shows nothing. The second line is the item's own name, as in
        // New badge registered! - Boulder Badge.
        ClientPlayNetworking.registerGlobalReceiver(BadgeDiscoveryToastSender.Payload.TYPE, (payload, context) ->
                context.client().execute(() -> class_7923.field_41178.method_17966(payload.badgeId()).ifPresent(item ->
                        class_370.method_27024(context.client().method_1566(), class_370.class_9037.field_47588,
                                class_2561.method_43471("toast.pokebadges.badge_discovered"), item.method_7848()))));
    }
}
