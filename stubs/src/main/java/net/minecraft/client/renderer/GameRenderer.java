// Stand-in for net.minecraft.client.renderer.GameRenderer: the position-texture shader and the floating item shown on a totem-like activation (remembered, not drawn).
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private ItemStack itemActivationItem;

    /** getPositionTexShader */
    public static ShaderInstance m_172817_() {
        return POSITION_TEX;
    }

    public static ShaderInstance getPositionTexShader() {
        return m_172817_();
    }

    /** displayItemActivation */
    public void m_109113_(ItemStack stack) {
        // Only remembered; Minecraft also starts the activation animation.
        this.itemActivationItem = stack;
    }
}
