/*
 * Badge item tied to one region and one storage index, which a player can record into their saved
 * PlayerBadgeBox when player.method_5715() is true. This can happen by using the item in hand, by
 * a field_27014 click on it with an empty cursor, or by a field_27014 click while holding it on
 * the cursor. Each path checks has() and setIfAbsent, reuses a positive deposit time from the
 * stack or else takes the current time, marks the data dirty, sends a discovery toast, consumes
 * one item and shows an action bar message. The tooltip shows the region name and the badge's
 * order within the region.
 */
package net.alrinix.pokebadges;

import java.util.List;

import net.alrinix.pokebadges.network.BadgeDiscoveryToastSender;
import net.alrinix.pokebadges.storage.BadgeBoxRegionContainer;
import net.alrinix.pokebadges.storage.BadgeBoxSavedData;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5536;
import net.minecraft.class_5630;

public final class BadgeItem extends class_1792 {
    private final BadgeRegion region;
    /**
     * indexInRegion is what the tooltip shows, while storageIndex is the key used in the saved
     * box; the two can differ.
     */
    private final int indexInRegion;
    private final int storageIndex;
    private final int regionSize;

    /**
     * Uses indexInRegion as the storage index as well, so a badge with index 3 is stored under key
     * 3.
     */
    public BadgeItem(class_1792.class_1793 properties, BadgeRegion region, int indexInRegion, int regionSize) {
        this(properties, region, indexInRegion, indexInRegion, regionSize);
    }

    public BadgeItem(class_1792.class_1793 properties, BadgeRegion region, int indexInRegion, int storageIndex, int regionSize) {
        super(properties);
        this.region = region;
        this.indexInRegion = indexInRegion;
        this.storageIndex = storageIndex;
        this.regionSize = regionSize;
    }

    public BadgeRegion region() {
        return region;
    }

    public int indexInRegion() {
        return indexInRegion;
    }

    public int storageIndex() {
        return storageIndex;
    }

    @Override
    public void method_7851(
            class_1799 stack,
            class_1792.class_9635 context,
            List<class_2561> tooltip,
            class_1836 flag) {
        // The region name comes from the translation key "region.pokebadges." followed by the
        // region id.
        tooltip.add(class_2561.method_43469(
                "tooltip.pokebadges.region",
                class_2561.method_43471("region.pokebadges." + region.id())
        ));
        // indexInRegion and regionSize are passed raw, with no offset applied; for example, 3 and
        // 8.
        tooltip.add(class_2561.method_43469(
                "tooltip.pokebadges.order",
                indexInRegion,
                regionSize
        ));
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // Recording happens only when field_9236 is false, method_5715 is true and the player is a
        // class_3222; in every other case the stack is returned unchanged.
        if (level.field_9236) {
            return class_1271.method_22430(stack);
        }

        if (!player.method_5715()) {
            return class_1271.method_22430(stack);
        }

        if (!(player instanceof class_3222 sp)) {
            return class_1271.method_22430(stack);
        }

        class_3218 serverLevel = sp.method_51469();
        BadgeBoxSavedData data = BadgeBoxSavedData.get(serverLevel);
        BadgeBoxSavedData.PlayerBadgeBox box = data.getPlayer(sp.method_5667());

        // An owned badge is reported on the action bar and the stack is returned without consuming
        // anything.
        if (box.has(region, storageIndex)) {
            sp.method_7353(class_2561.method_43471("actionbar.pokebadges.badge_already_owned"), true);
            return class_1271.method_22427(stack);
        }

        long timestamp = BadgeBoxRegionContainer.extractDepositTime(stack);
        if (timestamp <= 0L) {
            timestamp = System.currentTimeMillis();
        }
        // setIfAbsent is a second guard: if it adds nothing, the same message is shown and no item
        // is used.
        if (!box.setIfAbsent(region, storageIndex, timestamp)) {
            sp.method_7353(class_2561.method_43471("actionbar.pokebadges.badge_already_owned"), true);
            return class_1271.method_22427(stack);
        }
        data.markDirtyNow();

        BadgeDiscoveryToastSender.send(sp, this);

        // One item is removed only after the record is stored and the toast is sent.
        stack.method_7934(1);
        sp.method_7353(class_2561.method_43469(
                "actionbar.pokebadges.badge_added",
                class_2561.method_43471("region.pokebadges." + region.id())
        ), true);
        return class_1271.method_22427(stack);
    }

    @Override
    public boolean method_31566(class_1799 me, class_1799 cursor, class_1735 slot, class_5536 action, class_1657 player, class_5630 access) {
        // Only a field_27014 click while method_5715 is true and the cursor is empty is handled;
        // every other click returns false and takes the normal slot behaviour.
        if (action != class_5536.field_27014) {
            return false;
        }

        if (!player.method_5715()) {
            return false;
        }

        if (!cursor.method_7960()) {
            return false;
        }

        return tryRegisterFromInventoryClick(me, player);
    }

    @Override
    public boolean method_31565(class_1799 cursor, class_1735 slot, class_5536 action, class_1657 player) {
        // Here the badge is the cursor stack, so the cursor is what gets recorded and reduced; the
        // stack in the slot is not checked.
        if (action != class_5536.field_27014) {
            return false;
        }

        if (!player.method_5715()) {
            return false;
        }

        // Cursor is the badge item while hovering over another item.
        return tryRegisterFromInventoryClick(cursor, player);
    }

    /**
     * Returns true on every path, so a qualifying click is always treated as handled, even when
     * nothing is recorded — on the field_9236 side, for a non-class_3222 player, or when the badge
     * is already owned.
     */
    private boolean tryRegisterFromInventoryClick(class_1799 badgeStack, class_1657 player) {
        if (player.method_37908().field_9236) {
            return true;
        }

        if (!(player instanceof class_3222 sp)) {
            return true;
        }

        class_3218 level = sp.method_51469();
        BadgeBoxSavedData data = BadgeBoxSavedData.get(level);
        BadgeBoxSavedData.PlayerBadgeBox box = data.getPlayer(sp.method_5667());

        if (box.has(region, storageIndex)) {
            sp.method_7353(class_2561.method_43471("actionbar.pokebadges.badge_already_owned"), true);
            return true;
        }

        long timestamp = BadgeBoxRegionContainer.extractDepositTime(badgeStack);
        if (timestamp <= 0L) {
            timestamp = System.currentTimeMillis();
        }
        if (!box.setIfAbsent(region, storageIndex, timestamp)) {
            sp.method_7353(class_2561.method_43471("actionbar.pokebadges.badge_already_owned"), true);
            return true;
        }
        data.markDirtyNow();

        BadgeDiscoveryToastSender.send(sp, this);

        // Consume 1 badge from the clicked stack.
        badgeStack.method_7934(1);
        sp.method_7353(class_2561.method_43469(
                "actionbar.pokebadges.badge_added",
                class_2561.method_43471("region.pokebadges." + region.id())
        ), true);

        return true;
    }
}
