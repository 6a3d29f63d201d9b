package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Dragon peacock plumage; natural spawns pick one of the two at random.
 */
public enum PeacockVariant {
    BLUE(0),
    WHITE(1);

    /**
     * One texture per variant, at textures/entity/dragon_peacock/dragon_peacock_<variant>.png.
     */
    public static final Map<PeacockVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(PeacockVariant.class);
    /**
     * byId indexes by position, so ids must equal declaration order. With two values, every odd id
     * gives WHITE and every even one gives BLUE, negatives included.
     */
    private static final PeacockVariant[] BY_ID = values();
    private final int id;

    PeacockVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static PeacockVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (PeacockVariant variant : values()) {
            // WHITE maps to dragon_peacock_white.png. Every constant gets an entry, so lookups
            // never return null.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/dragon_peacock/dragon_peacock_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
