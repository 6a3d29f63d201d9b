package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Slime colours; the slime staff picks one of the four at random.
 */
public enum SlimeVariant {
    BLUE(0),
    GREEN(1),
    PINK(2),
    YELLOW(3);

    /**
     * One texture per variant, at textures/entity/slime/slime_<variant>.png.
     */
    public static final Map<SlimeVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(SlimeVariant.class);
    /**
     * byId indexes by position, so ids must equal declaration order. -1 gives YELLOW and 4 gives
     * BLUE.
     */
    private static final SlimeVariant[] BY_ID = values();
    private final int id;

    SlimeVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static SlimeVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (SlimeVariant variant : values()) {
            // PINK maps to slime_pink.png. A renamed constant needs its texture renamed, and every
            // constant gets an entry.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/slime/slime_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
