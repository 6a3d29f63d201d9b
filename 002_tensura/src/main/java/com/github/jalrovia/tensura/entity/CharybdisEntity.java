/*
 * Defines the giant flying calamity on top of the orbit-and-swoop flying base. Three synced values
 * (size, misc animation code and beam target) are registered with defaults, saved and restored
 * under their own tag keys, and read through small getters and setters. Each server-side update
 * grows the size toward 10, ends any misc animation after 60 ticks, and breaks blocks while the
 * entity is untamed and has a target. A size change refreshes the dimensions, which scale by size
 * divided by 10, so the hitbox follows the synced size. One GeckoLib controller loops a walk or
 * idle clip.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.api.entity.subclass.IGiantMob;
import com.github.jalrovia.tensura.entity.template.OrbitSwoopFLyingEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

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
 * The sky-shark calamity. Born small from its core, it grows a tenth of a size a second up to 10,
 * which is full size. It circles its orbit point and, untamed and hunting, crushes the terrain it
 * swims through. While its misc animation is 3 its beam runs from its mouth to the beam target;
 * any misc animation ends after 60 ticks, clearing the target.
 */
public class CharybdisEntity extends OrbitSwoopFLyingEntity implements IAnimatable, IGiantMob {
    /**
     * Synced float where 10 is full size; m_6972_ turns it into a dimension scale of size/10.
     */
    private static final EntityDataAccessor<Float> SIZE = SynchedEntityData.m_135353_(CharybdisEntity.class, EntityDataSerializers.f_135029_);
    /**
     * Synced animation code; any non-zero value starts the 60-tick countdown in m_8119_, which
     * then sets it back to 0.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(CharybdisEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Synced block position the beam aims at; when a misc animation ends it is reset to the same
     * constant used as its default.
     */
    private static final EntityDataAccessor<BlockPos> BEAM_TARGET = SynchedEntityData.m_135353_(CharybdisEntity.class, EntityDataSerializers.f_135038_);
    /**
     * One factory per instance, returned by getFactory every time, so GeckoLib keeps this entity's
     * animation state in one place.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public CharybdisEntity(EntityType<? extends CharybdisEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Base attribute values for the entity type, rebuilt on each call.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 800.0)
                .m_22268_(Attributes.f_22281_, 30.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22280_, 0.4)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22265_();
    }

    /**
     * Registers the three synced values with their defaults after the parent registers its own;
     * the size default of 10 means full scale unless something sets it lower.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SIZE, 10.0F);
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
        this.f_19804_.m_135372_(BEAM_TARGET, BlockPos.f_121853_);
    }

    /**
     * Saves the beam target as three separate integer keys rather than one packed value.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128350_("Size", this.getSize());
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
        compound.m_128405_("BeamTargetX", this.getBeamTarget().m_123341_());
        compound.m_128405_("BeamTargetY", this.getBeamTarget().m_123342_());
        compound.m_128405_("BeamTargetZ", this.getBeamTarget().m_123343_());
    }

    /**
     * Restores by the same keys; a missing key reads back as 0, so a tag without Size gives a size
     * of 0, which the growth step then raises by 0.1 every 20 ticks.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setSize(compound.m_128457_("Size"));
        this.setMiscAnimation(compound.m_128451_("MiscAnimation"));
        this.setBeamTarget(new BlockPos(compound.m_128451_("BeamTargetX"), compound.m_128451_("BeamTargetY"), compound.m_128451_("BeamTargetZ")));
    }

    public float getSize() {
        return this.f_19804_.m_135370_(SIZE);
    }

    public void setSize(float value) {
        this.f_19804_.m_135381_(SIZE, value);
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int value) {
        this.f_19804_.m_135381_(MISC_ANIMATION, value);
    }

    public BlockPos getBeamTarget() {
        return this.f_19804_.m_135370_(BEAM_TARGET);
    }

    public void setBeamTarget(BlockPos value) {
        this.f_19804_.m_135381_(BEAM_TARGET, value);
    }

    /**
     * Ticks since a misc animation began; held only in memory, not in the save tag, and advanced
     * only while the synced code is non-zero.
     */
    public int miscAnimationTicks = 0;

    /**
     * A new size refreshes the dimensions before the parent handles the key, so the hitbox matches
     * the scale computed in m_6972_.
     */
    public void m_7350_(EntityDataAccessor<?> key) {
        if (SIZE.equals(key)) this.m_6210_();
        super.m_7350_(key);
    }

    public EntityDimensions m_6972_(Pose pose) {
        // Scales the parent's dimensions by size/10: size 10 gives 1.0, and size 5 gives half the
        // width and height.
        return super.m_6972_(pose).m_20388_(this.getSize() / 10.0F);
    }

    /**
     * Where the beam leaves the body: the mouth, half a body length ahead along the heading.
     */
    public Vec3 getBeamStartOffset() {
        // Yaw in radians; the x and z terms below turn it into a heading, e.g. yaw 0 gives (0, +1)
        // on x/z and yaw 90 gives (-1, 0).
        double yaw = Math.toRadians(this.m_146908_());
        // Half the current width, so the offset grows as the size grows.
        double reach = this.m_20205_() / 2.0;
        // The mouth sits at 40% of body height; e.g. width 8 and height 5 at yaw 0 give (0, 2, 4).
        return new Vec3(-Math.sin(yaw) * reach, this.m_20206_() * 0.4, Math.cos(yaw) * reach);
    }

    public void m_8119_() {
        super.m_8119_();
        // Everything below runs on the server only; clients see the results through the synced
        // values.
        if (this.f_19853_.f_46443_) return;
        // Every 20 ticks while below 10, adds 0.1 and caps at 10: 9.95 becomes min(10, 10.05) =
        // 10, so float drift never overshoots.
        if (this.getSize() < 10.0F && this.f_19797_ % 20 == 0) this.setSize(Math.min(10.0F, this.getSize() + 0.1F));
        // The short-circuit keeps the counter still while no misc animation plays; once a code is
        // set, the reset fires on the 60th tick after.
        if (this.getMiscAnimation() != 0 && ++this.miscAnimationTicks >= 60) {
            this.setMiscAnimation(0);
            this.setBeamTarget(BlockPos.f_121853_);
            this.miscAnimationTicks = 0;
        }
        // Untamed and with a target, it calls the inherited breakBlocks with arguments 1.0 and
        // true on every server update.
        if (!this.m_21824_() && this.m_5448_() != null) this.breakBlocks(this, 1.0F, true);
    }

    /**
     * Chooses walk or idle from GeckoLib's moving flag and loops it; returning CONTINUE keeps the
     * controller playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.charybdis." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named controller, with a transition length of 0 ticks, driven by
        // predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
