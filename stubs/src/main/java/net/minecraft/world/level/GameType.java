// Stand-in for net.minecraft.world.level.GameType: the game modes.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL(0, "survival"),
    CREATIVE(1, "creative"),
    ADVENTURE(2, "adventure"),
    SPECTATOR(3, "spectator");

    public static final GameType f_151492_ = SURVIVAL;

    private final int id;
    private final String name;

    GameType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int m_46392_() { return id; }

    public int getId() { return m_46392_(); }

    public String m_46405_() { return name; }

    public String getName() { return m_46405_(); }

    /** Survival-like: survival or adventure. */
    public boolean m_46409_() { return this == SURVIVAL || this == ADVENTURE; }

    public boolean m_46407_() { return this == CREATIVE; }

    public boolean isCreative() { return m_46407_(); }

    public static GameType m_46393_(int id) {
        for (GameType t : values()) if (t.id == id) return t;
        return f_151492_;
    }

    public static GameType byId(int id) { return m_46393_(id); }
}
