/*
 * Item whose use handler opens the badge box on its main page and plays the badge box open sound
 * for a class_3222 user. The same main page value goes both to the menu provider and, through
 * BadgeBoxPage.STREAM_CODEC, into the extra buffer, so both sides build the menu for the same
 * page.
 */
package net.alrinix.pokebadges;

import dev.architectury.registry.menu.MenuRegistry;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public final class BadgeBoxItem extends class_1792 {

    public BadgeBoxItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The menu opens only when level.field_9236 is false and the player is a class_3222. In
        // every other case the method does nothing besides returning the held stack below.
        if (!level.field_9236 && player instanceof class_3222 sp) {
            MenuRegistry.openExtendedMenu(sp,
                    new BadgeBoxMenuProvider(BadgeBoxPage.main()),
                    (class_2540 buf) -> BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.main()));
            sp.method_17356(
                    ModSounds.BADGEBOX_OPEN.get(),
                    class_3419.field_15248,
                    1.0f,
                    1.0f);
        }
        return class_1271.method_29237(stack, level.field_9236);
    }
}
