// Stand-in for Minecraft's Item (class_1792): its settings, use, tooltip and click hooks.
package net.minecraft;

import java.util.List;

public class class_1792 {
    public final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        return class_1271.method_22430(player.method_5998(hand));
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }

    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 click, class_1657 player) {
        return false;
    }

    public boolean method_31566(class_1799 stack, class_1799 other, class_1735 slot, class_5536 click, class_1657 player, class_5630 cursor) {
        return false;
    }

    public class_2561 method_7848() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }

    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }

    public interface class_9635 {
        static class_9635 method_59528(class_1937 level) {
            // Keeps nothing of the world, whose registries the game's context exposes.
            return new class_9635() {
            };
        }
    }
}
