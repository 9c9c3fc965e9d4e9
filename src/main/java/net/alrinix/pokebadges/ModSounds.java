/*
 * Declares the five Badge Box sound events in the pokebadges namespace and passes them to the
 * sound registry when register() is called; each supplier builds its event from the same id it is
 * registered under.
 */
package net.alrinix.pokebadges;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7924;

public final class ModSounds {
    public static final DeferredRegister<class_3414> SOUNDS = DeferredRegister.create("pokebadges", class_7924.field_41225);

    public static final RegistrySupplier<class_3414> BADGEBOX_OPEN = sound("badgebox_open");
    public static final RegistrySupplier<class_3414> BADGEBOX_CLOSE = sound("badgebox_close");
    public static final RegistrySupplier<class_3414> BADGE_IN = sound("badge_in");
    public static final RegistrySupplier<class_3414> BADGE_OUT = sound("badge_out");
    public static final RegistrySupplier<class_3414> CLICK = sound("click");

    private ModSounds() {
    }

    /**
     * Each sound event is named after its id, as sounds.json lists it.
     */
    private static RegistrySupplier<class_3414> sound(String id) {
        // The registry name and the event id are the same string, so pokebadges:badge_in is both
        // the registered entry and the sound the tests see played.
        return SOUNDS.register(id, () -> class_3414.method_47908(class_2960.method_60655("pokebadges", id)));
    }

    public static void register() {
        SOUNDS.register();
    }
}
