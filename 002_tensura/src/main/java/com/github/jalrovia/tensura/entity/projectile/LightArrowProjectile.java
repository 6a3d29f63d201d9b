/*
 * Arrow that changes only what is recovered: m_7941_ returns the empty stack, so nothing is picked
 * up.
 */
package com.github.jalrovia.tensura.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * An arrow of light; it leaves nothing to pick up.
 */
public class LightArrowProjectile extends AbstractArrow {
    public LightArrowProjectile(EntityType<? extends LightArrowProjectile> entityType, Level level) {
        super(entityType, level);
    }

    protected ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }
}
