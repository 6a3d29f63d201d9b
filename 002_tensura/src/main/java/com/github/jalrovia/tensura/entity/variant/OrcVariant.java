package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Orc looks: a plain orc, a royal one, and a royal lord that starts with self-regeneration.
 */
public enum OrcVariant {
    NORMAL(0),
    ROYAL(1),
    ROYAL_LORD(2);

    /**
     * One texture per variant, at textures/entity/orc/orc_<variant>.png.
     */
    public static final Map<OrcVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(OrcVariant.class);
    /**
     * byId indexes by position, so ids must equal declaration order. 3 gives NORMAL and -1 gives
     * ROYAL_LORD.
     */
    private static final OrcVariant[] BY_ID = values();
    private final int id;

    OrcVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static OrcVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (OrcVariant variant : values()) {
            // ROYAL_LORD maps to orc_royal_lord.png, underscore kept. A renamed constant needs its
            // texture renamed.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/orc/orc_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
