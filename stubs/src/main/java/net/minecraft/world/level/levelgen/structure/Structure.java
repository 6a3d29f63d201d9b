// Stand-in for net.minecraft.world.level.levelgen.structure.Structure: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen.structure;

public class Structure {
}
