/*
 * Fixes which badge regions exist and in what order, and gives each one a lowercase id, a
 * translated name and a generation number. UI_REGIONS holds every constant in declaration order,
 * so the index helpers, the wrap-around neighbours and the page order of the badge box all follow
 * the order of the constants below. byId is the reverse of id() for text input such as command
 * arguments.
 */
package net.alrinix.pokebadges;

import java.util.List;
import java.util.Locale;

import net.minecraft.class_2561;

/**
 * The badge regions with their generation. The ids are the keys of the saved box, the translation
 * keys and the GUI texture names.
 */
public enum BadgeRegion {
    KANTO(1),
    JOHTO(2),
    HOENN(3),
    SINNOH(4),
    UNOVA(5),
    KALOS(6),
    /**
     * Generation numbers are not contiguous, since GALAR is 8 right after KALOS at 6, so gen()
     * must never be used as a list index; uiIndex gives the position.
     */
    GALAR(8),
    PALDEA(9);

    /**
     * The regions the badge box shows, in button and page order.
     */
    public static final List<BadgeRegion> UI_REGIONS = List.of(values());

    private final int gen;

    BadgeRegion(int gen) {
        this.gen = gen;
    }

    public String id() {
        // Locale.ROOT keeps the lowercasing independent of the default locale, so GALAR always
        // yields galar for saved keys and texture names.
        return name().toLowerCase(Locale.ROOT);
    }

    public class_2561 displayName() {
        return class_2561.method_43471("region.pokebadges." + id());
    }

    public int gen() {
        return gen;
    }

    /**
     * Returns null outside 0 to UI_REGIONS.size() - 1.
     */
    public static BadgeRegion uiFromIndex(int index) {
        return index >= 0 && index < UI_REGIONS.size() ? UI_REGIONS.get(index) : null;
    }

    /**
     * Returns -1 for a region the box does not show.
     */
    public static int uiIndex(BadgeRegion region) {
        return UI_REGIONS.indexOf(region);
    }

    /**
     * The previous and next regions wrap around: before the first comes the last.
     */
    public static BadgeRegion prevUi(BadgeRegion region) {
        // floorMod keeps the index inside the list: from KANTO at 0, floorMod(-1, 8) is 7, which
        // is PALDEA, and nextUi from PALDEA turns 8 into 0.
        return UI_REGIONS.get(Math.floorMod(uiIndex(region) - 1, UI_REGIONS.size()));
    }

    public static BadgeRegion nextUi(BadgeRegion region) {
        return UI_REGIONS.get(Math.floorMod(uiIndex(region) + 1, UI_REGIONS.size()));
    }

    /**
     * Returns null for an unknown id.
     */
    public static BadgeRegion byId(String id) {
        for (BadgeRegion region : values()) {
            // The match is exact and case-sensitive, so galar finds GALAR but Galar returns null.
            if (region.id().equals(id)) return region;
        }
        return null;
    }
}
