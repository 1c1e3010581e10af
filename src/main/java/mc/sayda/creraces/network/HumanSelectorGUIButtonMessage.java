/*
 * Handles button presses from the human selector screen on the server. Messages carry a button
 * index and a block position as four ints, encoded by buffer, decoded in the same order, and run
 * on the main thread through handleButtonAction. Some buttons open other pages and button 2
 * selects a race. Button 4 calls SecretNumpadToggleProcedure, buttons 7 to 12 each send one
 * character to SecretNumpadKeyProcedure, and button 15 calls SecretNumpadOkProcedure.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.AllowSelectProcedure;
import mc.sayda.creraces.procedures.OpenPageProcedure;
import mc.sayda.creraces.procedures.RaceSelectProcedure;
import mc.sayda.creraces.procedures.SecretNumpadKeyProcedure;
import mc.sayda.creraces.procedures.SecretNumpadOkProcedure;
import mc.sayda.creraces.procedures.SecretNumpadToggleProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HumanSelectorGUIButtonMessage {
	private final int buttonID, x, y, z;

	public HumanSelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public HumanSelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(HumanSelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(HumanSelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// handleButtonAction receives this player, so every procedure below acts on whoever
			// pressed the button.
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Only IDs 0, 2, 3, 4, 5, 7 to 12 and 15 have branches. IDs 1, 6, 13 and 14 fall through with
	 * no effect.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {

			// Button 5 opens the same page, so either button leads to CR_2_SELECTOR_GUI.
			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.CR_2_SELECTOR_GUI.get());
		}
		if (buttonID == 2) {

			// AllowSelectProcedure is evaluated first, as an argument, and its result goes to
			// RaceSelectProcedure along with the value 0.
			RaceSelectProcedure.execute(world, entity, 0, AllowSelectProcedure.execute(entity));
		}
		if (buttonID == 3) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.DEBUG_MENU.get());
		}
		if (buttonID == 4) {

			SecretNumpadToggleProcedure.execute(world, entity);
		}
		if (buttonID == 5) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.CR_2_SELECTOR_GUI.get());
		}
		if (buttonID == 7) {

			// Buttons 7 to 12 differ only in the character sent: "7", "8", "9", "v", "b" and "a",
			// in that order.
			SecretNumpadKeyProcedure.execute(world, entity, "7");
		}
		if (buttonID == 8) {

			SecretNumpadKeyProcedure.execute(world, entity, "8");
		}
		if (buttonID == 9) {

			SecretNumpadKeyProcedure.execute(world, entity, "9");
		}
		if (buttonID == 10) {

			SecretNumpadKeyProcedure.execute(world, entity, "v");
		}
		if (buttonID == 11) {

			SecretNumpadKeyProcedure.execute(world, entity, "b");
		}
		if (buttonID == 12) {

			SecretNumpadKeyProcedure.execute(world, entity, "a");
		}
		if (buttonID == 15) {

			SecretNumpadOkProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(HumanSelectorGUIButtonMessage.class, HumanSelectorGUIButtonMessage::buffer, HumanSelectorGUIButtonMessage::new, HumanSelectorGUIButtonMessage::handler);
	}
}
