// Stand-in for Minecraft's HandledScreen (class_465): a menu's screen, its slots drawn, clicked and swapped.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected final T field_2797;
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected class_1735 field_2787;
    protected final class_2561 field_29347 = class_2561.method_43470("Inventory");
    protected int field_25269 = 8;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        field_2776 = (width - field_2792) / 2;
        field_2800 = (height - field_2779) / 2;
    }

    public int left() {
        return field_2776;
    }

    public int top() {
        return field_2800;
    }

    protected abstract void method_2389(class_332 graphics, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 graphics, int mouseX, int mouseY) {
    }

    @Override
    public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) {
        method_2389(graphics, delta, mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        field_2787 = null;
        for (class_1735 slot : field_2797.field_7761) {
            if (!slot.method_7682()) continue;
            if (slot.method_7681()) graphics.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
            if (isOver(slot, mouseX, mouseY)) field_2787 = slot;
        }
        method_2388(graphics, mouseX, mouseY);
    }

    private boolean isOver(class_1735 slot, double mouseX, double mouseY) {
        double x = mouseX - field_2776 - slot.field_7873;
        double y = mouseY - field_2800 - slot.field_7872;
        return x >= -1 && x < 17 && y >= -1 && y < 17;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        class_1735 slot = slotAt(mouseX, mouseY);
        // A click outside every slot does nothing here, while the game drops the cursor stack when
        // the click lands outside the screen.
        if (slot == null) return false;
        field_22787.field_1761.clickSlot(field_2797.field_7763, slot.id, button, method_25442());
        return true;
    }

    private class_1735 slotAt(double mouseX, double mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            if (slot.method_7682() && isOver(slot, mouseX, mouseY)) return slot;
        }
        return null;
    }

    /** A number key with the mouse over a slot swaps it with that hotbar slot. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only the raw keys 1 to 9 count here, while the game matches the player's hotbar key
        // bindings.
        int hotbar = keyCode - GLFW.GLFW_KEY_1;
        if (hotbar < 0 || hotbar > 8 || !field_2797.cursor.method_7960()) return false;
        // Finds the slot from the current cursor position, while the game uses the slot hovered at
        // the last render.
        class_1735 slot = slotAt(field_22787.field_1729.method_1603(), field_22787.field_1729.method_1604());
        if (slot == null) return false;
        field_22787.field_1761.swapSlot(field_2797.field_7763, slot.id, hotbar);
        return true;
    }

    @Override
    public void method_25419() {
        field_22787.connection.closeMenu();
        field_22787.menu = null;
        super.method_25419();
    }
}
