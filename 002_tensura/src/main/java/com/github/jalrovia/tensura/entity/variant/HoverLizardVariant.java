package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Hover lizard scales; a spawn or a foal with no lizard parent picks one at random.
 */
public enum HoverLizardVariant {
    GREEN(0),
    BROWN(1),
    BLUE(2);

    /**
     * One texture per variant, at textures/entity/hover_lizard/hover_lizard_<variant>.png.
     */
    public static final Map<HoverLizardVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(HoverLizardVariant.class);
    /**
     * byId indexes by position, so ids must equal declaration order. With three values, -1 gives
     * BLUE and 3 gives GREEN.
     */
    private static final HoverLizardVariant[] BY_ID = values();
    private final int id;

    HoverLizardVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static HoverLizardVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (HoverLizardVariant variant : values()) {
            // BLUE maps to hover_lizard_blue.png. Every constant gets an entry, so a map lookup
            // never returns null.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/hover_lizard/hover_lizard_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
