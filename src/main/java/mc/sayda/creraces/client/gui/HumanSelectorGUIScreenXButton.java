/*
 * A plain Button for HumanSelectorGUIScreen, built from the given Button.Builder.
 */
package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenXButton extends Button {
	public HumanSelectorGUIScreenXButton(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
