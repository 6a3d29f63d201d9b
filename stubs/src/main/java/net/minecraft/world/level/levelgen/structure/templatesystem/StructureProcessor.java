// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor: changes template blocks as placed.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public abstract class StructureProcessor {
}
