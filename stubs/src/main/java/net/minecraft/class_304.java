// Stand-in for Minecraft's KeyBinding (class_304): counts presses until they are read.
package net.minecraft;

public class class_304 {
    private int presses;

    /**
     * All three arguments are ignored here.
     */
    public class_304(String translationKey, int code, String category) {
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    public void press() {
        presses++;
    }
}
