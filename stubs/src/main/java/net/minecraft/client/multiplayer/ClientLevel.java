// Stand-in for Minecraft's ClientLevel: the client's copy of the world. It sees the client's player and the other
// entities of the integrated server's world, as the game's entity tracking would send them; no copies are made.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	public ClientLevel(long seed) {
		super(true, seed);
	}

	@Override
	public List<Entity> entities() {
		Minecraft minecraft = Minecraft.m_91087_();
		List<Entity> seen = new ArrayList<>();
		if (minecraft.f_91074_ != null)
			seen.add(minecraft.f_91074_);
		if (minecraft.m_91092_() != null)
			for (Entity e : minecraft.m_91092_().m_129880_(Level.f_46428_).entities())
				if (!(e instanceof Player))
					seen.add(e);
		return seen;
	}

	@Override
	public MinecraftServer m_7654_() {
		return null;
	}

	/**
	 * Only the local player is found here, while the game's client world also finds the other
	 * players it sees.
	 */
	@Override
	public Player m_46003_(UUID uuid) {
		Player player = Minecraft.m_91087_().f_91074_;
		return player != null && player.m_20148_().equals(uuid) ? player : null;
	}
}
