/*
 * A container slot that holds at most one badge and accepts only items that ModItems lists as
 * compatible with its region and slot index. Taking is allowed only while the slot holds
 * something. A slot whose index is past the end of the ordered badge list, or that gets a null
 * list, has no expected item and rejects every stack.
 */
package net.alrinix.pokebadges.menu;

import java.util.List;

import net.alrinix.pokebadges.BadgeRegion;
import net.alrinix.pokebadges.ModItems;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

public final class StrictBadgeSlot extends class_1735 {
    private final class_1792 expected;
    private final List<class_1792> acceptedItems;

    public StrictBadgeSlot(class_1263 container, int slot, int x, int y, List<class_1792> orderedBadges, BadgeRegion region) {
        super(container, slot, x, y);
        // With a list of eight badges, slot 8 falls outside the list and becomes an inert slot
        // with an empty accepted list.
        if (orderedBadges == null || slot >= orderedBadges.size()) {
            this.expected = null;
            this.acceptedItems = List.of();
        } else {
            // expected is the badge at the same index and is exposed through expectedItem.
            // Placement checks use the possibly wider compatible list instead.
            this.expected = orderedBadges.get(slot);
            this.acceptedItems = ModItems.compatibleBadgesForRegionSlot(region, slot);
        }
    }

    public class_1792 expectedItem() {
        return expected;
    }

    @Override
    public boolean method_7680(class_1799 stack) {
        return expected != null && !stack.method_7960() && acceptedItems.contains(stack.method_7909());
    }

    @Override
    public int method_7675() {
        return 1;
    }

    @Override
    public boolean method_7674(class_1657 player) {
        return expected != null && !method_7677().method_7960();
    }
}
