/*
 * Checks that badge box data persists: a deposited badge with its exact time and a later clear
 * both survive a server restart. It also checks that copies of the saved data left in other levels
 * are merged into the first level's copy once, when BadgeBoxSavedData.get is called.
 */
package net.alrinix.pokebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.alrinix.pokebadges.storage.BadgeBoxSavedData;
import net.minecraft.class_18;
import net.minecraft.class_3218;
import net.minecraft.class_4284;
import org.junit.jupiter.api.Test;

class SavedDataTest extends HostTest {
    @Test
    void aDepositedBadgeAndAClearSurviveARestart() throws Exception {
        openRegion(0);
        play("/give Steve pokebadges:boulder_kanto_badge", "click 26 147", "click 41 21");
        // Captures the whole printed slot line with its time, so the same text can be matched
        // after the restart.
        Matcher time = Pattern.compile("menu slot 0: 1 pokebadges:boulder_kanto_badge \\[\\{pokebadges_deposit_time=\\d+}]").matcher(play("inv"));
        assertTrue(time.find());

        restart();
        openRegion(0);
        assertTrue(play("inv").contains(time.group()));

        // The screen is closed before the box is cleared, so the restart must also keep the empty
        // state.
        play("esc", "/pokebadges clear Steve");
        restart();
        openRegion(0);
        assertTrue(play("inv").contains("menu slot 0: empty"));
    }

    @Test
    void copiesLeftInOtherDimensionsAreMergedIntoTheOverworldsOnce() {
        List<class_3218> levels = new ArrayList<>();
        launcher.server.method_3738().forEach(levels::add);
        UUID id = launcher.player.method_5667();
        // Each level's data storage is read directly under BadgeBoxSavedData.NAME, which gives a
        // separate copy for the first level and for each level after it.
        BadgeBoxSavedData overworld = stored(levels.get(0));
        BadgeBoxSavedData.PlayerBadgeBox box = overworld.getPlayer(id);
        // The two copies are set up to disagree: slot 1 exists only in the other copy, slot 2 is
        // earlier there, slot 3 is 0 in the first level, and slot 4 is 0 in the other copy.
        box.set(BadgeRegion.KANTO, 2, 800);
        box.set(BadgeRegion.KANTO, 3, 0);
        box.set(BadgeRegion.KANTO, 4, 400);
        BadgeBoxSavedData.PlayerBadgeBox nether = stored(levels.get(1)).getPlayer(id);
        nether.set(BadgeRegion.KANTO, 1, 500);
        nether.set(BadgeRegion.KANTO, 2, 500);
        nether.set(BadgeRegion.KANTO, 3, 300);
        nether.set(BadgeRegion.KANTO, 4, 0);

        assertSame(overworld, BadgeBoxSavedData.get(launcher.server));
        // The expected values pin down the merge: a missing or zero time takes the other copy's
        // value, and otherwise the earlier one wins, so 800 against 500 gives 500 and 400 against
        // 0 stays 400.
        assertEquals(500, box.getTimestamp(BadgeRegion.KANTO, 1));
        assertEquals(500, box.getTimestamp(BadgeRegion.KANTO, 2));
        assertEquals(300, box.getTimestamp(BadgeRegion.KANTO, 3));
        assertEquals(400, box.getTimestamp(BadgeRegion.KANTO, 4));

        stored(levels.get(2)).getPlayer(id).set(BadgeRegion.KANTO, 5, 100);
        BadgeBoxSavedData.get(launcher.server);
        // A copy written into a third level after the first merge is ignored, so the merge happens
        // only once per server.
        assertFalse(box.has(BadgeRegion.KANTO, 5));
    }

    private static BadgeBoxSavedData stored(class_3218 level) {
        // Opens or creates the named data in that level's own storage, with the same constructor
        // and loader that the mod's class provides.
        return level.method_17983().method_17924(new class_18.class_8645<>(BadgeBoxSavedData::new, BadgeBoxSavedData::load,
                class_4284.field_19212), BadgeBoxSavedData.NAME);
    }
}
