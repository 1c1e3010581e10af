// Stand-in for Minecraft's ClientLevel: the client's copy of the world.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(long seed) {
		super(true, seed);
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public Player m_46003_(UUID uuid) {
		Player player = Minecraft.m_91087_().f_91074_;
		return player != null && player.m_20148_().equals(uuid) ? player : null;
	}
}
