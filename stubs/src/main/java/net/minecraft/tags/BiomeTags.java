// Stand-in for net.minecraft.tags.BiomeTags: the host class this program names (not the real one).
package net.minecraft.tags;

public class BiomeTags {
}
