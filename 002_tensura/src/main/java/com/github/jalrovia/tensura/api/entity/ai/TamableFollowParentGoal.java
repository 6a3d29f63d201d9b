/*
 * Makes a young animal walk to the nearest grown animal of its exact class. The start check scans
 * a box grown by 8, 4 and 8 around the body. It keeps the closest animal whose m_146764_ is not
 * negative and refuses when that one is within 3 blocks. The tick re-paths to the stored parent
 * every few ticks. The goal ends when the animal's own m_146764_ is no longer negative, when it is
 * told to stay, when the parent dies, or when the distance leaves the 3 to 16 block band.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.entity.template.TensuraHorseEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.ai.goal.Goal;

/**
 * A baby follows the nearest grown animal of its own class, unless it is sitting or told to
 * wander. Works for both Tensura tamables and Tensura horses.
 */
public class TamableFollowParentGoal extends Goal {
    private final Animal animal;
    @Nullable
    private Animal parent;
    private final double speedModifier;
    private int timeToRecalcPath;

    public TamableFollowParentGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
    }

    /**
     * Only the two Tensura base types can be told to stay; any other Animal never is.
     */
    private boolean isStaying() {
        if (this.animal instanceof TensuraTamableEntity tamable) return tamable.m_21827_() || tamable.isWandering();
        if (this.animal instanceof TensuraHorseEntity horse) return horse.isSitting() || horse.isWandering();
        return false;
    }

    public boolean m_8036_() {
        if (this.animal.m_146764_() >= 0 || this.isStaying()) return false;
        // getClass matches the exact runtime class, so related classes are not candidates. The
        // list also holds the animal itself, but its negative m_146764_ skips it.
        List<? extends Animal> list = this.animal.f_19853_.m_45976_(this.animal.getClass(), this.animal.m_20191_().m_82377_(8.0, 4.0, 8.0));
        Animal nearest = null;
        double best = Double.MAX_VALUE;
        for (Animal other : list) {
            if (other.m_146764_() < 0) continue;
            double distance = this.animal.m_20280_(other);
            // With <=, a tie goes to the later entry in the list.
            if (distance <= best) {
                best = distance;
                nearest = other;
            }
        }
        // 9 is 3 squared: a baby already within 3 blocks stays put.
        if (nearest == null || best < 9.0) return false;
        this.parent = nearest;
        return true;
    }

    public boolean m_8045_() {
        if (this.animal.m_146764_() >= 0 || this.isStaying()) return false;
        if (this.parent == null || !this.parent.m_6084_()) return false;
        double distance = this.animal.m_20280_(this.parent);
        // 9 and 256 are 3 and 16 squared, so following stops when the parent is close or when it
        // is too far away.
        return distance >= 9.0 && distance <= 256.0;
    }

    public void m_8056_() {
        this.timeToRecalcPath = 0;
    }

    public void m_8041_() {
        this.parent = null;
    }

    public void m_8037_() {
        // The parent null check guards ticks that may run after the stop method has cleared it.
        if (--this.timeToRecalcPath <= 0 && this.parent != null) {
            this.timeToRecalcPath = this.m_183277_(10);
            this.animal.m_21573_().m_5624_(this.parent, this.speedModifier);
        }
    }
}
