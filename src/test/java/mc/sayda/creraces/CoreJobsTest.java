/*
 * Drives the mod through a game harness that each test starts fresh, feeding it commands as text
 * and checking the returned text or player variables. Player and world data are injected by
 * writing JSON to a temp file and issuing a load command. RACEFRIENDLY is reset after every test
 * because one test switches it off.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The first commit's procedures as the host starts them, and the mod core they rest on. */
class CoreJobsTest {
	@TempDir
	Path dir;
	private Main game;

	@BeforeEach
	void start() {
		// A new game per test, so no race or variable state leaks between tests.
		game = Main.start();
	}

	@AfterEach
	void restoreConfig() {
		// Undoes the false set in the race-friendly test so its change cannot reach other tests.
		CreracesCommonConfiguration.RACEFRIENDLY.set(true);
	}

	private String load(String json) throws Exception {
		Path file = dir.resolve("data" + System.nanoTime() + ".json");
		Files.writeString(file, json);
		return game.exec("load " + file);
	}

	private static CreracesModVariables.PlayerVariables vars(Entity entity) {
		// The null side asks for the capability without a direction; an absent capability yields
		// null.
		return entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void mobFriendlyToThePlayersRaceDropsItsTarget() throws Exception {
		game.exec("spawn z minecraft:zombie 3 64 3");
		load("{\"player\": {\"IsRace\": 0, \"HasRace\": true}}");
		assertTrue(game.exec("target z Dev").contains("z target: Dev"));
		// With race 1 the zombie's target clears; switching RACEFRIENDLY off restores it, so the
		// friendliness depends on that setting.
		load("{\"player\": {\"IsRace\": 1}}");
		assertTrue(game.exec("target z Dev").contains("z target: none"));
		CreracesCommonConfiguration.RACEFRIENDLY.set(false);
		assertTrue(game.exec("target z Dev").contains("z target: Dev"));
	}

	@Test
	void goblinTagIsCheckedForGoblinsNotHarpies() throws Exception {
		game.exec("spawn p minecraft:pillager 0 64 0");
		// Race 20 leaves the pillager without a target while race 4 draws it, so the check depends
		// on the race number.
		load("{\"player\": {\"IsRace\": 20}}");
		assertTrue(game.exec("target p Dev").contains("p target: none"));
		load("{\"player\": {\"IsRace\": 4}}");
		assertTrue(game.exec("target p Dev").contains("p target: Dev"));
	}

	@Test
	void undeadKillsRaiseRemainsForThePlayerWhileItsCountLasts() throws Exception {
		// Worked count: dx starts at 2, the player's own kill drops it to 1, the owned wolf's kill
		// to 0, and the third kill spawns nothing.
		load("{\"player\": {\"IsRace\": 1, \"dx\": 2}}");
		game.exec("spawn z minecraft:zombie 3 64 3");
		assertTrue(game.exec("kill z by Dev").contains("(creraces:remains) owned by Dev"));
		assertEquals(1, vars(game.player).dx);
		assertEquals(1, vars(Minecraft.m_91087_().f_91074_).dx);
		game.exec("spawn w minecraft:wolf 1 64 1 owner Dev");
		game.exec("spawn z2 minecraft:husk 3 64 3");
		// A kill by a wolf owned by Dev still credits Dev, both in ownership and in the spent
		// count.
		assertTrue(game.exec("kill z2 by w").contains("(creraces:remains) owned by Dev"));
		assertEquals(0, vars(game.player).dx);
		game.exec("spawn z3 minecraft:zombie 3 64 3");
		assertTrue(game.exec("kill z3 by Dev").contains("nothing spawned"));
	}

	@Test
	void humanKillsRaiseNothingAndSummonsComeBackAsUndeadRemains() throws Exception {
		game.exec("spawn z minecraft:zombie 3 64 3");
		assertTrue(game.exec("kill z by Dev").contains("nothing spawned"));
		load("{\"player\": {\"IsRace\": 1, \"dx\": 5}}");
		// An owned remains_undead killed by its owner comes back as the same type, while a wraith
		// gives nothing.
		game.exec("spawn s creraces:remains_undead 0 64 0 owner Dev");
		assertTrue(game.exec("kill s by Dev").contains("(creraces:remains_undead) owned by Dev"));
		game.exec("spawn g creraces:wraith 0 64 0");
		assertTrue(game.exec("kill g by Dev").contains("nothing spawned"));
	}

	@Test
	void hudDrawsOneStepPerFifteenthOfTheBar() throws Exception {
		load("{\"player\": {\"ResourceBar\": 2, \"Rage\": 40, \"IsRace\": 7}}");
		String hud = game.exec("hud");
		// Exactly steps 1 to 6 of 15 may appear for Rage 40 with ResourceBar 2.
		for (int n = 1; n <= 15; n++)
			assertEquals(n <= 6, hud.contains("ui_rage_" + n + ".png"), "rage step " + n);
		assertFalse(hud.contains("MISSING"));
		load("{\"player\": {\"ResourceBar\": 0, \"Rage\": 40, \"IsRace\": 7}}");
		// With ResourceBar 0 the HUD draws nothing, even with the same Rage 40.
		assertEquals("(nothing drawn)\n", game.exec("hud"));
	}

	@Test
	void saplingGrowsATreeOnlyUnderAClearColumn() {
		game.exec("setblock 0 64 0 creraces:dryad_root raceTeam=blue source=Dev");
		game.exec("setblock 0 65 0 creraces:dryad_sapling");
		// Stone five blocks above the sapling blocks growth, yet the root still reads protected=1.
		game.exec("setblock 0 70 0 minecraft:stone");
		game.exec("randomtick 0 65 0");
		assertTrue(game.exec("block 0 65 0").contains("creraces:dryad_sapling"));
		assertTrue(game.exec("block 0 64 0").contains("protected=1"));
		game.exec("setblock 0 70 0 minecraft:air");
		game.exec("randomtick 0 65 0");
		assertTrue(game.exec("block 0 65 0").contains("creraces:dryad_log"));
		// The core log at 66 inherits the root's raceTeam and source.
		assertTrue(game.exec("block 0 66 0").contains("creraces:dryad_log_core {raceTeam=blue, source=Dev}"));
		assertTrue(game.exec("block 0 68 1").contains("creraces:dryad_leaves"));
	}

	@Test
	void savedPlayerAndWorldDataLoadSyncAndSaveBack() throws Exception {
		load("{\"player\": {\"IsRace\": 5.1, \"HasRace\": true, \"RaceString\": \"fae\"}, \"world\": {\"creraces_mapvars\": {\"RatKing\": \"X\", \"AllowA1\": true}}}");
		CreracesModVariables.PlayerVariables client = vars(Minecraft.m_91087_().f_91074_);
		assertEquals(5.1, client.IsRace);
		assertTrue(client.HasRace);
		assertEquals("fae", client.RaceString);
		assertEquals("X", CreracesModVariables.MapVariables.get(Minecraft.m_91087_().f_91073_).RatKing);
		Path saved = dir.resolve("saved.json");
		game.exec("save " + saved);
		// Restarting resets IsRace to 0, so the later 5.1 can only come from the saved file.
		game = Main.start();
		assertEquals(0, vars(game.player).IsRace);
		game.exec("load " + saved);
		assertEquals(5.1, vars(game.player).IsRace);
		assertEquals("X", CreracesModVariables.MapVariables.get(game.level).RatKing);
	}
}
