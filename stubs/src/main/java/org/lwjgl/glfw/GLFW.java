// Stand-in for LWJGL's GLFW: the 1 and B key codes and the cursor position of the one window.
package org.lwjgl.glfw;

public final class GLFW {
    public static final int GLFW_KEY_1 = 49;
    public static final int GLFW_KEY_B = 66;
    public static double cursorX;
    public static double cursorY;

    /**
     * The window handle is ignored here.
     */
    public static void glfwSetCursorPos(long window, double x, double y) {
        cursorX = x;
        cursorY = y;
    }
}
