/*
 * Draws a darkened copy of an item as the placeholder for a badge that is not yet in its slot.
 */
package net.alrinix.pokebadges.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1799;
import net.minecraft.class_332;

public final class BadgeSilhouetteRenderer {
    private BadgeSilhouetteRenderer() {
    }

    /**
     * Draws the badge that belongs in an empty slot, darkened to a silhouette, then resets the
     * shader color for whatever is drawn next.
     */
    public static void renderSilhouette(class_332 graphics, class_1799 stack, int x, int y) {
        // Multiplying red, green and blue by 0.15 keeps the shape at 15 percent of its brightness,
        // while alpha stays at full.
        RenderSystem.setShaderColor(0.15f, 0.15f, 0.15f, 1f);
        graphics.method_51427(stack, x, y);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }
}
