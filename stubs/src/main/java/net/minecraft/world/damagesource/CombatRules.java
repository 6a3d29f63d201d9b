// Stand-in for net.minecraft.world.damagesource.CombatRules: armour damage reduction rules (also named as a mixin target).
package net.minecraft.world.damagesource;

public class CombatRules {
    /** Damage left after armour: armour less 4 * damage / (toughness + 8), at least a fifth of the armour, at most 20, takes off 4% per point. */
    public static float getDamageAfterAbsorb(float damage, float armor, float toughness) {
        float reduction = Math.min(20.0F, Math.max(armor / 5.0F, armor - 4.0F * damage / (toughness + 8.0F)));
        return damage * (1.0F - reduction / 25.0F);
    }
}
