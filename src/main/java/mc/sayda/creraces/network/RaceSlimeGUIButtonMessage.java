/*
 * Takes a button number and x, y, z off the wire and acts on them for the sending player. Encoding
 * in buffer and decoding in the FriendlyByteBuf constructor use the same order: button, x, y, z.
 * handler hands handleButtonAction to enqueueWork, and handleButtonAction maps button numbers to
 * actions. 0 opens RACE_RATKIN_GUI, 1 opens RACE_GOBLIN_GUI, 2 toggles traits and 3 runs race
 * selection. registerMessage supplies CreracesMod with the encoder, decoder and handler at common
 * setup.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.AllowSelect19Procedure;
import mc.sayda.creraces.procedures.OpenPageProcedure;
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
public class RaceSlimeGUIButtonMessage {
	/**
	 * Four final ints make up each 16-byte message.
	 */
	private final int buttonID, x, y, z;

	public RaceSlimeGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RaceSlimeGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RaceSlimeGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Queued work runs after this method returns; the packet is flagged handled before that
	 * happens.
	 */
	public static void handler(RaceSlimeGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * A single buttonID can satisfy at most one condition, so one press triggers at most one
	 * procedure.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.RACE_RATKIN_GUI.get());
		}
		if (buttonID == 1) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.RACE_GOBLIN_GUI.get());
		}
		if (buttonID == 2) {

			ToggleTraitsProcedure.execute(world, entity);
		}
		if (buttonID == 3) {

			// The literal 19 is passed with the result of AllowSelect19Procedure, which is
			// evaluated before RaceSelectProcedure runs.
			RaceSelectProcedure.execute(world, entity, 19, AllowSelect19Procedure.execute(entity));
		}
	}

	/**
	 * This method subscribes on the MOD bus to FMLCommonSetupEvent, so the callbacks are handed
	 * over once at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceSlimeGUIButtonMessage.class, RaceSlimeGUIButtonMessage::buffer, RaceSlimeGUIButtonMessage::new, RaceSlimeGUIButtonMessage::handler);
	}
}
