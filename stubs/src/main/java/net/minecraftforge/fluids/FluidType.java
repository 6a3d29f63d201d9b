// Stand-in for net.minecraftforge.fluids.FluidType: Forge's per-fluid behaviour (here: whether an entity can drown in it).
package net.minecraftforge.fluids;

import net.minecraft.world.entity.LivingEntity;

public class FluidType {
    public static final FluidType EMPTY = new FluidType("empty", false);
    public static final FluidType WATER = new FluidType("water", true);
    public static final FluidType LAVA = new FluidType("lava", false);

    private final String name;
    private final boolean canDrown;

    public FluidType(String name, boolean canDrown) {
        this.name = name;
        this.canDrown = canDrown;
    }

    public boolean canDrownIn(LivingEntity entity) { return canDrown; }

    @Override
    public String toString() { return name; }
}
