// Stand-in for net.minecraft.world.entity.MobType: creature kinds enchantments and effects tell apart (1.19 era).
package net.minecraft.world.entity;

public class MobType {
    public static final MobType f_21640_ = new MobType("undefined");
    public static final MobType f_21641_ = new MobType("undead");
    public static final MobType f_21642_ = new MobType("arthropod");
    /**
     * No illager kind here, unlike the game.
     */
    public static final MobType f_21644_ = new MobType("water");

    private final String name;

    public MobType(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
