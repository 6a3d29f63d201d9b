// Stand-in for net.minecraft.world.level.block.state.properties.WoodType: a named wood set (signs, boats).
package net.minecraft.world.level.block.state.properties;

public class WoodType {
    private final String name;

    protected WoodType(String name) {
        this.name = name;
    }

    public static WoodType create(String name) { return new WoodType(name); }

    public String m_61846_() { return name; }
}
