// Stand-in for Minecraft's StructureTemplateManager: templates read from data/<ns>/structures/<path>.nbt on the
// classpath; an unknown one is empty.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.resources.ResourceLocation;

/**
 * A failed read throws UncheckedIOException here, where Minecraft logs it and falls back to an
 * empty template.
 */
public class StructureTemplateManager {
	private final Map<ResourceLocation, StructureTemplate> templates = new HashMap<>();

	public StructureTemplate m_230359_(ResourceLocation id) {
		return templates.computeIfAbsent(id, key -> {
			String path = "data/" + key.m_135827_() + "/structures/" + key.m_135815_() + ".nbt";
			try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(path)) {
				return new StructureTemplate(in == null ? new CompoundTag() : NbtIo.m_128939_(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}
}
