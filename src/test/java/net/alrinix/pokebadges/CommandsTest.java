/*
 * Checks the /pokebadges commands: give registers one badge and reports how many players gained
 * it, give_region and clear_region act on a single region, and clear empties the whole box. Bad
 * arguments fail as argument errors, completions list subcommands, badge ids and region ids, and
 * players below op level 2 cannot see the command.
 */
package net.alrinix.pokebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    @Test
    void giveRegistersABadgeByItsNamespacedIdWithOneToastAndNoneWhenOwned() {
        assertEquals("toast: New badge registered! - Boulder Badge\nfeedback: Gave Boulder Badge to 1 of 1 players\n",
                play("/pokebadges give Steve pokebadges:boulder_kanto_badge"));
        // Giving a badge the player already owns changes nothing, so no toast is printed and the
        // count drops to 0 of 1; @s is the same player who runs the command.
        assertEquals("feedback: Gave Boulder Badge to 0 of 1 players\n", play("/pokebadges give @s pokebadges:boulder_kanto_badge"));
    }

    @Test
    void giveRegionAndClearRegionActOnOneRegionOfTheBox() {
        String given = play("/pokebadges give_region Steve galar");
        // Galar has ten badges, and each one prints its own toast.
        assertEquals(10, count(given, "toast: "));
        assertTrue(given.endsWith("feedback: Gave 10 badges of Galar\n"));
        play("/pokebadges give Steve pokebadges:boulder_kanto_badge");
        assertEquals("feedback: Cleared the Galar badges of 1 players\n", play("/pokebadges clear_region Steve galar"));
        // Clearing Galar keeps the Kanto badge given just before, so it still counts as owned,
        // while a Galar badge can be given again.
        assertTrue(play("/pokebadges give Steve pokebadges:boulder_kanto_badge").contains("0 of 1"));
        assertTrue(play("/pokebadges give Steve pokebadges:dark_galar_badge").contains("1 of 1"));
    }

    @Test
    void clearEmptiesTheWholeBox() {
        play("/pokebadges give_region Steve kanto", "/pokebadges give_region Steve paldea");
        assertEquals("feedback: Cleared the badge boxes of 1 players\n", play("/pokebadges clear Steve"));
        assertTrue(play("/pokebadges give_region Steve kanto").endsWith("Gave 8 badges of Kanto\n"));
        assertTrue(play("/pokebadges give_region Steve paldea").endsWith("Gave 8 badges of Paldea\n"));
    }

    @Test
    void unknownBadgesRegionsPlayersAndNonBadgeItemsAreErrors() {
        assertEquals("error: Incorrect argument for command\n", play("/pokebadges give Steve pokebadges:no_such_badge"));
        // badge_box is a pokebadges item but not a badge, so it fails just like an unknown id.
        assertEquals("error: Incorrect argument for command\n", play("/pokebadges give Steve pokebadges:badge_box"));
        assertEquals("error: Incorrect argument for command\n", play("/pokebadges give_region Steve orre"));
        assertEquals("error: Incorrect argument for command\n", play("/pokebadges clear_region Steve orre"));
        assertEquals("error: No player was found\n", play("/pokebadges clear Alex"));
    }

    @Test
    void completionsListSubcommandsBadgeIdsAndRegionIds() {
        assertEquals("completions: [give, give_region, clear, clear_region]\n", play("tab /pokebadges "));
        // Only ids starting with pokebadges:bo are offered, and boulder is listed before bolt, so
        // the expected order is not alphabetical.
        assertEquals("completions: [pokebadges:boulder_kanto_badge, pokebadges:bolt_unova_badge]\n",
                play("tab /pokebadges give Steve pokebadges:bo"));
        // Region ids appear lowercase, in the order of the BadgeRegion constants.
        assertEquals("completions: [kanto, johto, hoenn, sinnoh, unova, kalos, galar, paldea]\n", play("tab /pokebadges give_region Steve "));
    }

    @Test
    void playersBelowOpLevelTwoHaveNoCommand() throws Exception {
        // A new launcher for a different player at op level 1 replaces the one from setup, on the
        // same world folder.
        launcher = new Launcher(world, "Alex", 1);
        assertEquals("error: Unknown or incomplete command\n", play("/pokebadges give Alex pokebadges:boulder_kanto_badge"));
        // At level 1, even completion of the root hides the command.
        assertEquals("completions: []\n", play("tab /pokeb"));
    }
}
