// Stand-in for Minecraft's Block: its default state and its random tick.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * Ignores its Properties; its default state never has property values, unlike Minecraft's.
 */
public class Block extends BlockBehaviour {
	private final StateDefinition stateDefinition = new StateDefinition();
	private final BlockState defaultState = new BlockState(this, new LinkedHashMap<>());

	public Block(BlockBehaviour.Properties properties) {
	}

	public BlockState m_49966_() {
		return defaultState;
	}

	public StateDefinition m_49965_() {
		return stateDefinition;
	}

	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}
}
