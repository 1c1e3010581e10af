/*
 * A container menu of the UNDEAD_SUMMON_GUI type with six slots backed by its own six-stack
 * container, plus a static listener that runs UndeadSummonGUIOpenSyncProcedure when a server
 * player opens this menu. The constructor stores the player, level and optional block position,
 * then adds the slots, so they exist by the time the open event carries the built menu to the
 * listener.
 */
package mc.sayda.creraces.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.UndeadSummonGUIOpenSyncProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadSummonGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * A fresh six-stack container per menu instance; its indices 0 to 5 match the slot keys below.
	 */
	private final SimpleContainer internal = new SimpleContainer(6);

	public UndeadSummonGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.UNDEAD_SUMMON_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// the order UndeadSummonGUIOpenSyncProcedure fills: 0 feet, 1 legs, 2 chest, 3 head, 4 off hand, 5 main hand
		this.customSlots.put(0, this.m_38897_(new Slot(internal, 0, 8, 62)));
		this.customSlots.put(1, this.m_38897_(new Slot(internal, 1, 8, 44)));
		this.customSlots.put(2, this.m_38897_(new Slot(internal, 2, 8, 26)));
		this.customSlots.put(3, this.m_38897_(new Slot(internal, 3, 8, 8)));
		this.customSlots.put(4, this.m_38897_(new Slot(internal, 4, 77, 62)));
		this.customSlots.put(5, this.m_38897_(new Slot(internal, 5, 77, 44)));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}

	@SubscribeEvent
	public static void onContainerOpened(PlayerContainerEvent.Open event) {
		// The event is not limited to this menu, so the instanceof checks narrow it to this menu
		// opened by a ServerPlayer.
		if (event.getContainer() instanceof UndeadSummonGUIMenu && event.getEntity() instanceof ServerPlayer _player)
			UndeadSummonGUIOpenSyncProcedure.execute(_player.m_9236_(), _player);
	}
}
