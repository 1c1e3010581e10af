/*
 * Checks the race browser: three grid pages of nine race tiles, arrows that step between pages,
 * and single-race pages whose info button picks the race. Each test starts its own game, opens a
 * screen by id, and clicks at screen coordinates built from the constants or from tile().
 * Assertions search the text each exec returns and read the player capability. The disabled-race
 * test changes a shared config value and restores it in finally.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;

import org.junit.jupiter.api.Test;

class RaceBrowserTest {
	// screen coordinates (panel at 125,37): arrows, info, traits, grid tiles
	static final String LEFT = "click 140 240", RIGHT = "click 275 237", INFO = "click 100 10", TRAITS = "click 300 10";

	/**
	 * Capability lookup; the result is null when the entity has no mod variables.
	 */
	static CreracesModVariables.PlayerVariables vars(Entity entity) {
		return entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Centre of a grid tile: columns are 58 apart starting at x 150 and rows are 70 apart starting
	 * at y 30, so tile(2, 2) clicks 266,170 and tile(1, 1) clicks 208,100.
	 */
	static String tile(int col, int row) {
		return "click " + (150 + 58 * col) + " " + (30 + 70 * row);
	}

	@Test
	void gridShowsNineRacesAndTileOpensPage() {
		Main game = Main.start();
		game.exec("open creraces:race_1_gui");
		String render = game.exec("render");
		// Textures race0.png to race8.png must all be drawn on the first page.
		for (int i = 0; i < 9; i++)
			assertTrue(render.contains("textures/screens/race" + i + ".png"), render);
		assertFalse(render.contains("MISSING"), render);
		assertTrue(game.exec(tile(1, 1)).contains("screen: RaceHarpyGUIScreen"));
		game.exec("open creraces:race_2_gui");
		assertTrue(game.exec(tile(0, 0)).contains("screen: RaceNymphGUIScreen"));
		assertTrue(game.exec("click 240 170").contains("screen: RaceAuraiGUIScreen"));
		game.exec("open creraces:race_3_gui");
		assertTrue(game.exec(tile(2, 2)).contains("screen: RaceHumanGUIScreen"));
	}

	@Test
	void arrowsStepAndWrap() {
		Main game = Main.start();
		game.exec("open creraces:race_1_gui");
		// The grid pages form a loop of three: right from page 3 wraps to page 1, and left from
		// page 1 goes to page 3.
		assertTrue(game.exec(RIGHT).contains("screen: Race2GUIScreen"));
		assertTrue(game.exec(RIGHT).contains("screen: Race3GUIScreen"));
		assertTrue(game.exec(RIGHT).contains("screen: Race1GUIScreen"));
		assertTrue(game.exec(LEFT).contains("screen: Race3GUIScreen"));
		// Single-race pages are chained too, with human placed after goblin.
		game.exec("open creraces:race_human_gui");
		assertTrue(game.exec(LEFT).contains("screen: RaceGoblinGUIScreen"));
		assertTrue(game.exec(RIGHT).contains("screen: RaceHumanGUIScreen"));
		game.exec("open creraces:race_aurai_gui");
		assertTrue(game.exec(RIGHT).contains("screen: RaceOreadGUIScreen"));
	}

	@Test
	void infoSelectsRaceOnceAndCloses() {
		Main game = Main.start();
		game.exec("open creraces:race_undead_gui");
		// Choosing a race closes the screen and sets IsRace 1 with HasRace, on both the server and
		// the client player.
		assertTrue(game.exec(INFO).contains("screen: none"));
		assertEquals(1, vars(game.player).IsRace);
		assertTrue(vars(game.player).HasRace);
		assertEquals(1, vars(Minecraft.m_91087_().f_91074_).IsRace);
		assertTrue(vars(Minecraft.m_91087_().f_91074_).HasRace);
		game.exec("open creraces:race_dwarf_gui");
		// Once a race is held, the info button is neither drawn nor active: the click opens no
		// screen and IsRace stays 1.
		assertFalse(game.exec("render").contains("imagebutton_info_button"));
		assertFalse(game.exec(INFO).contains("screen:"));
		assertEquals(1, vars(game.player).IsRace);
	}

	@Test
	void subRacePageSetsFractionAndHumanOpensSelector() {
		Main game = Main.start();
		game.exec("open creraces:race_human_gui");
		game.exec(INFO);
		// Human's info button opens the human selector instead of choosing a race, so HasRace
		// stays false.
		assertTrue(game.player.f_36096_ instanceof HumanSelectorGUIMenu);
		assertFalse(vars(game.player).HasRace);
		game.exec("open creraces:race_naiad_gui");
		game.exec(INFO);
		// A sub-race gives a fractional IsRace, here 9.2, and sets HasSubRace.
		assertEquals(9.2, vars(game.player).IsRace);
		assertTrue(vars(game.player).HasSubRace);
	}

	@Test
	void disabledRaceIsNeitherDrawnNorChosen() {
		Main game = Main.start();
		// DWARF is static config shared by every test in the JVM, so it is reset in finally even
		// when an assert fails.
		CreracesCommonConfiguration.DWARF.set(false);
		try {
			game.exec("open creraces:race_1_gui");
			String render = game.exec("render");
			// Dwarf's tile, drawn with race2.png at column 2 row 0, is left out, and clicking its
			// place opens nothing.
			assertFalse(render.contains("race2.png"), render);
			assertFalse(render.contains("imagebutton_selection_icon2.png"), render);
			assertFalse(game.exec(tile(2, 0)).contains("screen:"));
			game.exec("open creraces:race_dwarf_gui");
			assertFalse(game.exec("render").contains("dwarf_splash"));
			// Info on the disabled race does not set a race.
			game.exec(INFO);
			assertFalse(vars(game.player).HasRace);
		} finally {
			CreracesCommonConfiguration.DWARF.set(true);
		}
	}

	@Test
	void traitsTogglesTheWheel() {
		Main game = Main.start();
		game.exec("open creraces:race_golem_gui");
		assertFalse(game.exec("render").contains("wheel_bg"));
		game.exec(TRAITS);
		// The first TRAITS click sets ButtonPos to 1 and draws the wheel; a second click hides it.
		assertEquals(1, vars(game.player).ButtonPos);
		assertTrue(game.exec("render").contains("wheel_bg"));
		game.exec(TRAITS);
		assertFalse(game.exec("render").contains("wheel_bg"));
	}
}
