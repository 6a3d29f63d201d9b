// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer: accepts vertex data and drops it.
package com.mojang.blaze3d.vertex;

import com.mojang.math.Matrix3f;
import com.mojang.math.Matrix4f;

public interface VertexConsumer {
    /** vertex with a pose matrix */
    default VertexConsumer m_85982_(Matrix4f matrix, float x, float y, float z) {
        return this;
    }

    /** color */
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return this;
    }

    /** uv */
    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    /** overlayCoords */
    default VertexConsumer m_86008_(int overlay) {
        return this;
    }

    /** uv2 (light) */
    default VertexConsumer m_85969_(int light) {
        return this;
    }

    /** normal with a normal matrix */
    default VertexConsumer m_85977_(Matrix3f matrix, float x, float y, float z) {
        return this;
    }

    /** endVertex */
    default void m_5752_() {
    }
}
