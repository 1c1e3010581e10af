/*
 * Tests the coin shop: buying an item, refusals for too few coins or a full inventory, converting
 * between coins and skill points, and the ring of item pages. Each test gets a new game. give()
 * sets coins and skill points on the server player and syncs them, so the client starts with the
 * same values. The three click constants are the only clicks used, and what they do depends on the
 * open page, e.g. BUY buys on an item page but opens the convert shop from the item shop.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ShopTest {
	// Button centres: next (y 7), cvt/buy/type (y 29), prev/back (y 52) on a panel at 125,37.
	static final String NEXT = "click 140 50", BUY = "click 140 70", PREV = "click 140 95";
	Main game;

	@BeforeEach
	void start() {
		game = Main.start();
	}

	CreracesModVariables.PlayerVariables server() {
		return game.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	CreracesModVariables.PlayerVariables client() {
		return Minecraft.m_91087_().f_91074_.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Syncs after setting, so asserts on client() see the same starting values.
	 */
	void give(double coins, double skillPoints) {
		server().Coins = coins;
		server().SkillPoints = skillPoints;
		server().syncPlayerVariables(game.player);
	}

	@Test
	void buyWithEnoughCoinsTakesThePriceOnceAndGivesTheItem() {
		give(1000, 0);
		game.exec("open creraces:ancient_key_shop_gui");
		// A successful buy prints only the click line, with no chat message and no screen change.
		assertEquals("clicked 140,70\n", game.exec(BUY));
		// The key costs 600: 1000 - 600 = 400, on both sides.
		assertEquals(400, server().Coins);
		assertEquals(400, client().Coins);
		assertEquals("slot 0: 1 creraces:ancient_key\n", game.exec("inv"));
		assertTrue(game.exec("render").contains("text \"Coins: 400\""));
	}

	@Test
	void buyWithoutEnoughCoinsIsRefused() {
		// One coin short of the 600 price.
		give(599, 0);
		game.exec("open creraces:ancient_key_shop_gui");
		assertTrue(game.exec(BUY).contains("[chat] Not enough Coins: this item costs 600 Coins."));
		assertEquals(599, server().Coins);
		assertEquals("(inventory empty)\n", game.exec("inv"));
	}

	@Test
	void buyOnAFullInventoryKeepsTheCoins() {
		give(1000, 0);
		// Every stack in the inventory's item list becomes 64 paper, which leaves no slot for the
		// key.
		game.player.m_150109_().f_35974_.replaceAll(empty -> new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("paper")), 64));
		game.exec("open creraces:ancient_key_shop_gui");
		assertTrue(game.exec(BUY).contains("[chat] Your inventory is full."));
		// A refused buy takes no coins.
		assertEquals(1000, server().Coins);
	}

	@Test
	void convertAndReconvertMoveCoinsAndSkillPointsAndRefuseWhenShort() {
		give(200, 0);
		game.exec("open creraces:convert_shop_gui");
		// Converting turns 200 Coins into 100 Skill Points, so a second try with 0 Coins is
		// refused.
		game.exec(BUY);
		assertEquals(0, client().Coins);
		assertEquals(100, client().SkillPoints);
		assertTrue(game.exec(BUY).contains("[chat] Not enough Coins: converting needs 200 Coins."));
		assertEquals(100, server().SkillPoints);
		assertTrue(game.exec(NEXT).contains("screen: ReconvertShopGUIScreen"));
		// Reconverting goes the other way: 100 Skill Points become 200 Coins.
		game.exec(BUY);
		assertEquals(200, client().Coins);
		assertEquals(0, client().SkillPoints);
		assertTrue(game.exec(BUY).contains("[chat] Not enough Skill Points: converting needs 100 Skill Points."));
		assertEquals(200, server().Coins);
		// PREV from the reconvert page goes to the item shop, where the BUY position opens the
		// convert shop.
		assertTrue(game.exec(PREV).contains("screen: ItemShopGUIScreen"));
		assertTrue(game.exec(BUY).contains("screen: ConvertShopGUIScreen"));
	}

	@Test
	void nextAndPrevWalkTheRingBackToTheItemShop() {
		// Fourteen item pages, in the order NEXT visits them from the item shop.
		String[] ring = {"AncientKey", "AncientShard", "BattleAxe", "BrokenBlade", "CrystalRose", "CursedTome", "DevilTear", "HellfireOrb", "MagmaRod", "MysteriousDevice", "PlasmaWand", "RohansCandle", "ScorpionChain", "VoidTear"};
		game.exec("open creraces:item_shop_gui");
		for (String page : ring)
			assertTrue(game.exec(NEXT).contains("screen: " + page + "ShopGUIScreen"), page);
		// After the last page NEXT wraps to the item shop; PREV then walks the same ring
		// backwards.
		assertTrue(game.exec(NEXT).contains("screen: ItemShopGUIScreen"));
		for (int i = ring.length - 1; i >= 0; i--)
			assertTrue(game.exec(PREV).contains("screen: " + ring[i] + "ShopGUIScreen"), ring[i]);
		assertTrue(game.exec(PREV).contains("screen: ItemShopGUIScreen"));
		assertFalse(game.exec("render").contains("MISSING"));
	}
}
