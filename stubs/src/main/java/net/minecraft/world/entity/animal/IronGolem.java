// Stand-in for net.minecraft.world.entity.animal.IronGolem: the host class this program names (not the real one).
package net.minecraft.world.entity.animal;

public class IronGolem {
}
