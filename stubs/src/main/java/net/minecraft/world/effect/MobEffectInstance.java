// Stand-in for net.minecraft.world.effect.MobEffectInstance: one effect on an entity (effect, remaining duration, amplifier,
// flags), counting down each tick. Takes the effect as a MobEffect (002) or a Holder<MobEffect> (001, unwrapped to the effect).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;

/**
 * Holds no hidden weaker effect and no factor data, unlike Minecraft's effect instance.
 */
public class MobEffectInstance implements Comparable<MobEffectInstance> {
    public static final int INFINITE_DURATION = -1;

    private final MobEffect effect;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean visible;
    private boolean showIcon;

    public MobEffectInstance(MobEffect effect) { this(effect, 0, 0); }
    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect, duration, amplifier, ambient, visible, visible);
    }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
        this.showIcon = showIcon;
    }
    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect.value(), duration); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) { this(effect.value(), duration, amplifier); }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this(effect.value(), duration, amplifier, ambient, visible);
    }
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this(effect.value(), duration, amplifier, ambient, visible, showIcon);
    }

    public MobEffect m_19544_() { return effect; }
    public int getDuration() { return duration; }
    public int m_19557_() { return getDuration(); }
    public int getAmplifier() { return amplifier; }
    public int m_19564_() { return getAmplifier(); }
    public boolean isAmbient() { return ambient; }
    public boolean m_19571_() { return isAmbient(); }
    public boolean isVisible() { return visible; }
    public boolean m_19572_() { return isVisible(); }
    public boolean showIcon() { return showIcon; }
    public boolean m_19575_() { return showIcon(); }
    public boolean isInfiniteDuration() { return duration == INFINITE_DURATION; }

    /** Takes over a stronger amplifier or a longer duration from other; true if anything changed. */
    public boolean update(MobEffectInstance other) {
        if (other.effect != effect) return false;
        boolean changed = false;
        // A stronger effect replaces this one outright here, duration included. Minecraft instead
        // keeps a longer weaker effect as a hidden effect, which returns when the stronger one
        // ends.
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && (other.duration > duration || other.isInfiniteDuration()) && !isInfiniteDuration()) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
            ambient = other.ambient;
            visible = other.visible;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** One tick on entity: applies the effect when due and counts down; false once it has run out. */
    public boolean tick(LivingEntity entity, Runnable onChange) {
        // onChange is never run in this stub. In Minecraft it runs when a hidden weaker effect
        // takes over.
        if (duration > 0 || isInfiniteDuration()) {
            if (effect.shouldApplyEffectTickThisTick(duration, amplifier) && !effect.applyEffectTick(entity, amplifier)) {
                duration = 0;
                return false;
            }
            if (!isInfiniteDuration()) duration--;
        }
        return duration > 0 || isInfiniteDuration();
    }

    public String getDescriptionId() { return effect.getDescriptionId(); }

    public CompoundTag save(CompoundTag tag) {
        net.minecraft.resources.ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.getKey(effect);
        tag.putString("id", id == null ? "" : id.toString());
        tag.putInt("duration", duration);
        tag.putByte("amplifier", (byte) amplifier);
        tag.putBoolean("ambient", ambient);
        tag.putBoolean("show_particles", visible);
        tag.putBoolean("show_icon", showIcon);
        return tag;
    }

    @javax.annotation.Nullable
    public static MobEffectInstance load(CompoundTag tag) {
        net.minecraft.resources.ResourceLocation id = net.minecraft.resources.ResourceLocation.tryParse(tag.getString("id"));
        MobEffect effect = id == null ? null : net.minecraft.core.registries.BuiltInRegistries.MOB_EFFECT.get(id);
        if (effect == null) return null;
        return new MobEffectInstance(effect, tag.getInt("duration"), tag.getByte("amplifier"), tag.getBoolean("ambient"),
                tag.getBoolean("show_particles"), tag.getBoolean("show_icon"));
    }

    @Override
    public int compareTo(MobEffectInstance o) {
        if (ambient != o.ambient) return ambient ? 1 : -1;
        return Integer.compare(duration, o.duration);
    }

    @Override public String toString() { return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration; }
}
