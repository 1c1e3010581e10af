// Stand-in for Mojang's Window: a fixed GUI size of 427x240.
package com.mojang.blaze3d.platform;

public class Window {
	/**
	 * Fixed here; Minecraft's Window scales this with the window.
	 */
	public int m_85445_() {
		return 427;
	}

	public int m_85446_() {
		return 240;
	}
}
