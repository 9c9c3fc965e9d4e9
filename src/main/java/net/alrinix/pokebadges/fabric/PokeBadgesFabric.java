/*
 * Fabric entry point that runs the shared PokeBadges init, then the Fabric networking setup. It
 * also adds the pokebadges commands on every command registration event.
 */
package net.alrinix.pokebadges.fabric;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.alrinix.pokebadges.PokeBadges;
import net.alrinix.pokebadges.command.PokeBadgesCommands;
import net.alrinix.pokebadges.fabric.network.PokeBadgesFabricNetworking;

public final class PokeBadgesFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        PokeBadges.init();
        PokeBadgesFabricNetworking.init();
        // Only the dispatcher is used, so the registration ignores the environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> PokeBadgesCommands.register(dispatcher));
    }
}
