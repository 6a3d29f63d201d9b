// Stand-in for net.minecraft.client.renderer.block.model.ItemTransforms: the host class this program names (not the real one).
package net.minecraft.client.renderer.block.model;

public class ItemTransforms {
}
