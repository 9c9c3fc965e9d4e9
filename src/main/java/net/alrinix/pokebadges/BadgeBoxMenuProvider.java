/*
 * Gives one Badge Box page both its screen title and its menu, so one record names the screen and
 * builds a BadgeBoxMenu that holds that page.
 */
package net.alrinix.pokebadges;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_3908;

/**
 * Opens a BadgeBoxMenu on the given page. The title is the one the screen draws for that page.
 */
public record BadgeBoxMenuProvider(BadgeBoxPage page) implements class_3908 {
    @Override
    public class_2561 method_5476() {
        // The main page has a fixed title, while a region page passes the region's display name
        // into its key, which gives titles such as Galar Badges.
        if (page.type() == BadgeBoxPage.Type.MAIN) {
            return class_2561.method_43471("screen.pokebadges.badgebox");
        }
        return class_2561.method_43469("screen.pokebadges.badgebox_region", page.region().displayName());
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player) {
        return new BadgeBoxMenu(syncId, inventory, page);
    }
}
