/*
 * Drives the EggExplode plug-in in this folder through StandInSession and checks its replies,
 * config.yml and playerlog.log. The plug-in creates the log at start and puts logged explosions
 * into the file only when the log closes, at stop or on /eggExplode log. The config has no fire
 * setting, so every explosion here has fire false. The helpers logged and line strip each log
 * line's timestamp and build the entry for an egg at x x x.
 */
package org.mibeto.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mibeto.standin.StandInSession.played;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mibeto.standin.StandInSession;

/** The earlier EggExplode's jobs, typed into the stand-in server. */
class PluginTest {

    /**
     * Sent after each refusal: the command's usage with <command> replaced by the typed label.
     */
    private static final String USAGE = "/eggExplode [power | reload | log | log delete]\n";

    @TempDir
    Path dir;

    /** The lines of playerlog.log, each without its timestamp, which must be there. */
    private List<String> logged() throws IOException {
        // readAllLines throws if the file is missing; the pattern strips only a leading bracketed
        // date and time with one to three millisecond digits.
        return Files.readAllLines(dir.resolve("EggExplode/playerlog.log")).stream()
                .map(line -> line.replaceFirst("^\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{1,3}\\]", "")).toList();
    }

    /** The logged line of an egg at x x x with the default power. */
    private static String line(int x) {
        // line(1) gives X=1.0 Y=1 Z=1 Radius=4: X as a double, Y and Z floored to whole numbers, 4
        // the default power.
        return "Player: Steve  Location: X=" + x + ".0 Y=" + x + " Z=" + x + " Radius=4";
    }

    @Test
    void startOpensTheLogWritesConfigAndKeepsEditedValuesThenStop() throws IOException {
        assertEquals("""
                [INFO] [EggExplode] has been enabled and will work in a few Seconds! :)
                [INFO] [EggExplode] has been disabled! :(
                """, StandInSession.run(dir));
        // skip(1) drops the folder itself, so after one start the folder must hold exactly the
        // plug-in folder, config.yml and an already created playerlog.log.
        assertEquals(List.of(dir.resolve("EggExplode"), dir.resolve("EggExplode/config.yml"), dir.resolve("EggExplode/playerlog.log")),
                Files.walk(dir).skip(1).sorted().toList());
        Path config = dir.resolve("EggExplode/config.yml");
        // The default config holds only the three texts.
        assertEquals("""
                EggExplosion:
                  lang:
                    enabled: is now enabled!
                    disabled: is now disabled!
                    enabledRange: is now enabled with a range of
                """, Files.readString(config));
        Files.writeString(config, "EggExplosion:\n  lang:\n    enabled: goes off now!\n");
        assertEquals("[Egg Explode] goes off now!\n", played(dir, "perm EggExplode.use", "/eggExplode"));
        assertTrue(Files.readString(config).contains("enabled: goes off now!\n    disabled: is now disabled!\n"));
    }

    @Test
    void commandTogglesAndResetsThePower() throws IOException {
        // /eggexplode in lower case still reaches the command, and the egg after the plain
        // /eggExplode explodes at power 4, so the earlier 9 was reset.
        assertEquals("""
                [Egg Explode] is now enabled with a range of 9
                [Egg Explode] is now disabled!
                [Egg Explode] is now enabled!
                world: explosion at 1 2 3, power 4, fire false
                """, played(dir, "perm EggExplode.use", "perm EggExplode.use.range", "/eggExplode 9", "/eggexplode", "/eggExplode",
                        "egg 1 2 3"));
        assertEquals("[Egg Explode] is now enabled!\n", played(dir, "console eggExplode"));
    }

    @Test
    void numberSetsThePowerWhenOffAndTurnsOffWhenOn() throws IOException {
        // /eggExplode 5 while on only turns the mode off, dropping its 5, and the next egg does
        // nothing.
        assertEquals("""
                [Egg Explode] is now enabled with a range of 7
                world: explosion at 1 2 3, power 7, fire false
                [Egg Explode] is now disabled!
                [Egg Explode] is now enabled with a range of 2
                world: explosion at 1 2 3, power 2, fire false
                """, played(dir, "perm EggExplode.use", "perm EggExplode.use.range", "/eggExplode 7", "egg 1 2 3", "/eggExplode 5",
                        "egg 1 2 3", "/eggExplode 2", "egg 1 2 3"));
    }

