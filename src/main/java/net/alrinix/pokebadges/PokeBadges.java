/*
 * Runs the common registrations once, in the order that their lookups require.
 */
package net.alrinix.pokebadges;

public final class PokeBadges {
    private PokeBadges() {
    }

    /**
     * Common setup. Items are registered before the creative tab, whose entries fetch them.
     */
    public static void init() {
        ModItems.register();
        ModSounds.register();
        // Menu types are registered before anything fetches BADGE_BOX_MENU, such as the client
        // screen factory.
        ModMenuTypes.register();
        ModCreativeTabs.register();
    }
}
