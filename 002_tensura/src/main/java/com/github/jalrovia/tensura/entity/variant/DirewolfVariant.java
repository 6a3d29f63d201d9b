package com.github.jalrovia.tensura.entity.variant;

import javax.annotation.Nullable;

/**
 * Direwolf stages. Each has its plain texture name and, where it has one, a texture for a wolf with
 * the star birthmark and one for a pack alpha.
 */
public enum DirewolfVariant {
    DIREWOLF(0, "direwolf", "direwolf_star", "direwolf_alpha"),
    STAR_WOLF(1, "star_wolf", "star_wolf_star", "star_wolf_alpha"),
    /**
     * No alpha texture here, so getAlphaName() returns null for this stage and callers must handle
     * it.
     */
    TEMPEST_STAR_WOLF(2, "tempest_star_wolf", "tempest_star_wolf_star", null);

    /**
     * byId indexes this array by position, so each id must equal its constant's declaration order.
     * Reordering or inserting constants changes what stored ids read back as.
     */
    private static final DirewolfVariant[] BY_ID = values();
    private final int id;
    private final String name;
    @Nullable
    private final String birthmarkName;
    @Nullable
    private final String alphaName;

    DirewolfVariant(int id, String name, @Nullable String birthmarkName, @Nullable String alphaName) {
        this.id = id;
        this.name = name;
        this.birthmarkName = birthmarkName;
        this.alphaName = alphaName;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    @Nullable
    public String getBirthmarkName() {
        return this.birthmarkName;
    }

    @Nullable
    public String getAlphaName() {
        return this.alphaName;
    }

    public static DirewolfVariant byId(int id) {
        // Any int maps to a stage: -1 gives TEMPEST_STAR_WOLF and 3 gives DIREWOLF.
        return BY_ID[Math.floorMod(id, BY_ID.length)];
    }
}
