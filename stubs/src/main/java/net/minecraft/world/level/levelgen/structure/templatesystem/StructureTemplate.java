// Stand-in for Minecraft's StructureTemplate: a palette of block ids and the blocks placed from it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Places each palette block's default state at pos plus its offset; pivot, settings, properties
 * and entities are ignored, unlike Minecraft's placement.
 */
public class StructureTemplate {
	private final CompoundTag data;

	StructureTemplate(CompoundTag data) {
		this.data = data;
	}

	public boolean m_230328_(ServerLevelAccessor level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
		if (!(data.getRaw("palette") instanceof List<?> palette) || !(data.getRaw("blocks") instanceof List<?> blocks))
			return false;
		for (Object entry : blocks) {
			CompoundTag info = (CompoundTag) entry;
			List<?> at = (List<?>) info.getRaw("pos");
			String name = ((CompoundTag) palette.get(info.m_128451_("state"))).m_128461_("Name");
			Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(name));
			if (block != null)
				level.m_7731_(new BlockPos(pos.x() + (Integer) at.get(0), pos.y() + (Integer) at.get(1), pos.z() + (Integer) at.get(2)), block.m_49966_(), flags);
		}
		return true;
	}
}
