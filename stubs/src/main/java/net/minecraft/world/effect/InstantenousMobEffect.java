// Stand-in for net.minecraft.world.effect.InstantenousMobEffect: an effect that acts once (applies on any remaining duration).
package net.minecraft.world.effect;

public class InstantenousMobEffect extends MobEffect {
    public InstantenousMobEffect(MobEffectCategory category, int color) { super(category, color); }

    @Override public boolean m_8093_() { return true; }

    @Override public boolean m_6584_(int duration, int amplifier) { return duration >= 1; }
}
