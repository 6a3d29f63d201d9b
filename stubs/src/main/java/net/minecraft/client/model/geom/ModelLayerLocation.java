// Stand-in for net.minecraft.client.model.geom.ModelLayerLocation: the host class this program names (not the real one).
package net.minecraft.client.model.geom;

public class ModelLayerLocation {
}
