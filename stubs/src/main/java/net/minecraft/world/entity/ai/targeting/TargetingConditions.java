// Stand-in for net.minecraft.world.entity.ai.targeting.TargetingConditions: a builder of targeting rules (combat or not, range, sight); test checks life, attackability and range.
package net.minecraft.world.entity.ai.targeting;

import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;

public class TargetingConditions {
    public static final TargetingConditions f_26872_ = m_148352_();

    private final boolean isCombat;
    private double range = -1.0D;
    private boolean checkLineOfSight = true;
    private boolean testInvisible = true;

    private TargetingConditions(boolean isCombat) {
        this.isCombat = isCombat;
    }

    /** forCombat */
    public static TargetingConditions m_148352_() { return new TargetingConditions(true); }

    /** forNonCombat */
    public static TargetingConditions m_148353_() { return new TargetingConditions(false); }

    /** range */
    public TargetingConditions m_26883_(double range) {
        this.range = range;
        return this;
    }

    /** ignoreLineOfSight */
    public TargetingConditions m_26893_() {
        this.checkLineOfSight = false;
        return this;
    }

    /** ignoreInvisibilityTesting */
    public TargetingConditions m_148355_() {
        this.testInvisible = false;
        return this;
    }

    /** test: a live target other than the attacker, within range when a range is set (no line-of-sight test here). */
    public boolean m_26885_(@Nullable LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target == null || !target.isAlive() || target.isSpectator()) {
            return false;
        }
        if (isCombat && !target.isAttackable()) {
            return false;
        }
        // Range is not scaled by visibility here, unlike Minecraft's unless invisibility testing
        // is off.
        return range <= 0.0D || attacker == null || attacker.distanceToSqr(target) <= range * range;
    }
}
