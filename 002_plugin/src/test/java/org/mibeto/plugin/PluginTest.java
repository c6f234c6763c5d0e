/*
 * Runs the NormalDrop plug-in through StandInSession and checks its replies, its config.yml and
 * the block breaks it causes when the player clicks.
 */
package org.mibeto.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mibeto.standin.StandInSession.played;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.mibeto.standin.StandInSession;

/** NormalDrop's jobs, typed into the stand-in server. */
class PluginTest {

	@TempDir
	Path dir;

	@Test
	void startWritesConfigAndKeepsEditedValuesThenStop() throws IOException {
		assertEquals("""
				[INFO] [NormalDrop] has been enabled and will work in a few Seconds! :)
				[INFO] [NormalDrop] has been disabled! :(
				""", StandInSession.run(dir));
		Path config = dir.resolve("NormalDrop/config.yml");
		assertEquals("""
				NormalDrop:
				  lang:
				    enabled: is now enabled!
				    disabled: is now disabled!
				""", Files.readString(config));
		// The next start must use the edited enabled text and add the missing disabled key after
		// it.
		Files.writeString(config, "NormalDrop:\n  lang:\n    enabled: drops now!\n");
		assertEquals("[Normal Drop] drops now!\n", played(dir, "perm NormalDrop.use", "/NormalDrop"));
		assertTrue(Files.readString(config).contains("enabled: drops now!\n    disabled: is now disabled!\n"));
	}

	@Test
	void commandToggles() throws IOException {
		// The label is looked up in lower case, so /normaldrop also toggles.
		assertEquals("""
				[Normal Drop] is now enabled!
				[Normal Drop] is now disabled!
				[Normal Drop] is now enabled!
				""", played(dir, "perm NormalDrop.use", "/NormalDrop", "/normaldrop", "/NormalDrop"));
		assertEquals("[Normal Drop] is now enabled!\n", played(dir, "console NormalDrop"));
	}

	@Test
	void leftClickedBlockBreaksAndDrops() throws IOException {
		// click x y z is a left click; each one breaks the block at the typed place while the mode
		// is on.
		assertEquals("""
				[Normal Drop] is now enabled!
				world: the block at 1 64 2 breaks, dropping its item
				world: the block at -3 70 5 breaks, dropping its item
				""", played(dir, "perm NormalDrop.use", "/NormalDrop", "click 1 64 2", "click -3 70 5"));
	}

	@Test
	void refusalsAndNothingWithoutPermissionOrModeOrOnRightClick() throws IOException {
		// Traced: a click while off does nothing; with the permission, /NormalDrop on is refused
		// with the usage; after enabling, a right click (use) breaks nothing.
		assertEquals("""
				[Egg Explode] You do not have Permissions! (EggExplode.use.range)
				/NormalDrop
				[Normal Drop] Too Many or too low arguments!
				/NormalDrop
				[Normal Drop] is now enabled!
				""", played(dir, "/NormalDrop", "click 1 2 3", "perm NormalDrop.use", "/NormalDrop on", "click 1 2 3",
						"/NormalDrop", "use 1 2 3"));
	}
}
