/*
 * Drives the mod's debug, server-config and testing menus through a scripted game, where each exec
 * command returns text that the assertions search. Most tests first write JSON state into the
 * per-test temporary folder and load it, so buttons act on known nonzero values. Clicks are given
 * as screen coordinates. After clicking, a test reads the player capability on the server player,
 * and sometimes on the client player from Minecraft.m_91087_(), to check both sides. One test
 * saves the world, starts a fresh game and reloads the save to show that config toggles persist.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.network.DebugMenuButtonMessage;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DebugMenuTest {
	static final String DEV = "380df991-f603-344c-a090-369bad2a924a"; // offline UUID of "Dev"
	/**
	 * The values are nonzero so that changes show: cooldowns 30, 40 and 50 must all reach 0,
	 * RaceRanking 2 must become 3 and SkillPoints 5 must become 105.
	 */
	static final String DATA = "{\"player\": {\"AD\": 3, \"dx\": 1, \"px\": 2, \"HasRace\": true, \"RaceString\": \"dwarf\", \"A1CD\": 30, \"A2CD\": 40,"
			+ " \"PassiveCooldown\": 50, \"RaceRanking\": 2, \"SkillPoints\": 5, \"FullSkillPoints\": 20, \"Skill1Level\": 3, \"Skill4Level\": 2},"
			+ " \"world\": {\"creraces_mapvars\": {\"RatKing\": \"None\", \"TotalGates\": 7, \"AllowA1\": true, \"AllowA2\": false}}}";
	// button centres: debug menu (panel 125,37), server config (151,21), testing menu (115,37)
	static final String CDRESET = "click 250 210", RANKUP = "click 305 210", LEGACY = "click 190 210", POINTS = "click 80 210", PTRESET = "click 132 210";

	@TempDir
	Path dir;

	/**
	 * Starts a new game and loads json from in.json in the temporary folder; the same file name is
	 * reused on each call, as the file is read straight after writing.
	 */
	Main load(String json) throws IOException {
		Main game = Main.start();
		Files.writeString(dir.resolve("in.json"), json);
		game.exec("load " + dir.resolve("in.json"));
		return game;
	}

	/**
	 * Reads the mod's variable capability from a player; an absent capability gives null, so a
	 * field access on the result would then throw NullPointerException.
	 */
	static CreracesModVariables.PlayerVariables vars(net.minecraft.world.entity.player.Player p) {
		return p.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void debugMenuRendersLoadedValues() throws IOException {
		Main game = load(DATA);
		game.exec("open creraces:debug_menu");
		String out = game.exec("render");
		// Each loaded value must appear as a drawn text line, e.g. dx 1 and px 2 share the line
		// "dx: 1 / px: 2"; the second argument names the string that failed.
		for (String s : new String[]{"AD: 3", "dx: 1 / px: 2", "HasRace: true", "RaceString: dwarf", "A1CD: 30", "TotalGates: 7", "AllowA2: false", "SkillPoints: 5"})
			assertTrue(out.contains("text \"" + s + "\""), s);
		assertTrue(out.contains("button \"gui.creraces.debug_menu.button_ptreset\""));
		// MISSING marks a blit whose texture is not on the classpath, so this checks that every
		// texture the menu draws exists.
		assertFalse(out.contains("MISSING"));
	}

	@Test
	void debugActionsChangeOperatorsVariables() throws IOException {
		Main game = load(DATA);
		game.exec("open creraces:debug_menu");
		// The four clicks run in this order on the operator player loaded from DATA.
		for (String click : new String[]{CDRESET, RANKUP, LEGACY, POINTS})
			game.exec(click);
		CreracesModVariables.PlayerVariables v = vars(game.player);
		// All three cooldowns (30, 40 and 50) are reset, so their sum is 0.
		assertEquals(0, v.A1CD + v.A2CD + v.PassiveCooldown);
		assertEquals(3, v.RaceRanking);
		assertEquals(1, v.RaceStyle);
		// POINTS adds 100 to both totals: 5 + 100 = 105 and 20 + 100 = 120.
		assertEquals(105, v.SkillPoints);
		assertEquals(120, v.FullSkillPoints);
		assertTrue(game.exec("render").contains("text \"RaceRanking: 3\""));
		// A second LEGACY click toggles RaceStyle back from 1 to 0; PTRESET then zeroes the skill
		// levels (3 and 2) and sets SkillPoints to FullSkillPoints, 120.
		game.exec(LEGACY);
		game.exec(PTRESET);
		assertEquals(0, v.RaceStyle);
		assertEquals(0, v.Skill1Level + v.Skill4Level);
		// This value is read from the client player, so it proves the reset reached the client.
		assertEquals(120, vars(Minecraft.m_91087_().f_91074_).SkillPoints);
		// This click at the lower left switches to the human selector, whose menu becomes the
		// player's open container.
		game.exec("click 10 220");
		assertInstanceOf(HumanSelectorGUIMenu.class, game.player.f_36096_);
	}

	@Test
	void nonOperatorClickChangesNothing() throws IOException {
		Main game = load(DATA);
		// Both the server copy and the client copy of the player lose operator level, because the
		// client hides the buttons and the server also refuses the action.
		game.player.permissionLevel = 0;
		Minecraft.m_91087_().f_91074_.permissionLevel = 0;
		game.exec("open creraces:debug_menu");
		String out = game.exec("render");
		// With no permission, the action buttons are not drawn.
		assertFalse(out.contains("button_cdreset") || out.contains("button_points"));
		for (String click : new String[]{CDRESET, RANKUP, LEGACY, POINTS, PTRESET})
			game.exec(click);
		// a message sent without the client's check is refused by the server too
		CreracesMod.PACKET_HANDLER.sendToServer(new DebugMenuButtonMessage(3, 0, 0, 0));
		// The tick lets the server process the queued message before the values are read.
		game.exec("tick");
		CreracesModVariables.PlayerVariables v = vars(game.player);
		// Every value still equals DATA, and RaceStyle keeps its default 0.
		assertEquals(30, v.A1CD);
		assertEquals(2, v.RaceRanking);
		assertEquals(0, v.RaceStyle);
		assertEquals(5, v.SkillPoints);
		assertEquals(3, v.Skill1Level);
	}

	@Test
	void serverConfigTogglesSurviveSaveAndLoad() throws IOException {
		Main game = load(DATA);
		game.exec("open creraces:server_config_menu");
		// The three toggles leave AllowA1 false (it was true), AllowA2 true (it was false) and
		// UseCustomRaces true, as the asserts after the reload show.
		game.exec("click 160 100");
		game.exec("click 160 127");
		game.exec("click 160 46");
		String out = game.exec("render");
		assertTrue(out.contains("\"AllowA1: false\"") && out.contains("\"AllowA2: true\""));
		// This button closes the menu, which is reported as screen: none.
		assertTrue(game.exec("click 160 190").contains("screen: none"));
		game.exec("save " + dir.resolve("out.json"));
		// A fresh game loads the saved file, so these values can only come from the save.
		game = Main.start();
		game.exec("load " + dir.resolve("out.json"));
		CreracesModVariables.MapVariables m = CreracesModVariables.MapVariables.get(game.level);
		assertFalse(m.AllowA1);
		assertTrue(m.AllowA2 && m.UseCustomRaces);
		game.exec("open creraces:server_config_menu");
		assertTrue(game.exec("render").contains("\"AllowA1: false\""));
	}

	@Test
	void testingMenuListsRatKing() throws IOException {
		// No state is loaded here, so the Rat King starts as None.
		Main game = Main.start();
		game.exec("open creraces:testing_menu");
		// The button at 135,47 reports the Rat King in chat.
		assertTrue(game.exec("click 135 47").contains("[chat] Rat King: None"));
		Files.writeString(dir.resolve("rk.json"), "{\"world\": {\"creraces_mapvars\": {\"RatKing\": \"" + DEV + "\"}}}");
		game.exec("load " + dir.resolve("rk.json"));
		// A UUID with a known player name is shown as name / UUID.
		assertTrue(game.exec("click 135 47").contains("[chat] Rat King: Dev / " + DEV));
		String offline = "0f0e0d0c-0000-4000-8000-000000000001";
		Files.writeString(dir.resolve("rk.json"), "{\"world\": {\"creraces_mapvars\": {\"RatKing\": \"" + offline + "\"}}}");
		game.exec("load " + dir.resolve("rk.json"));
		// A UUID without a known name is shown as Unknown.
		assertTrue(game.exec("click 135 47").contains("[chat] Rat King: Unknown / " + offline));
		// The back button returns to the debug menu.
		assertTrue(game.exec("click 10 220").contains("screen: DebugMenuScreen"));
	}

	@Test
	void testingMenuButtonsChangeHud() throws IOException {
		// Nonzero resources and a nonzero PCD are loaded so that the HUD has values to draw once a
		// bar is chosen.
		Main game = load("{\"player\": {\"Mana\": 500, \"Rage\": 100, \"Energy\": 100, \"Grit\": 100, \"PCD\": 300}}");
		game.exec("open creraces:testing_menu");
		// Nothing is drawn until a testing button is pressed.
		assertTrue(game.exec("hud").contains("(nothing drawn)"));
		game.exec("click 170 47");
		assertTrue(game.exec("hud").contains("ui_passive_2.png"));
		// The first click at 170,47 showed the passive image; this second click hides it again, so
		// that the cycle below can end with nothing drawn.
		game.exec("click 170 47");
		// Each click at 205,47 moves the resource bar on by one: mana, rage, energy, grit, then
		// none, which ends back at ResourceBar 0.
		String[] steps = {"ui_mana_10.png", "ui_rage_1.png", "ui_energy_1.png", "ui_grit_1.png", "(nothing drawn)"};
		for (String step : steps) {
			game.exec("click 205 47");
			assertTrue(game.exec("hud").contains(step), step);
		}
		assertEquals(0, vars(game.player).ResourceBar);
	}
}
