// Stand-in for net.minecraft.tags.FluidTags: the host class this program names (not the real one).
package net.minecraft.tags;

public class FluidTags {
}
