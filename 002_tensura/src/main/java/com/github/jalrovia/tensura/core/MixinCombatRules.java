/*
 * Replaces the 20.0 cap in the armor damage-reduction formula with a value from the attribute
 * config, so the strongest reduction armor can give follows the configured percentage.
 */
package com.github.jalrovia.tensura.core;

import com.github.jalrovia.tensura.config.TensuraConfig;

import net.minecraft.world.damagesource.CombatRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

@Mixin(value = CombatRules.class, priority = 800)
public class MixinCombatRules {
    @ModifyConstant(method = "getDamageAfterAbsorb", constant = @Constant(floatValue = 20.0F))
    private static float getMaxPercentageReduced(float constant) {
        // Dividing by 4 maps the percentage onto that cap: a setting of 80 gives 20.
        return (float) (TensuraConfig.INSTANCE.attributeConfig.armorReducedPercentage.get() / 4.0);
    }
}
