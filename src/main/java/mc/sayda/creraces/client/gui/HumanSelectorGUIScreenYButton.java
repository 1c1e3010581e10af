/*
 * A plain Button for HumanSelectorGUIScreen, built from the given Button.Builder.
 */
package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenYButton extends Button {
	public HumanSelectorGUIScreenYButton(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
