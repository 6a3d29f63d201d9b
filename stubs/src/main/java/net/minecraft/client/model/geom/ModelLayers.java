// Stand-in for net.minecraft.client.model.geom.ModelLayers: the host class this program names (not the real one).
package net.minecraft.client.model.geom;

public class ModelLayers {
}
