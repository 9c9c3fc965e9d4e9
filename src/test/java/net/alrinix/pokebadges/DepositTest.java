/*
 * Exercises moving badges into and out of region pages. Placing a badge in its own slot registers
 * it and stamps a deposit time, and taking it out keeps that stamp. Shift-clicks and number-key
 * swaps move badges between the box and the inventory, a full inventory keeps the badge in the
 * box, and a sneaking use or sneaking right-click registers a held badge. State is read back
 * through the inv and hover printouts.
 */
package net.alrinix.pokebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Panel positions: Kanto slot 0 at 40,20 and slot 1 at 67,20; Unova slot 6 at 94,40; the hotbar
 * at y 147 from x 8, 18 a slot; the first main row at y 89.
 */
class DepositTest extends HostTest {
    /**
     * Takes the digits after pokebadges_deposit_time= from the printed text, and fails with that
     * text if none are found, so later checks can compare exact times.
     */
    private static String depositTime(String printed) {
        Matcher m = Pattern.compile("pokebadges_deposit_time=(\\d+)").matcher(printed);
        assertTrue(m.find(), printed);
        return m.group(1);
    }

    @Test
    void aBadgePlacedInItsSlotIsRecordedAndComesBackOutStampedWithThatTime() {
        openRegion(0);
        // The box already fills the first hotbar slot, so the new badge goes to the second slot at
        // x 26 (8 + 18), and clicking there puts it on the cursor.
        play("/give Steve pokebadges:cascade_kanto_badge", "click 26 147");
        // Slot 0 belongs to the boulder badge, so clicking it while holding the cascade badge
        // leaves the badge on the cursor instead of placing it.
        assertTrue(play("click 41 21", "inv").contains("cursor: 1 pokebadges:cascade_kanto_badge\n"));

        // Slot 1 at 67,20 is the cascade badge's own slot, so this click stores it and prints one
        // toast.
        assertEquals("toast: New badge registered! - Cascade Badge\n", play("click 68 21"));
        String stored = play("inv");
        assertTrue(stored.contains("cursor: empty\nmenu slot 0: empty\nmenu slot 1: 1 pokebadges:cascade_kanto_badge"));
        String time = depositTime(stored);
        String tooltip = play("hover 68 21");
        assertTrue(tooltip.contains("tooltip [Cascade Badge, Region: Kanto, Gym Leader: Misty, Type: Water, Deposited: "), tooltip);
        assertFalse(tooltip.contains("Unknown"));

        // Clicking the filled slot again with an empty cursor takes the badge out, still carrying
        // the time it was stamped with.
        play("click 68 21");
        assertTrue(play("inv").contains("cursor: 1 pokebadges:cascade_kanto_badge [{pokebadges_deposit_time=" + time + "}]\nmenu slot 0: empty\nmenu slot 1: empty"));
        // Point 80,89 is in the fifth column of the first main row: 9 + (80 - 8) / 18 = 13, which
        // is inventory slot 13.
        play("click 80 89");
        assertTrue(play("inv").contains("slot 13: 1 pokebadges:cascade_kanto_badge [{pokebadges_deposit_time=" + time + "}]"));
    }

    @Test
    void aBadgeSwappedToTheHotbarWithANumberKeyLeavesTheBox() {
        play("/pokebadges give Steve pokebadges:boulder_kanto_badge");
        openRegion(0);
        // Number key 3 targets hotbar index 2, which is why the badge shows up in slot 2.
        play("swap 41 21 3");
        String slots = play("inv");
        assertTrue(slots.contains("slot 2: 1 pokebadges:boulder_kanto_badge [{pokebadges_deposit_time="), slots);
        assertTrue(slots.contains("menu slot 0: empty"), slots);
    }

    @Test
    void unovaTakesTrioInTheFirstSlotAndFreezeInTheSeventh() {
        openRegion(4);
        play("/give Steve pokebadges:trio_unova_badge", "/give Steve pokebadges:freeze_unova_badge");
        // Trio moves from x 26 to Unova slot 0 at 40,20, and freeze moves from the third hotbar
        // slot at x 44 to slot 6 at 94,40.
        play("click 26 147", "click 41 21", "click 44 147", "click 95 41");
        String slots = play("inv");
        assertTrue(slots.contains("menu slot 0: 1 pokebadges:trio_unova_badge"), slots);
        assertTrue(slots.contains("menu slot 6: 1 pokebadges:freeze_unova_badge"), slots);
        assertTrue(slots.contains("cursor: empty"));
    }

