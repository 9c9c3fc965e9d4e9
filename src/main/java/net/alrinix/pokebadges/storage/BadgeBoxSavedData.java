/*
 * Keeps every player's badge-box contents in one saved-data object stored with the overworld,
 * keyed by player UUID, with each player holding per-region maps from badge storage index to
 * deposit time in milliseconds. get loads or creates it through the overworld's saved-data
 * storage, then, once per save, merges in copies found under the other dimensions and records that
 * in a flag written next to the players. load and method_75 convert between this structure and NBT
 * lists. Callers change PlayerBadgeBox objects directly and must call markDirtyNow for those
 * changes to be written.
 */
package net.alrinix.pokebadges.storage;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.alrinix.pokebadges.BadgeRegion;
import net.minecraft.class_18;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import net.minecraft.class_7225;
import net.minecraft.server.MinecraftServer;

public final class BadgeBoxSavedData extends class_18 {
    public static final String NAME = "pokebadges_badgebox";
    private static final String TAG_PLAYERS = "players";
    private static final String TAG_MIGRATION_DONE = "legacy_dimension_migration_done";
    private final Map<UUID, PlayerBadgeBox> players = new HashMap<>();
    private boolean legacyDimensionMigrationDone;

    public static BadgeBoxSavedData get(class_3218 level) {
        return get(level.method_8503());
    }

    public static BadgeBoxSavedData get(MinecraftServer server) {
        // Throws NullPointerException with this message if the server has no overworld.
        class_3218 overworld = Objects.requireNonNull(server.method_30002(), "Missing overworld level");
        BadgeBoxSavedData data = fromStorage(overworld);
        // Runs on every get but returns at once after the first completed migration.
        data.migrateLegacyDimensionData(server);
        return data;
    }

    private static BadgeBoxSavedData fromStorage(class_3218 level) {
        return level.method_17983().method_17924(new class_18.class_8645<>(
                BadgeBoxSavedData::new,
                BadgeBoxSavedData::load,
                class_4284.field_19212
        ), NAME);
    }

    public PlayerBadgeBox getPlayer(UUID uuid) {
        // Unknown players get an empty box that is stored at once but not marked dirty.
        return this.players.computeIfAbsent(uuid, ignored -> new PlayerBadgeBox());
    }

    public static BadgeBoxSavedData load(class_2487 tag, class_7225.class_7874 provider) {
        BadgeBoxSavedData data = new BadgeBoxSavedData();
        // Type 10 is the NBT compound type; a missing key yields an empty list, giving a store
        // with no players.
        class_2499 list = tag.method_10554(TAG_PLAYERS, 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            UUID uuid = entry.method_25926("id");
            PlayerBadgeBox box = PlayerBadgeBox.load(entry.method_10562("box"));
            data.players.put(uuid, box);
        }
        // An absent key reads as false, so saves written before the flag existed still migrate.
        data.legacyDimensionMigrationDone = tag.method_10577(TAG_MIGRATION_DONE);
        return data;
    }

    @Override
    public class_2487 method_75(class_2487 tag, class_7225.class_7874 provider) {
        class_2499 list = new class_2499();
        for (Map.Entry<UUID, PlayerBadgeBox> e : this.players.entrySet()) {
            class_2487 entry = new class_2487();
            // The keys "id" and "box" must match those read in load.
            entry.method_25927("id", e.getKey());
            entry.method_10566("box", e.getValue().save());
            list.add(entry);
        }
        tag.method_10566(TAG_PLAYERS, list);
        tag.method_10556(TAG_MIGRATION_DONE, this.legacyDimensionMigrationDone);
        return tag;
    }

    public void markDirtyNow() {
        this.method_80();
    }

    private void migrateLegacyDimensionData(MinecraftServer server) {
        if (this.legacyDimensionMigrationDone) return;

        boolean changed = false;
        class_3218 overworld = Objects.requireNonNull(server.method_30002(), "Missing overworld level");
        for (class_3218 level : server.method_3738()) {
            if (level == overworld) {
                continue;
            }
            // Loading from a non-overworld level may create an empty store there; the identity
            // check skips the case where storage hands back this same instance.
            BadgeBoxSavedData legacyData = fromStorage(level);
            if (legacyData == this) {
                continue;
            }
            changed |= mergeFrom(legacyData);
        }

        // The flag is set even when nothing was merged; saving is requested when a merge changed
        // data or players already exist, so the flag is written along with them.
        this.legacyDimensionMigrationDone = true;
        if (changed || !this.players.isEmpty()) {
            this.method_80();
        }
    }

