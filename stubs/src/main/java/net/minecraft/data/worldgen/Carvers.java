// Stand-in for net.minecraft.data.worldgen.Carvers: the vanilla cave carvers the sources name (held only).
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;

public class Carvers {
    public static final Holder<ConfiguredWorldCarver<?>> f_126848_ = Holder.direct(new ConfiguredWorldCarver<>("cave"));
    public static final Holder<ConfiguredWorldCarver<?>> f_194741_ = Holder.direct(new ConfiguredWorldCarver<>("cave_extra_underground"));
    public static final Holder<ConfiguredWorldCarver<?>> f_126849_ = Holder.direct(new ConfiguredWorldCarver<>("canyon"));
}
