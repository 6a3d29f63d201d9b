// Stand-in for net.minecraft.tags.PaintingVariantTags: the host class this program names (not the real one).
package net.minecraft.tags;

public class PaintingVariantTags {
}
