/*
 * Throwable whose shown item is looked up by registry name each time it is asked for, so it does
 * not depend on the item existing when the class loads.
 */
package com.github.jalrovia.tensura.entity.projectile;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A thrown flask of holy water. It shows the "tensura:holy_water" item when one is registered.
 */
public class ThrownHolyWater extends ThrowableItemProjectile {
    public ThrownHolyWater(EntityType<? extends ThrownHolyWater> entityType, Level level) {
        super(entityType, level);
    }

    protected Item m_7881_() {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tensura", "holy_water"));
        // If the lookup yields null, the fixed vanilla fallback item is shown instead.
        return item == null ? Items.f_41852_ : item;
    }
}
