// Stand-in for net.minecraft.tags.FluidTags: the vanilla fluid tag keys the sources name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public final class FluidTags {
    public static final TagKey<Fluid> f_13131_ = bind("water");
    public static final TagKey<Fluid> f_13132_ = bind("lava");

    private FluidTags() {}

    private static TagKey<Fluid> bind(String path) {
        return TagKey.create(Registries.FLUID, new ResourceLocation("minecraft", path));
    }

    static {
        // The vanilla fluid tags hold their own fluid.
        f_13131_.add(Fluids.f_76193_);
        f_13132_.add(Fluids.f_76195_);
    }
}
