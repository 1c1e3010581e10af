package mc.sayda.creraces.init;

import mc.sayda.creraces.client.gui.CR1SelectorGUIScreen;
import mc.sayda.creraces.client.gui.CR2SelectorGUIScreen;
import mc.sayda.creraces.client.gui.DayFairyInfoGUIScreen;
import mc.sayda.creraces.client.gui.DayFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.HumanSelectorGUIScreen;
import mc.sayda.creraces.client.gui.MareInfoGUIScreen;
import mc.sayda.creraces.client.gui.MareSelectorGUIScreen;
import mc.sayda.creraces.client.gui.NightFairyInfoGUIScreen;
import mc.sayda.creraces.client.gui.NightFairySelectorGUIScreen;
import mc.sayda.creraces.client.gui.SpecialRaceAccessGUIScreen;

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
		});
	}
}
