package mc.sayda.creraces.init;

import mc.sayda.creraces.client.gui.DwarfBlueprintGUIScreen;
import mc.sayda.creraces.client.gui.GolemGUIScreen;
import mc.sayda.creraces.client.gui.ItemStorageGUIScreen;
import mc.sayda.creraces.client.gui.RatDenMenuScreen;
import mc.sayda.creraces.client.gui.RecipeBookGUIScreen;
import mc.sayda.creraces.client.gui.RunicRitualGuideScreen;
import mc.sayda.creraces.client.gui.UndeadSummonGUIScreen;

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
			MenuScreens.m_96206_(CreracesModMenus.DWARF_BLUEPRINT_GUI.get(), DwarfBlueprintGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.GOLEM_GUI.get(), GolemGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.ITEM_STORAGE_GUI.get(), ItemStorageGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RAT_DEN_MENU.get(), RatDenMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RECIPE_BOOK_GUI.get(), RecipeBookGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RUNIC_RITUAL_GUIDE.get(), RunicRitualGuideScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.UNDEAD_SUMMON_GUI.get(), UndeadSummonGUIScreen::new);
		});
	}
}
