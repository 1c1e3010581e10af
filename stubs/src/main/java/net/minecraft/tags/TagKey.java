// Stand-in for Minecraft's TagKey: a tag of a registry, whose members are loaded from
// data/<ns>/tags/<registry folder>/<path>.json on the classpath ("#ns:tag" entries nest).
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	private static final Map<String, Set<String>> LOADED = new ConcurrentHashMap<>();

	public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	/** Whether the registry entry with this id is in the tag. */
	public boolean contains(ResourceLocation id) {
		return members(folder(), location).contains(id.toString());
	}

	private String folder() {
		String name = registry.m_135782_().m_135815_();
		return name.equals("block") ? "blocks" : name.equals("entity_type") ? "entity_types" : name + "s";
	}

	private static Set<String> members(String folder, ResourceLocation tag) {
		String path = "data/" + tag.m_135827_() + "/tags/" + folder + "/" + tag.m_135815_() + ".json";
		Set<String> cached = LOADED.get(path);
		if (cached != null)
			return cached;
		Set<String> result = new HashSet<>();
		// Only the first file on the classpath is read; the real game merges the same-named files
		// of every pack unless one sets replace.
		InputStream in = TagKey.class.getClassLoader().getResourceAsStream(path);
		if (in != null) {
			try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				for (JsonElement e : json.getAsJsonArray("values")) {
					String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
					// A missing nested tag adds nothing here, while the real loader fails on a
					// missing required reference.
					if (id.startsWith("#"))
						result.addAll(members(folder, new ResourceLocation(id.substring(1))));
					else
						result.add(new ResourceLocation(id).toString());
				}
			} catch (Exception e) {
				throw new IllegalStateException("Bad tag file " + path, e);
			}
		}
		Set<String> members = Collections.unmodifiableSet(result);
		LOADED.put(path, members);
		return members;
	}
}
