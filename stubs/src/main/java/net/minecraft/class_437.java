// Stand-in for Minecraft's Screen (class_437): title, client, size and the input and lifecycle hooks.
package net.minecraft;

public abstract class class_437 {
    public static boolean shiftDown;
    public final class_2561 title;
    protected class_310 field_22787;
    protected class_327 field_22793;
    protected int width;
    protected int height;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = new class_327();
        this.width = width;
        this.height = height;
        method_25426();
    }

    protected void method_25426() {
    }

    /** Draws the background first, as the game's Screen.render does. */
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        method_25420(graphics, mouseX, mouseY, delta);
    }

    public void method_25420(class_332 graphics, int mouseX, int mouseY, float delta) {
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    public void method_25419() {
        field_22787.setScreen(null);
    }

    public void method_25432() {
    }

    public static boolean method_25442() {
        // Reads the settable shiftDown field here, while the game checks the shift keys of the
        // window.
        return shiftDown;
    }
}
