/*
 * Runs the EggTP plug-in through StandInSession and checks what it prints on start and stop, on
 * its command, and when a landed egg teleports the player.
 */
package org.mibeto.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mibeto.standin.StandInSession.played;

import java.io.IOException;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mibeto.standin.StandInSession;

/** EggTP's jobs, typed into the stand-in server. */
class PluginTest {

	@TempDir
	Path dir;

	@Test
	void startAndStopLogTheirLines() throws IOException {
		assertEquals("""
				[INFO] [EggTP] has been enabled and will work in a few Seconds! :)
				[INFO] [EggTP] has been disabled! :(
				""", StandInSession.run(dir));
	}

	@Test
	void commandToggles() throws IOException {
		assertEquals("""
				[EggTP] EggTP is now enabled! have fun :)
				[EggTP] EggTP is now disabled!
				[EggTP] EggTP is now enabled! have fun :)
				""", played(dir, "perm EggTP.use", "/EggTP", "/eggtp", "/EggTP"));
		assertEquals("[EggTP] EggTP is now enabled! have fun :)\n", played(dir, "console EggTP"));
	}

	@Test
	void landedEggTeleportsTheThrower() throws IOException {
		// Each landed egg moves the thrower, Steve, to the typed place, printed as typed: 3 stays
		// 3, -1.5 stays -1.5.
		assertEquals("""
				[EggTP] EggTP is now enabled! have fun :)
				world: Steve is teleported to 3 70 -8
				world: Steve is teleported to -1.5 64 2
				""", played(dir, "perm EggTP.use", "/EggTP", "egg 3 70 -8", "egg -1.5 64 2"));
	}

	@Test
	void refusalsAndNothingWithoutPermissionOrModeOrWithArguments() throws IOException {
		// With the permission, /EggTP now gets only the usage and leaves the mode off, so neither
		// egg teleports.
		assertEquals("""
				[EggTP] You do not have Permissions!
				/EggTP
				/EggTP
				""", played(dir, "/EggTP", "egg 1 2 3", "perm EggTP.use", "/EggTP now", "egg 1 2 3"));
	}
}
