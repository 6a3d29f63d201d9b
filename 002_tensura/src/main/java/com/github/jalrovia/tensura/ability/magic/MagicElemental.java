package com.github.jalrovia.tensura.ability.magic;

import org.jetbrains.annotations.Nullable;

/**
 * The seven elements of spiritual magic. The id is the index of the element's spirit level in the
 * skill capability, which keeps seven levels, so the ids must stay 0 to 6 in this order.
 */
public enum MagicElemental {
    DARKNESS(0, 0x4A148C),
    EARTH(1, 0x795548),
    FLAME(2, 0xFF5722),
    LIGHT(3, 0xFFF59D),
    SPACE(4, 0x6A1B9A),
    WATER(5, 0x1E88E5),
    WIND(6, 0x81C784);

    private final int id;
    private final int color;

    MagicElemental(int id, int color) {
        this.id = id;
        this.color = color;
    }

    /**
     * Used as an index into the capability's seven spirit levels, so it stays within 0 to 6.
     */
    public int getId() {
        return this.id;
    }

    /**
     * The same colour as the element's magic transformation effect.
     */
    public int getColor() {
        return this.color;
    }

    /**
     * Null for an id no element has.
     */
    @Nullable
    public static MagicElemental byId(int id) {
        // Ids 0 to 6 give an element. Anything else, such as -1 or 7, gives null, which callers
        // must handle.
        for (MagicElemental elemental : values()) {
            if (elemental.id == id) return elemental;
        }
        return null;
    }
}
