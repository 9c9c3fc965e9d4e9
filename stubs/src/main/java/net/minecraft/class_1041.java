// Stand-in for Minecraft's Window (class_1041): the GLFW window handle.
package net.minecraft;

public class class_1041 {
    public long method_4490() {
        // Always 1, not a real GLFW window handle.
        return 1L;
    }
}
