// Stand-in for Minecraft's Font: nothing is measured or drawn.
package net.minecraft.client.gui;

/**
 * Empty here; Minecraft's Font measures and draws text.
 */
public class Font {
}
