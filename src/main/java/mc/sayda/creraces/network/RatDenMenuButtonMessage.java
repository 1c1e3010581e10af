/*
 * Carries a rat den menu button press from client to server and runs the matching procedure there.
 * buffer writes the button number and position as four ints, and the reading constructor restores
 * them in that order. handler then queues handleButtonAction for the sending player.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.RatDenCenterPrimaryProcedure;
import mc.sayda.creraces.procedures.RatDenCenterSecondaryProcedure;
import mc.sayda.creraces.procedures.RatDenRemoveDenProcedure;
import mc.sayda.creraces.world.inventory.RatDenMenuMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RatDenMenuButtonMessage {
	private final int buttonID, x, y, z;

	public RatDenMenuButtonMessage(FriendlyByteBuf buffer) {
		// Must read in exactly the order buffer writes; a mismatch would, for example, load the
		// button number into x.
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RatDenMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RatDenMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RatDenMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The action runs on the game thread as queued work, not inside the network callback.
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

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// This is a static field, so one map is shared by every press handled in this JVM.
		HashMap guistate = RatDenMenuMenu.guistate;
		// Each check is separate; any buttonID other than 0, 1 or 2 does nothing.
		if (buttonID == 0) {

			RatDenRemoveDenProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			RatDenCenterPrimaryProcedure.execute(world, entity, guistate);
		}
		if (buttonID == 2) {

			RatDenCenterSecondaryProcedure.execute(world, entity, guistate);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RatDenMenuButtonMessage.class, RatDenMenuButtonMessage::buffer, RatDenMenuButtonMessage::new, RatDenMenuButtonMessage::handler);
	}
}
