/*
 * Builds the badge box menu for one BadgeBoxPage. A region page gets one StrictBadgeSlot per badge
 * of that region, followed by the 36 player inventory slots; the main page gets only the player
 * slots. Button ids sent from the client reopen the menu on another page through MenuRegistry. A
 * shift-move either withdraws one badge from a badge slot or registers a badge from the inventory
 * into the player's BadgeBoxSavedData and consumes it. method_7601 relies on the slot order set up
 * by the constructor: badge slots first, then 27 main inventory slots, then 9 hotbar slots.
 */
package net.alrinix.pokebadges;

import dev.architectury.registry.menu.MenuRegistry;

import java.util.ArrayList;
import java.util.List;

import net.alrinix.pokebadges.client.BadgeBoxLayout;
import net.alrinix.pokebadges.menu.StrictBadgeSlot;
import net.alrinix.pokebadges.network.BadgeDiscoveryToastSender;
import net.alrinix.pokebadges.storage.BadgeBoxRegionContainer;
import net.alrinix.pokebadges.storage.BadgeBoxSavedData;
import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

public final class BadgeBoxMenu extends class_1703 {
    /**
     * Button id scheme: 1 opens the main page, 100 plus a UI region index opens that region, and
     * 200 and 201 step to the previous and next region. method_7604 checks them in that order.
     */
    public static final int BTN_OPEN_MAIN = 1;
    public static final int BTN_OPEN_REGION_BASE = 100;
    public static final int BTN_PREV_REGION = 200;
    public static final int BTN_NEXT_REGION = 201;

    private final BadgeBoxPage page;
    private final BadgeRegion region;
    /**
     * Filled only on region pages; its size is the number of leading slots that method_7601 treats
     * as badge slots.
     */
    private final List<StrictBadgeSlot> badgeSlots = new ArrayList<>();

    public BadgeBoxMenu(int syncId, class_1661 inv, BadgeBoxPage page) {
        super(ModMenuTypes.BADGE_BOX_MENU.get(), syncId);
        this.page = page;
        this.region = page.region();

        if (page.type() == BadgeBoxPage.Type.REGION) {
            List<class_1792> ordered = ModItems.orderedBadgesForRegion(region);
            int slotCount = ordered.size();
            // A region with no ordered badges falls back to 10 slots for GALAR and 8 for any other
            // region.
            if (slotCount <= 0) {
                slotCount = (region == BadgeRegion.GALAR) ? 10 : 8;
            }

            class_1263 container;
            // When field_9236 is set, the badge slots are backed by a plain class_1277 of
            // slotCount entries. Only a class_3222 player gets a BadgeBoxRegionContainer bound to
            // their saved box; any other player also falls back to a plain container.
            if (inv.field_7546.method_37908().field_9236) {
                container = new class_1277(slotCount);
            } else if (inv.field_7546 instanceof class_3222 sp) {
                class_3218 level = sp.method_51469();
                BadgeBoxSavedData data = BadgeBoxSavedData.get(level);
                BadgeBoxSavedData.PlayerBadgeBox box = data.getPlayer(sp.method_5667());
                container = new BadgeBoxRegionContainer(region, box, data, sp);
            } else {
                container = new class_1277(slotCount);
            }

            // GALAR uses the 10-position table and every other region the 8-position one. Slot i
            // reads x from entry 2i and y from entry 2i+1, so slot 3 reads entries 6 and 7, and
            // slotCount must not exceed the number of pairs in the chosen table.
            int[] xy = (region == BadgeRegion.GALAR) ? BadgeBoxLayout.REGION_BADGE_SLOTS_10 : BadgeBoxLayout.REGION_BADGE_SLOTS_8;
            for (int i = 0; i < slotCount; i++) {
                int x = xy[i * 2];
                int y = xy[i * 2 + 1];
                StrictBadgeSlot slot = new StrictBadgeSlot(container, i, x, y, ordered, region);
                badgeSlots.add(slot);
                method_7621(slot);
            }
        }

        // Player slots are added after the badge slots, so their menu indices start at
        // badgeSlots.size(), which method_7601 depends on.
        addPlayerInventory(inv);
    }

