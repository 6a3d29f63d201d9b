/*
 * Gives each of the three lizardman scale variants an id and a texture. byId turns a stored int
 * back into a variant, and the static block fills LOCATION_BY_VARIANT after the constants exist.
 */
package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Lizardman scales.
 */
public enum LizardmanVariant {
    GREEN(0),
    BROWN(1),
    BLUE(2);

    /**
     * One texture per variant, at textures/entity/lizardman/lizardman_<variant>.png.
     */
    public static final Map<LizardmanVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(LizardmanVariant.class);
    /**
     * Indexed by declaration order, so byId works only while each id equals its constant's
     * position.
     */
    private static final LizardmanVariant[] BY_ID = values();
    private final int id;

    LizardmanVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static LizardmanVariant byId(int id) {
        // With three values, 4 gives BROWN and -1 gives BLUE.
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (LizardmanVariant variant : values()) {
            // BLUE maps to tensura:textures/entity/lizardman/lizardman_blue.png.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/lizardman/lizardman_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
