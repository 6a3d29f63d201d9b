// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: the host class this program names (not the real one).
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplate {
}
