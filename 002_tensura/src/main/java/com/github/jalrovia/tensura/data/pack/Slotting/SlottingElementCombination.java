/*
 * Holds one data-driven combination of element cores: five core counts that identify it, five
 * per-element multipliers, a dud flag and the MagicProjectile it carries. Instances come from the
 * constructor, which CODEC calls when decoding. They expose their values through getters and hold
 * no logic of their own.
 */
package com.github.jalrovia.tensura.data.pack.Slotting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * One mix of element cores on a slotted weapon, loaded from "slotting_element_combination" data
 * files. A weapon uses the first combination whose five core counts all equal its own: the
 * multipliers scale each element's extra hit, and the projectile is fired on release unless the
 * combination is a dud.
 */
public class SlottingElementCombination {
    /**
     * Arguments must follow the order of the fields in CODEC's group, because apply passes decoded
     * values by position. A field added in one place must be added in the other at the same index.
     */
    public SlottingElementCombination(int earthCores, int fireCores, int spaceCores, int waterCores, int windCores,
                                      float earthMultiplier, float fireMultiplier, float spaceMultiplier, float waterMultiplier, float windMultiplier,
                                      boolean dud, MagicProjectile projectile) {
        this.earthCores = earthCores;
        this.fireCores = fireCores;
        this.spaceCores = spaceCores;
        this.waterCores = waterCores;
        this.windCores = windCores;
        this.earthMultiplier = earthMultiplier;
        this.fireMultiplier = fireMultiplier;
        this.spaceMultiplier = spaceMultiplier;
        this.waterMultiplier = waterMultiplier;
        this.windMultiplier = windMultiplier;
        this.dud = dud;
        this.projectile = projectile;
    }

    /**
     * Missing core counts decode to 0, missing multipliers to 0f (no extra hit of that element),
     * a missing dud flag to false and a missing projectile to MagicProjectile.none.
     */
    public static final Codec<SlottingElementCombination> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.INT.optionalFieldOf("earthCores", 0).forGetter(SlottingElementCombination::getEarthCores),
                    Codec.INT.optionalFieldOf("fireCores", 0).forGetter(SlottingElementCombination::getFireCores),
                    Codec.INT.optionalFieldOf("spaceCores", 0).forGetter(SlottingElementCombination::getSpaceCores),
                    Codec.INT.optionalFieldOf("waterCores", 0).forGetter(SlottingElementCombination::getWaterCores),
                    Codec.INT.optionalFieldOf("windCores", 0).forGetter(SlottingElementCombination::getWindCores),
                    Codec.FLOAT.optionalFieldOf("earthMultiplier", 0f).forGetter(SlottingElementCombination::getEarthMultiplier),
                    Codec.FLOAT.optionalFieldOf("fireMultiplier", 0f).forGetter(SlottingElementCombination::getFireMultiplier),
                    Codec.FLOAT.optionalFieldOf("spaceMultiplier", 0f).forGetter(SlottingElementCombination::getSpaceMultiplier),
                    Codec.FLOAT.optionalFieldOf("waterMultiplier", 0f).forGetter(SlottingElementCombination::getWaterMultiplier),
                    Codec.FLOAT.optionalFieldOf("windMultiplier", 0f).forGetter(SlottingElementCombination::getWindMultiplier),
                    Codec.BOOL.optionalFieldOf("dud", false).forGetter(SlottingElementCombination::isDud),
                    MagicProjectile.CODEC.optionalFieldOf("projectile", MagicProjectile.none).forGetter(SlottingElementCombination::getProjectile)
            ).apply(instance, SlottingElementCombination::new));

    /**
     * An empty JSON object decodes to all five counts at 0. The object {"fireCores": 2} decodes to
     * fire 2 with the other four counts at 0.
     */
    private final int earthCores;
    private final int fireCores;
    private final int spaceCores;
    private final int waterCores;
    private final int windCores;
    /**
     * A file that gives only fireMultiplier 1.5 leaves the other four multipliers at 0f.
     */
    private final float earthMultiplier;
    private final float fireMultiplier;
    private final float spaceMultiplier;
    private final float waterMultiplier;
    private final float windMultiplier;
    /**
     * This flag is decoded independently of projectile. Nothing here ties a dud to
     * MagicProjectile.none, so a file may set both dud and a projectile.
     */
    private final boolean dud;
    /**
     * Never null after decoding. CODEC's group now holds twelve fields, and RecordCodecBuilder
     * groups take at most sixteen, so adding more than four further fields needs a nested codec.
     */
    private final MagicProjectile projectile;

    /**
     * These getters also serve as CODEC's field getters, so renaming or removing one breaks
     * encoding.
     */
    public int getEarthCores() {
        return earthCores;
    }

    public int getFireCores() {
        return fireCores;
    }

    public int getSpaceCores() {
        return spaceCores;
    }

    public int getWaterCores() {
        return waterCores;
    }

    public int getWindCores() {
        return windCores;
    }

    public float getEarthMultiplier() {
        return earthMultiplier;
    }

    public float getFireMultiplier() {
        return fireMultiplier;
    }

    public float getSpaceMultiplier() {
        return spaceMultiplier;
    }

    public float getWaterMultiplier() {
        return waterMultiplier;
    }

    public float getWindMultiplier() {
        return windMultiplier;
    }

    public boolean isDud() {
        return dud;
    }

    public MagicProjectile getProjectile() {
        return projectile;
    }
}
