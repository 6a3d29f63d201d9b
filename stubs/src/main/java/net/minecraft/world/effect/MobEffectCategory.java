// Stand-in for net.minecraft.world.effect.MobEffectCategory: good, bad or neutral effects.
package net.minecraft.world.effect;

/**
 * Lacks Minecraft's tooltip formatting.
 */
public enum MobEffectCategory {
    BENEFICIAL, HARMFUL, NEUTRAL
}
