/*
 * Client screen for a spatial-travel menu: the player types a target X/Y/Z, edits three saved
 * coordinate slots with names, and asks the server to warp or open a portal. Setup first builds
 * the edit boxes, prefilled from the player's skill capability, then the arrow and action buttons
 * whose lambdas read those boxes. Every action is sent to the server as a packet through
 * TensuraNetwork, and the three saved slots go back as one RequestWarpSavePacket whenever the
 * screen closes and before each saved-slot action. Every button is gated by the menu's check
 * method, and warp buttons are left out entirely when the menu is portal-only.
 */
package com.github.jalrovia.tensura.client.screen;

import com.github.jalrovia.manascore.api.client.gui.widget.ImagePredicateButton;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.menu.SpatialMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSpatialActionPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestWarpSavePacket;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

import org.apache.commons.lang3.math.NumberUtils;

public class SpatialScreen extends AbstractContainerScreen<SpatialMenu> {
    private static final ResourceLocation BACKGROUND = new ResourceLocation("tensura", "textures/gui/spatial/space_gui.png");
    private static final ResourceLocation GET_COORDINATES = new ResourceLocation("tensura", "textures/gui/spatial/get_coords.png");
    private static final ResourceLocation ARROW_UP = new ResourceLocation("tensura", "textures/gui/spatial/coord_up.png");
    private static final ResourceLocation ARROW_DOWN = new ResourceLocation("tensura", "textures/gui/spatial/coord_down.png");
    private static final ResourceLocation WARP = new ResourceLocation("tensura", "textures/gui/spatial/warp.png");
    private static final ResourceLocation PORTAL = new ResourceLocation("tensura", "textures/gui/spatial/portal.png");
    private EditBox warpX;
    private EditBox warpY;
    private EditBox warpZ;
    private EditBox savedWarp1X;
    private EditBox savedWarp1Y;
    private EditBox savedWarp1Z;
    private EditBox savedWarp2X;
    private EditBox savedWarp2Y;
    private EditBox savedWarp2Z;
    private EditBox savedWarp3X;
    private EditBox savedWarp3Y;
    private EditBox savedWarp3Z;
    private EditBox warpName1;
    private EditBox warpName2;
    private EditBox warpName3;
    /**
     * Static, so it is shared by all instances and replaced by each new screen's constructor; the
     * button lambdas and the capability lookup read whichever player was stored last.
     */
    private static Player player;

