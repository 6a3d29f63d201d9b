// Stand-in for net.minecraft.world.level.levelgen.structure.BuiltinStructures: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen.structure;

public class BuiltinStructures {
}
