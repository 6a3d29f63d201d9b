// Stand-in for net.minecraft.commands.arguments.EntityAnchorArgument: the host class this program names (not the real one).
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
}
