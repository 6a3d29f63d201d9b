// Stand-in for net.minecraft.tags.ItemTags: the vanilla item tag keys the sources name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Holds one vanilla item tag key and builds item tag keys.
 */
public final class ItemTags {
    public static final TagKey<Item> f_13149_ = bind("flowers");

    private ItemTags() {}

    private static TagKey<Item> bind(String path) {
        return TagKey.create(Registries.ITEM, new ResourceLocation("minecraft", path));
    }

    public static TagKey<Item> create(ResourceLocation id) {
        return TagKey.create(Registries.ITEM, id);
    }
}
