/*
 * Shows an info page built from three stone-tablet textures with translated text labels laid over
 * them, plus one button that reports press index 0 to the server and also runs the same action
 * locally. The constructor copies the world, block position and player from the MareInfoGUIMenu
 * the screen opens for, and the button message carries that position. The superclass drives the
 * overridden methods: m_7286_ paints the tablets, m_280003_ the text, and m_7856_ creates the
 * button and records it in the guistate map that this screen shares with MareInfoGUIMenu.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.MareInfoGUIButtonMessage;
import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class MareInfoGUIScreen extends AbstractContainerScreen<MareInfoGUIMenu> {
	/**
	 * Static and taken from MareInfoGUIMenu, so the menu and every open screen read and write one
	 * map, keyed by strings such as "button:button_back".
	 */
	private final static HashMap<String, Object> guistate = MareInfoGUIMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	Button button_back;

	public MareInfoGUIScreen(MareInfoGUIMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The size is fixed at 176 by 166, yet the drawing below uses offsets that reach well past
		// it, from -120 on the left to 283 on the right (132 + 151).
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// The call order sets the layering: m_280273_ runs before the superclass pass and
		// m_280072_ after it, so whatever the latter draws sits on top.
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets the tint to full white and opaque, then turns on standard alpha blending so the
		// transparent pixels of the texture let what lies beneath show through.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Three copies of one 151 by 200 texture sit at x offsets 132, 6 and -120. Neighbours
		// overlap by 25 pixels (-120 + 151 = 31, which passes 6 by 25), and all three span y -29
		// to 171 from f_97736_.
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 132, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + 6, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);
		guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/stone_tablet.png"), this.f_97735_ + -120, this.f_97736_ + -29, 0, 0, 151, 200, 151, 200);

		// Turns blending back off so the drawing that follows is not affected by the state set
		// above.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is consumed here by calling m_6915_ on the client player and returning
		// true, so the superclass never sees it; every other key falls through.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// These bare offsets line up with the background's offsets from f_97735_ and f_97736_. The
		// columns start at x -111, 33 and 159, which is 9, 27 and 27 pixels inside the left,
		// middle and right tablets, and rows step by 9 from -2. Each line carries its own
		// position, so the call order does not set the layout.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_passive"), -66, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_primary_ability"), 54, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_secondary_ability"), 177, -20, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_empty"), -111, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_innate"), -111, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_has_only_6"), -111, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_hearts_a_width_of_05"), -111, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_but_this_only_applies_if"), -111, 61, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_also_has"), -111, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_weakness_i_and_hunger_ii"), -111, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_projectile_hits_a"), 33, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_projectile_if_the"), 33, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_shoots_a"), 33, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_over_the_entity_the"), 159, 16, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_takes_control"), 159, 7, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_active"), 33, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_entity_the_mare_will"), 33, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_entitys_body"), 33, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_cooldown"), 33, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_active1"), 159, -2, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_it_at_the_speed_of"), 159, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_80_ticks"), 33, 79, -16777216, false);
		// The three ability names pass their own colour values rather than the -16777216
		// (0xFF000000) that most labels here use.
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_haunting"), -68, -11, -16751104, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_umbral_invasion"), 54, -11, -3407872, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_mind_seize"), 195, -11, -16750951, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_user_is_currently"), 159, 25, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_inside_of_controlling"), 159, 34, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_0_ticks_toggleable"), 159, 88, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_cooldown1"), 159, 79, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_4_1"), 159, 52, -11579212, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_smaller_is_faster"), 159, 61, -10066330, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_invade_the_target"), 33, 43, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_empty1"), 204, 52, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_the_mare_isnt_inside"), -111, 70, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_a_body_of_an_entity"), -111, 79, -16777216, false);
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.mare_info_gui.label_and_a_height_of_06"), -111, 25, -16777216, false);
	}

	@Override
	public void m_7856_() {
		// Superclass setup runs first. If this method runs more than once, each run builds a new
		// button and replaces the map entry under the same key.
		super.m_7856_();
		button_back = Button.m_253074_(Component.m_237115_("gui.creraces.mare_info_gui.button_back"), e -> {
			// The press is both sent to the server and handled locally with the same index 0 and
			// the same coordinates, so handleButtonAction runs on each side.
			CreracesMod.PACKET_HANDLER.sendToServer(new MareInfoGUIButtonMessage(0, x, y, z));
			MareInfoGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).m_252987_(this.f_97735_ + -120, this.f_97736_ + 178, 55, 20).m_253136_();
		guistate.put("button:button_back", button_back);
		this.m_142416_(button_back);
	}
}
