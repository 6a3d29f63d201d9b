// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse: the host class this program names (not the real one).
package net.minecraft.world.entity.animal.horse;

public class AbstractHorse {
}
