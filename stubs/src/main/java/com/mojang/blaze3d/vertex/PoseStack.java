// Stand-in for com.mojang.blaze3d.vertex.PoseStack: the host class this program names (not the real one).
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
