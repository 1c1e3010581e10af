/*
 * Registers two block entity types, each bound to one dryad block from CreracesModBlocks and
 * creating plain BlockEntity instances. The suppliers run only when Forge registers block entity
 * types, which happens after blocks, so the block lookups resolve.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, CreracesMod.MODID);
	// both block entities only keep their persistent data (raceTeam, source)
	public static final RegistryObject<BlockEntityType<?>> DRYAD_ROOT = REGISTRY.register("dryad_root",
			() -> BlockEntityType.Builder.m_155273_((pos, state) -> new BlockEntity(CreracesModBlockEntities.DRYAD_ROOT.get(), pos, state), CreracesModBlocks.DRYAD_ROOT.get()).m_58966_(null));
	/**
	 * The factory fetches DRYAD_LOG_CORE's own type through the RegistryObject; this
	 * self-reference works because the lambda runs only when a block entity is created, after
	 * registration.
	 */
	public static final RegistryObject<BlockEntityType<?>> DRYAD_LOG_CORE = REGISTRY.register("dryad_log_core",
			() -> BlockEntityType.Builder.m_155273_((pos, state) -> new BlockEntity(CreracesModBlockEntities.DRYAD_LOG_CORE.get(), pos, state), CreracesModBlocks.DRYAD_LOG_CORE.get()).m_58966_(null));
}
