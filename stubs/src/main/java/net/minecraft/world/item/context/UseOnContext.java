// Stand-in for net.minecraft.world.item.context.UseOnContext: the host class this program names (not the real one).
package net.minecraft.world.item.context;

public class UseOnContext {
}
