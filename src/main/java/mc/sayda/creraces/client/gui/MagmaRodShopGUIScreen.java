/*
 * Client-side screen for the magma rod shop menu, with the same layout as the item shop screen. It
 * draws labels for the name, stats and cost, plus the player's coins value. Three buttons, next,
 * prev and buy, each send a MagmaRodShopGUIButtonMessage with index 0, 1 or 2 and x, y, z to the
 * server. Each one then runs handleButtonAction locally with the same arguments. The buttons are
 * stored in the menu's static guistate map under "button:" keys.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MagmaRodShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.MagmaRodShopGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MagmaRodShopGUIScreen extends AbstractContainerScreen<MagmaRodShopGUIMenu> {
	/**
	 * This is an alias of MagmaRodShopGUIMenu.guistate. The button entries written to it are
	 * replaced on every call to m_7856_.
	 */
	private final static HashMap<String, Object> guistate = MagmaRodShopGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_next;
	Button button_prev;
	Button button_buy;

	public MagmaRodShopGUIScreen(MagmaRodShopGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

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
		// This reuses item_shop_gui.png with a literal 176x166 size, unlike the item shop screen,
		// which reads its size fields. Both textures are rebuilt as new ResourceLocations on every
		// frame.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_shop_gui.png"), this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/item_path_gui.png"), this.f_97735_ + 39, this.f_97736_ + -26, 0, 0, 128, 128, 128, 128);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed: the method calls m_6915_ on f_96541_.f_91074_ and returns
		// true, and all other keys go to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// The cost label sits at the same spot, (44, 62), as the item shop's counter label, with
		// the coins value beside it at (105, 62).
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_cost_700"), 44, 62, -12829636, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_name"), 51, -11, -1, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_stats"), 51, 16, -1, false);
		// This label lies between the name label at y -11 and the stats label at y 16, and is
		// drawn in its own colour.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_magma_rod"), 51, -2, -3355444, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.magma_rod_shop_gui.label_25_ad"), 51, 25, -3110134, false);
		guiGraphics.m_280056_(this.f_96547_, CoinsValueProcedure.execute(entity), 105, 62, -12829636, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
		// The next button (index 0) sits at y+7 and prev (index 1) at y+52. Buy (index 2) takes
		// the middle slot at y+29, which the item shop screen gives to its cvt button.
		this.button_next = Button.m_253074_(Component.m_237115_("gui.creraces.magma_rod_shop_gui.button_next"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MagmaRodShopGUIButtonMessage(0, x, y, z));
			MagmaRodShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20).m_253136_();
		guistate.put("button:button_next", this.button_next);
		this.m_142416_(this.button_next);
		this.button_prev = Button.m_253074_(Component.m_237115_("gui.creraces.magma_rod_shop_gui.button_prev"), e -> {
			CreracesMod.PACKET_HANDLER.sendToServer(new MagmaRodShopGUIButtonMessage(1, x, y, z));
			MagmaRodShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20).m_253136_();
		guistate.put("button:button_prev", this.button_prev);
		this.m_142416_(this.button_prev);
		this.button_buy = Button.m_253074_(Component.m_237115_("gui.creraces.magma_rod_shop_gui.button_buy"), e -> {
			// Like the other buttons, this sends the index to the server first and then runs the
			// same handler on the client with the player, index and position.
			CreracesMod.PACKET_HANDLER.sendToServer(new MagmaRodShopGUIButtonMessage(2, x, y, z));
			MagmaRodShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
		}).m_252987_(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20).m_253136_();
		guistate.put("button:button_buy", this.button_buy);
		this.m_142416_(this.button_buy);
	}
}
