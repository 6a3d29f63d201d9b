/*
 * Defines a tamable wolf with four synced values: a raw variant id, a size, an alpha flag and a
 * star flag. Each is registered with a default, saved and restored under its own tag key, and read
 * through getters and setters. getVariant and setVariant convert between the raw id and
 * DirewolfVariant, keeping only the low 8 bits. Spawn setup rolls the alpha and star flags and
 * gives an alpha size 1.2. A size change refreshes the dimensions, which scale by the size
 * directly. One GeckoLib controller loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.entity.variant.DirewolfVariant;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.Pose;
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
 * A wolf of the steppes living in packs. Its stage is its variant; a pack leader is an alpha, and
 * a rare one bears the star birthmark. Its size scales its model.
 */
public class DirewolfEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * Raw variant id; getVariant and setVariant mask it to 0..255 on the way in and out.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE_VARIANT = SynchedEntityData.m_135353_(DirewolfEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced size used directly as the dimension multiplier: 1.0 is normal and 1.2 is an alpha.
     */
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(DirewolfEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Pack-leader flag, rolled during spawn setup.
     */
    private static final EntityDataAccessor<Boolean> ALPHA = SynchedEntityData.m_135353_(DirewolfEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Birthmark flag, rolled during spawn setup independently of ALPHA.
     */
    private static final EntityDataAccessor<Boolean> STAR = SynchedEntityData.m_135353_(DirewolfEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public DirewolfEntity(EntityType<? extends DirewolfEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base attribute values for the entity type, rebuilt on each call.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 30.0)
                .m_22268_(Attributes.f_22281_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.32)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22265_();
    }

    /**
     * Defaults: variant 0, size 1.0, and neither alpha nor star.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE_VARIANT, 0);
        this.f_19804_.m_135372_(SIZE, 1.0F);
        this.f_19804_.m_135372_(ALPHA, false);
        this.f_19804_.m_135372_(STAR, false);
    }

    /**
     * Saves the raw variant id, not the masked one.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128405_("Variant", this.getTypeVariant());
        compound.m_128350_("Size", this.getSize());
        compound.m_128379_("Alpha", this.isAlpha());
        compound.m_128379_("Star", this.isStar());
    }

    /**
     * A missing key reads back as 0 or false, so a tag without Size leaves a size of 0.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setTypeVariant(compound.m_128451_("Variant"));
        this.setSize(compound.m_128457_("Size"));
        this.setAlpha(compound.m_128471_("Alpha"));
        this.setStar(compound.m_128471_("Star"));
    }

    public int getTypeVariant() {
        return this.f_19804_.m_135370_(DATA_ID_TYPE_VARIANT);
    }

    public void setTypeVariant(int value) {
        this.f_19804_.m_135381_(DATA_ID_TYPE_VARIANT, value);
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(float value) {
        this.f_19804_.m_135381_(SIZE, value);
    }

    public boolean isAlpha() {
        return this.f_19804_.m_135370_(ALPHA);
    }

    public void setAlpha(boolean value) {
        this.f_19804_.m_135381_(ALPHA, value);
    }

    public boolean isStar() {
        return this.f_19804_.m_135370_(STAR);
    }

    public void setStar(boolean value) {
        this.f_19804_.m_135381_(STAR, value);
    }

    public DirewolfVariant getVariant() {
        // Masks to the low 8 bits before the lookup: a raw 257 looks up id 1.
        return DirewolfVariant.byId(this.getTypeVariant() & 255);
    }

    public void setVariant(DirewolfVariant variant) {
        // Stores the id masked the same way, so a round trip through getVariant agrees for ids 0
        // to 255.
        this.setTypeVariant(variant.getId() & 255);
    }

    /**
     * A new size refreshes the dimensions before the parent sees the key, so the hitbox follows
     * the synced value on both sides.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SIZE.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // The size is the multiplier itself: 1.2 makes the parent's box 20% wider and taller.
        return super.m_6972_(pose).m_20388_(this.getSize());
    }

    /**
     * One wolf in ten leads its pack and is a little bigger; one in a hundred bears the star.
     */
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // nextInt(10) is 0 one time in ten; that wolf is made an alpha at 1.2 times normal size.
        if (this.f_19796_.m_188503_(10) == 0) {
            this.setAlpha(true);
            this.setSize(1.2F);
        }
        // An independent roll, so a wolf is both alpha and star one time in a thousand.
        if (this.f_19796_.m_188503_(100) == 0) this.setStar(true);
        // The flags are set before the parent's spawn setup runs, and the parent's result is
        // returned unchanged.
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Chooses walk or idle from GeckoLib's moving flag and loops it; CONTINUE keeps the
        // controller playing.
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.direwolf." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a 0-tick transition, driven by predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
