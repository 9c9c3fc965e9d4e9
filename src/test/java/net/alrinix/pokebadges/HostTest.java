/*
 * Gives each host test a fresh temporary world and a launcher for an op level 4 player, and
 * captures all printed output so that play() returns exactly what one batch of lines printed.
 */
package net.alrinix.pokebadges;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod in the stand-in host on a fresh world with the player Steve (op 4), and plays
 * typed lines as the launcher takes them.
 */
abstract class HostTest {
    @TempDir
    Path world;
    Launcher launcher;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream stdout;

    @BeforeEach
    void start() throws Exception {
        stdout = System.out;
        // System.out is replaced by the capture stream before the launcher starts, and restoreOut
        // puts the original back so later tests still print normally.
        System.setOut(new PrintStream(out, true));
        launcher = new Launcher(world, "Steve", 4);
    }

    @AfterEach
    void restoreOut() {
        System.setOut(stdout);
    }

    /** Plays the lines and returns what they printed. */
    String play(String... lines) {
        // The buffer is reset first, so each call returns only the output of its own lines.
        out.reset();
        for (String line : lines) {
            launcher.line(line);
        }
        return out.toString();
    }

    /** Stops the server and starts it again on the same world. */
    void restart() throws Exception {
        play("stop");
        launcher = new Launcher(world, "Steve", 4);
    }

    /** Gives the Badge Box, opens it, and clicks the region's button on the main page. */
    String openRegion(int uiIndex) {
        play("/give Steve pokebadges:badge_box", "use");
        // Uses the layout's button formula with a small offset into each 24x24 button, so index 6
        // clicks 30 + 2*36 = 102 and 25 + 30 = 55.
        return play("click " + (30 + uiIndex % 4 * 36) + " " + (25 + uiIndex / 4 * 30));
    }

    static int count(String text, String part) {
        // The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
        // count("a,b,", ",") is 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }
}
