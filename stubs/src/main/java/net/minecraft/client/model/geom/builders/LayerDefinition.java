// Stand-in for net.minecraft.client.model.geom.builders.LayerDefinition: the host class this program names (not the real one).
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
}
