// Stand-in for net.minecraft.world.entity.ai.goal.BreedGoal: holds the animal, speed and partner class; never runs.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.animal.Animal;

/**
 * canUse stays false from Goal, so no pair ever breeds here.
 */
public class BreedGoal extends Goal {
    private final Animal animal;
    private final Class<? extends Animal> partnerClass;
    private final double speedModifier;

    public BreedGoal(Animal animal, double speedModifier) {
        this(animal, speedModifier, animal.getClass());
    }

    public BreedGoal(Animal animal, double speedModifier, Class<? extends Animal> partnerClass) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        this.partnerClass = partnerClass;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }
}
