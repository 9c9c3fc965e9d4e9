// Stand-in for Minecraft's Slot (class_1735): reads and writes one index of its inventory.
package net.minecraft;

import java.util.Optional;

public class class_1735 {
    public final class_1263 inventory;
    public final int index;
    public final int field_7873;
    public final int field_7872;
    public int id;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.inventory = inventory;
        this.index = index;
        this.field_7873 = x;
        this.field_7872 = y;
    }

    public class_1799 method_7677() {
        return inventory.method_5438(index);
    }

    public boolean method_7681() {
        return !method_7677().method_7960();
    }

    public void method_7673(class_1799 stack) {
        inventory.method_5447(index, stack);
        method_7668();
    }

    public void method_7668() {
        inventory.method_5431();
    }

    public class_1799 method_7671(int amount) {
        return inventory.method_5434(index, amount);
    }

    public boolean method_7680(class_1799 stack) {
        return true;
    }

    public int method_7675() {
        // Fixed 99; the game's Slot asks its inventory's getMaxCountPerStack.
        return 99;
    }

    public boolean method_7674(class_1657 player) {
        return true;
    }

    public boolean method_7682() {
        return true;
    }

    public int maxCount(class_1799 stack) {
        return Math.min(method_7675(), stack.maxCount());
    }

    /** Puts up to count of the stack in, as far as the slot allows; returns what is left. */
    public class_1799 insert(class_1799 stack, int count) {
        if (stack.method_7960() || !method_7680(stack)) return stack;
        class_1799 here = method_7677();
        int moved = Math.min(Math.min(count, stack.count), maxCount(stack) - here.count);
        if (moved <= 0) return stack;
        if (here.method_7960()) {
            method_7673(stack.split(moved));
        } else if (class_1799.canStack(here, stack)) {
            stack.count -= moved;
            here.count += moved;
            method_7673(here);
        }
        return stack;
    }

    public Optional<class_1799> take(int amount, class_1657 player) {
        if (!method_7674(player)) return Optional.empty();
        class_1799 taken = method_7671(amount);
        if (taken.method_7960()) return Optional.empty();
        if (method_7677().method_7960()) method_7673(class_1799.field_8037);
        return Optional.of(taken);
    }
}
