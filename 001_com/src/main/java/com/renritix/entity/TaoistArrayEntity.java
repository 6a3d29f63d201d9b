/*
 * Spawns a GeckoLib-animated magic circle that plays an expand animation shortly after it appears,
 * then loops a rotation, and removes itself when no player is close. A synced EXPANDING flag and a
 * per-instance hasExpanded flag drive both the tick logic and the animation predicate. hasExpanded
 * is saved to NBT, so a reloaded circle resumes rotating instead of expanding again.
 */
package com.renritix.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class TaoistArrayEntity extends Entity implements GeoEntity {
    /**
     * The flag is synced to clients so the animation predicate sees the expansion start.
     */
    private static final EntityDataAccessor<Boolean> EXPANDING =
            SynchedEntityData.defineId(TaoistArrayEntity.class, EntityDataSerializers.BOOLEAN);

    private static final RawAnimation EXPAND_ANIMATION = RawAnimation.begin().thenPlay("Expand");
    private static final RawAnimation ROTATE_ANIMATION = RawAnimation.begin().thenLoop("rotate");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * This flag is not synced; each side sets it from its own tick count, and it alone decides
     * when the rotate loop takes over.
     */
    private boolean hasExpanded = false; // 标记是否已经展开过

    public TaoistArrayEntity(EntityType<?> entityType, Level level) {
        super(entityType, level);
        // 禁用渲染剔除，防止动画播放时实体消失
        this.noCulling = true;
        // 禁用物理碰撞
        this.noPhysics = true;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(EXPANDING, false);
    }

    public void startExpanding() {
        this.entityData.set(EXPANDING, true);
    }

    public boolean isExpanding() {
        return this.entityData.get(EXPANDING);
    }

    @Override
    public void tick() {
        super.tick();

        // 生成后开始播放展开动画
        if (!hasExpanded && this.tickCount > 1) {
            // This is called on every tick until hasExpanded is set, starting at tickCount 2, so
            // on the first tick the predicate stays stopped.
            startExpanding();
        }

        // 检查展开动画是否完成
        if (isExpanding() && this.tickCount > 8) {
            // Expansion counts as finished from tickCount 9, about seven ticks after it began; the
            // flag is based on time and is not read from the animation.
            hasExpanded = true;
        }

        // 附近没有玩家时移除法阵
        if (this.tickCount % 20 == 0 && !hasNearbyMeditatingPlayer()) {
            // The check runs every 20 ticks, first at tickCount 20, so a circle spawned with
            // nobody near lasts about one second.
            this.discard();
        }
    }

    private boolean hasNearbyMeditatingPlayer() {
        // Returns true if any player in the same level is closer than 5.0 blocks.
        return this.level().players().stream()
                .filter(player -> player.distanceTo(this) < 5.0)
                .anyMatch(player -> true); // 只检查距离，不检查打坐状态
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        // A missing key reads as false, so a circle loaded without it replays its expansion.
        this.hasExpanded = tag.getBoolean("HasExpanded");
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        tag.putBoolean("HasExpanded", this.hasExpanded);
    }

    @Override
    public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity entity) {
        return new ClientboundAddEntityPacket(this, entity);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Zero transition ticks makes switches between the two animations instant.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    private PlayState predicate(AnimationState<TaoistArrayEntity> event) {
        // The expand branch is tested first, and once hasExpanded is true every call takes the
        // rotate branch, even though EXPANDING stays true.
        if (isExpanding() && !hasExpanded) {
            // 播放展开动画（只播放一次）
            event.getController().setAnimation(EXPAND_ANIMATION);
            return PlayState.CONTINUE;
        } else if (hasExpanded) {
            // 展开完成后，播放旋转动画
            event.getController().setAnimation(ROTATE_ANIMATION);
            return PlayState.CONTINUE;
        }

        // Reached before tickCount 2, when neither flag is set yet.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    // 禁用碰撞箱
    @Override
    public boolean canBeCollidedWith() {
        return false;
    }

    @Override
    public boolean isPushable() {
        return false;
    }

    @Override
    protected boolean canRide(Entity entity) {
        // Nothing can mount the circle.
        return false;
    }

    // 直接移除实体，不掉落物品
    public void forceRemove() {
        this.discard();
    }
}
