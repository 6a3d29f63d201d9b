/*
 * Defines a wall-climbing mob with two synced flags, saddled and striped. Both are declared false
 * and are saved and loaded with the entity's tag. A static spawn check limits where it may appear,
 * the spawn hook may mark a new spider striped, and one GeckoLib controller loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.ClimbingEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * A huge black spider that climbs walls. Some are striped yellow; a saddle lets it be
 * ridden.
 */
public class BlackSpiderEntity extends ClimbingEntity implements IAnimatable {
    /**
     * Both flags live in synced entity data, so clients read the same saddle and stripe state the
     * server holds, for riding and for drawing the stripes.
     */
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(BlackSpiderEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> STRIPED = SynchedEntityData.m_135353_(BlackSpiderEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Each spider owns its factory, created with this instance, which GeckoLib reads back through
     * getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public BlackSpiderEntity(EntityType<? extends BlackSpiderEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Mob.m_21552_ and overrides five attributes before building the supplier.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 60.0)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    /**
     * Calling super first keeps the parent's own entries defined. Both flags then start false, so
     * a spider is plain and unsaddled until something sets them.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SADDLED, false);
        this.f_19804_.m_135372_(STRIPED, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Saving both flags means a saddle put on, and a stripe rolled at spawn, persist across
        // reloads.
        compound.m_128379_("Saddled", this.isSaddled());
        compound.m_128379_("Striped", this.isStriped());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Keys missing from the tag read as false. Both values go through their setters, so the
        // synced data matches the tag after loading.
        this.setSaddled(compound.m_128471_("Saddled"));
        this.setStriped(compound.m_128471_("Striped"));
    }

    public boolean isSaddled() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    public void setSaddled(boolean value) {
        this.f_19804_.m_135381_(SADDLED, value);
    }

    public boolean isStriped() {
        return this.f_19804_.m_135370_(STRIPED);
    }

    public void setStriped(boolean value) {
        this.f_19804_.m_135381_(STRIPED, value);
    }

    /**
     * Never on Peaceful, and only out of the sun: underground or in the dark.
     */
    public static boolean checkSpiderSpawnRules(EntityType<BlackSpiderEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Peaceful always fails. Otherwise a spawner passes at any height, while any other spawn
        // reason needs y below 60: a natural spawn at y 59 passes and one at y 60 fails.
        return level.m_46791_() != Difficulty.PEACEFUL && (reason == MobSpawnType.SPAWNER || pos.m_123342_() < 60);
    }

    /**
     * One spawn in five is striped.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // m_188503_(5) returns 0 to 4, and only 0 sets the stripe. The flag is set before super,
        // so it is already in place when the parent's spawn hook runs. Nothing here ever clears
        // it.
        if (this.f_19796_.m_188503_(5) == 0) this.setStriped(true);
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    /**
     * Builds animation.black_spider.walk or animation.black_spider.idle from movement alone; the
     * name must exist in the animation file. Walking on a wall counts as moving like any other
     * movement.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.black_spider." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a transition length of 0 switches clips at once, with no blending
        // between walk and idle.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
