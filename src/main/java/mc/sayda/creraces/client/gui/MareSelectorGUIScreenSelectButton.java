/*
 * A plain Button for MareSelectorGUIScreen, built from the given Button.Builder.
 */
package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class MareSelectorGUIScreenSelectButton extends Button {
	public MareSelectorGUIScreenSelectButton(MareSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