    private void addPlayerInventory(class_1661 inv) {
        // Classic player inventory positions (vanilla style), offset by GUI geometry.
        int left = 8;
        int top = 89;

        // Rows 0 to 2 map to inventory indices 9 to 35 in 18-pixel steps from (8, 89); for
        // example, row 1, column 4 is index 4 + 9 + 9 = 22, placed at (80, 107).
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                int idx = col + row * 9 + 9;
                method_7621(new class_1735(inv, idx, left + col * 18, top + row * 18));
            }
        }
        // Hotbar slots use inventory indices 0 to 8 and sit 58 pixels below the grid's top, at y
        // 147.
        int hotbarY = top + 58;
        for (int col = 0; col < 9; col++) {
            method_7621(new class_1735(inv, col, left + col * 18, hotbarY));
        }
    }

    public BadgeBoxPage page() {
        return page;
    }

    public BadgeRegion region() {
        return region;
    }

    public List<StrictBadgeSlot> badgeSlots() {
        return badgeSlots;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // No distance or ownership check is made, so this test never closes the menu.
        return true;
    }

    @Override
    public boolean method_7604(class_1657 player, int id) {
        // Only a class_3222 player can change pages; for any other player the click is reported as
        // unhandled.
        if (!(player instanceof class_3222 sp)) {
            return false;
        }

        if (id == BTN_OPEN_MAIN) {
            MenuRegistry.openExtendedMenu(sp,
                    new BadgeBoxMenuProvider(BadgeBoxPage.main()),
                    (class_2540 buf) -> BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.main()));
            return true;
        }

        // Region buttons run from 100 up to, but not including, 100 plus the UI_REGIONS size; with
        // 8 UI regions, ids 100 to 107 map to indices 0 to 7.
        int maxRegionBtn = BTN_OPEN_REGION_BASE + BadgeRegion.UI_REGIONS.size();
        if (id >= BTN_OPEN_REGION_BASE && id < maxRegionBtn) {
            int idx = id - BTN_OPEN_REGION_BASE;
            BadgeRegion r = BadgeRegion.uiFromIndex(idx);
            // A null region from uiFromIndex still counts as handled, but no menu is opened.
            if (r == null) {
                return true;
            }
            MenuRegistry.openExtendedMenu(sp,
                    new BadgeBoxMenuProvider(BadgeBoxPage.region(r)),
                    (class_2540 buf) -> BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.region(r)));
            return true;
        }

        // Previous and next respond only on a region page; on the main page, ids 200 and 201 fall
        // through to false.
        if (page.type() == BadgeBoxPage.Type.REGION) {
            if (id == BTN_PREV_REGION) {
                BadgeRegion prev = BadgeRegion.prevUi(region);
                MenuRegistry.openExtendedMenu(sp,
                        new BadgeBoxMenuProvider(BadgeBoxPage.region(prev)),
                        (class_2540 buf) -> BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.region(prev)));
                return true;
            }
            if (id == BTN_NEXT_REGION) {
                BadgeRegion next = BadgeRegion.nextUi(region);
                MenuRegistry.openExtendedMenu(sp,
                        new BadgeBoxMenuProvider(BadgeBoxPage.region(next)),
                        (class_2540 buf) -> BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.region(next)));
                return true;
            }
        }

        return false;
    }

    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Shift-moves are resolved only when field_9236 is false; the other side always gets the
        // empty stack.
        if (player.method_37908().field_9236) {
            return class_1799.field_8037;
        }

        class_1735 slot = this.field_7761.get(index);
        if (slot == null || !slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 stack = slot.method_7677();
        // This copy, taken before any change, is what a successful move returns.
        class_1799 original = stack.method_7972();

        // Index ranges are badges [0, badgeCount), main inventory [badgeCount, badgeCount + 27)
        // and hotbar [badgeCount + 27, end). On an 8-badge region page these are 0–7, 8–34 and
        // 35–43; on the main page they are 0, 0–26 and 27–35.
        int badgeCount = badgeSlots.size();
        int playerInvStart = badgeCount;
        int playerInvEnd = this.field_7761.size();
        int mainInvStart = playerInvStart;
        int mainInvEnd = playerInvStart + 27;
        int hotbarStart = playerInvStart + 27;
        int hotbarEnd = playerInvEnd;

        // From badge slots -> player inventory
        if (index < badgeCount && slot instanceof StrictBadgeSlot) {
            // Withdraw exactly 1 badge
            class_1799 extracted = slot.method_7671(1);
            // If the badge slot yields nothing, the move ends with nothing changed.
            if (extracted.method_7960()) {
                return class_1799.field_8037;
            }

            // Insert into player inventory
            if (!this.method_7616(extracted, playerInvStart, playerInvEnd, true)) {
                // Inventory full: put it back into badge slot
                slot.method_7673(extracted);
                return class_1799.field_8037;
            }

            slot.method_7668();
            if (player instanceof class_3222 sp) {
                sp.method_17356(ModSounds.BADGE_OUT.get(), class_3419.field_15248, 1.0f, 1.0f);
            }
            return original;
        }

        // From player inventory -> handle badge registration (strict) OR normal transfer
        if (player instanceof class_3222 sp && stack.method_7909() instanceof BadgeItem bi) {
            class_3218 level = sp.method_51469();
            BadgeBoxSavedData data = BadgeBoxSavedData.get(level);
            BadgeBoxSavedData.PlayerBadgeBox box = data.getPlayer(sp.method_5667());

            BadgeRegion r = bi.region();
            int badgeIndex = bi.storageIndex();

            // A badge already recorded for this region and storage index stays in the inventory,
            // and the empty result ends the move.
            if (box.has(r, badgeIndex)) {
                return class_1799.field_8037;
            }

            // A positive deposit time carried on the stack is reused; otherwise the current clock
            // time is recorded.
            long timestamp = BadgeBoxRegionContainer.extractDepositTime(stack);
            if (timestamp <= 0L && box.has(r, badgeIndex)) {
                timestamp = box.getTimestamp(r, badgeIndex);
            }
            if (timestamp <= 0L) {
                timestamp = System.currentTimeMillis();
            }
            // If setIfAbsent reports that nothing was added, the stack is left untouched and
            // nothing is consumed.
            if (!box.setIfAbsent(r, badgeIndex, timestamp)) {
                return class_1799.field_8037;
            }
            // The data is flagged for saving only after a successful insert, before any feedback
            // is sent.
            data.markDirtyNow();

            BadgeDiscoveryToastSender.send(sp, stack.method_7909());
            sp.method_17356(ModSounds.BADGE_IN.get(), class_3419.field_15248, 1.0f, 1.0f);

            sp.method_7353(class_2561.method_43469(
                    "actionbar.pokebadges.badge_added",
                    class_2561.method_43471("region.pokebadges." + r.id())
            ), true);

            // Consume this stack
            stack.method_7934(1);
            // Exactly one badge is consumed. An emptied slot is set to the empty stack; otherwise
            // the slot is only flagged as changed.
            if (stack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // Ensure UI updates
            this.method_7623();

            // Open the region page for this badge
            if (page.type() != BadgeBoxPage.Type.REGION || region != r) {
                MenuRegistry.openExtendedMenu(sp,
                        new BadgeBoxMenuProvider(BadgeBoxPage.region(r)),
                        (class_2540 buf) -> BadgeBoxPage.STREAM_CODEC.encode(buf, BadgeBoxPage.region(r)));
            }

            return original;
        }

        // Normal move between player main inventory and hotbar
        if (index >= mainInvStart && index < mainInvEnd) {
            if (!this.method_7616(stack, hotbarStart, hotbarEnd, false)) {
                return class_1799.field_8037;
            }
        } else if (index >= hotbarStart && index < hotbarEnd) {
            if (!this.method_7616(stack, mainInvStart, mainInvEnd, false)) {
                return class_1799.field_8037;
            }
        } else {
            return class_1799.field_8037;
        }

        // A fully moved stack leaves the slot set to empty; a partly moved one leaves the
        // remainder in place and flags the slot as changed.
        if (stack.method_7960()) {
            slot.method_7673(class_1799.field_8037);
        } else {
            slot.method_7668();
        }
        return original;
    }
}
