// Stand-in for net.minecraft.world.level.levelgen.NoiseRouterData: base of the mod's noise router recipes.
package net.minecraft.world.level.levelgen;

/**
 * Empty, unlike Minecraft's, which holds the vanilla router builders.
 */
public class NoiseRouterData {
}
