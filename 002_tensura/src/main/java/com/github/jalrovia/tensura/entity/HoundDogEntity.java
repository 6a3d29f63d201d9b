/*
 * Defines a tamable hound with two synced values, a variant int and a snake-controlled flag. Both
 * are defined in m_8097_, written under "Variant" and "SnakeControlled", and read back from the
 * same keys. m_6518_ rolls a random variant before deferring to super. A single GeckoLib
 * controller loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.entity.variant.HoundDogVariant;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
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
 * A hunting hound. Its coat is its variant; one controlled by a snake parasite looks and acts so.
 */
public class HoundDogEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * Synced int holding the raw variant number. getVariant masks it and setVariant writes it.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(HoundDogEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced boolean behind isSnakeControlled and setSnakeControlled. Nothing in this class sets
     * it except the tag load.
     */
    private static final EntityDataAccessor<Boolean> SNAKE_CONTROLLED = SynchedEntityData.m_135353_(HoundDogEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public HoundDogEntity(EntityType<? extends HoundDogEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 24.0)
                .m_22268_(Attributes.f_22281_, 5.0)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        // Both keys must be defined before any accessor runs. A fresh hound starts with variant 0
        // and is not snake-controlled.
        this.f_19804_.m_135372_(SNAKE_CONTROLLED, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getTypeVariant());
        // The read method restores this flag from the same key, so renaming either string breaks
        // saved hounds.
        compound.m_128379_("SnakeControlled", this.isSnakeControlled());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setTypeVariant(compound.m_128451_("Variant"));
        this.setSnakeControlled(compound.m_128471_("SnakeControlled"));
    }

    public int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setTypeVariant(int value) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, value);
    }

    public boolean isSnakeControlled() {
        return this.f_19804_.m_135370_(SNAKE_CONTROLLED);
    }

    public void setSnakeControlled(boolean value) {
        this.f_19804_.m_135381_(SNAKE_CONTROLLED, value);
    }

    public HoundDogVariant getVariant() {
        // Only the low 8 bits reach byId, so a stored 258 looks up 2.
        return HoundDogVariant.byId(this.getTypeVariant() & 255);
    }

    public void setVariant(HoundDogVariant variant) {
        this.setTypeVariant(variant.getId() & 255);
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // The roll replaces any variant already set. The count of HoundDogVariant constants bounds
        // the draw.
        this.setVariant(HoundDogVariant.byId(this.f_19796_.m_188503_(HoundDogVariant.values().length)));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        // The clip name is built from the prefix animation.hound_dog. plus walk or idle, chosen on
        // each call from event.isMoving().
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.hound_dog." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named controller, with a transition length of 0.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
