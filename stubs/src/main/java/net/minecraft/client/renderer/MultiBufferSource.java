// Stand-in for net.minecraft.client.renderer.MultiBufferSource: hands out a vertex consumer per render type (one that drops everything).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** getBuffer */
    default VertexConsumer m_6299_(RenderType renderType) {
        return new VertexConsumer() {
        };
    }

    default VertexConsumer getBuffer(RenderType renderType) {
        return m_6299_(renderType);
    }
}
