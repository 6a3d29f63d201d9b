// Stand-in for com.mojang.blaze3d.systems.RenderSystem: render-state calls that keep the last shader colour and textures and draw nothing.
package com.mojang.blaze3d.systems;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final float[] SHADER_COLOR = {1.0F, 1.0F, 1.0F, 1.0F};
    private static final Map<Integer, ResourceLocation> SHADER_TEXTURES = new HashMap<>();

    /** setShaderTexture */
    public static void m_157456_(int slot, ResourceLocation texture) {
        SHADER_TEXTURES.put(slot, texture);
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        m_157456_(slot, texture);
    }

    /** setShaderColor */
    public static void m_157429_(float red, float green, float blue, float alpha) {
        SHADER_COLOR[0] = red;
        SHADER_COLOR[1] = green;
        SHADER_COLOR[2] = blue;
        SHADER_COLOR[3] = alpha;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        m_157429_(red, green, blue, alpha);
    }

    /** setShader */
    public static void m_157427_(Supplier<ShaderInstance> shader) {
    }

    /**
     * The shader supplier is ignored, and the blend and depth calls below do nothing; Minecraft's
     * RenderSystem changes GL state on the render thread.
     */
    public static void setShader(Supplier<ShaderInstance> shader) {
        m_157427_(shader);
    }

    /** enableBlend */
    public static void m_69478_() {
    }

    /** defaultBlendFunc */
    public static void m_69453_() {
    }

    /** enableDepthTest */
    public static void m_69482_() {
    }
}
