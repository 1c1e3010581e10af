// Stand-in for Forge's IForgeRegistry: entries by id, in registration order.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
	private final Map<Object, ResourceLocation> keys = new java.util.IdentityHashMap<>();

	public void register(ResourceLocation id, V value) {
		if (entries.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id);
		entries.put(id, value);
		keys.put(value, id);
	}

	public V getValue(ResourceLocation id) {
		// Unknown ids give null; Forge's block registry gives air instead.
		return entries.get(id);
	}

	public ResourceLocation getKey(V value) {
		return keys.get(value);
	}

	public boolean containsKey(ResourceLocation id) {
		return entries.containsKey(id);
	}
}
