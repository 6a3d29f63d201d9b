// Stand-in for net.minecraft.world.entity.ambient.Bat: the host class this program names (not the real one).
package net.minecraft.world.entity.ambient;

public class Bat {
}
