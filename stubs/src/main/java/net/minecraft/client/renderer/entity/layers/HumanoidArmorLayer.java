// Stand-in for net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer: the host class this program names (not the real one).
package net.minecraft.client.renderer.entity.layers;

public class HumanoidArmorLayer<T> {
}
