// Stand-in for net.minecraft.data.tags.FluidTagsProvider: a tags provider for the fluid registry.
package net.minecraft.data.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class FluidTagsProvider extends TagsProvider<Fluid> {
    public FluidTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        super(generator, Registries.FLUID, modId, existingFileHelper);
    }
}
