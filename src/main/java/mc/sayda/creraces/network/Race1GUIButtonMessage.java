package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRace2GUIProcedure;
import mc.sayda.creraces.procedures.OpenRace3GUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceDragonbornGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceDwarfGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceElementalistGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceFairyGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceGolemGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceHarpyGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceHumanGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceMermaidGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceUndeadGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race1GUIButtonMessage {
	private final int buttonID, x, y, z;

	public Race1GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race1GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race1GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race1GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		if (buttonID == 0) {

			OpenRace3GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			OpenRace2GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			OpenRaceHumanGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			OpenRaceUndeadGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			OpenRaceDwarfGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			OpenRaceDragonbornGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			OpenRaceHarpyGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			OpenRaceFairyGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			OpenRaceMermaidGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			OpenRaceElementalistGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			OpenRaceGolemGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race1GUIButtonMessage.class, Race1GUIButtonMessage::buffer, Race1GUIButtonMessage::new, Race1GUIButtonMessage::handler);
	}
}
