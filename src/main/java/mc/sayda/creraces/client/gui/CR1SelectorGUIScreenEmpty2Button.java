/*
 * Button on CR1SelectorGUIScreen, gated by ShowFarProcedure applied to the screen's entity.
 */
package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.ShowFarProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class CR1SelectorGUIScreenEmpty2Button extends Button {
	private final CR1SelectorGUIScreen screen;

	public CR1SelectorGUIScreenEmpty2Button(CR1SelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	/**
	 * The check is repeated on each call, so the button follows the entity's current state; false
	 * drops the call.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (ShowFarProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