    @Test
    void shiftClickRegistersOneBadgeTurnsToItsRegionAndTakesItBackOut() {
        play("/give Steve pokebadges:badge_box", "use", "/give Steve pokebadges:hive_johto_badge 2");
        // With two hive badges in the stack, the shift-click registers only one, opens the Johto
        // page, and leaves the other in the inventory.
        assertEquals("toast: New badge registered! - Hive Badge\nsound pokebadges:badge_in\n"
                + "actionbar: Badge registered in your Johto box!\nscreen opened: Johto Badges\n", play("shift 26 147"));
        String slots = play("inv");
        assertTrue(slots.startsWith("slot 0: 1 pokebadges:badge_box\nslot 2: 1 pokebadges:hive_johto_badge\ncursor"), slots);
        assertTrue(slots.contains("menu slot 1: 1 pokebadges:hive_johto_badge"));

        // Shift-clicking the stored badge sends it back to the inventory with its deposit time and
        // empties the page slot.
        assertEquals("sound pokebadges:badge_out\n", play("shift 68 21"));
        slots = play("inv");
        assertTrue(slots.contains("menu slot 1: empty"));
        assertTrue(slots.contains("slot 8: 1 pokebadges:hive_johto_badge [{pokebadges_deposit_time="), slots);
    }

    @Test
    void aBadgeStaysInTheBoxWhenTheInventoryIsFull() {
        play("/pokebadges give Steve pokebadges:boulder_kanto_badge");
        openRegion(0);
        // With one box already held, 35 more boxes fill all 36 inventory slots, so the badge has
        // nowhere to go.
        play("/give Steve pokebadges:badge_box 35");
        String before = play("inv");
        assertFalse(play("shift 41 21").contains("badge_out"));
        // Nothing moves at all, so the printout after the shift-click matches the one before it
        // exactly.
        assertEquals(before, play("inv"));
        assertTrue(before.contains("menu slot 0: 1 pokebadges:boulder_kanto_badge"));
    }

    @Test
    void otherItemsMoveBetweenHotbarAndMainInventory() {
        openRegion(0);
        // A non-badge item shifts from the hotbar to the main inventory and back, because no box
        // slot takes it.
        play("shift 8 147");
        assertTrue(play("inv").startsWith("slot 9: 1 pokebadges:badge_box\n"));
        play("shift 8 89");
        assertTrue(play("inv").startsWith("slot 0: 1 pokebadges:badge_box\n"));
    }

    @Test
    void sneakingUseRegistersTheHeldBadgeOnce() {
        play("/give Steve pokebadges:rainbow_kanto_badge 2");
        // Using a badge without sneaking prints nothing.
        assertEquals("", play("use"));
        play("sneak");
        assertEquals("toast: New badge registered! - Rainbow Badge\nactionbar: Badge registered in your Kanto box!\n", play("use"));
        assertTrue(play("inv").startsWith("slot 1: 1 pokebadges:rainbow_kanto_badge\n"));
        // A second sneaking use with the remaining copy is refused because the badge is already
        // owned, and the item stays in slot 1.
        assertEquals("actionbar: You already own this badge.\n", play("hold 1", "use"));
        assertTrue(play("inv").startsWith("slot 1: 1 pokebadges:rainbow_kanto_badge\n"));
    }

    @Test
    void sneakingRightClicksInTheInventoryRegisterTheBadgeAndItsTooltipShowsItsOrder() {
        openRegion(0);
        play("/give Steve pokebadges:thunder_kanto_badge", "/give Steve pokebadges:soul_kanto_badge");
        // Before it is registered, the tooltip shows where the badge sits in its region: thunder
        // is the third of Kanto's eight.
        assertTrue(play("hover 26 147").contains("tooltip [Thunder Badge, Region: Kanto, Badge 3/8]"));
        play("sneak");
        assertEquals("toast: New badge registered! - Thunder Badge\nactionbar: Badge registered in your Kanto box!\n", play("click 26 147 right"));
        // This click puts the soul badge on the cursor; the sneaking right-click at 80,89 then
        // registers it, and the cursor ends up empty.
        play("click 44 147");
        assertEquals("toast: New badge registered! - Soul Badge\nactionbar: Badge registered in your Kanto box!\n", play("click 80 89 right"));
        String slots = play("inv");
        assertTrue(slots.contains("cursor: empty"));
        assertTrue(slots.contains("menu slot 2: 1 pokebadges:thunder_kanto_badge"));
        assertTrue(slots.contains("menu slot 4: 1 pokebadges:soul_kanto_badge"));
    }
}
