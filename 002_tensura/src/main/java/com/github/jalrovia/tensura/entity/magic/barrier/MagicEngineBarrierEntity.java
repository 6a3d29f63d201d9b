/*
 * Defines a barrier variant that reports it can be walked through, does not block building and is
 * not multipart, and its damage handler returns false for every source. The level-only constructor
 * resolves the registered type and then sets two inherited flags.
 */
package com.github.jalrovia.tensura.entity.magic.barrier;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class MagicEngineBarrierEntity extends BarrierEntity {
    public MagicEngineBarrierEntity(Level level) {
        this(TensuraEntityTypes.MAGIC_ENGINE_BARRIER.get(), level);
        // These flags are set only by this constructor; the entity-type constructor leaves them at
        // their inherited values.
        this.f_19811_ = false;
        this.f_19794_ = true;
    }

    public MagicEngineBarrierEntity(EntityType<? extends MagicEngineBarrierEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public boolean canWalkThrough() {
        return true;
    }

    @Override
    public boolean blockBuilding() {
        return false;
    }

    @Override
    public boolean isMultipartEntity() {
        return false;
    }

    /**
     * Returns false without touching health, so this barrier can never be damaged or broken.
     */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }
}
