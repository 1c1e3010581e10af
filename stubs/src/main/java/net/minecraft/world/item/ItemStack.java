// Stand-in for Minecraft's ItemStack: an item, a count and a tag.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * toString adds the tag after the count and item, where Minecraft's ItemStack gives only the count
 * and the item.
 */
public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(Items.f_41852_, 0);
	private final Item item;
	private int count;
	private CompoundTag tag;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == Items.f_41852_ || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Items.f_41852_ : item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		if (this != f_41583_)
			this.count = count;
	}

	public CompoundTag m_41784_() {
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		if (tag != null)
			copy.tag = tag.m_6426_();
		return copy;
	}

	/** Writes the item's id, count (a byte) and tag into the given tag. */
	public CompoundTag m_41739_(CompoundTag compound) {
		compound.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
		compound.putRaw("Count", (byte) m_41613_());
		if (tag != null)
			compound.m_128365_("tag", tag.m_6426_());
		return compound;
	}

	/** The stack a saved tag describes; empty for an unknown item or a count of 0. */
	public static ItemStack m_41712_(CompoundTag compound) {
		Item item = compound.m_128461_("id").isEmpty() ? null : ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.m_128461_("id")));
		if (item == null || item == Items.f_41852_ || compound.m_128451_("Count") <= 0)
			return f_41583_;
		ItemStack stack = new ItemStack(item, compound.m_128451_("Count"));
		if (compound.m_128441_("tag"))
			stack.tag = compound.m_128469_("tag").m_6426_();
		return stack;
	}

	@Override
	public String toString() {
		return m_41613_() + " " + m_41720_() + (tag == null || tag.m_128431_().isEmpty() ? "" : " " + tag);
	}
}
