// Stand-in for net.minecraft.client.model.geom.PartPose: the host class this program names (not the real one).
package net.minecraft.client.model.geom;

public class PartPose {
}
