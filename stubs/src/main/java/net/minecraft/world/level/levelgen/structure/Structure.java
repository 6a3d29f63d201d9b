// Stand-in for net.minecraft.world.level.levelgen.structure.Structure: a generated structure kind (none generate here).
package net.minecraft.world.level.levelgen.structure;

public abstract class Structure {
}
