// Stand-in for net.minecraft.data.tags.EntityTypeTagsProvider: a tags provider for the entity type registry.
package net.minecraft.data.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.data.ExistingFileHelper;

public abstract class EntityTypeTagsProvider extends TagsProvider<EntityType<?>> {
    public EntityTypeTagsProvider(DataGenerator generator, String modId, ExistingFileHelper existingFileHelper) {
        super(generator, Registries.ENTITY_TYPE, modId, existingFileHelper);
    }
}
