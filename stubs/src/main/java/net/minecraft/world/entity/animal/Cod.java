// Stand-in for net.minecraft.world.entity.animal.Cod: the host class this program names (not the real one).
package net.minecraft.world.entity.animal;

public class Cod {
}
