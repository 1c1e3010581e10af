package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenRace1GUIProcedure;
import mc.sayda.creraces.procedures.OpenRace3GUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceBeastmenGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceElvesGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceGiantGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceIxiesGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceKitsuneGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceNymphGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceOrcGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceTrollGUIProcedure;
import mc.sayda.creraces.procedures.OpenRaceVeloxGUIProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race2GUIButtonMessage {
	private final int buttonID, x, y, z;

	public Race2GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race2GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(Race2GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(Race2GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

			OpenRace1GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 1) {

			OpenRace3GUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {

			OpenRaceNymphGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 3) {

			OpenRaceBeastmenGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 4) {

			OpenRaceGiantGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {

			OpenRaceElvesGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 6) {

			OpenRaceVeloxGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {

			OpenRaceIxiesGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 8) {

			OpenRaceTrollGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 9) {

			OpenRaceOrcGUIProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 10) {

			OpenRaceKitsuneGUIProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race2GUIButtonMessage.class, Race2GUIButtonMessage::buffer, Race2GUIButtonMessage::new, Race2GUIButtonMessage::handler);
	}
}
