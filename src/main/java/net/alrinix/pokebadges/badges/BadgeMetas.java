/*
 * Looks up the gym leader and gym type key parts for a badge item. A static table of
 * space-separated rows is parsed once into a map keyed by the full item id, and get() turns an
 * item into its registry id text to find its row.
 */
package net.alrinix.pokebadges.badges;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class BadgeMetas {
    /**
     * Badge id, gym leader key and gym type key of every badge.
     */
    private static final String[] TABLE = {
            "boulder_kanto_badge brock rock", "cascade_kanto_badge misty water",
            "thunder_kanto_badge lt_surge electric", "rainbow_kanto_badge erika grass",
            "soul_kanto_badge koga poison", "marsh_kanto_badge sabrina psychic",
            "volcano_kanto_badge blaine fire", "earth_kanto_badge giovanni ground",
            "zephyr_johto_badge falkner flying", "hive_johto_badge bugsy bug",
            "plain_johto_badge whitney normal", "fog_johto_badge morty ghost",
            "storm_johto_badge chuck fighting", "mineral_johto_badge jasmine steel",
            "glacier_johto_badge pryce ice", "rising_johto_badge clair dragon",
            "stone_hoenn_badge roxanne rock", "knuckle_hoenn_badge brawly fighting",
            "dynamo_hoenn_badge wattson electric", "heat_hoenn_badge flannery fire",
            "balance_hoenn_badge norman normal", "feather_hoenn_badge winona flying",
            "mind_hoenn_badge tate_and_liza psychic", "rain_hoenn_badge wallace water",
            "coal_sinnoh_badge roark rock", "forest_sinnoh_badge gardenia grass",
            "cobble_sinnoh_badge maylene fighting", "fen_sinnoh_badge crasher_wake water",
            "relic_sinnoh_badge fantina ghost", "mine_sinnoh_badge byron steel",
            "icicle_sinnoh_badge candice ice", "beacon_sinnoh_badge volkner electric",
            "trio_unova_badge cilan_chili_cress grass_fire_water", "basic_unova_badge lenora normal",
            "toxic_unova_badge roxie poison", "insect_unova_badge burgh bug",
            "bolt_unova_badge elesa electric", "quake_unova_badge clay ground",
            "jet_unova_badge skyla flying", "freeze_unova_badge brycen ice",
            "legend_unova_badge drayden dragon", "wave_unova_badge marlon water",
            "bug_kalos_badge viola bug", "cliff_kalos_badge grant rock",
            "rumble_kalos_badge korrina fighting", "plant_kalos_badge ramos grass",
            "voltage_kalos_badge clemont electric", "fairy_kalos_badge valerie fairy",
            "psychic_kalos_badge olympia psychic", "iceberg_kalos_badge wulfric ice",
            "grass_galar_badge milo grass", "water_galar_badge nessa water",
            "fire_galar_badge kabu fire", "fighting_galar_badge bea fighting",
            "ghost_galar_badge allister ghost", "fairy_galar_badge opal fairy",
            "rock_galar_badge gordie rock", "ice_galar_badge melony ice",
            "dragon_galar_badge raihan dragon", "dark_galar_badge piers dark",
            "bug_paldea_badge katy bug", "grass_paldea_badge brassius grass",
            "electric_paldea_badge iono electric", "water_paldea_badge kofu water",
            "normal_paldea_badge larry normal", "ghost_paldea_badge ryme ghost",
            "psychic_paldea_badge tulip psychic", "ice_paldea_badge grusha ice"
    };

    /**
     * The static block below fills this map once, and nothing writes to it afterwards, because it
     * is private and only get() reads it.
     */
    private static final Map<String, BadgeMeta> BY_ID = new HashMap<>();

    static {
        for (String row : TABLE) {
            // Each row splits on single spaces into a badge path, a leader part and a type part.
            // Names made of several words are joined with underscores, as in trio_unova_badge
            // cilan_chili_cress grass_fire_water, so a row always has three parts. A row with
            // fewer words throws here while the class loads, and any extra words are ignored.
            String[] parts = row.split(" ");
            // Keys include the namespace, so boulder_kanto_badge is stored as
            // pokebadges:boulder_kanto_badge to match the namespace:path text of the registry id
            // in get(). A repeated badge path would silently replace the earlier row.
            BY_ID.put("pokebadges:" + parts[0], new BadgeMeta(parts[1], parts[2]));
        }
    }

    private BadgeMetas() {
    }

    /**
     * Returns null for an item that is not a known badge.
     */
    public static BadgeMeta get(class_1792 item) {
        class_2960 id = class_7923.field_41178.method_10221(item);
        // Any item without a row, such as pokebadges:badge_box or an item from another namespace,
        // gives null, and callers must handle that.
        return id == null ? null : BY_ID.get(id.toString());
    }
}
