// Stand-in for net.minecraft.world.level.material.PushReaction: the host class this program names (not the real one).
package net.minecraft.world.level.material;

public class PushReaction {
}
