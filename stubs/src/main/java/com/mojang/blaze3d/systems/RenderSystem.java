// Stand-in for com.mojang.blaze3d.systems.RenderSystem: the host class this program names (not the real one).
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
