/*
 * Checks against the filled item registry that the mod registers its badge box and 68 badges under
 * the pokebadges namespace. It also checks that the first creative tab lists the box and then the
 * badges in orderedBadges() order, and that BadgeRegion's UI order wraps at both ends while
 * lookups outside it give null. Finally it checks how ModItems maps region slots to the badges
 * they accept.
 */
package net.alrinix.pokebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import org.junit.jupiter.api.Test;

class StartTest extends HostTest {
    @Test
    void registersTheBoxAndEveryBadgeAndTheCreativeTabListsThemInOrder() {
        // 68 pins the total badge count, so adding or removing a badge means changing it here too.
        assertEquals(68, ModItems.orderedBadges().size());
        for (class_1792 badge : ModItems.orderedBadges()) {
            class_2960 id = class_7923.field_41178.method_10221(badge);
            assertEquals("pokebadges", id.method_12836());
            assertTrue(badge instanceof BadgeItem);
        }
        assertEquals(ModItems.BADGE_BOX.get(), class_7923.field_41178.method_17966(class_2960.method_60655("pokebadges", "badge_box")).orElseThrow());
        assertEquals(ModItems.BOULDER_KANTO_BADGE.get(), class_7923.field_41178.method_17966(class_2960.method_60655("pokebadges", "boulder_kanto_badge")).orElseThrow());

        // Only the first tab in the creative-tab registry is checked, so this assumes the mod's
        // tab is registered first there.
        class_1761 tab = class_7923.of(class_7924.field_44688).values().iterator().next();
        List<class_1792> listed = new ArrayList<>();
        for (class_1799 stack : tab.entries()) listed.add(stack.method_7909());
        List<class_1792> expected = new ArrayList<>(List.of(ModItems.BADGE_BOX.get()));
        expected.addAll(ModItems.orderedBadges());
        // The box must come first, then every badge in exactly orderedBadges() order, with nothing
        // else in the tab.
        assertEquals(expected, listed);
        // The printed text must show the tab named PokeBadges listing one badge box and then one
        // Boulder badge.
        assertTrue(play("creative").startsWith("tab PokeBadges: [1 pokebadges:badge_box, 1 pokebadges:boulder_kanto_badge"));
    }

    @Test
    void regionsWrapAroundAndUnknownLookupsGiveNothing() {
        assertEquals(BadgeRegion.PALDEA, BadgeRegion.prevUi(BadgeRegion.KANTO));
        assertEquals(BadgeRegion.KANTO, BadgeRegion.nextUi(BadgeRegion.PALDEA));
        // Index 6 is Galar, but 8 and -1 give null, so index lookups do not wrap the way prevUi
        // and nextUi do.
        assertEquals(BadgeRegion.GALAR, BadgeRegion.uiFromIndex(6));
        assertNull(BadgeRegion.uiFromIndex(8));
        assertNull(BadgeRegion.uiFromIndex(-1));
        assertNull(BadgeRegion.byId("orre"));
        assertEquals(8, BadgeRegion.GALAR.gen());
    }

    @Test
    void unovaSlotsTakeTheirAlternatesAndGalarHasTen() {
        // Unova slots 0 and 6 each accept exactly two badges, compared in this order.
        assertEquals(List.of(ModItems.BASIC_UNOVA_BADGE.get(), ModItems.TRIO_UNOVA_BADGE.get()),
                ModItems.compatibleBadgesForRegionSlot(BadgeRegion.UNOVA, 0));
        assertEquals(List.of(ModItems.LEGEND_UNOVA_BADGE.get(), ModItems.FREEZE_UNOVA_BADGE.get()),
                ModItems.compatibleBadgesForRegionSlot(BadgeRegion.UNOVA, 6));
        // A Kanto slot with no badges, such as 8, yields an empty list rather than an exception.
        assertEquals(List.of(), ModItems.compatibleBadgesForRegionSlot(BadgeRegion.KANTO, 8));
        assertEquals(10, ModItems.orderedBadgesForRegion(BadgeRegion.GALAR).size());
        // The tenth Galar badge, at index 9, is Dark.
        assertEquals(ModItems.DARK_GALAR_BADGE.get(), ModItems.orderedBadgesForRegion(BadgeRegion.GALAR).get(9));
    }
}
