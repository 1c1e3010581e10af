/*
 * Shows a single-item shop page: m_7286_ draws the shop panel and an item picture, m_280003_
 * writes the item's name, stats and cost plus the player's coin value from CoinsValueProcedure,
 * and m_7856_ adds three buttons. Each button sends its id (0 next, 1 prev, 2 buy) with the block
 * position to the server and runs the same action locally through
 * ScorpionChainShopGUIButtonMessage.handleButtonAction.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ScorpionChainShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.ScorpionChainShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ScorpionChainShopGUIScreen extends AbstractContainerScreen<ScorpionChainShopGUIMenu> {

	/**
	 * Static map shared with the menu; m_7856_ stores each button under "button:" plus its field
	 * name.
	 */
	private final static HashMap<String, Object> guistate = ScorpionChainShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	/**
	 * Copies position, world and player from the menu; the 176 by 166 set for f_97726_ and
	 * f_97727_ matches the item_shop_gui size drawn in m_7286_.
	 */
	public ScorpionChainShopGUIScreen(ScorpionChainShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	/**
	 * m_280273_ first, inherited drawing next, m_280072_ last, so later calls draw over earlier
	 * ones.
	 */
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The panel is drawn at the origin at 176 by 166; the 128 by 128 picture at (39, -26)
		// spans y -26 to 102, rising 26 pixels above the panel's top.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0,
				this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39,
				this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
	}

	/**
	 * Key 256 is consumed by calling m_6915_ on f_96541_.f_91074_ and returning true; other keys
	 * go to super.
	 */
	@Override
	public boolean m_7933_(int key, int b, int c) {
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The cost label at (44, 62) and the coin value at (105, 62) share a row, so the player's
		// coins appear beside the price.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_cost_600"),
				44, 62, -12829636, false);
		// Name, item name and stat lines sit at x 51 in 9-pixel steps (y -11, -2, then 16, 25,
		// 34), the later ones each with its own colour value.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_name"), 51,
				-11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_stats"),
				51, 16, -1, false);
		guiGraphics.m_280614_(this.f_96547_,
				Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_scorpion_chain"), 51, -2, -3355444,
				false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_15_ad"),
				51, 25, -3110134, false);
		// CoinsValueProcedure.execute(entity) is called on every pass through this method, so the
		// shown value is re-read each time rather than kept.
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.label_35_ah"),
				51, 34, -8390151, false);
	}

	/**
	 * Buttons stack in column x 6, each 27 by 20: next at y 7, buy at 29, prev at 52, so on screen
	 * buy sits between next and prev although its id is 2.
	 */
	@Override
	public void m_7856_() {
		super.m_7856_();
		button_next = Button.m_253074_(Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(0, x, y, z));
			ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		// Storing into guistate replaces any button kept from an earlier m_7856_ call.
		guistate.put("button:button_next", button_next);
		this.m_142416_(button_next);
		button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(1, x, y, z));
			ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", button_prev);
		this.m_142416_(button_prev);
		button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.scorpion_chain_shop_gui.button_buy"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(2, x, y, z));
			ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", button_buy);
		this.m_142416_(button_buy);
	}
}
