// Stand-in for Minecraft's AbstractContainerMenu: slots, and the server's copy of them sent to the client's menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkRegistry;

public abstract class AbstractContainerMenu {
	private final MenuType<?> menuType;
	public final int f_38840_;
	public final List<Slot> f_38839_ = new ArrayList<>();
	/** The server player this menu is open for, when it is the server's side. */
	public ServerPlayer synchronizer;

	protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
		this.f_38840_ = containerId;
	}

	public MenuType<?> m_6772_() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		slot.f_40219_ = f_38839_.size();
		f_38839_.add(slot);
		return slot;
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	/** Sends every slot's contents to the same menu on the client. */
	public void m_38946_() {
		if (synchronizer == null)
			return;
		List<ItemStack> contents = f_38839_.stream().map(s -> s.m_7993_().m_41777_()).toList();
		// Writes straight into the client's open menu, skipping vanilla's packets and change
		// tracking.
		NetworkRegistry.queue(() -> {
			AbstractContainerMenu client = Minecraft.m_91087_().f_91074_.f_36096_;
			if (client.f_38840_ == f_38840_)
				for (int i = 0; i < contents.size() && i < client.f_38839_.size(); i++)
					client.f_38839_.get(i).m_5852_(contents.get(i));
		});
	}

	public void m_6877_(Player player) {
	}
}
