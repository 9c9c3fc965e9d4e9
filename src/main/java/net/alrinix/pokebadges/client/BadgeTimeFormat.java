package net.alrinix.pokebadges.client;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Locale;

/**
 * Formats stored deposit timestamps for the badge box tooltip.
 */
public final class BadgeTimeFormat {

    private BadgeTimeFormat() {}

    /**
     * Formats epoch millis into a localized, human-readable date/time string.
     * Returns "Unknown" for non-positive values.
     */
    public static String formatEpochMillis(long epochMillis) {
        // Zero is what the screen passes when no deposit time is stored, so it and negatives never
        // reach the formatter.
        if (epochMillis <= 0L) return "Unknown";

        Locale locale = Locale.getDefault();
        try {
            // Minecraft option language may look like "en_us"
            String lang = net.minecraft.class_310.method_1551().field_1690.field_1883;
            // "en_us" becomes Locale("en", "US"). A value without an underscore keeps the JVM
            // default locale, and the split limit keeps any extra underscores in the country part.
            if (lang != null && lang.contains("_")) {
                String[] parts = lang.split("_", 2);
                locale = new Locale(parts[0], parts[1].toUpperCase());
            }
        } catch (Throwable ignored) {
            // fallback silently
        }

        DateTimeFormatter fmt = DateTimeFormatter
            .ofLocalizedDateTime(FormatStyle.MEDIUM)
            .withLocale(locale)
            .withZone(ZoneId.systemDefault());

        return fmt.format(Instant.ofEpochMilli(epochMillis));
    }
}
