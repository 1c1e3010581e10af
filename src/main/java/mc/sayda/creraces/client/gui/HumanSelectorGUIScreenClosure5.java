package mc.sayda.creraces.client.gui;

import net.minecraft.client.gui.components.Button;

public class HumanSelectorGUIScreenClosure5 extends Button {
	public HumanSelectorGUIScreenClosure5(HumanSelectorGUIScreen screen, Button.Builder builder) {
		super(builder);
	}
}
