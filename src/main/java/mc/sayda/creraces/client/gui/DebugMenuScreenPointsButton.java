/*
 * Button on DebugMenuScreen, gated by ShowDebugOptionsProcedure applied to the screen's entity.
 */
package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class DebugMenuScreenPointsButton extends Button {
	private final DebugMenuScreen screen;

	public DebugMenuScreenPointsButton(DebugMenuScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	/**
	 * Reads screen.entity fresh each time; a false result means Button's m_88315_ never runs for
	 * that call.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (ShowDebugOptionsProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
