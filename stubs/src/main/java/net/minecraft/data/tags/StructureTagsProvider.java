// Stand-in for net.minecraft.data.tags.StructureTagsProvider: the host class this program names (not the real one).
package net.minecraft.data.tags;

public class StructureTagsProvider {
}
