package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Hound dog coats.
 */
public enum HoundDogVariant {
    BROWN(0),
    BLACK(1),
    GRAY(2);

    /**
     * One texture per variant, at textures/entity/hound_dog/hound_dog_<variant>.png.
     */
    public static final Map<HoundDogVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(HoundDogVariant.class);
    /**
     * byId indexes by position, so each id must equal its declaration order. -1 gives GRAY and 3
     * gives BROWN.
     */
    private static final HoundDogVariant[] BY_ID = values();
    private final int id;

    HoundDogVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static HoundDogVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (HoundDogVariant variant : values()) {
            // The file name comes from the lowercased constant name, so renaming a constant needs
            // its texture renamed.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/hound_dog/hound_dog_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
