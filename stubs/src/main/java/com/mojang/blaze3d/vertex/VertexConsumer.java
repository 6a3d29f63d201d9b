// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer: the host class this program names (not the real one).
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
}
