package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.OpenPageProcedure;
import mc.sayda.creraces.procedures.ToggleTraitsProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaceFairyGUIButtonMessage {
	/**
	 * These are immutable once constructed. Only the page-opening branches use x, y and z.
	 */
	private final int buttonID, x, y, z;

	/**
	 * The four readInt calls match the writeInt order in buffer: ID first, then x, y, z.
	 */
	public RaceFairyGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RaceFairyGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * This encoder produces four big-endian ints, 16 bytes in all, which the FriendlyByteBuf
	 * constructor consumes in the same sequence.
	 */
	public static void buffer(RaceFairyGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RaceFairyGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// The sender is looked up inside the queued task, so the action runs on the main thread
		// with the player who sent the packet.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// Without this flag Forge treats the packet as unhandled.
		context.setPacketHandled(true);
	}

	/**
	 * The ID is checked with separate ifs against distinct values 0 to 3, so only one branch can
	 * match, and unknown IDs fall through with no effect.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.RACE_HARPY_GUI.get());
		}
		if (buttonID == 1) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.RACE_MERMAID_GUI.get());
		}
		// Toggling traits needs only the world and the player, so the coordinates are dropped
		// here.
		if (buttonID == 2) {

			ToggleTraitsProcedure.execute(world, entity);
		}
		if (buttonID == 3) {

			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.DAY_FAIRY_INFO_GUI.get());
		}
	}

	/**
	 * This is called once at common setup and hands the codec pair and handler to
	 * CreracesMod.addNetworkMessage.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RaceFairyGUIButtonMessage.class, RaceFairyGUIButtonMessage::buffer, RaceFairyGUIButtonMessage::new, RaceFairyGUIButtonMessage::handler);
	}
}
