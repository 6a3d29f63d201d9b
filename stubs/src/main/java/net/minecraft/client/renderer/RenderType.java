// Stand-in for net.minecraft.client.renderer.RenderType: a named render type with its texture; the factories only record what was asked for.
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private final String name;
    private final ResourceLocation texture;

    protected RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    /** energySwirl */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        // The u and v are ignored, so two swirls on one texture compare equal. The game scrolls
        // the texture by them.
        return new RenderType("energy_swirl", texture);
    }

    /** entityTranslucentEmissive */
    public static RenderType m_234338_(ResourceLocation texture) {
        return new RenderType("entity_translucent_emissive", texture);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RenderType r && r.name.equals(this.name) && Objects.equals(r.texture, this.texture);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.texture);
    }

    @Override
    public String toString() {
        return "RenderType[" + this.name + (this.texture == null ? "" : ":" + this.texture) + "]";
    }
}
