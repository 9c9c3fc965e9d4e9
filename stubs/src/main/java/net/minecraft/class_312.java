// Stand-in for Minecraft's Mouse (class_312): the cursor position GLFW reports.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_312 {
    public double method_1603() {
        return GLFW.cursorX;
    }

    public double method_1604() {
        return GLFW.cursorY;
    }
}
