// Stand-in for net.minecraft.world.level.material.Fluids: the fluid kinds (empty, water, lava), registered in the fluid registry.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fluids.FluidType;

/**
 * Each kind here has a single fluid; Minecraft also has separate flowing water and flowing lava
 * fluids.
 */
public class Fluids {
    public static final Fluid f_76191_ = new Fluid("empty", 0, FluidType.EMPTY);
    public static final Fluid f_76193_ = new Fluid("water", 5, FluidType.WATER);
    /**
     * The delay is fixed at 30 here, while Minecraft's lava waits 10 ticks in ultrawarm dimensions
     * such as the Nether.
     */
    public static final Fluid f_76195_ = new Fluid("lava", 30, FluidType.LAVA);

    static {
        net.minecraft.core.registries.BuiltInRegistries.FLUID.register(new net.minecraft.resources.ResourceLocation("minecraft", "empty"), f_76191_);
        net.minecraft.core.registries.BuiltInRegistries.FLUID.register(new net.minecraft.resources.ResourceLocation("minecraft", "water"), f_76193_);
        net.minecraft.core.registries.BuiltInRegistries.FLUID.register(new net.minecraft.resources.ResourceLocation("minecraft", "lava"), f_76195_);
        f_76191_.legacyBlock = () -> Blocks.f_50016_.m_49966_();
        f_76193_.legacyBlock = () -> Blocks.f_49990_.m_49966_();
        f_76195_.legacyBlock = () -> Blocks.f_49991_.m_49966_();
    }
}
