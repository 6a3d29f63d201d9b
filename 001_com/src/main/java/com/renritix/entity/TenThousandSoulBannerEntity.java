package com.renritix.entity;

import java.util.Comparator;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

/**
 * 万魂幡: the banner HundredGhostsSurgeSkill plants at its caster's feet. It remembers its owner,
 * so the skill can find the caster's own banner again, and the souls it holds, which collecting
 * turns into soul points. Both are saved with the entity. A mob that dies within the 64 blocks
 * the skill searches for its caster's banner gives its soul to the nearest banner.
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class TenThousandSoulBannerEntity extends Entity {
    /**
     * Added to every side of the dying mob's box, so the search is a cube and its corners reach
     * farther than 64 blocks.
     */
    private static final double SOUL_RANGE = 64.0;

    @Nullable
    private UUID ownerUuid;
    /**
     * This class only ever increases it, by one per mob death.
     */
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
        // Compares UUIDs rather than entities, so the match still holds after the owner relogs or
        // the world reloads.
        return this.ownerUuid != null && this.ownerUuid.equals(entity.getUUID());
    }

    public int getSoulCount() {
        return this.soulCount;
    }

    @SubscribeEvent
    public static void onMobDeath(LivingDeathEvent event) {
        // Only mobs give a soul, so players and armour stands do not. The client is skipped so the
        // count rises once, on the server.
        if (!(event.getEntity() instanceof Mob mob) || mob.level().isClientSide) {
            return;
        }
        // Removed banners are filtered out, and the nearest remaining banner by squared distance
        // gets the soul, whoever owns it. With no banner in range the soul is not counted.
        mob.level().getEntitiesOfClass(TenThousandSoulBannerEntity.class, mob.getBoundingBox().inflate(SOUL_RANGE),
                        banner -> !banner.isRemoved())
                .stream()
                .min(Comparator.comparingDouble(mob::distanceToSqr))
                .ifPresent(banner -> banner.soulCount++);
    }

    /**
     * Nothing is synced, so the client never learns the owner or the soul count.
     */
    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // Without an owner tag the banner stays ownerless, and a missing soul_count reads as 0.
        this.ownerUuid = tag.hasUUID("owner_uuid") ? tag.getUUID("owner_uuid") : null;
        this.soulCount = tag.getInt("soul_count");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        // Written only when set, matching the hasUUID check on load.
        if (this.ownerUuid != null) {
            tag.putUUID("owner_uuid", this.ownerUuid);
        }
        tag.putInt("soul_count", this.soulCount);
    }
}
