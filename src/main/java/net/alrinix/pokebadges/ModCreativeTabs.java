/*
 * Registers one creative tab in the "pokebadges" namespace, using the badge box as its icon. The
 * tab lists the badge box first, then each badge from ModItems.orderedBadges() in that list's
 * order. Nothing is registered until register() is called, which hands the deferred entries over
 * for registration.
 */
package net.alrinix.pokebadges;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_7924;

public final class ModCreativeTabs {
    public static final DeferredRegister<class_1761> TABS =
            DeferredRegister.create("pokebadges", class_7924.field_44688);

    public static final RegistrySupplier<class_1761> MAIN = TABS.register("main", () ->
            class_1761.method_47307(class_1761.class_7915.field_41049, 0)
                    .method_47321(class_2561.method_43471("creativetab.pokebadges.main"))
                    .method_47320(() -> new class_1799(ModItems.BADGE_BOX.get()))
                    .method_47317((params, output) -> {
                        output.method_45421(ModItems.BADGE_BOX.get());
                        for (var it : ModItems.orderedBadges()) {
                            output.method_45421(it);
                        }
                    })
                    .method_47324());

    /**
     * The class holds only static members, so it has no instances.
     */
    private ModCreativeTabs() {
    }

    public static void register() {
        TABS.register();
    }
}
