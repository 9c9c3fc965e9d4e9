/*
 * Declares the mod's badge items and one badge box item through a deferred register under the
 * "pokebadges" namespace, and records every badge supplier in creation order. Static fields
 * initialise top to bottom, so each badge() call registers its supplier and appends it to the
 * ordered list. register() then hands the deferred entries to the platform. orderedBadges returns
 * the badges in that order. orderedBadgesForRegion and compatibleBadgesForRegionSlot map a region
 * to its display slots, with Unova handled by hand because ten of its items share eight slots.
 */
package net.alrinix.pokebadges;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class ModItems {
    /**
     * Every badge and the badge box register through this. The suppliers given to it build their
     * item objects when the deferred entries are registered, not while these static fields are
     * set.
     */
    public static final DeferredRegister<class_1792> ITEMS = DeferredRegister.create("pokebadges", class_7924.field_41197);
    /**
     * Tag key naming pokebadges:badges, in the same registry that ITEMS targets.
     */
    public static final class_6862<class_1792> BADGES_TAG = class_6862.method_40092(class_7924.field_41197, class_2960.method_60655("pokebadges", "badges"));
    /**
     * Must stay declared above the badge fields: static initialisers run in textual order, so if
     * this list came after them, badge() would call add on a null reference. It holds only badges,
     * because BADGE_BOX skips badge().
     */
    private static final List<RegistrySupplier<class_1792>> ORDERED_BADGES = new ArrayList<>();

    private ModItems() {
    }

    /**
     * Shorthand where the storage index equals the display index. This covers every badge except
     * Basic, Toxic, Legend and Wave in Unova.
     */
    private static RegistrySupplier<class_1792> badge(String id, BadgeRegion region, int index, int regionSize) {
        return badge(id, region, index, index, regionSize);
    }

    /**
     * Registers the id and appends the supplier, so ORDERED_BADGES order equals the order of the
     * declarations below. The lambda captures region, index, storageIndex and regionSize, and
     * builds the BadgeItem later.
     */
    private static RegistrySupplier<class_1792> badge(String id, BadgeRegion region, int index, int storageIndex, int regionSize) {
        RegistrySupplier<class_1792> reg = ITEMS.register(id, () -> new BadgeItem(new class_1792.class_1793().method_7889(1), region, index, storageIndex, regionSize));
        ORDERED_BADGES.add(reg);
        return reg;
    }

    /**
     * All badge items in registration order.
     */
    public static List<class_1792> orderedBadges() {
        // Presized to the supplier count, since the result has exactly one entry per registered
        // badge.
        List<class_1792> out = new ArrayList<>(ORDERED_BADGES.size());
        for (RegistrySupplier<class_1792> it : ORDERED_BADGES) {
            // get() resolves the registered object, so this method is meaningful only after
            // ITEMS.register() has run and the registry is populated.
            out.add(it.get());
        }
        // Wraps a fresh copy, so callers can neither change ORDERED_BADGES nor see later
        // additions.
        return Collections.unmodifiableList(out);
    }

    /**
     * Calling this first loads ModItems. That runs every static initialiser, BADGE_BOX included,
     * so all entries are queued before ITEMS.register() submits them.
     */
    public static void register() {
        ITEMS.register();
    }

    // Kanto
    public static final RegistrySupplier<class_1792> BOULDER_KANTO_BADGE = badge("boulder_kanto_badge", BadgeRegion.KANTO, 1, 8);
    public static final RegistrySupplier<class_1792> CASCADE_KANTO_BADGE = badge("cascade_kanto_badge", BadgeRegion.KANTO, 2, 8);
    public static final RegistrySupplier<class_1792> THUNDER_KANTO_BADGE = badge("thunder_kanto_badge", BadgeRegion.KANTO, 3, 8);
    public static final RegistrySupplier<class_1792> RAINBOW_KANTO_BADGE = badge("rainbow_kanto_badge", BadgeRegion.KANTO, 4, 8);
    public static final RegistrySupplier<class_1792> SOUL_KANTO_BADGE = badge("soul_kanto_badge", BadgeRegion.KANTO, 5, 8);
    public static final RegistrySupplier<class_1792> MARSH_KANTO_BADGE = badge("marsh_kanto_badge", BadgeRegion.KANTO, 6, 8);
    public static final RegistrySupplier<class_1792> VOLCANO_KANTO_BADGE = badge("volcano_kanto_badge", BadgeRegion.KANTO, 7, 8);
    public static final RegistrySupplier<class_1792> EARTH_KANTO_BADGE = badge("earth_kanto_badge", BadgeRegion.KANTO, 8, 8);

    // Johto
    public static final RegistrySupplier<class_1792> ZEPHYR_JOHTO_BADGE = badge("zephyr_johto_badge", BadgeRegion.JOHTO, 1, 8);
    public static final RegistrySupplier<class_1792> HIVE_JOHTO_BADGE = badge("hive_johto_badge", BadgeRegion.JOHTO, 2, 8);
    public static final RegistrySupplier<class_1792> PLAIN_JOHTO_BADGE = badge("plain_johto_badge", BadgeRegion.JOHTO, 3, 8);
    public static final RegistrySupplier<class_1792> FOG_JOHTO_BADGE = badge("fog_johto_badge", BadgeRegion.JOHTO, 4, 8);
    public static final RegistrySupplier<class_1792> STORM_JOHTO_BADGE = badge("storm_johto_badge", BadgeRegion.JOHTO, 5, 8);
    public static final RegistrySupplier<class_1792> MINERAL_JOHTO_BADGE = badge("mineral_johto_badge", BadgeRegion.JOHTO, 6, 8);
    public static final RegistrySupplier<class_1792> GLACIER_JOHTO_BADGE = badge("glacier_johto_badge", BadgeRegion.JOHTO, 7, 8);
    public static final RegistrySupplier<class_1792> RISING_JOHTO_BADGE = badge("rising_johto_badge", BadgeRegion.JOHTO, 8, 8);

    // Hoenn
    public static final RegistrySupplier<class_1792> STONE_HOENN_BADGE = badge("stone_hoenn_badge", BadgeRegion.HOENN, 1, 8);
    public static final RegistrySupplier<class_1792> KNUCKLE_HOENN_BADGE = badge("knuckle_hoenn_badge", BadgeRegion.HOENN, 2, 8);
    public static final RegistrySupplier<class_1792> DYNAMO_HOENN_BADGE = badge("dynamo_hoenn_badge", BadgeRegion.HOENN, 3, 8);
    public static final RegistrySupplier<class_1792> HEAT_HOENN_BADGE = badge("heat_hoenn_badge", BadgeRegion.HOENN, 4, 8);
    public static final RegistrySupplier<class_1792> BALANCE_HOENN_BADGE = badge("balance_hoenn_badge", BadgeRegion.HOENN, 5, 8);
    public static final RegistrySupplier<class_1792> FEATHER_HOENN_BADGE = badge("feather_hoenn_badge", BadgeRegion.HOENN, 6, 8);
    public static final RegistrySupplier<class_1792> MIND_HOENN_BADGE = badge("mind_hoenn_badge", BadgeRegion.HOENN, 7, 8);
    public static final RegistrySupplier<class_1792> RAIN_HOENN_BADGE = badge("rain_hoenn_badge", BadgeRegion.HOENN, 8, 8);

    // Sinnoh
    public static final RegistrySupplier<class_1792> COAL_SINNOH_BADGE = badge("coal_sinnoh_badge", BadgeRegion.SINNOH, 1, 8);
    public static final RegistrySupplier<class_1792> FOREST_SINNOH_BADGE = badge("forest_sinnoh_badge", BadgeRegion.SINNOH, 2, 8);
    public static final RegistrySupplier<class_1792> COBBLE_SINNOH_BADGE = badge("cobble_sinnoh_badge", BadgeRegion.SINNOH, 3, 8);
    public static final RegistrySupplier<class_1792> FEN_SINNOH_BADGE = badge("fen_sinnoh_badge", BadgeRegion.SINNOH, 4, 8);
    public static final RegistrySupplier<class_1792> RELIC_SINNOH_BADGE = badge("relic_sinnoh_badge", BadgeRegion.SINNOH, 5, 8);
    public static final RegistrySupplier<class_1792> MINE_SINNOH_BADGE = badge("mine_sinnoh_badge", BadgeRegion.SINNOH, 6, 8);
    public static final RegistrySupplier<class_1792> ICICLE_SINNOH_BADGE = badge("icicle_sinnoh_badge", BadgeRegion.SINNOH, 7, 8);
    public static final RegistrySupplier<class_1792> BEACON_SINNOH_BADGE = badge("beacon_sinnoh_badge", BadgeRegion.SINNOH, 8, 8);

    // Unova (storage slot 1 = Trio; slot 2 = Basic, slot 9 = Toxic; Freeze = slot 7, Legend = slot 8, Wave = slot 10)
    public static final RegistrySupplier<class_1792> TRIO_UNOVA_BADGE = badge("trio_unova_badge", BadgeRegion.UNOVA, 1, 8);
    public static final RegistrySupplier<class_1792> BASIC_UNOVA_BADGE = badge("basic_unova_badge", BadgeRegion.UNOVA, 1, 2, 8);
    public static final RegistrySupplier<class_1792> TOXIC_UNOVA_BADGE = badge("toxic_unova_badge", BadgeRegion.UNOVA, 2, 9, 8);
    public static final RegistrySupplier<class_1792> INSECT_UNOVA_BADGE = badge("insect_unova_badge", BadgeRegion.UNOVA, 3, 8);
    public static final RegistrySupplier<class_1792> BOLT_UNOVA_BADGE = badge("bolt_unova_badge", BadgeRegion.UNOVA, 4, 8);
    public static final RegistrySupplier<class_1792> QUAKE_UNOVA_BADGE = badge("quake_unova_badge", BadgeRegion.UNOVA, 5, 8);
    public static final RegistrySupplier<class_1792> JET_UNOVA_BADGE = badge("jet_unova_badge", BadgeRegion.UNOVA, 6, 8);
    public static final RegistrySupplier<class_1792> FREEZE_UNOVA_BADGE = badge("freeze_unova_badge", BadgeRegion.UNOVA, 7, 8);
    public static final RegistrySupplier<class_1792> LEGEND_UNOVA_BADGE = badge("legend_unova_badge", BadgeRegion.UNOVA, 7, 8, 8);
    public static final RegistrySupplier<class_1792> WAVE_UNOVA_BADGE = badge("wave_unova_badge", BadgeRegion.UNOVA, 8, 10, 8);

    // Kalos
    public static final RegistrySupplier<class_1792> BUG_KALOS_BADGE = badge("bug_kalos_badge", BadgeRegion.KALOS, 1, 8);
    public static final RegistrySupplier<class_1792> CLIFF_KALOS_BADGE = badge("cliff_kalos_badge", BadgeRegion.KALOS, 2, 8);
    public static final RegistrySupplier<class_1792> RUMBLE_KALOS_BADGE = badge("rumble_kalos_badge", BadgeRegion.KALOS, 3, 8);
    public static final RegistrySupplier<class_1792> PLANT_KALOS_BADGE = badge("plant_kalos_badge", BadgeRegion.KALOS, 4, 8);
    public static final RegistrySupplier<class_1792> VOLTAGE_KALOS_BADGE = badge("voltage_kalos_badge", BadgeRegion.KALOS, 5, 8);
    public static final RegistrySupplier<class_1792> FAIRY_KALOS_BADGE = badge("fairy_kalos_badge", BadgeRegion.KALOS, 6, 8);
    public static final RegistrySupplier<class_1792> PSYCHIC_KALOS_BADGE = badge("psychic_kalos_badge", BadgeRegion.KALOS, 7, 8);
    public static final RegistrySupplier<class_1792> ICEBERG_KALOS_BADGE = badge("iceberg_kalos_badge", BadgeRegion.KALOS, 8, 8);

    // Galar
    public static final RegistrySupplier<class_1792> GRASS_GALAR_BADGE = badge("grass_galar_badge", BadgeRegion.GALAR, 1, 10);
    public static final RegistrySupplier<class_1792> WATER_GALAR_BADGE = badge("water_galar_badge", BadgeRegion.GALAR, 2, 10);
    public static final RegistrySupplier<class_1792> FIRE_GALAR_BADGE = badge("fire_galar_badge", BadgeRegion.GALAR, 3, 10);
    public static final RegistrySupplier<class_1792> FIGHTING_GALAR_BADGE = badge("fighting_galar_badge", BadgeRegion.GALAR, 4, 10);
    public static final RegistrySupplier<class_1792> GHOST_GALAR_BADGE = badge("ghost_galar_badge", BadgeRegion.GALAR, 5, 10);
    public static final RegistrySupplier<class_1792> FAIRY_GALAR_BADGE = badge("fairy_galar_badge", BadgeRegion.GALAR, 6, 10);
    public static final RegistrySupplier<class_1792> ROCK_GALAR_BADGE = badge("rock_galar_badge", BadgeRegion.GALAR, 7, 10);
    public static final RegistrySupplier<class_1792> ICE_GALAR_BADGE = badge("ice_galar_badge", BadgeRegion.GALAR, 8, 10);
    public static final RegistrySupplier<class_1792> DRAGON_GALAR_BADGE = badge("dragon_galar_badge", BadgeRegion.GALAR, 9, 10);
    public static final RegistrySupplier<class_1792> DARK_GALAR_BADGE = badge("dark_galar_badge", BadgeRegion.GALAR, 10, 10);

    // Paldea
    public static final RegistrySupplier<class_1792> BUG_PALDEA_BADGE = badge("bug_paldea_badge", BadgeRegion.PALDEA, 1, 8);
    public static final RegistrySupplier<class_1792> GRASS_PALDEA_BADGE = badge("grass_paldea_badge", BadgeRegion.PALDEA, 2, 8);
    public static final RegistrySupplier<class_1792> ELECTRIC_PALDEA_BADGE = badge("electric_paldea_badge", BadgeRegion.PALDEA, 3, 8);
    public static final RegistrySupplier<class_1792> WATER_PALDEA_BADGE = badge("water_paldea_badge", BadgeRegion.PALDEA, 4, 8);
    public static final RegistrySupplier<class_1792> NORMAL_PALDEA_BADGE = badge("normal_paldea_badge", BadgeRegion.PALDEA, 5, 8);
    public static final RegistrySupplier<class_1792> GHOST_PALDEA_BADGE = badge("ghost_paldea_badge", BadgeRegion.PALDEA, 6, 8);
    public static final RegistrySupplier<class_1792> PSYCHIC_PALDEA_BADGE = badge("psychic_paldea_badge", BadgeRegion.PALDEA, 7, 8);
    public static final RegistrySupplier<class_1792> ICE_PALDEA_BADGE = badge("ice_paldea_badge", BadgeRegion.PALDEA, 8, 8);

    /**
     * Registered directly rather than through badge(), so it is left out of ORDERED_BADGES,
     * orderedBadges() and every region list.
     */
    public static final RegistrySupplier<class_1792> BADGE_BOX = ModItems.ITEMS.register(
        "badge_box",
        () -> new BadgeBoxItem(new class_1792.class_1793().method_7889(1))
    );

    public static List<class_1792> orderedBadgesForRegion(BadgeRegion region) {
        // The generic filter below would return all ten Unova items, with two pairs tied on
        // display index. This fixed list keeps one item per display slot, Basic for slot 0 and
        // Legend for slot 6, giving eight entries in display order.
        if (region == BadgeRegion.UNOVA) {
            return List.of(
                BASIC_UNOVA_BADGE.get(),
                TOXIC_UNOVA_BADGE.get(),
                INSECT_UNOVA_BADGE.get(),
                BOLT_UNOVA_BADGE.get(),
                QUAKE_UNOVA_BADGE.get(),
                JET_UNOVA_BADGE.get(),
                LEGEND_UNOVA_BADGE.get(),
                WAVE_UNOVA_BADGE.get()
            );
        }
        // For all other regions, the result is the region's badges taken from ORDERED_BADGES and
        // sorted by indexInRegion().
        List<class_1792> out = new ArrayList<>();
        for (RegistrySupplier<class_1792> it : ORDERED_BADGES) {
            class_1792 item = it.get();
            // The pattern match keeps only BadgeItem instances, which is what makes the casts in
            // the comparator below hold.
            if (item instanceof BadgeItem bi && bi.region() == region) {
                out.add(item);
            }
        }
        // List.sort is stable, so items with equal indexInRegion keep registration order. The
        // result does not depend on the declaration order above, which already lists each region
        // in index order.
        out.sort((a, b) -> {
            int ia = ((BadgeItem) a).indexInRegion();
            int ib = ((BadgeItem) b).indexInRegion();
            return Integer.compare(ia, ib);
        });
        return Collections.unmodifiableList(out);
    }

    /**
     * Interchangeable badges for a region badge-box slot. Unova slot 0 accepts Basic/Trio; slot 6 accepts Legend/Freeze; others accept their displayed badge.
     */
    public static List<class_1792> compatibleBadgesForRegionSlot(BadgeRegion region, int slotIndex) {
        // slotIndex is zero-based into the displayed order. For example, Kanto slot 0 is Boulder,
        // declared with index 1.
        List<class_1792> ordered = orderedBadgesForRegion(region);
        // Negative or too-large slots give an empty list rather than throwing. Kanto slot 8 is out
        // of range because that region has eight entries, while Galar accepts slots up to 9.
        if (slotIndex < 0 || slotIndex >= ordered.size()) {
            return List.of();
        }
        class_1792 displayed = ordered.get(slotIndex);
        // Outside Unova each slot accepts only the badge it shows.
        if (region != BadgeRegion.UNOVA) {
            return List.of(displayed);
        }
        return switch (slotIndex) {
            // Slot 0 displays Basic but also accepts Trio, and slot 6 displays Legend but also
            // accepts Freeze. The first item in each list is the displayed one. Any other Unova
            // slot, such as slot 1 for Toxic, accepts only its displayed badge.
            case 0 -> List.of(BASIC_UNOVA_BADGE.get(), TRIO_UNOVA_BADGE.get());
            case 6 -> List.of(LEGEND_UNOVA_BADGE.get(), FREEZE_UNOVA_BADGE.get());
            default -> List.of(displayed);
        };
    }
}
