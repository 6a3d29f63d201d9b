// Stand-in for net.minecraft.data.tags.StructureTagsProvider: a tags provider for the structure registry.
package net.minecraft.data.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class StructureTagsProvider extends TagsProvider<Structure> {
    public StructureTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        super(generator, Registries.STRUCTURE, modId, existingFileHelper);
    }
}
