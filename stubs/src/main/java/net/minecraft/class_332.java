// Stand-in for Minecraft's DrawContext (class_332): prints what is drawn instead of drawing it.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Arrays;
import java.util.List;

public class class_332 {
    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        boolean exists = getClass().getClassLoader().getResource("assets/" + texture.method_12836() + "/" + texture.method_12832()) != null;
        System.out.println("texture " + texture + " at " + x + "," + y + " " + width + "x" + height + (exists ? "" : " (missing)"));
    }

    public void method_51427(class_1799 stack, int x, int y) {
        float[] c = RenderSystem.shaderColor;
        boolean tinted = c[0] != 1f || c[1] != 1f || c[2] != 1f;
        System.out.println("item " + stack + " at " + x + "," + y + (tinted ? " tinted " + Arrays.toString(c) : ""));
    }

    /**
     * Color and shadow are ignored here; Minecraft draws the text in that color, with a drop
     * shadow when shadow is true.
     */
    public int method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        System.out.println("text \"" + text + "\" at " + x + "," + y);
        return x + font.method_27525(text);
    }

    public void method_51434(class_327 font, List<class_2561> lines, int x, int y) {
        System.out.println("tooltip " + lines);
    }

    public void method_51447(class_327 font, List<? extends class_5481> lines, int x, int y) {
        System.out.println("tooltip " + lines);
    }
}
