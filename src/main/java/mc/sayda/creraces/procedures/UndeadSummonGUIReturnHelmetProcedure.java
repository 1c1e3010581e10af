/*
 * Returns false for a null entity. Otherwise it applies m_41619_ to m_7993_ of the Slot under key
 * 3, provided the Player's f_36096_ is a Supplier whose get() returns a Map. In every other case
 * it applies m_41619_ to ItemStack.f_41583_.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class UndeadSummonGUIReturnHelmetProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// true while slot 3 of the open menu is empty
		return (entity instanceof Player _plrSlotItem && _plrSlotItem.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt && _slt.get(3) instanceof Slot _slot ? _slot.m_7993_() : ItemStack.f_41583_).m_41619_();
	}
}
