/*
 * Registers the single Badge Box menu type under the pokebadges namespace, collecting the entry
 * here and handing it to the game registry when register() is called.
 */
package net.alrinix.pokebadges;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_3917;
import net.minecraft.class_7924;

public final class ModMenuTypes {
    public static final DeferredRegister<class_3917<?>> MENUS = DeferredRegister.create("pokebadges", class_7924.field_41207);

    /**
     * The client builds its menu from the page that the server wrote with the same codec.
     */
    public static final RegistrySupplier<class_3917<BadgeBoxMenu>> BADGE_BOX_MENU = MENUS.register("badge_box",
            () -> MenuRegistry.ofExtended((syncId, inv, buf) -> new BadgeBoxMenu(syncId, inv, BadgeBoxPage.STREAM_CODEC.decode(buf))));

    private ModMenuTypes() {
    }

    public static void register() {
        // PokeBadges.init calls this, and the Fabric client later calls BADGE_BOX_MENU.get() to
        // attach the screen, so this must run first.
        MENUS.register();
    }
}