    private boolean mergeFrom(BadgeBoxSavedData other) {
        boolean changed = false;
        for (Map.Entry<UUID, PlayerBadgeBox> entry : other.players.entrySet()) {
            // A target box is created for each incoming player even when that player's incoming
            // box is empty.
            PlayerBadgeBox target = this.players.computeIfAbsent(entry.getKey(), ignored -> new PlayerBadgeBox());
            changed |= target.mergeFrom(entry.getValue());
        }
        return changed;
    }

    public static final class PlayerBadgeBox {
        /**
         * Region to map of badge storage index to deposit time; a region with no map means no
         * badges.
         */
        private final EnumMap<BadgeRegion, Map<Integer, Long>> owned = new EnumMap<>(BadgeRegion.class);

        public boolean has(BadgeRegion region, int index) {
            // The shared empty default lets reads avoid creating region maps.
            return owned.getOrDefault(region, Map.of()).containsKey(index);
        }

        public long getTimestamp(BadgeRegion region, int index) {
            // Absent badges read as 0, which matches the "unknown time" value used elsewhere.
            return owned.getOrDefault(region, Map.of()).getOrDefault(index, 0L);
        }

        public void set(BadgeRegion region, int index, long ts) {
            owned.computeIfAbsent(region, ignored -> new HashMap<>()).put(index, ts);
        }

        public boolean setIfAbsent(BadgeRegion region, int index, long ts) {
            Map<Integer, Long> m = owned.computeIfAbsent(region, ignored -> new HashMap<>());
            // An existing entry wins, and its timestamp is left untouched.
            if (m.containsKey(index)) return false;
            m.put(index, ts);
            return true;
        }

        public void clear(BadgeRegion region, int index) {
            Map<Integer, Long> m = owned.get(region);
            if (m != null) m.remove(index);
        }

        public void clearRegion(BadgeRegion region) {
            owned.remove(region);
        }

        public void clearAll() {
            owned.clear();
        }

        public class_2487 save() {
            class_2487 out = new class_2487();
            for (BadgeRegion region : BadgeRegion.values()) {
                Map<Integer, Long> m = owned.get(region);
                // Empty regions are not written, and load then skips them because their key is
                // absent.
                if (m == null || m.isEmpty()) continue;

                class_2499 list = new class_2499();
                for (Map.Entry<Integer, Long> e : m.entrySet()) {
                    class_2487 t = new class_2487();
                    t.method_10569("i", e.getKey());
                    t.method_10544("t", e.getValue());
                    list.add(t);
                }
                out.method_10566(region.id(), list);
            }
            return out;
        }

        public boolean mergeFrom(PlayerBadgeBox other) {
            boolean changed = false;
            for (Map.Entry<BadgeRegion, Map<Integer, Long>> regionEntry : other.owned.entrySet()) {
                // This can leave an empty region map behind, which save later omits.
                Map<Integer, Long> target = this.owned.computeIfAbsent(regionEntry.getKey(), ignored -> new HashMap<>());
                for (Map.Entry<Integer, Long> badgeEntry : regionEntry.getValue().entrySet()) {
                    Integer badgeIndex = badgeEntry.getKey();
                    long incomingTimestamp = badgeEntry.getValue();
                    Long currentTimestamp = target.get(badgeIndex);

                    if (currentTimestamp == null) {
                        target.put(badgeIndex, incomingTimestamp);
                        changed = true;
                        continue;
                    }

                    // Existing badges keep the earlier known deposit time; for example, current
                    // 300 and incoming 200 give 200, so the entry is replaced and counted as a
                    // change.
                    long chosen = chooseTimestamp(currentTimestamp, incomingTimestamp);
                    if (chosen != currentTimestamp) {
                        target.put(badgeIndex, chosen);
                        changed = true;
                    }
                }
            }
            return changed;
        }

        public static PlayerBadgeBox load(class_2487 in) {
            PlayerBadgeBox box = new PlayerBadgeBox();

            for (BadgeRegion region : BadgeRegion.values()) {
                // Only keys holding an NBT list (type 9) are read; other regions stay absent.
                if (!in.method_10573(region.id(), 9)) continue;

                class_2499 list = in.method_10554(region.id(), 10);
                Map<Integer, Long> m = new HashMap<>();
                for (int i = 0; i < list.size(); i++) {
                    class_2487 t = list.method_10602(i);
                    // If an index appears twice in the list, the later element overwrites the
                    // earlier one.
                    m.put(t.method_10550("i"), t.method_10537("t"));
                }
                box.owned.put(region, m);
            }

            return box;
        }

        private static long chooseTimestamp(long current, long incoming) {
            // Non-positive times count as unknown, so current 0 and incoming 500 give 500, while
            // two unknowns give the incoming value.
            if (current <= 0) return incoming;
            if (incoming <= 0) return current;
            return Math.min(current, incoming);
        }
    }
}
