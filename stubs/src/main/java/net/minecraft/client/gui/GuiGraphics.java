// Stand-in for Minecraft's GuiGraphics: records each draw call as a line of text (blits with their texture and
// rectangle, marked MISSING when the texture is not a resource on the classpath; text with its string; widgets
// with their label and bounds; items in slots).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
	public final List<String> calls = new ArrayList<>();
	private int offsetX, offsetY;

	/** Moves what is drawn next by dx, dy, as the pose stack does around a screen's labels. */
	public void translate(int dx, int dy) {
		offsetX += dx;
		offsetY += dy;
	}

	private String at(int x, int y) {
		return " at " + (x + offsetX) + "," + (y + offsetY);
	}

	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		boolean exists = GuiGraphics.class.getClassLoader().getResource("assets/" + texture.m_135827_() + "/" + texture.m_135815_()) != null;
		calls.add("blit " + texture + at(x, y) + " size " + width + "x" + height + (exists ? "" : " MISSING"));
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		return m_280056_(font, text.getString(), x, y, color, dropShadow);
	}

	public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
		calls.add("text \"" + text + "\"" + at(x, y));
		// Assumes 6 pixels per character: "AD: 3" ends 30 past x. Minecraft measures each glyph.
		return x + text.length() * 6;
	}

	public void m_280480_(ItemStack stack, int x, int y) {
		calls.add("item " + stack + at(x, y));
	}

	public void widget(String kind, String label, int x, int y, int width, int height) {
		calls.add(kind + " \"" + label + "\"" + at(x, y) + " size " + width + "x" + height);
	}

	public void entity(Entity entity, int x, int y) {
		calls.add("entity " + entity + at(x, y));
	}
}
