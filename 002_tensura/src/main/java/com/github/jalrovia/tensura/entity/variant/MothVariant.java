package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Hell moth and caterpillar colours.
 */
public enum MothVariant {
    RED(0),
    PURPLE(1),
    BLACK(2);

    /**
     * One texture per variant, at textures/entity/hell_moth_line/hell_moth_line_<variant>.png.
     */
    public static final Map<MothVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(MothVariant.class);
    /**
     * byId indexes by position, so ids must equal declaration order. -1 gives BLACK and 3 gives
     * RED.
     */
    private static final MothVariant[] BY_ID = values();
    private final int id;

    MothVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static MothVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    static {
        for (MothVariant variant : values()) {
            // Directory and file share one prefix: PURPLE maps to
            // hell_moth_line/hell_moth_line_purple.png. Every constant gets an entry.
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/hell_moth_line/hell_moth_line_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
