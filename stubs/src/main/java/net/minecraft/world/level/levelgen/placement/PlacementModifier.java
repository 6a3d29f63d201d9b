// Stand-in for net.minecraft.world.level.levelgen.placement.PlacementModifier: one step of where a feature is placed (data).
package net.minecraft.world.level.levelgen.placement;

public abstract class PlacementModifier {
    private final String kind;

    protected PlacementModifier(String kind) {
        this.kind = kind;
    }

    /** A modifier known only by its kind. */
    public static PlacementModifier named(String kind) { return new PlacementModifier(kind) {}; }

    @Override
    public String toString() { return kind; }
}
