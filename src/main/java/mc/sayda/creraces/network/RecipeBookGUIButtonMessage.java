/*
 * Sends a recipe book screen button press to the server and dispatches it by number there. The
 * four ints go out through buffer and come back through the reading constructor in the same order.
 * handler then queues handleButtonAction with the sending player, and only buttons 0, 3 and 4 have
 * actions.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.ClosePageProcedure;
import mc.sayda.creraces.procedures.OpenPageProcedure;
import mc.sayda.creraces.procedures.RecipeBookRunicAltarProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RecipeBookGUIButtonMessage {
	/**
	 * Only button 3 uses x, y and z, as the position passed when opening the runic ritual guide
	 * menu.
	 */
	private final int buttonID, x, y, z;

	public RecipeBookGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RecipeBookGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RecipeBookGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(RecipeBookGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Work is queued for the game thread, and the sender is looked up inside the queued task.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		// Set at once, so the packet counts as handled even though the action runs later.
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		// IDs 1 and 2, like any other unlisted value, reach no branch and are ignored.
		if (buttonID == 0) {

			ClosePageProcedure.execute(entity);
		}
		if (buttonID == 3) {

			// RunicRitualGuideButtonMessage's button 0 opens RECIPE_BOOK_GUI, so these two menus
			// link to each other.
			OpenPageProcedure.execute(world, x, y, z, entity, CreracesModMenus.RUNIC_RITUAL_GUIDE.get());
		}
		if (buttonID == 4) {

			RecipeBookRunicAltarProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(RecipeBookGUIButtonMessage.class, RecipeBookGUIButtonMessage::buffer, RecipeBookGUIButtonMessage::new, RecipeBookGUIButtonMessage::handler);
	}
}
