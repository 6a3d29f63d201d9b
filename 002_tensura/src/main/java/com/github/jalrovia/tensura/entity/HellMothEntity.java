/*
 * Defines a tamable flying moth whose variant is kept in a synced int, written to and read from
 * the tag under "Variant" and rolled at random in m_6518_. Each tick copies m_20069_() into isWet
 * and, while it is set, turns flight off on the side where f_19853_.f_46443_ is false. One
 * GeckoLib controller loops a walk or idle clip based on movement, and getBabySize turns
 * m_146764_() into a scale.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import com.github.jalrovia.tensura.entity.variant.MothVariant;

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
 * A great moth of the night. A young one hatched from a cocoon grows in size as it ages; a
 * wet moth cannot fly.
 */
public class HellMothEntity extends FLyingTamableEntity implements IAnimatable {
    /**
     * Synced int key tied to this class. getTypeVariant and setTypeVariant share it through
     * f_19804_, and m_8097_ gives it the starting value 0.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(HellMothEntity.class, EntityDataSerializers.f_135028_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public HellMothEntity(EntityType<? extends HellMothEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 7.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22280_, 0.4)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // The key must be defined here before getTypeVariant or setTypeVariant touch it. It stays
        // 0 until m_6518_ or a loaded tag sets another value.
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Stores the unmasked int, so a value above 255 is kept whole even though getVariant reads
        // only its low byte.
        compound.m_128405_("Variant", this.getTypeVariant());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setTypeVariant(compound.m_128451_("Variant"));
    }

    public int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setTypeVariant(int value) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, value);
    }

    /**
     * Set while the moth is in water; wet wings cannot carry it.
     */
    public boolean isWet;

    public MothVariant getVariant() {
        // Masks to the low 8 bits before the lookup, so a stored 257 resolves as 1.
        return MothVariant.byId(this.getTypeVariant() & 255);
    }

    public void setVariant(MothVariant variant) {
        this.setTypeVariant(variant.getId() & 255);
    }

    /**
     * Scale of a young moth, from 1 when it hatches up to 4 when it is grown.
     */
    public float getBabySize() {
        // Traced: m_146764_() at -24000 gives 1 + 3 × 0 = 1, at -12000 gives 2.5, and at 0 gives
        // 4. Nothing clamps the result, so 6000 gives 4.75.
        return 1.0F + 3.0F * (1.0F + this.m_146764_() / 24000.0F);
    }

    /**
     * Flies in at night like the other flyers, never on Peaceful.
     */
    public static boolean checkMothSpawnRules(EntityType<HellMothEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // The difficulty test runs first, so checkFlyingSpawnRules is consulted only off Peaceful.
        return level.m_46791_() != Difficulty.PEACEFUL && checkFlyingSpawnRules(type, level, reason, pos, random);
    }

    public void m_8119_() {
        super.m_8119_();
        // Recomputed on every call, so isWet drops back to false as soon as m_20069_() does.
        this.isWet = this.m_20069_();
        // Flight is cleared only when m_29443_() is true. Leaving the water does not switch flying
        // back on here.
        if (this.isWet && !this.f_19853_.f_46443_ && this.m_29443_()) this.setFlying(false);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Sets the variant before the super call. The number of MothVariant constants is the bound
        // passed to f_19796_.m_188503_, and the super result is returned unchanged.
        this.setVariant(MothVariant.byId(this.f_19796_.m_188503_(MothVariant.values().length)));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Picks walk while event.isMoving() is true and idle otherwise, giving for example
        // animation.hell_moth.walk. CONTINUE keeps the looping clip running.
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hell_moth." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A single controller named controller with a transition length of 0, driven by predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
