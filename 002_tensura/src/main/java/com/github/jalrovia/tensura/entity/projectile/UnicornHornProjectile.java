package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A unicorn horn shot from a bow like an arrow; it hits harder than one, and picking it up gives
 * the horn back.
 */
public class UnicornHornProjectile extends AbstractArrow {
    public UnicornHornProjectile(EntityType<? extends UnicornHornProjectile> entityType, Level level) {
        super(entityType, level);
        // Base damage is 4, twice a vanilla arrow's 2. It is set in both constructors, so loaded
        // and shot horns hit the same.
        this.m_36781_(4.0);
    }

    public UnicornHornProjectile(Level level, LivingEntity shooter) {
        super(TensuraEntityTypes.UNICORN_HORN.get(), shooter, level);
        this.m_36781_(4.0);
    }

    protected ItemStack m_7941_() {
        // Each pickup gives back one new horn.
        return new ItemStack(TensuraMobDropItems.UNICORN_HORN.get());
    }
}
