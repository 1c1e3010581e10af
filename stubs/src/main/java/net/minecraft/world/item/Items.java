// Stand-in for Minecraft's Items: air and a few vanilla items the host can hand out.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item f_41852_ = register("air");

	static {
		for (String id : new String[]{"iron_helmet", "iron_chestplate", "iron_leggings", "iron_boots", "iron_sword", "shield", "stick", "bone", "rotten_flesh", "paper"})
			register(id);
	}

	private static Item register(String id) {
		Item item = new Item(new Item.Properties());
		ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
		return item;
	}
}
