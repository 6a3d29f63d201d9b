// Stand-in for net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver: a cave carver with its settings (held only).
package net.minecraft.world.level.levelgen.carver;

public class ConfiguredWorldCarver<WC> {
    private final String name;

    public ConfiguredWorldCarver(String name) {
        this.name = name;
    }

    @Override
    public String toString() { return "Carver{" + name + "}"; }
}
