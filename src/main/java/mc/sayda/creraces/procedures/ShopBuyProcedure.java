/*
 * Sells one item for a price paid in the player's Coins, on the server. It checks the funds, gives
 * one item, and only then deducts the price and syncs. Either a shortfall or a full inventory ends
 * the purchase with a chat message and no charge.
 */
package mc.sayda.creraces.procedures;

import java.text.DecimalFormat;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ShopBuyProcedure {
	public static void execute(LevelAccessor world, Entity entity, double price, Item item) {
		if (entity == null || item == null)
			return;
		if (world.m_5776_())
			return;
		// Coins equal to the price are enough: 10 Coins at price 10 passes and leaves 0.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins < price) {
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_(("Not enough Coins: this item costs " + new DecimalFormat("##.##").format(price) + " Coins.")), false);
			return;
		}
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(item);
			_setstack.m_41764_(1);
			// The inventory's add call returns false when the item found no room.
			if (!_player.m_150109_().m_36054_(_setstack)) {
				_player.m_5661_(Component.m_237113_("Your inventory is full."), false);
				return;
			}
		}
		{
			// Example: 25 Coins at price 7.5 stores 17.5.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Coins - price;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Coins = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
