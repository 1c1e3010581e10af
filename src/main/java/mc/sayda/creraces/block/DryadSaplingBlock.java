/*
 * A block that, on top of Block's own m_213898_ handling, runs DryadSaplingGrowProcedure at its
 * position.
 */
package mc.sayda.creraces.block;

import mc.sayda.creraces.procedures.DryadSaplingGrowProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class DryadSaplingBlock extends Block {
	public DryadSaplingBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	/**
	 * Super runs first so Block's behaviour is kept; the procedure then gets the server level and
	 * the three values read from pos by m_123341_, m_123342_ and m_123343_.
	 */
	@Override
	public void m_213898_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213898_(blockstate, world, pos, random);
		DryadSaplingGrowProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
