package mc.sayda.creraces.init;

import mc.sayda.creraces.client.gui.AncientKeyShopGUIScreen;
import mc.sayda.creraces.client.gui.AncientShardShopGUIScreen;
import mc.sayda.creraces.client.gui.BattleAxeShopGUIScreen;
import mc.sayda.creraces.client.gui.BrokenBladeShopGUIScreen;
import mc.sayda.creraces.client.gui.CR1SelectorGUIScreen;
import mc.sayda.creraces.client.gui.CR2SelectorGUIScreen;
import mc.sayda.creraces.client.gui.ConvertShopGUIScreen;
import mc.sayda.creraces.client.gui.CrystalRoseShopGUIScreen;
import mc.sayda.creraces.client.gui.CursedTomeShopGUIScreen;
import mc.sayda.creraces.client.gui.DayFairyInfoGUIScreen;
import mc.sayda.creraces.client.gui.DayFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.DebugMenuScreen;
import mc.sayda.creraces.client.gui.DevilTearShopGUIScreen;
import mc.sayda.creraces.client.gui.HellfireOrbShopGUIScreen;
import mc.sayda.creraces.client.gui.HumanSelectorGUIScreen;
import mc.sayda.creraces.client.gui.ItemShopGUIScreen;
import mc.sayda.creraces.client.gui.MagmaRodShopGUIScreen;
import mc.sayda.creraces.client.gui.MareInfoGUIScreen;
import mc.sayda.creraces.client.gui.MareSelectorGUIScreen;
import mc.sayda.creraces.client.gui.MysteriousDeviceShopGUIScreen;
import mc.sayda.creraces.client.gui.NightFairyInfoGUIScreen;
import mc.sayda.creraces.client.gui.NightFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.PlasmaWandShopGUIScreen;
import mc.sayda.creraces.client.gui.ReconvertShopGUIScreen;
import mc.sayda.creraces.client.gui.RohansCandleShopGUIScreen;
import mc.sayda.creraces.client.gui.ScorpionChainShopGUIScreen;
import mc.sayda.creraces.client.gui.ServerConfigMenuScreen;
import mc.sayda.creraces.client.gui.SpecialRaceAccessGUIScreen;
import mc.sayda.creraces.client.gui.TestingMenuScreen;
import mc.sayda.creraces.client.gui.VoidTearShopGUIScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(CreracesModMenus.ANCIENT_KEY_SHOP_GUI.get(), AncientKeyShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ANCIENT_SHARD_SHOP_GUI.get(), AncientShardShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.BATTLE_AXE_SHOP_GUI.get(), BattleAxeShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.BROKEN_BLADE_SHOP_GUI.get(), BrokenBladeShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CONVERT_SHOP_GUI.get(), ConvertShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CRYSTAL_ROSE_SHOP_GUI.get(), CrystalRoseShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CURSED_TOME_SHOP_GUI.get(), CursedTomeShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DEVIL_TEAR_SHOP_GUI.get(), DevilTearShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.HELLFIRE_ORB_SHOP_GUI.get(), HellfireOrbShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ITEM_SHOP_GUI.get(), ItemShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MAGMA_ROD_SHOP_GUI.get(), MagmaRodShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MYSTERIOUS_DEVICE_SHOP_GUI.get(), MysteriousDeviceShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.PLASMA_WAND_SHOP_GUI.get(), PlasmaWandShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RECONVERT_SHOP_GUI.get(), ReconvertShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ROHANS_CANDLE_SHOP_GUI.get(), RohansCandleShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SCORPION_CHAIN_SHOP_GUI.get(), ScorpionChainShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.VOID_TEAR_SHOP_GUI.get(), VoidTearShopGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.HUMAN_SELECTOR_GUI.get(), HumanSelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MARE_SELECTOR_GUI.get(), MareSelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CR_1_SELECTOR_GUI.get(), CR1SelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.CR_2_SELECTOR_GUI.get(), CR2SelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DAY_FAIRY_SELECTOR_GUI.get(), DayFairySelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.NIGHT_FAIRY_SELECTOR_GUI.get(), NightFairySelectorGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DAY_FAIRY_INFO_GUI.get(), DayFairyInfoGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.NIGHT_FAIRY_INFO_GUI.get(), NightFairyInfoGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.MARE_INFO_GUI.get(), MareInfoGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SPECIAL_RACE_ACCESS_GUI.get(), SpecialRaceAccessGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.DEBUG_MENU.get(), DebugMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SERVER_CONFIG_MENU.get(), ServerConfigMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.TESTING_MENU.get(), TestingMenuScreen::new);
		});
	}
}
