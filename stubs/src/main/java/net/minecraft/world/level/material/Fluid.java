// Stand-in for net.minecraft.world.level.material.Fluid: a fluid kind (empty or water) with its default state.
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidType;

public class Fluid {
    private final String name;
    private final int tickDelay;
    private final FluidType fluidType;
    private final FluidState defaultState;
    java.util.function.Supplier<BlockState> legacyBlock = () -> null;

    public Fluid(String name, int tickDelay, FluidType fluidType) {
        this.name = name;
        this.tickDelay = tickDelay;
        this.fluidType = fluidType;
        this.defaultState = new FluidState(this, !"empty".equals(name));
    }

    public FluidState m_76145_() { return defaultState; }

    /** This fluid's state: a source, or flowing (falling or not). */
    public FluidState m_76068_(boolean falling) { return defaultState; }

    public int m_6718_(LevelReader level) { return tickDelay; }

    public FluidType getFluidType() { return fluidType; }

    @Override
    public String toString() { return "Fluid{" + name + "}"; }
}
