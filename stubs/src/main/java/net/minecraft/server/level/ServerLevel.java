// Stand-in for Minecraft's ServerLevel: the server's world, with its entities by UUID, saved data and structures.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final DimensionDataStorage dataStorage = new DimensionDataStorage();
	private final StructureTemplateManager structureManager = new StructureTemplateManager();

	public ServerLevel(MinecraftServer server, long seed) {
		super(false, seed);
		this.server = server;
	}

	/** Adds an entity; false when one with the same UUID is already in the world. */
	public boolean m_7967_(Entity entity) {
		// Forge's EntityJoinLevelEvent is not posted here, so no listener can cancel the add as in
		// the real game.
		if (entities.containsKey(entity.m_20148_()))
			return false;
		entities.put(entity.m_20148_(), entity);
		return true;
	}

	public Entity m_8791_(UUID uuid) {
		return entities.get(uuid);
	}

	@Override
	public List<Entity> entities() {
		return new ArrayList<>(entities.values());
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity.m_20148_());
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	public StructureTemplateManager m_215082_() {
		return structureManager;
	}

	@Override
	public Player m_46003_(UUID uuid) {
		return entities.get(uuid) instanceof Player player ? player : null;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}
}
