package mc.sayda.creraces.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.init.CreracesModMenus;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemStorageGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	private final Map<Integer, Slot> customSlots = new HashMap<>();
	/**
	 * Six stacks, matching the literal 6 in the load, slot and save loops; change all four
	 * together.
	 */
	private final SimpleContainer internal = new SimpleContainer(6);

	/**
	 * Slots go three to a row: slot 4 is column 1, row 1, so x is 16 + 36 = 52 and y is 18 + 27 =
	 * 45.
	 */
	public ItemStorageGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.ITEM_STORAGE_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// the six stored items live in the player's data; the server fills the slots from it and the open menu sends them
		if (!this.world.m_5776_()) {
			// The "ItemStorage" key and the slot keys "0" to "5" must match what m_6877_ writes.
			CompoundTag _stored = this.entity.getPersistentData().m_128469_("ItemStorage");
			for (int i = 0; i < 6; i++)
				internal.m_6836_(i, ItemStack.m_41712_(_stored.m_128469_(String.valueOf(i))));
		}
		// slot i sits right of marker number_0i: markers at x 6, 42, 78 and y 22, 49
		for (int i = 0; i < 6; i++)
			this.customSlots.put(i, this.m_38897_(new Slot(internal, i, 16 + (i % 3) * 36, 18 + (i / 3) * 27)));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	/**
	 * Writes all six stacks back to the player's persistent data under the same keys the
	 * constructor reads.
	 */
	@Override
	public void m_6877_(Player playerIn) {
		super.m_6877_(playerIn);
		// Saves under the same condition that guards the load in the constructor.
		if (!playerIn.m_9236_().m_5776_()) {
			CompoundTag _stored = new CompoundTag();
			for (int i = 0; i < 6; i++)
				_stored.m_128365_(String.valueOf(i), internal.m_8020_(i).m_41739_(new CompoundTag()));
			playerIn.getPersistentData().m_128365_("ItemStorage", _stored);
		}
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
