// Stand-in for net.minecraft.world.entity.LightningBolt: the host class this program names (not the real one).
package net.minecraft.world.entity;

public class LightningBolt {
}
