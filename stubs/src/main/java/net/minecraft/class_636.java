// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): sends button clicks, slot clicks and hotbar swaps to the server's menu.
package net.minecraft;

public class class_636 {
    private final class_3222 player;

    public class_636(class_3222 player) {
        this.player = player;
    }

    public void method_2900(int syncId, int buttonId) {
        class_1703 menu = player.menu;
        if (menu != null && menu.field_7763 == syncId && menu.method_7604(player, buttonId)) menu.method_7623();
    }

    public void clickSlot(int syncId, int slot, int button, boolean shift) {
        class_1703 menu = player.menu;
        if (menu != null && menu.field_7763 == syncId) menu.click(slot, button, shift, player);
    }

    public void swapSlot(int syncId, int slot, int hotbar) {
        class_1703 menu = player.menu;
        if (menu != null && menu.field_7763 == syncId) menu.swap(slot, hotbar, player);
    }
}
