// Stand-in for net.minecraft.world.entity.animal.Sheep: the host class this program names (not the real one).
package net.minecraft.world.entity.animal;

public class Sheep {
}
