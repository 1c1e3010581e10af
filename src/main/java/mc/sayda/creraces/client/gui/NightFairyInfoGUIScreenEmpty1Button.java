/*
 * Button on NightFairyInfoGUIScreen whose m_88315_ goes through only while FairyInfoAllowProcedure
 * accepts the screen's entity.
 */
package mc.sayda.creraces.client.gui;

import mc.sayda.creraces.procedures.FairyInfoAllowProcedure;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;

public class NightFairyInfoGUIScreenEmpty1Button extends Button {
	private final NightFairyInfoGUIScreen screen;

	public NightFairyInfoGUIScreenEmpty1Button(NightFairyInfoGUIScreen screen, Button.Builder builder) {
		super(builder);
		this.screen = screen;
	}

	/**
	 * Reads screen.entity fresh each time, so the result tracks the entity while the screen is
	 * open; false skips Button's m_88315_.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
		if (FairyInfoAllowProcedure.execute(screen.entity))
			super.m_88315_(guiGraphics, gx, gy, ticks);
	}
}
