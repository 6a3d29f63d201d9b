package com.github.jalrovia.tensura.entity.variant;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Landfish looks. Ids 0 to 4 are land kinds; ids 5 and up live in water and never dry out. A GUARDIAN struck by lightning or evolved becomes an ELDER_GUARDIAN.
 */
public enum LandfishVariant {
    NORMAL(0),
    BLUE(1),
    GREEN(2),
    RED(3),
    YELLOW(4),
    PUFFER(5),
    GUARDIAN(6),
    ELDER_GUARDIAN(7);

    /**
     * One texture per variant, at textures/entity/landfish/landfish_<variant>.png.
     */
    public static final Map<LandfishVariant, ResourceLocation> LOCATION_BY_VARIANT = new EnumMap<>(LandfishVariant.class);
    /**
     * byId indexes by position. Inserting a land kind before PUFFER would shift every water kind's
     * id and break the split at 5. 8 gives NORMAL and -1 gives ELDER_GUARDIAN.
     */
    private static final LandfishVariant[] BY_ID = values();
    private final int id;

    LandfishVariant(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static LandfishVariant byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }

    public ResourceLocation getTextureLocation() {
        // This is never null, because the static block below fills an entry for every constant.
        return LOCATION_BY_VARIANT.get(this);
    }

    static {
        for (LandfishVariant variant : values()) {
            LOCATION_BY_VARIANT.put(variant, new ResourceLocation("tensura", "textures/entity/landfish/landfish_" + variant.name().toLowerCase() + ".png"));
        }
    }
}
