// Stand-in for Minecraft's ScreenHandler (class_1703): slots, cursor, clicks, shift-click and moves as the game does them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public final int field_7763;
    public final class_3917<?> type;
    public class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    public abstract boolean method_7597(class_1657 player);

    public abstract class_1799 method_7601(class_1657 player, int index);

    public boolean method_7604(class_1657 player, int id) {
        return false;
    }

    /** Copies the slots and the cursor to the client's menu when it shows this one. */
    public void method_7623() {
        // Writes straight into the client's open menu; the game syncs through its sync handler and
        // packets.
        class_1703 shown = class_310.method_1551().menu;
        if (shown == null || shown.field_7763 != field_7763) return;
        for (int i = 0; i < field_7761.size(); i++) {
            shown.field_7761.get(i).method_7673(field_7761.get(i).method_7677().method_7972());
        }
        shown.cursor = cursor.method_7972();
    }

    /** The cursor stack goes back to the inventory. */
    public void method_7595(class_1657 player) {
        if (!cursor.method_7960()) player.method_31548().method_7398(cursor);
        cursor = class_1799.field_8037;
    }

    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.maxCount() > 1) {
            for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 here = slot.method_7677();
                int max = slot.maxCount(here);
                if (class_1799.canStack(here, stack) && here.count < max) {
                    int amount = Math.min(stack.count, max - here.count);
                    stack.count -= amount;
                    here.count += amount;
                    slot.method_7668();
                    moved = true;
                }
            }
        }
        for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
            class_1735 slot = field_7761.get(i);
            if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                slot.method_7673(stack.split(slot.maxCount(stack)));
                return true;
            }
        }
        return moved;
    }

    /** A click on a slot: button 0 left, 1 right; shift moves through method_7601 until nothing more moves. */
    public void click(int index, int button, boolean shift, class_1657 player) {
        // An index of -999, a click outside the window, fails here; the game drops the cursor
        // stack for it.
        class_1735 slot = field_7761.get(index);
        if (shift) {
            if (!slot.method_7674(player)) return;
            class_1799 moved = method_7601(player, index);
            while (!moved.method_7960() && slot.method_7677().method_31574(moved.method_7909())) {
                moved = method_7601(player, index);
            }
            return;
        }
        // Only pickup, quick move and swap are modelled; throw, clone and drag clicks are not.
        class_5536 click = button == 0 ? class_5536.field_27013 : class_5536.field_27014;
        class_1799 stack = slot.method_7677();
        class_1799 held = cursor;
        if (!held.method_7960() && held.method_7909().method_31565(held, slot, click, player)) return;
        // Passes null where the game passes a reference to the cursor stack.
        if (!stack.method_7960() && stack.method_7909().method_31566(stack, held, slot, click, player, null)) return;
        if (stack.method_7960()) {
            cursor = slot.insert(held, button == 0 ? held.count : 1);
        } else if (slot.method_7674(player)) {
            if (held.method_7960()) {
                slot.take(button == 0 ? stack.count : (stack.count + 1) / 2, player).ifPresent(taken -> cursor = taken);
            } else if (slot.method_7680(held)) {
                if (class_1799.canStack(stack, held)) {
                    cursor = slot.insert(held, button == 0 ? held.count : 1);
                } else if (held.count <= slot.maxCount(held)) {
                    cursor = stack;
                    slot.method_7673(held);
                }
            } else if (class_1799.canStack(stack, held)) {
                slot.take(Math.min(stack.count, held.maxCount() - held.count), player).ifPresent(taken -> held.count += taken.count);
            }
        }
        slot.method_7668();
    }

    /** A number key over a slot: swaps it with that hotbar slot, as the game's SWAP click does. */
    public void swap(int index, int hotbar, class_1657 player) {
        class_1735 slot = field_7761.get(index);
        class_1661 inventory = player.method_31548();
        class_1799 held = inventory.method_5438(hotbar);
        class_1799 stack = slot.method_7677();
        if (held.method_7960() && !stack.method_7960() && slot.method_7674(player)) {
            inventory.method_5447(hotbar, stack);
            slot.method_7673(class_1799.field_8037);
        } else if (!held.method_7960() && (stack.method_7960() || slot.method_7674(player)) && slot.method_7680(held)) {
            if (held.count > slot.maxCount(held)) {
                slot.method_7673(held.split(slot.maxCount(held)));
                if (!stack.method_7960()) inventory.method_7398(stack);
            } else {
                inventory.method_5447(hotbar, stack);
                slot.method_7673(held);
            }
        }
    }
}
