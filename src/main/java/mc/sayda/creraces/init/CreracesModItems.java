/*
 * Registers fourteen plain items under the mod id, each an Item with default properties and no
 * behaviour of its own. The ancient key, ancient shard, battle axe and broken blade are the stock
 * that the shop button messages hand to ShopBuyProcedure.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModItems {
	/**
	 * Entries take effect only once this DeferredRegister is attached to the mod event bus; the
	 * string names become item ids namespaced by CreracesMod.MODID.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, CreracesMod.MODID);
	/**
	 * Each supplier builds a fresh Item when registration runs; renaming the string changes the
	 * item id, so items saved under the old id no longer resolve.
	 */
	public static final RegistryObject<Item> ANCIENT_KEY = REGISTRY.register("ancient_key", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ANCIENT_SHARD = REGISTRY.register("ancient_shard", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BATTLE_AXE = REGISTRY.register("battle_axe", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> BROKEN_BLADE = REGISTRY.register("broken_blade", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CRYSTAL_ROSE = REGISTRY.register("crystal_rose", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> CURSED_TOME = REGISTRY.register("cursed_tome", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> DEVIL_TEAR = REGISTRY.register("devil_tear", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> HELLFIRE_ORB = REGISTRY.register("hellfire_orb", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MAGMA_ROD = REGISTRY.register("magma_rod", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> MYSTERIOUS_DEVICE = REGISTRY.register("mysterious_device", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> PLASMA_WAND = REGISTRY.register("plasma_wand", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> ROHANS_CANDLE = REGISTRY.register("rohans_candle", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> SCORPION_CHAIN = REGISTRY.register("scorpion_chain", () -> new Item(new Item.Properties()));
	public static final RegistryObject<Item> VOID_TEAR = REGISTRY.register("void_tear", () -> new Item(new Item.Properties()));
}
