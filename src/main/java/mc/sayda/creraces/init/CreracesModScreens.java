package mc.sayda.creraces.init;

import mc.sayda.creraces.client.gui.Race1GUIScreen;
import mc.sayda.creraces.client.gui.Race2GUIScreen;
import mc.sayda.creraces.client.gui.Race3GUIScreen;
import mc.sayda.creraces.client.gui.RaceAuraiGUIScreen;
import mc.sayda.creraces.client.gui.RaceAutumnFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceBeastmenGUIScreen;
import mc.sayda.creraces.client.gui.RaceDragonbornGUIScreen;
import mc.sayda.creraces.client.gui.RaceDryadGUIScreen;
import mc.sayda.creraces.client.gui.RaceDwarfGUIScreen;
import mc.sayda.creraces.client.gui.RaceElementalistGUIScreen;
import mc.sayda.creraces.client.gui.RaceElfGUIScreen;
import mc.sayda.creraces.client.gui.RaceElvesGUIScreen;
import mc.sayda.creraces.client.gui.RaceFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceGiantGUIScreen;
import mc.sayda.creraces.client.gui.RaceGoblinGUIScreen;
import mc.sayda.creraces.client.gui.RaceGolemGUIScreen;
import mc.sayda.creraces.client.gui.RaceHarpyGUIScreen;
import mc.sayda.creraces.client.gui.RaceHumanGUIScreen;
import mc.sayda.creraces.client.gui.RaceIxiesGUIScreen;
import mc.sayda.creraces.client.gui.RaceKitsuneGUIScreen;
import mc.sayda.creraces.client.gui.RaceMermaidGUIScreen;
import mc.sayda.creraces.client.gui.RaceNaiadGUIScreen;
import mc.sayda.creraces.client.gui.RaceNymphGUIScreen;
import mc.sayda.creraces.client.gui.RaceOrcGUIScreen;
import mc.sayda.creraces.client.gui.RaceOreadGUIScreen;
import mc.sayda.creraces.client.gui.RacePixieGUIScreen;
import mc.sayda.creraces.client.gui.RaceRatkinGUIScreen;
import mc.sayda.creraces.client.gui.RaceSlimeGUIScreen;
import mc.sayda.creraces.client.gui.RaceSpringFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceSummerFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceTrollGUIScreen;
import mc.sayda.creraces.client.gui.RaceUndeadGUIScreen;
import mc.sayda.creraces.client.gui.RaceVeloxGUIScreen;
import mc.sayda.creraces.client.gui.RaceWinterFairyGUIScreen;
import mc.sayda.creraces.client.gui.RaceWolfmenGUIScreen;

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
			MenuScreens.m_96206_(CreracesModMenus.RACE_1_GUI.get(), Race1GUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_2_GUI.get(), Race2GUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_3_GUI.get(), Race3GUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_AURAI_GUI.get(), RaceAuraiGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_AUTUMN_FAIRY_GUI.get(), RaceAutumnFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_BEASTMEN_GUI.get(), RaceBeastmenGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_DRAGONBORN_GUI.get(), RaceDragonbornGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_DRYAD_GUI.get(), RaceDryadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_DWARF_GUI.get(), RaceDwarfGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_ELEMENTALIST_GUI.get(), RaceElementalistGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_ELF_GUI.get(), RaceElfGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_ELVES_GUI.get(), RaceElvesGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_FAIRY_GUI.get(), RaceFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_GIANT_GUI.get(), RaceGiantGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_GOBLIN_GUI.get(), RaceGoblinGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_GOLEM_GUI.get(), RaceGolemGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_HARPY_GUI.get(), RaceHarpyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_HUMAN_GUI.get(), RaceHumanGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_IXIES_GUI.get(), RaceIxiesGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_KITSUNE_GUI.get(), RaceKitsuneGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_MERMAID_GUI.get(), RaceMermaidGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_NAIAD_GUI.get(), RaceNaiadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_NYMPH_GUI.get(), RaceNymphGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_ORC_GUI.get(), RaceOrcGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_OREAD_GUI.get(), RaceOreadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_PIXIE_GUI.get(), RacePixieGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_RATKIN_GUI.get(), RaceRatkinGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_SLIME_GUI.get(), RaceSlimeGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_SPRING_FAIRY_GUI.get(), RaceSpringFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_SUMMER_FAIRY_GUI.get(), RaceSummerFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_TROLL_GUI.get(), RaceTrollGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_UNDEAD_GUI.get(), RaceUndeadGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_VELOX_GUI.get(), RaceVeloxGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_WINTER_FAIRY_GUI.get(), RaceWinterFairyGUIScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.RACE_WOLFMEN_GUI.get(), RaceWolfmenGUIScreen::new);
		});
	}
}
