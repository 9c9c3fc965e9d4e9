/*
 * Checks that the open-box key does nothing without a Badge Box and opens the main page once one
 * is carried, even while another item is held.
 */
package net.alrinix.pokebadges;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KeyTest extends HostTest {
    @Test
    void theKeyOpensTheMainPageOnlyWhenThePlayerCarriesABox() {
        assertEquals("", play("key"));
        play("/give Steve pokebadges:badge_box", "/give Steve pokebadges:boulder_kanto_badge", "hold 1");
        assertEquals("screen opened: Badge Box\n", play("key"));
    }
}
