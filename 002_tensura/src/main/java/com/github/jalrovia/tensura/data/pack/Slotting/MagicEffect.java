/*
 * Holds one magic effect setting as an immutable value (an effect id, a level, a tick count and a
 * range), read and written through CODEC, which fills in defaults for any field missing from the
 * data.
 */
package com.github.jalrovia.tensura.data.pack.Slotting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;

public class MagicEffect {
    public MagicEffect(ResourceLocation effectID, int level, int ticks, float range) {
        this.effectID = effectID;
        this.level = level;
        this.ticks = ticks;
        this.range = range;
    }

    // Declared before CODEC so the default below is already set when the codec is built
    public static final ResourceLocation noEffect = new ResourceLocation("tensura:none");

    /**
     * Every field is optional: a missing one decodes as noEffect or zero, so {"level":2} gives
     * noEffect, level 2, 0 ticks and range 0.0. The group order must match the constructor's
     * parameter order, since apply passes the four values by position.
     */
    public static final Codec<MagicEffect> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    ResourceLocation.f_135803_.optionalFieldOf("effectID", noEffect).forGetter(MagicEffect::getEffectID),
                    Codec.INT.optionalFieldOf("level",0).forGetter(MagicEffect::getLevel),
                    Codec.INT.optionalFieldOf("ticks",0).forGetter(MagicEffect::getTicks),
                    Codec.FLOAT.optionalFieldOf("range",0f).forGetter(MagicEffect::getRange)
            ).apply(instance, MagicEffect::new));

    private final ResourceLocation effectID;
    private final int level;
    private final int ticks;

    private final float range;

    /**
     * These getters also serve the codec when encoding, so changing one changes what is written
     * out.
     */
    public ResourceLocation getEffectID() {
        return effectID;
    }

    public int getLevel() {
        return level;
    }

    public int getTicks() {
        return ticks;
    }

    public float getRange() {
        return range;
    }
}
