// Stand-in for net.minecraft.commands.arguments.EntityAnchorArgument: only its Anchor (look from the feet or the eyes) is used.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
    public enum Anchor { FEET, EYES }
}
