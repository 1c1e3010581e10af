/*
 * Carries a button number with x, y, z and performs one of two actions for the sender. buffer
 * writes the four ints and the FriendlyByteBuf constructor reads them back in the same order.
 * handler queues handleButtonAction via enqueueWork. Button 0 runs race selection and button 1
 * toggles traits. registerMessage hands the three callbacks to CreracesMod at common setup.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.AllowSelectWinterFairyProcedure;
import mc.sayda.creraces.procedures.RaceSelectProcedure;
import mc.sayda.creraces.procedures.ToggleTraitsProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaceWinterFairyGUIButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * The decoder mirrors buffer field for field, so both sides must change together.
	 */
	public RaceWinterFairyGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RaceWinterFairyGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RaceWinterFairyGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The action runs later as queued work, and the packet is marked handled as soon as it is
	 * queued.
	 */
	public static void handler(RaceWinterFairyGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * Only 0 and 1 lead to an action, and the coordinates arrive here but are not read.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {

			// The literal 5.6 goes to RaceSelectProcedure along with the result of
			// AllowSelectWinterFairyProcedure, which is evaluated first.
			RaceSelectProcedure.execute(world, entity, 5.6, AllowSelectWinterFairyProcedure.execute(entity));
		}
		if (buttonID == 1) {

			ToggleTraitsProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceWinterFairyGUIButtonMessage.class, RaceWinterFairyGUIButtonMessage::buffer, RaceWinterFairyGUIButtonMessage::new, RaceWinterFairyGUIButtonMessage::handler);
	}
}
