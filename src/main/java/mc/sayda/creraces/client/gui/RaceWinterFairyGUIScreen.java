/*
 * Client screen for picking the winter fairy race: it draws layered textures and translated label
 * rows over a RaceWinterFairyGUIMenu and adds two image buttons. The constructor copies the
 * player, level and x, y, z position from the menu. m_7286_ draws the textures, with some layers
 * gated on ShowCloseProcedure for this player and one on ShowChristmasProcedure. m_280003_ draws
 * the label rows. m_7856_ builds the buttons and stores them in the guistate map shared with the
 * menu; each click sends a RaceWinterFairyGUIButtonMessage to the server and also runs
 * handleButtonAction locally with the same button id and position.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.RaceWinterFairyGUIButtonMessage;
import mc.sayda.creraces.procedures.AllowSelectWinterFairyProcedure;
import mc.sayda.creraces.procedures.ShowChristmasProcedure;
import mc.sayda.creraces.procedures.ShowCloseProcedure;
import mc.sayda.creraces.world.inventory.RaceWinterFairyGUIMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RaceWinterFairyGUIScreen extends AbstractContainerScreen<RaceWinterFairyGUIMenu> {
    /**
     * Refers to the same static map object as RaceWinterFairyGUIMenu.guistate, so button entries
     * put here are shared by every screen instance and reachable through the menu class.
     */
    private static final HashMap<String, Object> guistate = RaceWinterFairyGUIMenu.guistate;
    private final Level world;
    /**
     * Position copied from the menu; it is forwarded unchanged in every button message and in
     * every local handleButtonAction call.
     */
    private final int x, y, z;
    private final Player entity;
    ImageButton imagebutton_info_button;
    ImageButton imagebutton_traits_button;

    public RaceWinterFairyGUIScreen(RaceWinterFairyGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // These two size fields are set before m_7856_ runs, so the f_97735_ and f_97736_ offsets
        // used there and in the drawing code are based on a 176 by 166 area.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The three calls run in order, so anything m_280273_ draws lies beneath the superclass
        // pass, and m_280072_ with the mouse position draws last, on top.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
        // Reset the shader colour to opaque white so each texture keeps its own colours; blending
        // is switched on for the layers below.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_winter_bg.png"), this.f_97735_ - 4, this.f_97736_ - 26, 0, 0, 181, 220,
                181, 220);
        // The border starts 21 pixels left of and above the background (-25 against -4, and -47
        // against -26). Its 225 by 264 size ends at 200 and 217, which is 23 pixels past the
        // background's right edge at 177 and bottom edge at 194.
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_border.png"), this.f_97735_ - 25, this.f_97736_ - 47, 0, 0, 225, 264,
                225, 264);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/selection_title.png"), this.f_97735_ - 7, this.f_97736_ - 54, 0, 0, 188, 60, 188,
                60);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/winter_fairy_splash.png"), this.f_97735_ - 23, this.f_97736_ - 20, 0, 0, 200, 200,
                200, 200);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/fairy_text.png"), this.f_97735_ + 45, this.f_97736_ - 39, 0, 0, 84, 26, 84,
                26);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/difficulty_2.png"), this.f_97735_ + 41, this.f_97736_ + 179, 0, 0, 93, 12, 93,
                12);
        // Crystals sit at x offset -142 and span 16 pixels, to -126. The y offsets -2, 43, 88 and
        // 124 match label rows drawn in m_280003_ at x -124.
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ - 2, 0, 0, 16, 16, 16,
                16);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 88, 0, 0, 16, 16, 16,
                16);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 124, 0, 0, 16, 16, 16,
                16);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_green.png"), this.f_97735_ - 142, this.f_97736_ + 43, 0, 0, 16, 16, 16,
                16);
        guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/crystal_cyan.png"), this.f_97735_ - 142, this.f_97736_ + 178, 0, 0, 16, 16, 16,
                16);
        // ShowCloseProcedure is evaluated again for each wheel layer on every frame, so the whole
        // wheel panel appears or vanishes at once as its result changes.
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150,
                    150);
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_border.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150,
                    150, 150);
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_bg.png"), this.f_97735_ + 183, this.f_97736_ - 31, 0, 0, 150, 150, 150,
                    150);
        // The 100-pixel wheel overlays start 26 pixels right of and 28 pixels below the 150-pixel
        // wheel squares, which places them roughly centred on the squares.
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100, 100,
                    100);
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_damage_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100,
                    100, 100);
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_utility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100,
                    100, 100, 100);
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_mobility_2.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100,
                    100, 100, 100);
        if (ShowCloseProcedure.execute(entity))
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/wheel_gui_cc_1.png"), this.f_97735_ + 209, this.f_97736_ - 3, 0, 0, 100, 100,
                    100, 100);
        // Unlike the wheel check, this condition takes no player argument.
        if (ShowChristmasProcedure.execute())
            guiGraphics.m_280163_(new ResourceLocation("creraces:textures/screens/christmas_decoration.png"), this.f_97735_ + 10, this.f_97736_ - 65, 0, 0, 151, 42, 151,
                    42);
        // Blending was enabled at the start of this method and is switched off here, so it does
        // not carry over into later drawing.
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is handled here and returns true, so the superclass handler never receives
        // it; m_6915_ is called on f_96541_.f_91074_ instead.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // The y values of the label rows step by 9 pixels within a group, and by 18 pixels between
        // groups (25 to 43, 70 to 88). The first two groups use one colour value and the last two
        // use another.
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_page_counter"), 75, 205, -1, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row1_1"), -124, -2, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row2_1"), -124, 7, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row3_1"), -124, 16, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row4_1"), -124, 25, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row1_2"), -124, 43, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row2_2"), -124, 52, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row3_2"), -124, 61, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row4_2"), -124, 70, -13369549, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row1_3"), -124, 88, -52429, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row2_3"), -124, 97, -52429, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row3_3"), -124, 106, -52429, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row4_3"), -124, 115, -52429, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row5_3"), -124, 124, -52429, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row1_4"), -124, 142, -52429, false);
        guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.creraces.race_winter_fairy_gui.label_row2_4"), -124, 151, -52429, false);
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The ImageButton arguments give a 49 by 20 button with a 20-pixel vertical texture offset
        // on a 49 by 40 atlas, so the atlas holds two stacked 20-pixel states.
        this.imagebutton_info_button = new ImageButton(this.f_97735_ - 41, this.f_97736_ - 35, 49, 20, 0, 0, 20,
                new ResourceLocation("creraces:textures/screens/atlas/imagebutton_info_button.png"), 49, 40, e -> {
            // The click is rechecked against the same condition that hides the button, so clicking
            // it while it is not drawn sends nothing.
            if (AllowSelectWinterFairyProcedure.execute(entity)) {
                CreracesMod.PACKET_HANDLER.sendToServer(new RaceWinterFairyGUIButtonMessage(0, x, y, z));
                // The same action with id 0 runs on the client immediately after the server packet
                // is queued, so both sides run it with identical arguments.
                RaceWinterFairyGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
            }
        }) {
            // Only drawn while the race can be selected
            @Override
            public void m_88315_(GuiGraphics guiGraphics, int gx, int gy, float ticks) {
                if (AllowSelectWinterFairyProcedure.execute(entity))
                    super.m_88315_(guiGraphics, gx, gy, ticks);
            }
        };
        // A HashMap put replaces any entry under this key, so the stored button is the one from
        // the most recent m_7856_ call.
        guistate.put("button:imagebutton_info_button", this.imagebutton_info_button);
        this.m_142416_(this.imagebutton_info_button);
        this.imagebutton_traits_button = new ImageButton(this.f_97735_ + 165, this.f_97736_ - 35, 48, 20, 0, 0, 20,
                new ResourceLocation("creraces:textures/screens/atlas/imagebutton_traits_button.png"), 48, 40, e -> {
            // This button has no selection check, so it always sends id 1 and runs the local
            // action.
            CreracesMod.PACKET_HANDLER.sendToServer(new RaceWinterFairyGUIButtonMessage(1, x, y, z));
            RaceWinterFairyGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
        });
        guistate.put("button:imagebutton_traits_button", this.imagebutton_traits_button);
        this.m_142416_(this.imagebutton_traits_button);
    }
}
