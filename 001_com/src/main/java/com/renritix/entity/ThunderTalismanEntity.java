package com.renritix.entity;

import com.renritix.registry.item.CultivationItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

/**
 * 引雷符投掷实体. Registered in EntityRegistry and drawn by ThunderTalismanRenderer; it keeps no
 * state of its own. Thrown like a snowball, it calls a lightning bolt down where it hits (an
 * entity or a block) and is then gone.
 */
public class ThunderTalismanEntity extends ThrowableItemProjectile {

    public ThunderTalismanEntity(EntityType<? extends ThunderTalismanEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
    }

    @Override
    protected Item getDefaultItem() {
        return CultivationItems.THUNDER_TALISMAN.get();
    }

    @Override
    protected void onHit(HitResult result) {
        // The base handling, which calls the entity and block hit callbacks, runs before the bolt
        // is spawned.
        super.onHit(result);
        // Spawning and discarding happen on the server only; the client copy goes when the server
        // removes the entity.
        if (!this.level().isClientSide) {
            LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(this.level());
            // If create returns null no bolt falls, but the talisman is still discarded.
            if (bolt != null) {
                // The exact hit point: the position on the struck entity or on the struck block
                // face.
                bolt.moveTo(result.getLocation());
                this.level().addFreshEntity(bolt);
            }
            this.discard();
        }
    }
}
