package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Leech lizard scales.
 */
public enum LeechLizardVariant {
    GREEN(0),
    BROWN(1),
    BLACK(2);

    /**
     * One texture per variant, at textures/entity/leech_lizard/leech_lizard_<variant>.png.
     */
    public static final Map<LeechLizardVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(LeechLizardVariant.class);
    /**
     * byId indexes by position, so ids must equal declaration order. -1 gives BLACK and 3 gives
     * GREEN.
     */
    private static final LeechLizardVariant[] BY_ID = values();
    private final int id;

    LeechLizardVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static LeechLizardVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (LeechLizardVariant variant : values()) {
            // BLACK maps to leech_lizard_black.png. A renamed constant needs its texture renamed,
            // and every constant gets an entry.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/leech_lizard/leech_lizard_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
