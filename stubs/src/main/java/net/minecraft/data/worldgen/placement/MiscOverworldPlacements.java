// Stand-in for net.minecraft.data.worldgen.placement.MiscOverworldPlacements: the host class this program names (not the real one).
package net.minecraft.data.worldgen.placement;

public class MiscOverworldPlacements {
}
