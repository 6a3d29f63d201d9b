// Stand-in for net.minecraft.data.worldgen.placement.PlacementUtils: common placement steps (data).
package net.minecraft.data.worldgen.placement;

import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
    public static final PlacementModifier HEIGHTMAP = PlacementModifier.named("heightmap MOTION_BLOCKING");

    /** count + extra chance of extra. */
    public static PlacementModifier countExtra(int count, float extraChance, int extraCount) {
        // The chance is not checked to be 1/n here, unlike the game, which throws.
        return PlacementModifier.named("count " + count + " + " + extraCount + " at " + extraChance);
    }
}