    @Test
    void landedEggExplodesAndIsLoggedWhenTheLogCloses() throws IOException {
        StandInSession session = new StandInSession(dir);
        assertTrue(session.typeUntil("is now disabled!", "perm EggExplode.use", "/eggExplode", "egg 10.5 64 -2.5", "egg -2 70.9 8",
                "/eggExplode").contains("""
                world: explosion at 10.5 64 -2.5, power 4, fire false
                world: explosion at -2 70.9 8, power 4, fire false
                """));
        // Both explosions are still missing from the file while the plug-in runs.
        assertEquals(List.of(), logged());
        // The egg while off adds nothing; stopping closes the log and writes both lines, with -2.5
        // floored to -3 and 70.9 to 70.
        assertEquals("[INFO] [EggExplode] has been disabled! :(\n", session.end("egg 1 2 3"));
        assertEquals(List.of("Player: Steve  Location: X=10.5 Y=64 Z=-3 Radius=4", "Player: Steve  Location: X=-2.0 Y=70 Z=8 Radius=4"),
                logged());
    }

    @Test
    void reloadTakesEditedConfig() throws IOException {
        StandInSession session = new StandInSession(dir);
        session.typeUntil("is now enabled!", "perm EggExplode.use", "perm EggExplode.use.range", "/eggExplode");
        Path config = dir.resolve("EggExplode/config.yml");
        // Edits the off text while the plug-in runs; reload must make the next /eggExplode answer
        // with it.
        Files.writeString(config, Files.readString(config).replace("is now disabled!", "is off."));
        assertEquals("""
                [Egg Explode] reloading config..
                [Egg Explode] Done!
                [Egg Explode] is off.
                [INFO] [EggExplode] has been disabled! :(
                """, session.end("/eggExplode reload", "/eggExplode"));
    }

    @Test
    void logWritesTheLinesAndGoesOnLogging() throws IOException {
        StandInSession session = new StandInSession(dir);
        // /eggExplode log closes the stream and reopens it, printing these two lines last.
        assertTrue(session.typeUntil("Logfile is reloaded!", "perm EggExplode.use", "perm EggExplode.use.range", "/eggExplode",
                "egg 1 1 1", "/eggExplode log").endsWith("[EggExplode] Closing Stream..\n[EggExplode] Logfile is reloaded!\n"));
        // The reopen has put egg 1 1 1 into the file, and an egg after it still reaches the file
        // when the session ends.
        assertEquals(List.of(line(1)), logged());
        session.end("egg 2 2 2");
        assertEquals(List.of(line(1), line(2)), logged());
    }

    @Test
    void logDeleteEmptiesTheLogAtTheNextClose() throws IOException {
        played(dir, "perm EggExplode.use", "/eggExplode", "egg 1 1 1");
        assertEquals(List.of(line(1)), logged());
        assertEquals("[Egg Explode] is now enabled!\nworld: explosion at 2 2 2, power 4, fire false\n",
                played(dir, "perm EggExplode.use", "perm EggExplode.use.range", "/eggExplode", "egg 2 2 2", "/eggExplode log delete"));
        // log delete came after egg 2 2 2, yet at close the file holds only line(2): the earlier
        // session's line is gone.
        assertEquals(List.of(line(2)), logged());
    }

    @Test
    void refusals() throws IOException {
        // Traced: no permission; the egg while off does nothing; a number without
        // EggExplode.use.range names that node; fly is no number or command; two unknown words
        // give :(; log with another word gives :I; three words are too many.
        assertEquals("[Egg Explode] You do not have Permissions!\n" + USAGE
                + "[Egg Explode] You do not have Permissions! (EggExplode.use.range)\n" + USAGE
                + "[Egg Explode] Something went wrong.. flyisn't a number! or a command\n" + USAGE
                + "[Egg Explode] Something went wrong :(\n" + USAGE
                + "[Egg Explode] Something went wrong :I\n" + USAGE
                + "[Egg Explode] Something went wrong.. too many or too few arguments!\n" + USAGE,
                played(dir, "/eggExplode", "egg 1 2 3", "perm EggExplode.use", "/eggExplode 5", "egg 1 2 3", "perm EggExplode.use.range",
                        "/eggExplode fly", "/eggExplode fly high", "/eggExplode log all", "/eggExplode log delete now"));
        // No egg exploded in this session, so the log exists but stays empty.
        assertEquals(List.of(), logged());
    }
}
