/*
 * Client-side screen that shows the player's values, with no buttons. It draws the background and
 * six 8x8 number textures in a grid of three columns and two rows. Over that it draws a title
 * label and eight strings, each returned by a procedure called with the player on every frame.
 * guistate is bound to the menu's static map but nothing is written to it here, and m_7856_ only
 * defers to super.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.procedures.ADValueProcedure;
import mc.sayda.creraces.procedures.AHValueProcedure;
import mc.sayda.creraces.procedures.APValueProcedure;
import mc.sayda.creraces.procedures.ATValueProcedure;
import mc.sayda.creraces.procedures.CRValueProcedure;
import mc.sayda.creraces.procedures.CoinValueProcedure;
import mc.sayda.creraces.procedures.HPValueProcedure;
import mc.sayda.creraces.procedures.IsRaceValueProcedure;
import mc.sayda.creraces.world.inventory.ItemStorageGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ItemStorageGUIScreen extends AbstractContainerScreen<ItemStorageGUIMenu> {
	/**
	 * This is an alias of ItemStorageGUIMenu.guistate; the shown code never writes to it.
	 */
	private final static HashMap<String, Object> guistate = ItemStorageGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public ItemStorageGUIScreen(ItemStorageGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("creraces:textures/screens/item_storage_gui.png");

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
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		// The columns are at x+6, x+42 and x+78, 36 pixels apart. The rows are at y+22 and y+49,
		// 27 pixels apart. number_00 to number_02 fill the top row and number_03 to number_05 fill
		// the bottom row.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/number_00.png"), this.f_97735_ + 6, this.f_97736_ + 22, 0, 0, 8, 8, 8, 8);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/number_01.png"), this.f_97735_ + 42, this.f_97736_ + 22, 0, 0, 8, 8, 8, 8);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/number_02.png"), this.f_97735_ + 78, this.f_97736_ + 22, 0, 0, 8, 8, 8, 8);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/number_03.png"), this.f_97735_ + 6, this.f_97736_ + 49, 0, 0, 8, 8, 8, 8);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/number_04.png"), this.f_97735_ + 42, this.f_97736_ + 49, 0, 0, 8, 8, 8, 8);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/number_05.png"), this.f_97735_ + 78, this.f_97736_ + 49, 0, 0, 8, 8, 8, 8);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed, and the method returns true after calling m_6915_ on
		// f_96541_.f_91074_. All other keys go to super.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.item_storage_gui.label_item_storage"), 6, 6, -12829636, false);
		// In the x=116 column the values stack in 9-pixel steps: AD at 12, AP 21, HP 30, AT 39, AH
		// 48, CR 57, Coin 66. The calls run in a different order from that on-screen order, and
		// each uses its own colour.
		guiGraphics.m_280056_(this.f_96547_, ADValueProcedure.execute(entity), 116, 12, -3110134, false);
		guiGraphics.m_280056_(this.f_96547_, APValueProcedure.execute(entity), 116, 21, -11579212, false);
		guiGraphics.m_280056_(this.f_96547_, AHValueProcedure.execute(entity), 116, 48, -8390151, false);
		// This calls CoinValueProcedure, a different class from the CoinsValueProcedure the shop
		// screens use.
		guiGraphics.m_280056_(this.f_96547_, CoinValueProcedure.execute(entity), 116, 66, -2909170, false);
		guiGraphics.m_280056_(this.f_96547_, CRValueProcedure.execute(entity), 116, 57, -3318211, false);
		// This is the only value in the left column. It is drawn at (6, 71) in the same colour as
		// the title.
		guiGraphics.m_280056_(this.f_96547_, IsRaceValueProcedure.execute(entity), 6, 71, -12829636, false);
		guiGraphics.m_280056_(this.f_96547_, HPValueProcedure.execute(entity), 116, 30, -14839719, false);
		guiGraphics.m_280056_(this.f_96547_, ATValueProcedure.execute(entity), 116, 39, -7929856, false);
	}

	@Override
	public void m_7856_() {
		// No widgets are added, so this screen takes no clicks of its own.
		super.m_7856_();
	}
}
