// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder: the host class this program names (not the real one).
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
}
