/*
 * Identifies which badge box page a menu shows: the main page or one region's page. The main page
 * carries KANTO as its region value. STREAM_CODEC writes the type and then the region as enums,
 * and decode reads them back in the same order, so the two methods must change together.
 */
package net.alrinix.pokebadges;

import net.minecraft.class_2540;

public record BadgeBoxPage(Type type, BadgeRegion region) {
    public enum Type {
        MAIN,
        REGION
    }

    public static BadgeBoxPage main() {
        return new BadgeBoxPage(Type.MAIN, BadgeRegion.KANTO);
    }

    public static BadgeBoxPage region(BadgeRegion region) {
        return new BadgeBoxPage(Type.REGION, region);
    }

    public static final StreamCodec STREAM_CODEC = new StreamCodec();

    public static final class StreamCodec {
        public void encode(class_2540 buf, BadgeBoxPage page) {
            buf.method_10817(page.type);
            buf.method_10817(page.region);
        }

        public BadgeBoxPage decode(class_2540 buf) {
            Type t = buf.method_10818(Type.class);
            BadgeRegion r = buf.method_10818(BadgeRegion.class);
            return new BadgeBoxPage(t, r);
        }
    }
}
