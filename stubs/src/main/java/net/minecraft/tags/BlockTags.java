// Stand-in for net.minecraft.tags.BlockTags: the host class this program names (not the real one).
package net.minecraft.tags;

public class BlockTags {
}
