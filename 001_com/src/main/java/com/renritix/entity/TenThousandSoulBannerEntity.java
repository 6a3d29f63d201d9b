package com.renritix.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * 万魂幡: the banner HundredGhostsSurgeSkill plants at its caster's feet. It remembers its owner,
 * so the skill can find the caster's own banner again, and the souls it holds, which collecting
 * turns into soul points. Both are saved with the entity.
 */
public class TenThousandSoulBannerEntity extends Entity {
    @Nullable
    private UUID ownerUuid;
    private int soulCount = 0;

    public TenThousandSoulBannerEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
    }

    public void setOwnerUuid(@Nullable UUID ownerUuid) {
        this.ownerUuid = ownerUuid;
    }

    /**
     * False for a banner with no owner.
     */
    public boolean isOwnedBy(LivingEntity entity) {
        return this.ownerUuid != null && this.ownerUuid.equals(entity.getUUID());
    }

    public int getSoulCount() {
        return this.soulCount;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        this.ownerUuid = tag.hasUUID("owner_uuid") ? tag.getUUID("owner_uuid") : null;
        this.soulCount = tag.getInt("soul_count");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (this.ownerUuid != null) {
            tag.putUUID("owner_uuid", this.ownerUuid);
        }
        tag.putInt("soul_count", this.soulCount);
    }
}
