package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenClosure13 extends Button {
	public HumanSelectorGUIScreenClosure13(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
