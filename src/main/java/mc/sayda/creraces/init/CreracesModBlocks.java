/*
 * Registers the dryad blocks under the mod id. Leaves, flowering leaves and log are plain Block
 * instances sharing one properties factory, while root, log core and sapling use their own block
 * classes. Each supplier runs at block registration, not when this class loads.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.block.DryadLogCoreBlock;
import mc.sayda.creraces.block.DryadRootBlock;
import mc.sayda.creraces.block.DryadSaplingBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModBlocks {
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, CreracesMod.MODID);
	public static final RegistryObject<Block> DRYAD_LEAVES = REGISTRY.register("dryad_leaves", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> DRYAD_LEAVES_FLOWERING = REGISTRY.register("dryad_leaves_flowering", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	public static final RegistryObject<Block> DRYAD_LOG = REGISTRY.register("dryad_log", () -> new Block(BlockBehaviour.Properties.m_284310_()));
	/**
	 * The name dryad_root also keys a block entity type; names only need to be unique within one
	 * registry, and that type is built with this block as its block.
	 */
	public static final RegistryObject<Block> DRYAD_ROOT = REGISTRY.register("dryad_root", () -> new DryadRootBlock());
	public static final RegistryObject<Block> DRYAD_LOG_CORE = REGISTRY.register("dryad_log_core", () -> new DryadLogCoreBlock());
	public static final RegistryObject<Block> DRYAD_SAPLING = REGISTRY.register("dryad_sapling", () -> new DryadSaplingBlock());
}
