/*
 * Draws the alchemy furnace's container screen from one texture sheet. The panel sits at the
 * sheet's top-left, and two sprites lie to its right at x 176: a burn indicator that fills from
 * the bottom and a cooking arrow that grows to the right. Both gauges read percentages from the
 * menu each frame. Neither the title nor the inventory label is drawn.
 */
package com.renritix.gui.screen;

import com.mojang.blaze3d.systems.RenderSystem;
import com.renritix.gui.menu.AlchemyFurnaceMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class AlchemyFurnaceScreen extends AbstractContainerScreen<AlchemyFurnaceMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("renritix", "textures/gui/alchemy_furnace_table.png");

    private final int textureWidth = 176;
    private final int textureHeight = 166;
    
    // 燃烧指示器位置（进度条）
    private static final int BURN_INDICATOR_X = 43;
    private static final int BURN_INDICATOR_Y = 43;
    private static final int BURN_INDICATOR_WIDTH = 14;
    private static final int BURN_INDICATOR_HEIGHT = 14;
    
    // 烧炼进度条位置
    private static final int PROGRESS_ARROW_X = 82;
    private static final int PROGRESS_ARROW_Y = 43;
    private static final int PROGRESS_ARROW_WIDTH = 24;
    private static final int PROGRESS_ARROW_HEIGHT = 17;

    public AlchemyFurnaceScreen(AlchemyFurnaceMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
        // 隐藏标题
        this.titleLabelY = -999;
    }

    @Override
    protected void init() {
        super.init();
        // 隐藏标题
        this.titleLabelY = -999;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
        // The background comes first and the tooltip last, so the panel and slots drawn by
        // super.render sit between them and the tooltip ends up on top.
        this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
        super.render(guiGraphics, mouseX, mouseY, partialTicks);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
        RenderSystem.setShader(GameRenderer::getPositionTexShader);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the panel in the window. The gauge offsets below are relative to this corner.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(TEXTURE, x, y, 0, 0, this.imageWidth, this.imageHeight);
        
        // 渲染燃烧指示器（进度条）
        if (this.menu.isBurning()) {
            int progress = this.menu.getBurnProgress();
            // Progress is taken as 0 to 100. For example, 50 gives 14*50/100 = 7 rows, while any
            // value below 8 truncates to 0 and draws nothing.
            int burnHeight = (BURN_INDICATOR_HEIGHT * progress) / 100;
            // The screen y and the source v both shift down by 14 - burnHeight, so only the bottom
            // burnHeight rows of the sprite at (176, 0) are copied into the bottom of the slot.
            // With 7 rows, the copy starts 7 pixels down.
            if (burnHeight > 0) {
                // 从纹理的燃烧指示器区域绘制
                guiGraphics.blit(TEXTURE, 
                    x + BURN_INDICATOR_X, 
                    y + BURN_INDICATOR_Y + BURN_INDICATOR_HEIGHT - burnHeight,
                    176, // 纹理源X
                    BURN_INDICATOR_HEIGHT - burnHeight, // 纹理源Y
                    BURN_INDICATOR_WIDTH, 
                    burnHeight);
            }
        }
        
        // 渲染烧炼进度条
        int progress = this.menu.getCookProgress();
        if (progress > 0) {
            // Scales the 24-pixel arrow by the percentage: 50 gives 12 pixels and 100 gives the
            // full 24. The sprite lies just below the burn indicator at (176, 14) and is always
            // drawn at its full 17-pixel height.
            int arrowWidth = (PROGRESS_ARROW_WIDTH * progress) / 100;
            // 从纹理的进度箭头区域绘制
            guiGraphics.blit(TEXTURE,
                x + PROGRESS_ARROW_X,
                y + PROGRESS_ARROW_Y,
                176, // 纹理源X
                14, // 纹理源Y
                arrowWidth,
                PROGRESS_ARROW_HEIGHT);
        }
    }

    /**
     * Left empty, so neither the title nor the player inventory label is drawn, whatever
     * titleLabelY holds.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // 不渲染标题标签
    }
}
