// Stand-in for net.minecraftforge.common.world.BiomeSpecialEffectsBuilder: the host class this program names (not the real one).
package net.minecraftforge.common.world;

public class BiomeSpecialEffectsBuilder {
}
