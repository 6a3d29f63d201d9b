// Stand-in for net.minecraft.world.Difficulty: the host class this program names (not the real one).
package net.minecraft.world;

public class Difficulty {
}
