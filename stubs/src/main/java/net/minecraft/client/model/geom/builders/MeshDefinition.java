// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition: the host class this program names (not the real one).
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
}
