// Stand-in for Minecraft's LocalPlayer: the client's player. Chat is printed as "[chat] ...".
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;

public class LocalPlayer extends Player {
	public LocalPlayer(ClientLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	@Override
	public void m_6915_() {
		UUID uuid = m_20148_();
		// Runs the server player's close straight through the queue, where the real client sends a
		// container-close packet.
		NetworkRegistry.queue(() -> Minecraft.m_91087_().m_91092_().m_6846_().m_11259_(uuid).doCloseContainer());
		clientSideCloseContainer();
	}

	public void clientSideCloseContainer() {
		Minecraft.m_91087_().m_91152_(null);
		doCloseContainer();
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		System.out.println((actionBar ? "[actionbar] " : "[chat] ") + message.getString());
	}
}
