/*
 * Covers the remaining screens. A smoke test checks that each screen opens and draws known
 * textures. Further tests cover the rat den, golem skills, undead summon, item storage, the recipe
 * book with its ritual guide, and dwarf blueprints. Each test starts its own game and drives it
 * through exec commands, some taking arguments such as a block position or a spawn target, and
 * load() sets player variables mid-test from JSON. Results are read from command output, the
 * player capability, the player's position, persistent data and the open container.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UtilityScreensTest {
	@TempDir
	Path dir;

	private String load(Main game, String json) throws Exception {
		// nanoTime gives each call its own file name in the per-test folder, and the JSON is
		// wrapped as the player section.
		Path file = dir.resolve("vars" + System.nanoTime() + ".json");
		Files.writeString(file, "{\"player\": " + json + "}");
		return game.exec("load " + file);
	}

	/**
	 * Capability lookup on the server player; the result is null if it is absent.
	 */
	private static CreracesModVariables.PlayerVariables vars(Main game) {
		return game.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	@Test
	void everyScreenOpensAndFindsItsTextures() {
		Main game = Main.start();
		for (String id : new String[]{"rat_den_menu", "dwarf_blueprint_gui", "golem_gui", "item_storage_gui", "undead_summon_gui", "recipe_book_gui", "runic_ritual_guide", "human_selector_gui",
				"mare_selector_gui", "cr_1_selector_gui", "cr_2_selector_gui", "day_fairy_selector_gui", "night_fairy_selector_gui", "day_fairy_info_gui", "night_fairy_info_gui", "mare_info_gui", "special_race_access_gui"}) {
			String out = game.exec("open creraces:" + id);
			// The id must open a real screen, not none.
			assertTrue(out.contains("screen: ") && !out.contains("screen: none"), id);
			String render = game.exec("render");
			// Each render must draw something, with no missing texture and no blit sized 0x0.
			assertTrue((render.contains("blit ") || render.contains("button \"")) && !render.contains("MISSING") && !render.contains("size 0x0"), id + ":\n" + render);
		}
	}

	@Test
	void ratDenPrimaryShowsMissingHoleForSixtyTicksThenTeleportsAndCloses() throws Exception {
		Main game = Main.start();
		// The trailing numbers give the den's block position, 4,64,4.
		game.exec("open creraces:rat_den_menu 4 64 4");
		// Without a loaded destination, 140,95 shows the missing-hole text instead of teleporting.
		game.exec("click 140 95");
		assertTrue(game.exec("render").contains("editbox \"This hole seems to be missing!\""));
		// The text stays for 60 ticks: it is still shown after 59 ticks and cleared by the 60th.
		game.exec("tick 59");
		assertTrue(game.exec("render").contains("editbox \"This hole seems to be missing!\""));
		game.exec("tick 1");
		assertTrue(game.exec("render").contains("editbox \"\""));

		load(game, "{\"dx\": 10, \"dy\": 70, \"dz\": -5}");
		game.exec("open creraces:rat_den_menu 4 64 4");
		// With dx, dy and dz loaded, the same button teleports the player there and closes the
		// screen.
		assertTrue(game.exec("click 140 95").contains("screen: none"));
		assertEquals(10, game.player.m_20185_());
		assertEquals(70, game.player.m_20186_());
		assertEquals(-5, game.player.m_20189_());
		// The open container is back to the player's inventory menu, so no other menu is open.
		assertSame(game.player.f_36095_, game.player.f_36096_);
	}

	@Test
	void ratDenSecondaryHoleTeleportsAndRemoveDenClearsBlockAndHoles() throws Exception {
		Main game = Main.start();
		load(game, "{\"dx\": 10, \"dy\": 70, \"dz\": -5, \"px\": 3, \"py\": 64, \"pz\": 8}");
		game.exec("open creraces:rat_den_menu 4 64 4");
		// 140,122 uses the second hole, given by px, py and pz.
		assertTrue(game.exec("click 140 122").contains("screen: none"));
		assertEquals(3, game.player.m_20185_());
		assertEquals(8, game.player.m_20189_());

		game.exec("setblock 4 64 4 minecraft:stone");
		game.exec("open creraces:rat_den_menu 4 64 4");
		// 140,176 removes the den: the block becomes air and all six hole coordinates are zeroed.
		game.exec("click 140 176");
		assertTrue(game.exec("block 4 64 4").contains("minecraft:air"));
		CreracesModVariables.PlayerVariables v = vars(game);
		assertEquals(0, v.dx + v.dy + v.dz + v.px + v.py + v.pz);
		// With the holes cleared, the second hole now gives the missing-hole text.
		game.exec("click 140 122");
		assertTrue(game.exec("render").contains("editbox \"This hole seems to be missing!\""));
		// Runs out that text's 60-tick timer.
		game.exec("tick 60");
	}

	@Test
	void golemSkillsCostByLevelAndStopAtFour() throws Exception {
		Main game = Main.start();
		load(game, "{\"SkillPoints\": 3000, \"FullSkillPoints\": 3000}");
		game.exec("open creraces:golem_gui");
		// Two raises of the first skill cost 750 in total: 3000 - 750 = 2250.
		game.exec("click 250 65");
		game.exec("click 250 65");
		assertEquals(2250, vars(game).SkillPoints);
		assertEquals(2, vars(game).Skill1Level);
		String render = game.exec("render");
		// The level is drawn at 325,69 and the points are drawn as current/full.
		assertTrue(render.contains("text \"Lv: 2\" at 325,69") && render.contains("text \"Skill Points: 2250/3000\""), render);

		// Only SkillPoints is reloaded; 100 is below the 250 that Health asks for at level 0, so
		// nothing changes.
		load(game, "{\"SkillPoints\": 100}");
		assertTrue(game.exec("click 250 120").contains("[chat] You need 250 Skill Points to raise Health!"));
		assertEquals(100, vars(game).SkillPoints);
		assertEquals(0, vars(game).Skill3Level);

		load(game, "{\"SkillPoints\": 10000}");
		// Four raises reach level 4 for 3750 in total, and a fifth raise is refused with a
		// message.
		for (int i = 0; i < 4; i++)
			game.exec("click 250 146");
		assertTrue(game.exec("click 250 146").contains("[chat] Agility is already at the highest level!"));
		assertEquals(4, vars(game).Skill4Level);
		assertEquals(10000 - 3750, vars(game).SkillPoints);
	}

	@Test
	void undeadSummonMirrorsTheTargetsEquipment() {
		Main game = Main.start();
		// spawn names the zombie z, a name used by equip and shown in the render's entity line.
		game.exec("spawn z minecraft:zombie 3 64 3");
		game.exec("equip z head minecraft:iron_helmet");
		// Takes the first entity that is not the player, which is the zombie just spawned.
		Entity zombie = game.level.entities().stream().filter(e -> e != game.player).findFirst().orElseThrow();
		// The held bone targets the zombie by its UUID string.
		game.exec("hold minecraft:bone target=" + zombie.m_20149_());
		game.exec("open creraces:undead_summon_gui");
		// Slot 3 of the client's open menu mirrors the helmet, as a single item.
		ItemStack shown = Minecraft.m_91087_().f_91074_.f_36096_.f_38839_.get(3).m_7993_();
		assertEquals("minecraft:iron_helmet", String.valueOf(shown.m_41720_()));
		assertEquals(1, shown.m_41613_());
		String render = game.exec("render");
		assertTrue(render.contains("item 1 minecraft:iron_helmet at 133,45") && render.contains("entity z at "), render);
		// The helmet replaces its placeholder, while the other hints stay because the zombie wears
		// nothing else.
		assertFalse(render.contains("empty_armor_slot_helmet"), render);
		for (String hint : new String[]{"chestplate", "leggings", "boots", "shield", "slot_sword"})
			assertTrue(render.contains(hint), hint);

		// A target matching no entity leaves the helmet slot empty and draws no entity.
		game.exec("hold minecraft:bone target=nobody");
		game.exec("open creraces:undead_summon_gui");
		render = game.exec("render");
		assertTrue(render.contains("empty_armor_slot_helmet") && !render.contains("entity "), render);
	}

	@Test
	void itemStorageKeepsItsSixSlotsWithThePlayer() {
		Main game = Main.start();
		game.exec("open creraces:item_storage_gui");
		// A bone placed in slot 0 is still drawn after closing and reopening, so the six slots are
		// kept with the player.
		game.player.f_36096_.f_38839_.get(0).m_5852_(new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("bone"))));
		game.exec("close");
		game.exec("open creraces:item_storage_gui");
		assertEquals(6, game.player.f_36096_.f_38839_.size());
		assertTrue(game.exec("render").contains("item 1 minecraft:bone at 141,55"));
	}

	@Test
	void recipeBookAndRitualGuideMoveBetweenEachOtherAndClose() {
		Main game = Main.start();
		game.exec("open creraces:recipe_book_gui");
		// 150,75 only sends a chat message.
		assertTrue(game.exec("click 150 75").contains("[chat] The runic altar page of this recipe book is still blank."));
		// 150,100 and 45,220 switch between the two books, and 150,185 closes them.
		assertTrue(game.exec("click 150 100").contains("screen: RunicRitualGuideScreen"));
		assertTrue(game.exec("click 45 220").contains("screen: RecipeBookGUIScreen"));
		assertTrue(game.exec("click 150 185").contains("screen: none"));
		assertSame(game.player.f_36095_, game.player.f_36096_);
	}

	@Test
	void dwarfBlueprintsChooseByLabelAndExitCloses() {
		Main game = Main.start();
		game.exec("open creraces:dwarf_blueprint_gui");
		assertTrue(game.exec("click 100 75").contains("[chat] Blueprint chosen: Monolith"));
		// Each blueprint button writes its name to the player's persistent Blueprint string; the
		// third button clears it to empty.
		assertEquals("monolith", game.player.getPersistentData().m_128461_("Blueprint"));
		assertTrue(game.exec("click 100 100").contains("[chat] Blueprint chosen: Landmine"));
		assertEquals("landmine", game.player.getPersistentData().m_128461_("Blueprint"));
		assertTrue(game.exec("click 100 130").contains("[chat] Blueprint chosen: none"));
		assertEquals("", game.player.getPersistentData().m_128461_("Blueprint"));
		// The exit button closes the screen.
		assertTrue(game.exec("click 100 190").contains("screen: none"));
	}
}
