/*
 * Runs debug procedures on the server when a menu button is pressed. The client sends a button
 * index and a block position as four ints. The buffer constructor reads them back in the order
 * buffer wrote them, and handler queues handleButtonAction for the sending player on the game
 * thread. Buttons 0 to 4 each call one Debug procedure on the player, and button 5 opens
 * HUMAN_SELECTOR_GUI.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.DebugCDResetProcedure;
import mc.sayda.creraces.procedures.DebugLegacyProcedure;
import mc.sayda.creraces.procedures.DebugPointsProcedure;
import mc.sayda.creraces.procedures.DebugPointsResetProcedure;
import mc.sayda.creraces.procedures.DebugRankUpProcedure;
import mc.sayda.creraces.procedures.OpenPageProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DebugMenuButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * The field order must mirror buffer: buttonID, x, y, z, which is 16 bytes.
	 */
	public DebugMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DebugMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DebugMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(DebugMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		// The sender is fetched inside the queued work, when it runs on the game thread.
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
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
	 * Indexes 0 to 4 pass only the player to their procedure, and only index 5 uses world and the
	 * position; indexes above 5 or below 0 do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {

			DebugCDResetProcedure.execute(entity);
		}
		if (buttonID == 1) {

			DebugRankUpProcedure.execute(entity);
		}
		if (buttonID == 2) {

			DebugLegacyProcedure.execute(entity);
		}
		if (buttonID == 3) {

			DebugPointsProcedure.execute(entity);
		}
		if (buttonID == 4) {

			DebugPointsResetProcedure.execute(entity);
		}
		if (buttonID == 5) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.HUMAN_SELECTOR_GUI.get());
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Handed to CreracesMod.addNetworkMessage during common setup.
		CreracesMod.addNetworkMessage(DebugMenuButtonMessage.class, DebugMenuButtonMessage::buffer, DebugMenuButtonMessage::new, DebugMenuButtonMessage::handler);
	}
}
