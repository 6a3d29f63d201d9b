// Stand-in for net.minecraft.world.entity.animal.WaterAnimal: the host class this program names (not the real one).
package net.minecraft.world.entity.animal;

public class WaterAnimal {
}
