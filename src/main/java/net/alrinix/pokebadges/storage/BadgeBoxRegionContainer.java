/*
 * Presents one region's stored badges for one player as a container with one slot per badge in the
 * region's ordered list. No stacks are held here: every read rebuilds a stack from the shared
 * PlayerBadgeBox and stamps it with the stored deposit time in its custom data. Removals clear the
 * box entry and writes add one only if absent, and both call markDirtyNow on BadgeBoxSavedData so
 * the change is saved. Because slots are recomputed from the box on each call, several containers
 * over the same box always agree.
 */
package net.alrinix.pokebadges.storage;

import java.util.List;

import net.alrinix.pokebadges.BadgeItem;
import net.alrinix.pokebadges.BadgeRegion;
import net.alrinix.pokebadges.ModItems;
import net.alrinix.pokebadges.network.BadgeDiscoveryToastSender;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public final class BadgeBoxRegionContainer implements class_1263 {
    public static final String TAG_DEPOSIT_TIME = "pokebadges_deposit_time";
    public static final String TAG_SHADOW = "pokebadges_shadow";

    private final BadgeRegion region;
    private final List<class_1792> orderedBadges;
    private final BadgeBoxSavedData.PlayerBadgeBox box;
    private final BadgeBoxSavedData data;
    /**
     * Optional player used only for discovery toasts; the three-argument constructor leaves it
     * null, which turns toasts off.
     */
    private final class_3222 owner;

    public BadgeBoxRegionContainer(BadgeRegion region, BadgeBoxSavedData.PlayerBadgeBox box, BadgeBoxSavedData data) {
        this(region, box, data, null);
    }

    public BadgeBoxRegionContainer(BadgeRegion region, BadgeBoxSavedData.PlayerBadgeBox box, BadgeBoxSavedData data, class_3222 owner) {
        this.region = region;
        this.orderedBadges = ModItems.orderedBadgesForRegion(region);
        this.box = box;
        this.data = data;
        this.owner = owner;
    }

    @Override
    public int method_5439() {
        // The slot count is fixed by the region's ordered badge list, whatever is stored.
        return this.orderedBadges.size();
    }

    @Override
    public boolean method_5442() {
        // The container counts as empty only when no slot resolves to a stored badge.
        for (int i = 0; i < method_5439(); i++) {
            if (!method_5438(i).method_7960()) return false;
        }
        return true;
    }

    public class_1792 expectedItem(int slot) {
        // Out-of-range slots give null, which callers treat as "no such slot".
        if (slot < 0 || slot >= this.orderedBadges.size()) return null;
        return this.orderedBadges.get(slot);
    }

    private List<class_1792> compatibleItems(int slot) {
        return ModItems.compatibleBadgesForRegionSlot(region, slot);
    }

    /**
     * A slot may accept several badge items; the first compatible item whose storage index is
     * recorded for this region is shown, so a later compatible item that is also stored stays
     * hidden.
     */
    private class_1792 storedItemForSlot(int slot) {
        for (class_1792 item : compatibleItems(slot)) {
            int badgeIndex = ((BadgeItem) item).storageIndex();
            if (this.box.has(this.region, badgeIndex)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public class_1799 method_5438(int slot) {
        class_1792 expected = storedItemForSlot(slot);
        if (expected == null) return class_1799.field_8037;

        int badgeIndex = ((BadgeItem) expected).storageIndex();
        // A new stack is built on every read, so changing the returned stack never changes the
        // box.
        class_1799 st = new class_1799(expected);
        long ts = box.getTimestamp(this.region, badgeIndex);
        applyDepositTime(st, ts);
        return st;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        class_1792 expected = storedItemForSlot(slot);
        if (expected == null) return class_1799.field_8037;
        // Any positive amount takes the whole badge out, since a slot holds at most one.
        if (amount <= 0) return class_1799.field_8037;

        int badgeIndex = ((BadgeItem) expected).storageIndex();
        // The timestamp is read before clear, which discards it, so the returned stack keeps its
        // original deposit time.
        long ts = box.getTimestamp(this.region, badgeIndex);

        this.box.clear(this.region, badgeIndex);
        this.data.markDirtyNow();

        class_1799 st = new class_1799(expected);
        applyDepositTime(st, ts);
        return st;
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1792 expected = expectedItem(slot);
        if (expected == null) return class_1799.field_8037;
        return method_5434(slot, 1);
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        class_1792 expected = expectedItem(slot);
        if (expected == null) return;
        // An empty stack clears the slot, as the engine writes one once it has handed the badge out.
        if (stack.method_7960()) {
            method_5441(slot);
            return;
        }
        // Items that do not fit this slot are dropped silently, leaving the box unchanged.
        if (!compatibleItems(slot).contains(stack.method_7909())) return;

        int badgeIndex = ((BadgeItem) stack.method_7909()).storageIndex();
        // Fallback order for the deposit time: the stack's own tag, then the existing entry, then
        // the current time; a plain badge with no custom data reads 0, so with no entry it gets
        // the current time.
        long ts = extractDepositTime(stack);

        if (ts <= 0 && this.box.has(this.region, badgeIndex)) {
            ts = this.box.getTimestamp(this.region, badgeIndex);
        }
        if (ts <= 0) {
            ts = System.currentTimeMillis();
        }

        // setIfAbsent keeps an existing entry and its timestamp, so the toast and save happen only
        // for a badge new to the box.
        boolean added = this.box.setIfAbsent(this.region, badgeIndex, ts);
        if (added) {
            this.data.markDirtyNow();
            if (this.owner != null) {
                BadgeDiscoveryToastSender.send(this.owner, stack.method_7909());
            }
        }
    }

    @Override
    public void method_5431() {
        // no-op
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        // Clears the index of every compatible item for every slot, including items that are not
        // the one shown.
        for (int i = 0; i < method_5439(); i++) {
            for (class_1792 item : compatibleItems(i)) {
                int badgeIndex = ((BadgeItem) item).storageIndex();
                this.box.clear(this.region, badgeIndex);
            }
        }
        this.data.markDirtyNow();
    }

    /**
     * Writes a fresh tag holding only the deposit-time key into the stack's custom data component.
     */
    public static void applyDepositTime(class_1799 stack, long epochMillis) {
        class_2487 tag = new class_2487();
        tag.method_10544(TAG_DEPOSIT_TIME, epochMillis);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    /**
     * Returns 0 when the stack has no custom data or no time key; callers treat any value at or
     * below 0 as missing.
     */
    public static long extractDepositTime(class_1799 stack) {
        class_9279 cd = stack.method_57824(class_9334.field_49628);
        if (cd == null) return 0;
        class_2487 tag = cd.method_57461();
        return tag.method_10545(TAG_DEPOSIT_TIME) ? tag.method_10537(TAG_DEPOSIT_TIME) : 0;
    }
}
