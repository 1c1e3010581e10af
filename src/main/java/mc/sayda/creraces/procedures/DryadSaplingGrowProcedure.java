/*
 * Grows a dryad tree at a sapling position, but only when the six cells straight above it carry
 * the forge:air tag. It scatters random leaf blocks and places the creraces:dryad_tree structure
 * template. It picks one of two layouts, one template level higher or lower, then adds flowering
 * leaves near the trunk. If a DRYAD_ROOT sits below, the trunk cell above the origin becomes a
 * DRYAD_LOG_CORE, and the root's raceTeam and source strings are copied into its block entity.
 * DryadTreeCloseProtectionProcedure.execute runs last on every call, whether or not the tree grew.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/**
 * Holds a single static entry point and keeps no state between calls.
 */
public class DryadSaplingGrowProcedure {
	/**
	 * x, y and z are the sapling's coordinates; every position below is an offset from them, built
	 * with BlockPos.m_274561_ from the doubles.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Growth needs y+1 through y+6 all to be in the forge:air tag; the && chain stops at the
		// first cell that fails. For a sapling at (10, 64, 10) the cells checked are y 65 to 70.
		// If any one fails, nothing is placed, but the protection call at the end still runs.
		if (world.m_8055_(BlockPos.m_274561_(x, y + 1, z))
				.m_204336_(BlockTags.create(new ResourceLocation("forge:air")))
				&& world.m_8055_(BlockPos.m_274561_(x, y + 2, z))
						.m_204336_(BlockTags.create(new ResourceLocation("forge:air")))
				&& world.m_8055_(BlockPos.m_274561_(x, y + 3, z))
						.m_204336_(BlockTags.create(new ResourceLocation("forge:air")))
				&& world.m_8055_(BlockPos.m_274561_(x, y + 4, z))
						.m_204336_(BlockTags.create(new ResourceLocation("forge:air")))
				&& world.m_8055_(BlockPos.m_274561_(x, y + 5, z))
						.m_204336_(BlockTags.create(new ResourceLocation("forge:air")))
				&& world.m_8055_(BlockPos.m_274561_(x, y + 6, z))
						.m_204336_(BlockTags.create(new ResourceLocation("forge:air")))) {
			// Each of the sixteen leaf cells is filled on its own 50% roll, so about eight are
			// expected per growth. They lie on the diagonals: four corners at ±2 on y+3, four at
			// ±1 and four at ±2 on y+4, and four at ±1 on y+5. They are written before the
			// template, which is placed afterwards and can overwrite them.
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 3, z + 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 3, z - 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 3, z + 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 3, z - 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			// Inner ring at y+4, one step in on each diagonal from the outer corners above.
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 1, y + 4, z + 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 1, y + 4, z - 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 1, y + 4, z + 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 1, y + 4, z - 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 4, z + 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 4, z - 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 4, z + 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 4, z - 2),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			// Top ring at y+5, the narrowest layer of the random canopy.
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 1, y + 5, z + 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x + 1, y + 5, z - 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 1, y + 5, z + 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x - 1, y + 5, z - 1),
						CreracesModBlocks.DRYAD_LEAVES.get().m_49966_(), 3);
			}
			// This 50% roll picks the layout. This branch puts a DRYAD_LOG at the sapling cell and
			// anchors the template one block higher, at y+1. The else branch leaves the sapling
			// cell alone and anchors the template at y.
			if (Math.random() < 0.5) {
				world.m_7731_(BlockPos.m_274561_(x, y, z), CreracesModBlocks.DRYAD_LOG.get().m_49966_(), 3);
				// The template is only loaded and placed on a ServerLevel. On any other
				// LevelAccessor this step is skipped, and the log, core and leaf writes around it
				// still happen.
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.m_215082_()
							.m_230359_(new ResourceLocation("creraces", "dryad_tree"));
					// If the template lookup returns null, placement is skipped quietly and the
					// rest of the growth goes on.
					if (template != null) {
						// The anchor is (x-2, y+1, z-2), so a template built with the trunk two
						// blocks in from its corner lines up over the origin. For a sapling at
						// (10, 64, 10) that is (8, 65, 8). Rotation and mirror are fixed to NONE.
						template.m_230328_(_level, BlockPos.m_274561_(x - 2, y + 1, z - 2),
								BlockPos.m_274561_(x - 2, y + 1, z - 2),
								new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false),
								_level.f_46441_, 3);
					}
				}
				// The core block and copied data exist only when the block directly below the
				// sapling is a DRYAD_ROOT. Otherwise the trunk cell stays as the template left it.
				if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == CreracesModBlocks.DRYAD_ROOT
						.get()) {
					// The core must be written before the next steps, because they look up the
					// block entity at this same cell and write to it. Without this write, there
					// would be nothing there to receive the data.
					world.m_7731_(BlockPos.m_274561_(x, y + 1, z),
							CreracesModBlocks.DRYAD_LOG_CORE.get().m_49966_(), 3);
					// Block entity data is only written when m_5776_() is false on the world.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y + 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						// If the new core has no block entity, the copy is skipped. The string
						// then comes from the root's block entity at y-1 under the same key.
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("raceTeam", (new Object() {
								// Reads a string under tag from the block entity at pos. It
								// returns an empty string when there is no block entity, so a root
								// without one gives the core an empty raceTeam or source.
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y - 1, z), "raceTeam")));
						// m_7260_ is passed the same state as both old and new, so the block
						// itself does not change. The call only tells the level that this cell was
						// updated after its data changed.
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					// Same copy as above for the source key. It runs as a separate pass and looks
					// up the block entity again.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y + 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("source", (new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y - 1, z), "source")));
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
				}
				// These four corner cells at y+2 are two blocks out on each diagonal. Whatever the
				// template placed there is replaced with the Blocks.f_50016_ default state.
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 2, z + 2), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 2, z - 2), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 2, z + 2), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 2, z - 2), Blocks.f_50016_.m_49966_(), 3);
				// Each of the eight cells around the trunk at y+3 (four diagonal, four straight)
				// becomes DRYAD_LEAVES_FLOWERING on its own 75% roll. That gives about six of
				// eight per growth.
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 1, y + 3, z + 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					// Carries over the properties of the block now at pos onto the flowering-leaf
					// state, matched by property name. A property of the old block that the new
					// block lacks is skipped.
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						// The lookup is by name on the new block's state definition. It can return
						// a property object that is different from the old one but shares its
						// name.
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								// If the old value is not allowed by the new block's property, the
								// exception is swallowed and that property keeps its default.
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The merged state is written even when no property matched; in that case it
					// is just the flowering block's default state.
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 1, y + 3, z - 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 1, y + 3, z - 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 1, y + 3, z + 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				// The last four cells in this layer are the straight neighbours of the trunk:
				// east, south, west and north at y+3.
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 1, y + 3, z + 0);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 0, y + 3, z + 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 1, y + 3, z - 0);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 0, y + 3, z - 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
			} else {
				// Lower layout: no log is placed at the sapling cell, and the template is anchored
				// at (x-2, y, z-2). For a sapling at (10, 64, 10) that is (8, 64, 8), one block
				// lower than the other branch.
				if (world instanceof ServerLevel _level) {
					StructureTemplate template = _level.m_215082_()
							.m_230359_(new ResourceLocation("creraces", "dryad_tree"));
					if (template != null) {
						template.m_230328_(_level, BlockPos.m_274561_(x - 2, y, z - 2),
								BlockPos.m_274561_(x - 2, y, z - 2),
								new StructurePlaceSettings().m_74379_(Rotation.NONE).m_74377_(Mirror.NONE).m_74392_(false),
								_level.f_46441_, 3);
					}
				}
				// Same root check and copy of raceTeam and source as in the first branch. The core
				// still goes at y+1 even though the template here starts at y.
				if (world.m_8055_(BlockPos.m_274561_(x, y - 1, z)).m_60734_() == CreracesModBlocks.DRYAD_ROOT
						.get()) {
					world.m_7731_(BlockPos.m_274561_(x, y + 1, z),
							CreracesModBlocks.DRYAD_LOG_CORE.get().m_49966_(), 3);
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y + 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("raceTeam", (new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y - 1, z), "raceTeam")));
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y + 1, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("source", (new Object() {
								public String getValue(LevelAccessor world, BlockPos pos, String tag) {
									BlockEntity blockEntity = world.m_7702_(pos);
									if (blockEntity != null)
										return blockEntity.getPersistentData().m_128461_(tag);
									return "";
								}
							}.getValue(world, BlockPos.m_274561_(x, y - 1, z), "source")));
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
				}
				// With the template one level lower, the cells cleared here are the y+4 corners
				// and the y+5 diagonals. These are some of the same cells the random leaf rolls
				// could fill. Whatever the rolls or the template put there ends up as the
				// Blocks.f_50016_ default state in this branch.
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 4, z + 2), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x + 2, y + 4, z - 2), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 4, z + 2), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x - 2, y + 4, z - 2), Blocks.f_50016_.m_49966_(), 3);
				// The second group of cleared cells: the four y+5 diagonals at ±1, which is the
				// whole top ring of the random canopy.
				world.m_7731_(BlockPos.m_274561_(x + 1, y + 5, z + 1), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x + 1, y + 5, z - 1), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x - 1, y + 5, z + 1), Blocks.f_50016_.m_49966_(), 3);
				world.m_7731_(BlockPos.m_274561_(x - 1, y + 5, z - 1), Blocks.f_50016_.m_49966_(), 3);
				// The flowering leaves go in the ring around the trunk at y+2, one block lower
				// than in the other branch, each on its own 75% roll.
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 1, y + 2, z + 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					// Properties of the block already at the cell are copied by name onto the
					// flowering state, and mismatched values are dropped, as in the upper layout.
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 1, y + 2, z - 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 1, y + 2, z - 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 1, y + 2, z + 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				// The straight neighbours of the trunk at y+2 follow the four diagonals above.
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 1, y + 2, z + 0);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x + 0, y + 2, z + 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 1, y + 2, z - 0);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
				if (Math.random() < 0.75) {
					BlockPos pos = BlockPos.m_274561_(x - 0, y + 2, z - 1);
					BlockState state = CreracesModBlocks.DRYAD_LEAVES_FLOWERING.get().m_49966_();
					BlockState lastState = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : lastState.m_61148_().entrySet()) {
						Property property = state.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (property != null && state.m_61143_(property) != null)
							try {
								state = state.m_61124_(property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					world.m_7731_(pos, state, 3);
				}
			}
		}
		// Reached on every call: after either layout, and also when the space check failed and
		// nothing was grown.
		DryadTreeCloseProtectionProcedure.execute(world, x, y, z);
	}
}
