// Stand-in for Minecraft's PlayerInventory (class_1661): hotbar 0-8, main 9-35, off hand 36.
package net.minecraft;

public class class_1661 extends class_1277 {
    public static final int OFF_HAND = 36;
    public final class_1657 field_7546;
    public int selected;

    public class_1661(class_1657 player) {
        super(37);
        this.field_7546 = player;
    }

    /** Fills matching stacks, then empty slots, hotbar first; what does not fit is dropped. */
    public void method_7398(class_1799 stack) {
        for (int i = 0; i < OFF_HAND && !stack.method_7960(); i++) {
            class_1799 here = method_5438(i);
            if (class_1799.canStack(here, stack)) {
                int moved = Math.min(stack.count, here.maxCount() - here.count);
                here.count += moved;
                stack.count -= moved;
            }
        }
        for (int i = 0; i < OFF_HAND && !stack.method_7960(); i++) {
            if (method_5438(i).method_7960()) method_5447(i, stack.split(stack.maxCount()));
        }
        // Leftovers are only printed; the game drops them as an item entity.
        if (!stack.method_7960()) System.out.println("dropped " + stack);
    }
}
