// Stand-in for Minecraft's ServerPlayer: the server's player; what it shows the client goes over the connection.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;

public class ServerPlayer extends Player {
	public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name, UUID uuid) {
		super(level, name, uuid);
	}

	public int m_9217_() {
		containerCounter = containerCounter % 100 + 1;
		return containerCounter;
	}

	@Override
	public void m_6915_() {
		doCloseContainer();
		// The client's close runs through the queue, where the real server sends a container-close
		// packet.
		NetworkRegistry.queue(() -> Minecraft.m_91087_().f_91074_.clientSideCloseContainer());
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		String text = message.getString();
		NetworkRegistry.queue(() -> Minecraft.m_91087_().f_91074_.m_5661_(Component.m_237113_(text), actionBar));
	}
}
