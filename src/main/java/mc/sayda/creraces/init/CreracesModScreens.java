package mc.sayda.creraces.init;

import mc.sayda.creraces.client.gui.DebugMenuScreen;
import mc.sayda.creraces.client.gui.ServerConfigMenuScreen;
import mc.sayda.creraces.client.gui.TestingMenuScreen;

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
			MenuScreens.m_96206_(CreracesModMenus.DEBUG_MENU.get(), DebugMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.SERVER_CONFIG_MENU.get(), ServerConfigMenuScreen::new);
			MenuScreens.m_96206_(CreracesModMenus.TESTING_MENU.get(), TestingMenuScreen::new);
		});
	}
}
