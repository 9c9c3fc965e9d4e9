/*
 * Drives the badge box screen with typed input lines and checks what is printed: opening the main
 * page, hovering and clicking region buttons, filling a region page with stored badges and
 * silhouettes, navigating with wrap-around, and the close sound. Hover and click coordinates are
 * relative to the panel, whose top-left is drawn at 72,34.
 */
package net.alrinix.pokebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BadgeBoxScreenTest extends HostTest {
    @Test
    void usingTheBoxOpensTheMainPageWithItsSound() {
        play("/give Steve pokebadges:badge_box");
        assertEquals("screen opened: Badge Box\nsound pokebadges:badgebox_open\n", play("use"));
        String drawn = play("hover 0 0");
        assertTrue(drawn.contains("texture pokebadges:textures/gui/gui_badgebox.png at 72,34 176x171\n"));
        assertTrue(drawn.contains("text \"Badge Box\" at 61,4"));
    }

    @Test
    void aRegionButtonShowsItsNameAndOpensItsPage() {
        play("/give Steve pokebadges:badge_box", "use");
        String hovered = play("hover 100 55");
        // Point 100,55 falls inside Galar's button at 92,48, which is drawn at 72 + 92 = 164 and
        // 34 + 48 = 82.
        assertTrue(hovered.contains("texture pokebadges:textures/gui/hover_button_region.png at 164,82 24x24"));
        assertTrue(hovered.contains("tooltip [Galar, Generation 8]"));
        // Point 5,5 lies above the first button row, which starts at y 18, so no tooltip appears.
        assertFalse(play("hover 5 5").contains("tooltip"));

        assertEquals("screen opened: Galar Badges\n", play("click 100 55"));
        // Galar's page uses the ten-slot table, while the Kanto page below has eight slots.
        assertEquals(10, count(play("inv"), "menu slot"));
        assertTrue(play("hover 0 0").contains("text \"Galar Badges\""));
    }

    @Test
    void aRegionPageFillsItsSlotsFromTheBoxAndShowsSilhouettesInTheRest() {
        play("/pokebadges give Steve pokebadges:thunder_kanto_badge");
        openRegion(0);
        String slots = play("inv");
        assertTrue(slots.contains("menu slot 2: 1 pokebadges:thunder_kanto_badge [{pokebadges_deposit_time="));
        assertEquals(8, count(slots, "menu slot"));
        String drawn = play("hover 0 0");
        // Kanto slot 0 at 40,20 is drawn at 112,54, and slot 2 at 94,20 would be drawn at 166,54,
        // but it is not tinted because the thunder badge fills it.
        assertTrue(drawn.contains("item 1 pokebadges:boulder_kanto_badge at 112,54 tinted"));
        assertTrue(drawn.contains("item 1 pokebadges:thunder_kanto_badge [{pokebadges_deposit_time="));
        assertFalse(drawn.contains("thunder_kanto_badge at 166,54 tinted"));
        // Eight slots minus the one filled slot leaves seven silhouettes.
        assertEquals(7, count(drawn, "tinted"));
    }

    @Test
    void navigationButtonsClickAndWrapAroundTheRegions() {
        openRegion(0);
        assertTrue(play("hover 10 62").contains("hover_left_button.png"));
        // Left from Kanto wraps to Paldea, then right returns to Kanto and moves on to Johto, with
        // the click sound printed before each page opens.
        assertEquals("sound pokebadges:click\nscreen opened: Paldea Badges\n", play("click 10 62"));
        assertEquals("sound pokebadges:click\nscreen opened: Kanto Badges\n", play("click 155 62"));
        assertEquals("sound pokebadges:click\nscreen opened: Johto Badges\n", play("click 155 62"));
        assertEquals("sound pokebadges:click\nscreen opened: Badge Box\n", play("click 85 62"));
    }

    @Test
    void closingPlaysTheCloseSoundOnceAndSwitchingPagesNone() {
        String switched = openRegion(3);
        // Moving to a region page opens a new screen without the close sound, which only leaving
        // the box plays.
        assertFalse(switched.contains("badgebox_close"));
        assertEquals("sound pokebadges:badgebox_close\nscreen closed\n", play("esc"));
    }
}
