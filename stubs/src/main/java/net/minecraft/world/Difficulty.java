// Stand-in for net.minecraft.world.Difficulty: the world difficulty setting.
package net.minecraft.world;

/**
 * The four difficulty levels, each with a numeric id and a name key.
 */
public enum Difficulty {
    PEACEFUL(0, "peaceful"),
    EASY(1, "easy"),
    NORMAL(2, "normal"),
    HARD(3, "hard");

    private final int id;
    private final String key;

    Difficulty(int id, String key) {
        this.id = id;
        this.key = key;
    }

    public int getId() { return id; }
    public int m_19028_() { return getId(); }
    public String getKey() { return key; }
    public String m_19036_() { return getKey(); }

    public static Difficulty byId(int id) { return values()[Math.floorMod(id, values().length)]; }
    public static Difficulty m_19029_(int id) { return byId(id); }
}
