package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * A cut through space: a weightless space-element slash that water does not stop. It is unseen
 * unless invis is cleared.
 */
public class SpaceCutProjectile extends TensuraProjectile {
    /**
     * Public and read by m_20145_. It starts true, so a new cut is unseen until this is cleared.
     */
    public boolean invis = true;

    /**
     * m_20242_(true) is set at construction, so every cut starts that way.
     */
    public SpaceCutProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public String getMagic() {
        return "tensura.space_attack";
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    /**
     * Follows the invis field alone, not any inherited state.
     */
    public boolean m_20145_() {
        return this.invis;
    }
}
