// Stand-in for Minecraft's NBT Tag: the common type of saved data.
package net.minecraft.nbt;

public interface Tag {
}
