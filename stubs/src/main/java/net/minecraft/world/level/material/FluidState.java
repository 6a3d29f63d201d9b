// Stand-in for net.minecraft.world.level.material.FluidState: the fluid in a block space (kind and whether it is a source).
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
    private final Fluid type;
    private final boolean source;

    public FluidState(Fluid type, boolean source) {
        this.type = type;
        this.source = source;
    }

    public Fluid m_76152_() { return type; }

    public Fluid getType() { return m_76152_(); }

    public boolean m_76178_() { return type == Fluids.f_76191_; }

    public boolean isEmpty() { return m_76178_(); }

    public boolean m_76170_() { return source; }

    public boolean m_164512_(Fluid fluid) { return type == fluid; }

    public boolean m_192917_(Fluid fluid) { return source && type == fluid; }

    public boolean m_205070_(TagKey<Fluid> tag) { return tag.contains(type); }

    public boolean is(TagKey<Fluid> tag) { return m_205070_(tag); }

    /** The block this fluid makes when placed on its own (air for no fluid). */
    public BlockState m_76188_() { return type.legacyBlock.get(); }
}
