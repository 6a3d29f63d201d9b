package com.renritix.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * 引雷符投掷实体. Registered in EntityRegistry and drawn by ThunderTalismanRenderer; it keeps no
 * state of its own.
 */
public class ThunderTalismanEntity extends Entity {

    public ThunderTalismanEntity(EntityType<? extends ThunderTalismanEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
    }
}
