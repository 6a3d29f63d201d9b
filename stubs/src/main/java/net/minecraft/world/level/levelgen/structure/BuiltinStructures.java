// Stand-in for net.minecraft.world.level.levelgen.structure.BuiltinStructures: keys of the vanilla structures named.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class BuiltinStructures {
    public static final ResourceKey<Structure> f_209861_ = ResourceKey.create(Registries.STRUCTURE, new ResourceLocation("minecraft", "swamp_hut"));
}
