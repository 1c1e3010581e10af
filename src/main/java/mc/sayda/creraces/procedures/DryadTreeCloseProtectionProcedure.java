package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class DryadTreeCloseProtectionProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// the dryad root right under the tree is marked as protected by the tree above it
		BlockEntity _blockEntity = world.m_7702_(BlockPos.m_274561_(x, y - 1, z));
		// Both a block entity and the DRYAD_ROOT block are required. The flag stays in the block
		// entity's data and is never cleared here.
		if (_blockEntity != null && world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == CreracesModBlocks.DRYAD_ROOT.get())
			_blockEntity.getPersistentData().m_128379_("protected", true);
	}
}
