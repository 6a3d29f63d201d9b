// Stand-in for net.minecraft.world.level.levelgen.placement.PlacedFeature: a feature with where it is placed (held only).
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
    private final String name;

    public PlacedFeature(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "PlacedFeature{" + name + "}"; }
}
