/*
 * Exercises the four race selectors (human, mare and two custom-race ones), the fairy pages, the
 * secret numpad and the special code screen. A new game is started before each test. run()
 * executes several commands and joins their output, and screens() reduces that output to the short
 * names of the screens opened, in order, so one string states a whole navigation path. load()
 * writes JSON into the per-test folder to change player or world variables mid-test. server() and
 * client() read the capability from each side to check syncing.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SelectorTest {
	@TempDir
	Path dir;
	Main game;

	@BeforeEach
	void start() {
		game = Main.start();
	}

	/**
	 * Runs the commands in order on the same game and returns all their output joined.
	 */
	private String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines)
			out.append(game.exec(line));
		return out.toString();
	}

	/**
	 * Overwrites state.json each time, then loads it.
	 */
	private String load(String json) throws IOException {
		Path file = dir.resolve("state.json");
		Files.writeString(file, json);
		return run("load " + file);
	}

	private CreracesModVariables.PlayerVariables server() {
		return game.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	private CreracesModVariables.PlayerVariables client() {
		return Minecraft.m_91087_().f_91074_.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void farNavigationWrapsThroughTheFourSelectors() {
		// previous (left) from the human selector, next (right) from the mare's
		assertEquals("Human CR2 CR1 Mare Human", screens(run("open creraces:human_selector_gui", "click 10 220", "click 10 220", "click 10 220", "click 10 220")));
		assertEquals("Mare CR1 CR2 Human", screens(run("open creraces:mare_selector_gui", "click 400 220", "click 400 220", "click 400 220")));
	}

	@Test
	void buttonPosSwitchesTheLiveNavigationSet() throws IOException {
		String far = run("open creraces:cr_1_selector_gui", "render");
		// With the default ButtonPos the far set is shown (button_empty, not button_empty1), and
		// the close positions at 155 and 245 open nothing.
		assertTrue(far.contains("cr_1_selector_gui.button_empty\"") && !far.contains("cr_1_selector_gui.button_empty1\""), far);
		assertEquals("", screens(run("click 155 220", "click 245 220")));
		// ButtonPos 1 swaps the sets: the close buttons now work and the far ones at 10 and 400 do
		// nothing.
		load("{\"player\": {\"ButtonPos\": 1}}");
		String close = run("open creraces:cr_1_selector_gui", "render");
		assertTrue(close.contains("cr_1_selector_gui.button_empty1\"") && !close.contains("cr_1_selector_gui.button_empty\""), close);
		assertEquals("", screens(run("click 10 220", "click 400 220")));
		assertEquals("CR2 Human CR2 CR1 Mare Human", screens(run("click 245 220", "click 245 220", "click 245 220", "click 155 220", "click 155 220", "click 155 220", "click 155 220")));
	}

	@Test
	void humanSelectWithNoRace() {
		String out = run("open creraces:human_selector_gui", "render");
		assertTrue(out.contains("button_select"), out);
		out = run("click 200 220");
		assertTrue(out.contains("screen: none"), out);
		// Human's select gives IsRace 0 but sets HasRace, on both sides.
		assertEquals(0, server().IsRace);
		assertTrue(server().HasRace && client().HasRace);
		// with a race the select button is neither drawn nor sends
		out = run("open creraces:human_selector_gui", "render", "click 200 220");
		assertFalse(out.contains("button_select") || out.contains("screen: none"), out);
	}

	@Test
	void customRaceSelectNeedsUseCustomRaces() throws IOException {
		String out = run("open creraces:cr_1_selector_gui", "click 200 220");
		// Without UseCustomRaces the select is refused in chat, the screen stays open and no race
		// is set.
		assertTrue(out.contains("[chat] Custom races are disabled in this world."), out);
		assertFalse(out.contains("screen: none"), out);
		assertEquals(0, server().IsRace);
		assertFalse(server().HasRace);
		// Only world variables are loaded here, which turns UseCustomRaces on.
		load("{\"world\": {\"creraces_mapvars\": {\"UseCustomRaces\": true}}}");
		out = run("open creraces:cr_2_selector_gui", "click 200 220");
		assertTrue(out.contains("screen: none"), out);
		// The second custom race gives IsRace 13.2, read on the client to show that it was synced.
		assertEquals(13.2, client().IsRace);
	}

	@Test
	void fairyPageInfoLeadsToTheFairySelectors() {
		// Info on the fairy page leads to the day info page; 390,185 and 20,185 switch between the
		// day and night info pages, and 10,220 goes on to the night fairy selector.
		assertEquals("RaceFairy DayFairyInfo NightFairyInfo DayFairyInfo NightFairyInfo NightFairy",
				screens(run("open creraces:race_fairy_gui", "click 100 10", "click 390 185", "click 20 185", "click 390 185", "click 10 220")));
		// Selecting there gives IsRace 5.2 with a sub-race.
		run("click 200 220");
		assertEquals(5.2, server().IsRace);
		assertTrue(server().HasRace && server().HasSubRace);
		// With a race held, the fairy info button and the day selector's select button are hidden,
		// so only the two open commands produce screens.
		String out = run("open creraces:race_fairy_gui", "render", "click 100 10", "open creraces:day_fairy_selector_gui", "render", "click 200 220");
		assertFalse(out.contains("imagebutton_info_button") || out.contains("button_select"), out);
		assertEquals("RaceFairy DayFairy", screens(out));
		assertEquals(5.2, server().IsRace);
		// The mare selector reaches its own info page at 135,185 and returns with 10,220.
		assertEquals("Mare MareInfo Mare", screens(run("open creraces:mare_selector_gui", "click 135 185", "click 10 220")));
	}

	@Test
	void numpadSequenceIsRefusedAndCleared() {
		// Before the numpad is shown, a key click adds nothing to HumanCheck.
		run("open creraces:human_selector_gui", "click 70 85");
		assertEquals("", server().HumanCheck);
		// 80,185 toggles SecretNumpad, which shows the OK button and one label but not the other.
		String out = run("click 80 185", "render");
		assertTrue(server().SecretNumpad && out.contains("button_ok") && out.contains("label_youve_found_the") && !out.contains("label_thanks_for_playing"), out);
		// Three key clicks build HumanCheck "78b".
		run("click 70 85", "click 100 110", "click 45 140");
		assertEquals("78b", server().HumanCheck);
		// Submitting a wrong code reports it and clears HumanCheck on both sides; submitting again
		// with nothing entered gives a different message.
		out = run("click 70 110");
		assertTrue(out.contains("[chat] Invalid code."), out);
		assertEquals("", server().HumanCheck);
		assertEquals("", client().HumanCheck);
		assertTrue(run("click 70 110").contains("[chat] No code entered."));
		// A second click at 80,185 toggles the numpad off.
		out = run("click 80 185", "render");
		assertFalse(server().SecretNumpad || out.contains("button_ok"), out);
	}

	@Test
	void specialRaceCodeIsRefused() {
		// Submitting with an empty box is refused first.
		String out = run("open creraces:special_race_access_gui", "click 190 95");
		assertTrue(out.contains("[chat] No code entered."), out);
		// 160,70 focuses the box before typing; a wrong code is refused without changing the
		// screen or the race.
		out = run("click 160 70", "type 7711", "click 190 95");
		assertTrue(out.contains("[chat] Invalid code.") && !out.contains("screen:"), out);
		assertFalse(server().HasRace);
		assertEquals(0, server().IsRace);
		// The back button leads to the human selector.
		assertEquals("Human", screens(run("click 10 220")));
	}

	/** The screens shown, in order, without their "SelectorGUIScreen" or "GUIScreen" ending. */
	private static String screens(String out) {
		StringBuilder names = new StringBuilder();
		for (String line : out.split("\n"))
			if (line.startsWith("screen: "))
				names.append(names.length() == 0 ? "" : " ").append(line.substring(8).replace("SelectorGUIScreen", "").replace("GUIScreen", ""));
		return names.toString();
	}
}
