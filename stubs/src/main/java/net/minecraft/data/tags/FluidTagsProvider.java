// Stand-in for net.minecraft.data.tags.FluidTagsProvider: the host class this program names (not the real one).
package net.minecraft.data.tags;

public class FluidTagsProvider {
}
