/*
 * Holds fixed panel coordinates that both the menu's slot placement and the screen's drawing and
 * hit testing use. Slot tables are flat x,y arrays, region buttons are computed from each region's
 * UI index, and Rect decides whether a pointer lies inside.
 */
package net.alrinix.pokebadges.client;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

import net.alrinix.pokebadges.BadgeRegion;

/**
 * Positions inside the 176x171 panel, relative to its top-left corner. Everything sits between the
 * title and the inventory label (y 76). The server menu reads the slot tables too, so nothing here
 * is client-only.
 */
public final class BadgeBoxLayout {
    /**
     * x,y pairs of the badge slots: two rows of four.
     */
    public static final int[] REGION_BADGE_SLOTS_8 = {
            40, 20, 67, 20, 94, 20, 121, 20,
            40, 40, 67, 40, 94, 40, 121, 40
    };

    /**
     * x,y pairs of the Galar slots: two rows of five.
     */
    public static final int[] REGION_BADGE_SLOTS_10 = {
            30, 20, 55, 20, 80, 20, 105, 20, 130, 20,
            30, 40, 55, 40, 80, 40, 105, 40, 130, 40
    };

    /**
     * One 24x24 button per region on the main page, two rows of four, in region order.
     */
    public static final Map<BadgeRegion, Rect> MAIN_REGION_BUTTONS = mainRegionButtons();

    /**
     * The three navigation buttons share one row at y 60 with a 16x12 size; the tests hit them at
     * 10,62, 85,62 and 155,62 in panel coordinates.
     */
    public static final Rect BTN_LEFT = new Rect(8, 60, 16, 12);
    public static final Rect BTN_HOME = new Rect(80, 60, 16, 12);
    public static final Rect BTN_RIGHT = new Rect(152, 60, 16, 12);

    private BadgeBoxLayout() {
    }

    private static Map<BadgeRegion, Rect> mainRegionButtons() {
        Map<BadgeRegion, Rect> out = new EnumMap<>(BadgeRegion.class);
        for (BadgeRegion region : BadgeRegion.UI_REGIONS) {
            int i = BadgeRegion.uiIndex(region);
            // The column is i % 4 and the row is i / 4, spaced 36 across and 30 down, so Galar at
            // index 6 gets x 20 + 2*36 = 92 and y 18 + 30 = 48.
            out.put(region, new Rect(20 + (i % 4) * 36, 18 + (i / 4) * 30, 24, 24));
        }
        // The map is read-only, so no caller can move a button after class loading, and the
        // EnumMap iterates in region declaration order.
        return Collections.unmodifiableMap(out);
    }

    public record Rect(int x, int y, int w, int h) {
        public boolean contains(int px, int py) {
            // The right and bottom edges are exclusive, so a 24-wide button at x 92 covers 92
            // through 115.
            return px >= x && px < x + w && py >= y && py < y + h;
        }
    }
}
