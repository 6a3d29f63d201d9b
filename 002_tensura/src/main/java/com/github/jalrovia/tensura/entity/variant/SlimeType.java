package com.github.jalrovia.tensura.entity.variant;

/**
 * Where a slime came from: a wild one, one tamed, or one summoned by the slime staff.
 */
public enum SlimeType {
    NORMAL(0),
    TAMED(1),
    SUMMONED(2);

    /**
     * byId indexes by position. A stored id of 3 reads back as NORMAL and -1 as SUMMONED.
     */
    private static final SlimeType[] BY_ID = values();
    private final int id;

    SlimeType(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Ids wrap around the value count, so any int gives a variant.
     */
    public static SlimeType byId(int id) {
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }
}