    public SpatialScreen(SpatialMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle.m_6881_().m_130940_(ChatFormatting.WHITE));
        player = pPlayerInventory.f_35978_;
        // Fixed 256 by 119 window size, the same region m_7286_ copies from the background
        // texture.
        this.f_97726_ = 256;
        this.f_97727_ = 119;
    }

    protected void m_7856_() {
        super.m_7856_();
        // Both label positions are set relative to the window top so that they land one font line
        // height plus one pixel above the screen's top edge, out of view; m_7027_ draws nothing
        // either.
        this.f_97729_ = -this.getGuiTop() - this.f_96547_.f_92710_ - 1;
        this.f_97731_ = -this.getGuiTop() - this.f_96547_.f_92710_ - 1;
        // Text fields are created before the arrows because registerArrow captures warpX, warpY or
        // warpZ when it runs; arrows built first would capture null and fail on their first click.
        this.renderTextFields();
        this.renderArrows();
        // Fills the target boxes with the player's position, cut to one decimal place
        ImagePredicateButton getCoordinates = new ImagePredicateButton(0, 0, 22, 22, GET_COORDINATES, (pButton) -> {
            // The decimal point (char 46) is found and two characters are kept from it, e.g. x =
            // 123.456 gives "123.456", point at index 3, substring(0, 5) = "123.4".
            this.warpX.m_94144_(String.valueOf(player.m_20185_()).substring(0, String.valueOf(player.m_20185_()).indexOf(46) + 2));
            this.warpY.m_94144_(String.valueOf(player.m_20186_()).substring(0, String.valueOf(player.m_20186_()).indexOf(46) + 2));
            this.warpZ.m_94144_(String.valueOf(player.m_20189_()).substring(0, String.valueOf(player.m_20189_()).indexOf(46) + 2));
        }, (pButton, pPoseStack, pMouseX, pMouseY) -> {
            this.m_96602_(pPoseStack, Component.m_237115_("tooltip.tensura.spatial_menu.get_coordinates"), pMouseX, pMouseY);
        }, ((SpatialMenu)this.f_97732_)::check);
        getCoordinates.f_93620_ = this.getGuiLeft() + 30;
        getCoordinates.f_93621_ = this.getGuiTop() + 11;
        this.m_142416_(getCoordinates);
        // Each row pairs a 17-pixel warp button with a 22-pixel portal button beside it; in
        // portal-only mode just the portal button of each row is added.
        if (!((SpatialMenu)this.f_97732_).isPortalOnly()) {
            this.registerCurrentWarpButtons(this.getGuiLeft() + 187, this.getGuiTop() + 13, false);
        }

        // The portal button for the typed target is always added, whatever the menu mode.
        this.registerCurrentWarpButtons(this.getGuiLeft() + 206, this.getGuiTop() + 11, true);
        if (!((SpatialMenu)this.f_97732_).isPortalOnly()) {
            // Saved-slot rows sit 26 pixels apart, lining up with the slot edit boxes at y offsets
            // 45, 71 and 97.
            this.registerSavedWarpButtons(this.getGuiLeft() + 208, this.getGuiTop() + 39, 1, false);
        }

        this.registerSavedWarpButtons(this.getGuiLeft() + 227, this.getGuiTop() + 37, 1, true);
        if (!((SpatialMenu)this.f_97732_).isPortalOnly()) {
            this.registerSavedWarpButtons(this.getGuiLeft() + 208, this.getGuiTop() + 65, 2, false);
        }

        this.registerSavedWarpButtons(this.getGuiLeft() + 227, this.getGuiTop() + 63, 2, true);
        if (!((SpatialMenu)this.f_97732_).isPortalOnly()) {
            this.registerSavedWarpButtons(this.getGuiLeft() + 208, this.getGuiTop() + 91, 3, false);
        }

        this.registerSavedWarpButtons(this.getGuiLeft() + 227, this.getGuiTop() + 89, 3, true);
    }

    protected void m_7286_(PoseStack pPoseStack, float pPartialTick, int pMouseX, int pMouseY) {
        this.m_7333_(pPoseStack);
        RenderSystem.m_157427_(GameRenderer::m_172817_);
        RenderSystem.m_157429_(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.m_157456_(0, BACKGROUND);
        // Centering the window size on the screen gives the same offsets as getGuiLeft and
        // getGuiTop, so the texture lines up with the widgets placed from those values.
        int i = (this.f_96543_ - this.f_97726_) / 2;
        int j = (this.f_96544_ - this.f_97727_) / 2;
        this.m_93228_(pPoseStack, i, j, 0, 0, this.f_97726_, this.f_97727_);
    }

    protected void m_7027_(PoseStack pPoseStack, int pMouseX, int pMouseY) {
    }

    public boolean m_7933_(int pKeyCode, int pScanCode, int pModifiers) {
        // The three name boxes get each key first; if any of them consumes it, the event is
        // reported as handled and goes no further.
        if (!this.warpName1.m_7933_(pKeyCode, pScanCode, pModifiers) && !this.warpName2.m_7933_(pKeyCode, pScanCode, pModifiers) && !this.warpName3.m_7933_(pKeyCode, pScanCode, pModifiers)) {
            // Otherwise, while a name box is focused and accepting input, every key except code
            // 256 is reported as handled so the container screen's own key handling never sees it;
            // only when no name box is in that state does super get the key.
            return this.warpName1.m_93696_() && this.warpName1.m_94213_() && pKeyCode != 256 || this.warpName2.m_93696_() && this.warpName2.m_94213_() && pKeyCode != 256 || this.warpName3.m_93696_() && this.warpName3.m_94213_() && pKeyCode != 256 || super.m_7933_(pKeyCode, pScanCode, pModifiers);
        } else {
            return true;
        }
    }

    private void renderArrows() {
        this.registerArrow(this.getGuiLeft() + 76, this.getGuiTop() + 7, true, 1);
        this.registerArrow(this.getGuiLeft() + 76, this.getGuiTop() + 30, false, 1);
        this.registerArrow(this.getGuiLeft() + 120, this.getGuiTop() + 7, true, 2);
        this.registerArrow(this.getGuiLeft() + 120, this.getGuiTop() + 30, false, 2);
        this.registerArrow(this.getGuiLeft() + 164, this.getGuiTop() + 7, true, 3);
        this.registerArrow(this.getGuiLeft() + 164, this.getGuiTop() + 30, false, 3);
    }

    private void registerArrow(int x, int y, boolean arrowUp, int number) {
        // Number 1 selects the X box, 2 the Y box, and any other value the Z box.
        EditBox editBox = number == 1 ? this.warpX : (number == 2 ? this.warpY : this.warpZ);
        ImagePredicateButton imagePredicateButton = new ImagePredicateButton(0, 0, 11, 7, arrowUp ? ARROW_UP : ARROW_DOWN, (pButton) -> {
            // An empty or blank field is left unchanged, so an arrow never turns empty input into
            // a number.
            if (!editBox.m_94155_().isEmpty() && !editBox.m_94155_().isBlank()) {
                // The step uses getValue, so a lone "-" or "." counts as 0 and stepping up gives
                // "1.0"; "12.5" steps to "13.5", and a whole number such as "5" comes back as
                // "6.0".
                editBox.m_94144_(String.valueOf(arrowUp ? this.getValue(editBox) + 1.0 : this.getValue(editBox) - 1.0));
            }
        }, (pButton, pPoseStack, pMouseX, pMouseY) -> {
            this.m_96602_(pPoseStack, Component.m_237119_(), pMouseX, pMouseY);
        }, ((SpatialMenu)this.f_97732_)::check);
        // Arrows show no tooltip: the renderer passes an empty component and the tooltip is hidden
        // as well.
        imagePredicateButton.hideToolTip();
        imagePredicateButton.f_93620_ = x;
        imagePredicateButton.f_93621_ = y;
        this.m_142416_(imagePredicateButton);
    }

    private void renderTextFields() {
        this.warpX = this.registerCommonEditBox(this.getGuiLeft() + 70, this.getGuiTop() + 19);
        this.savedWarp1X = this.registerCommonEditBox(this.getGuiLeft() + 22, this.getGuiTop() + 45);
        this.savedWarp2X = this.registerCommonEditBox(this.getGuiLeft() + 22, this.getGuiTop() + 71);
        this.savedWarp3X = this.registerCommonEditBox(this.getGuiLeft() + 22, this.getGuiTop() + 97);
        this.warpY = this.registerCommonEditBox(this.getGuiLeft() + 114, this.getGuiTop() + 19);
        this.savedWarp1Y = this.registerCommonEditBox(this.getGuiLeft() + 66, this.getGuiTop() + 45);
        this.savedWarp2Y = this.registerCommonEditBox(this.getGuiLeft() + 66, this.getGuiTop() + 71);
        this.savedWarp3Y = this.registerCommonEditBox(this.getGuiLeft() + 66, this.getGuiTop() + 97);
        this.warpZ = this.registerCommonEditBox(this.getGuiLeft() + 158, this.getGuiTop() + 19);
        this.savedWarp1Z = this.registerCommonEditBox(this.getGuiLeft() + 110, this.getGuiTop() + 45);
        this.savedWarp2Z = this.registerCommonEditBox(this.getGuiLeft() + 110, this.getGuiTop() + 71);
        this.savedWarp3Z = this.registerCommonEditBox(this.getGuiLeft() + 110, this.getGuiTop() + 97);
        // Name boxes take up to 20 characters and, unlike the coordinate boxes, have no input
        // filter.
        this.warpName1 = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 50, 10, Component.m_237119_());
        this.warpName1.m_94182_(false);
        // 16777215 is 0xFFFFFF, drawing the name text in white to match the white title.
        this.warpName1.m_94202_(16777215);
        this.warpName1.m_94199_(20);
        this.warpName1.f_93620_ = this.getGuiLeft() + 142;
        this.warpName1.f_93621_ = this.getGuiTop() + 45;
        this.m_142416_(this.warpName1);
        this.warpName2 = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 50, 10, Component.m_237119_());
        this.warpName2.m_94182_(false);
        this.warpName2.m_94202_(16777215);
        this.warpName2.m_94199_(20);
        this.warpName2.f_93620_ = this.getGuiLeft() + 142;
        this.warpName2.f_93621_ = this.getGuiTop() + 71;
        this.m_142416_(this.warpName2);
        this.warpName3 = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 50, 10, Component.m_237119_());
        this.warpName3.m_94182_(false);
        this.warpName3.m_94202_(16777215);
        this.warpName3.m_94199_(20);
        this.warpName3.f_93620_ = this.getGuiLeft() + 142;
        this.warpName3.f_93621_ = this.getGuiTop() + 97;
        this.m_142416_(this.warpName3);
        // Capability indices 0, 1 and 2 fill rows 1, 2 and 3; if the player has no capability the
        // boxes stay empty and getValue reads them as 0.0.
        TensuraSkillCapability.getFrom(player).ifPresent((given) -> {
            ITensuraSkillCapability cap = (ITensuraSkillCapability)given;
            this.savedWarp1X.m_94144_(String.valueOf(cap.getWarpX(0)));
            this.savedWarp1Y.m_94144_(String.valueOf(cap.getWarpY(0)));
            this.savedWarp1Z.m_94144_(String.valueOf(cap.getWarpZ(0)));
            this.warpName1.m_94144_(cap.getWarpName(0));
            this.savedWarp2X.m_94144_(String.valueOf(cap.getWarpX(1)));
            this.savedWarp2Y.m_94144_(String.valueOf(cap.getWarpY(1)));
            this.savedWarp2Z.m_94144_(String.valueOf(cap.getWarpZ(1)));
            this.warpName2.m_94144_(cap.getWarpName(1));
            this.savedWarp3X.m_94144_(String.valueOf(cap.getWarpX(2)));
            this.savedWarp3Y.m_94144_(String.valueOf(cap.getWarpY(2)));
            this.savedWarp3Z.m_94144_(String.valueOf(cap.getWarpZ(2)));
            this.warpName3.m_94144_(cap.getWarpName(2));
        });
    }

    private EditBox registerCommonEditBox(int x, int y) {
        EditBox editBox = new EditBox(Minecraft.m_91087_().f_91062_, 0, 0, 25, 10, Component.m_237119_());
        editBox.m_94182_(false);
        editBox.m_94202_(16777215);
        // Every edit must pass isAllowed, and the length cap of 8 characters fits a value such as
        // "-12345.6".
        editBox.m_94153_(this::isAllowed);
        editBox.m_94199_(8);
        editBox.f_93620_ = x;
        editBox.f_93621_ = y;
        this.m_142416_(editBox);
        return editBox;
    }

    private void registerSavedWarpButtons(int x, int y, int number, boolean portal) {
        ImagePredicateButton button = new ImagePredicateButton(0, 0, portal ? 22 : 17, portal ? 22 : 17, portal ? PORTAL : WARP, (pButton) -> {
            // The slots are saved before the action packet is sent, so the server receives the
            // edited slot values ahead of the request that names that slot; this packet carries
            // zero coordinates and picks the slot by number 1 to 3.
            this.saveWarps();
            TensuraNetwork.INSTANCE.sendToServer(new RequestSpatialActionPacket(0.0, 0.0, 0.0, portal ? RequestSpatialActionPacket.Action.PORTAL : RequestSpatialActionPacket.Action.WARP, number));
            // Closing goes through m_7379_ below, which sends the saved slots once more after the
            // action request.
            this.m_7379_();
        }, (pButton, pPoseStack, pMouseX, pMouseY) -> {
            this.m_96602_(pPoseStack, portal ? Component.m_237115_("tooltip.tensura.spatial_menu.portal") : Component.m_237115_("tooltip.tensura.spatial_menu.warp"), pMouseX, pMouseY);
        }, ((SpatialMenu)this.f_97732_)::check);
        this.m_142416_(button);
        button.f_93620_ = x;
        button.f_93621_ = y;
    }

    private void registerCurrentWarpButtons(int x, int y, boolean portal) {
        ImagePredicateButton imagePredicateButton = new ImagePredicateButton(0, 0, portal ? 22 : 17, portal ? 22 : 17, portal ? PORTAL : WARP, (pButton) -> {
            // The typed target is sent with slot number 0 and its own coordinates; an empty box, a
            // lone "-" or a lone "." is sent as 0.0.
            TensuraNetwork.INSTANCE.sendToServer(new RequestSpatialActionPacket(this.getValue(this.warpX), this.getValue(this.warpY), this.getValue(this.warpZ), portal ? RequestSpatialActionPacket.Action.PORTAL : RequestSpatialActionPacket.Action.WARP, 0));
            this.m_7379_();
        }, (pButton, pPoseStack, pMouseX, pMouseY) -> {
            this.m_96602_(pPoseStack, portal ? Component.m_237115_("tooltip.tensura.spatial_menu.portal") : Component.m_237115_("tooltip.tensura.spatial_menu.warp"), pMouseX, pMouseY);
        }, ((SpatialMenu)this.f_97732_)::check);
        this.m_142416_(imagePredicateButton);
        imagePredicateButton.f_93620_ = x;
        imagePredicateButton.f_93621_ = y;
    }

    /**
     * Empty text, blank text and a lone "-" or "." are accepted as in-progress input. Any other
     * text must be a number that NumberUtils can create and that parses as a double.
     */
    private boolean isAllowed(String s) {
        if (!s.equals("-") && !s.equals(".")) {
            return !s.isEmpty() && !s.isBlank() ? NumberUtils.isCreatable(s) && !Double.isNaN(NumberUtils.toDouble(s, Double.NaN)) : true;
        } else {
            return true;
        }
    }

    private double getValue(EditBox editBox) {
        String value = editBox.m_94155_();
        if (!value.isEmpty() && !value.isBlank()) {
            // The same in-progress inputs that isAllowed lets through, "-" and ".", map to 0.0
            // here instead of reaching Double.parseDouble.
            return !value.equals("-") && !value.equals(".") ? Double.parseDouble(value) : 0.0;
        } else {
            return 0.0;
        }
    }

    public void m_7379_() {
        // Every close that goes through this method sends the saved slots, including the closes
        // triggered by the action buttons.
        this.saveWarps();
        super.m_7379_();
    }

    private void saveWarps() {
        // All three slots travel in one packet: coordinates converted through getValue, names sent
        // exactly as typed.
        TensuraNetwork.INSTANCE.sendToServer(new RequestWarpSavePacket(this.getValue(this.savedWarp1X), this.getValue(this.savedWarp1Y), this.getValue(this.savedWarp1Z), this.getValue(this.savedWarp2X), this.getValue(this.savedWarp2Y), this.getValue(this.savedWarp2Z), this.getValue(this.savedWarp3X), this.getValue(this.savedWarp3Y), this.getValue(this.savedWarp3Z), this.warpName1.m_94155_(), this.warpName2.m_94155_(), this.warpName3.m_94155_()));
    }
}
