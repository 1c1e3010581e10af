/*
 * A plain block whose block entity comes from the DRYAD_ROOT entry of CreracesModBlockEntities.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.init.CreracesModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DryadRootBlock extends Block implements EntityBlock {
	public DryadRootBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	/**
	 * Passes the same position and state on to the DRYAD_ROOT type's m_155264_; get() resolves the
	 * type registered through the mod event bus.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return CreracesModBlockEntities.DRYAD_ROOT.get().m_155264_(pos, state);
	}
}
