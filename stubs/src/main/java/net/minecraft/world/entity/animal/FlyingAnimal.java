// Stand-in for net.minecraft.world.entity.animal.FlyingAnimal: a mob that can be flying.
package net.minecraft.world.entity.animal;

public interface FlyingAnimal {
    /** isFlying */
    boolean m_29443_();
}
