// Stand-in for Minecraft's MinecraftServer (the integrated one): its overworld and its players.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final ServerLevel overworld;
	private final PlayerList playerList = new PlayerList();

	public MinecraftServer(long seed) {
		this.overworld = new ServerLevel(this, seed);
	}

	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		// Only the overworld exists here, so every other dimension gives null.
		return dimension.equals(Level.f_46428_) ? overworld : null;
	}

	public PlayerList m_6846_() {
		return playerList;
	}
}
