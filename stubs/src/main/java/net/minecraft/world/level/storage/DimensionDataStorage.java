// Stand-in for Minecraft's DimensionDataStorage: saved data by name, read from the loaded tags on first use.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
	private final Map<String, SavedData> cache = new LinkedHashMap<>();
	private final Map<String, CompoundTag> loaded = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> loader, Supplier<T> factory, String name) {
		return (T) cache.computeIfAbsent(name, n -> loaded.containsKey(n) ? loader.apply(loaded.get(n)) : factory.get());
	}

	/** Every piece of data by name, as it would be written to disk. */
	public CompoundTag save() {
		CompoundTag all = new CompoundTag();
		loaded.forEach(all::m_128365_);
		// Saves cached data dirty or not; Minecraft saves only dirty data.
		cache.forEach((name, data) -> all.m_128365_(name, data.m_7176_(new CompoundTag())));
		return all;
	}

	/** Replaces everything with data read from disk. */
	public void load(CompoundTag all) {
		cache.clear();
		loaded.clear();
		for (String name : all.m_128431_())
			loaded.put(name, all.m_128469_(name));
	}
}
