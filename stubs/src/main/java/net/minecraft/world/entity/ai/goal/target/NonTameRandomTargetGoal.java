// Stand-in for net.minecraft.world.entity.ai.goal.target.NonTameRandomTargetGoal: a nearest-target goal for tamable animals that only applies while untamed.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/**
 * Unlike Minecraft's goal, which does not run while the animal is tamed, this stub adds no tame
 * check.
 */
public class NonTameRandomTargetGoal<T extends LivingEntity> extends NearestAttackableTargetGoal<T> {
    private final TamableAnimal tamableMob;

    public NonTameRandomTargetGoal(TamableAnimal tamableMob, Class<T> targetType, boolean mustSee, @Nullable Predicate<LivingEntity> targetPredicate) {
        super(tamableMob, targetType, 10, mustSee, false, targetPredicate);
        this.tamableMob = tamableMob;
    }
}
