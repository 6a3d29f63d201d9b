// Stand-in for net.minecraft.world.level.Explosion: the host class this program names (not the real one).
package net.minecraft.world.level;

public class Explosion {
}
