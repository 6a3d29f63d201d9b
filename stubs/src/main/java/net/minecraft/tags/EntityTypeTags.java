// Stand-in for net.minecraft.tags.EntityTypeTags: the vanilla entity type tag keys the sources name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

/**
 * Holds two vanilla entity-type tag keys in the minecraft namespace.
 */
public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> f_13120_ = bind("skeletons");
    public static final TagKey<EntityType<?>> f_144291_ = bind("axolotl_hunt_targets");

    private EntityTypeTags() {}

    private static TagKey<EntityType<?>> bind(String path) {
        return TagKey.create(Registries.ENTITY_TYPE, new ResourceLocation("minecraft", path));
    }
}
