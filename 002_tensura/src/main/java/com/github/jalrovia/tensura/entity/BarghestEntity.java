/*
 * Defines a tamable hound mob with one synced integer for a short misc animation. A landed melee
 * hit sets it to 1, the tick override counts ten ticks and clears it to 0, and the value is saved
 * and loaded with the entity's tag. Movement animation runs through one GeckoLib controller that
 * loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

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
 * A black hound of ill omen. Its misc animation (1 for a bite) is synced and plays to the end
 * before another may start.
 */
public class BarghestEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * Synced integer where 0 means no misc animation is playing and any other value means one is
     * in progress.
     */
    private static final EntityDataAccessor<Integer> MISC_ANIMATION = SynchedEntityData.m_135353_(BarghestEntity.class, EntityDataSerializers.f_135028_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public BarghestEntity(EntityType<? extends BarghestEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 8.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22284_, 2.0)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // Starts at 0, so a new hound begins with no misc animation running.
        this.f_19804_.m_135372_(MISC_ANIMATION, 0);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Because the value is saved, a hound unloaded mid-bite reloads still biting. The tick
        // counter is not saved and restarts at 0, so the bite then plays a full ten ticks again.
        compound.m_128405_("MiscAnimation", this.getMiscAnimation());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setMiscAnimation(compound.m_128451_("MiscAnimation"));
    }

    public int getMiscAnimation() {
        return this.f_19804_.m_135370_(MISC_ANIMATION);
    }

    public void setMiscAnimation(int value) {
        this.f_19804_.m_135381_(MISC_ANIMATION, value);
    }

    /**
     * Counts the ticks the current misc animation has run. It is a plain field, neither synced nor
     * saved, so each side keeps its own count, and it stays at 0 between animations.
     */
    public int miscAnimationTicks = 0;

    /**
     * Starts the bite only when the parent reports the hit as landed and no misc animation is
     * running. A second hit within the ten ticks therefore neither restarts nor extends the bite.
     */
    public boolean m_7327_(Entity entity) {
        boolean hit = super.m_7327_(entity);
        if (hit && this.getMiscAnimation() == 0) this.setMiscAnimation(1);
        return hit;
    }

    /**
     * The counter is pre-incremented, so it reaches 10 on the tenth tick after the value turns
     * non-zero. Ticks 1 to 9 leave the animation playing; tick 10 clears both the value and the
     * counter, ready for the next bite.
     */
    public void m_8119_() {
        super.m_8119_();
        // Every misc animation lasts 10 ticks.
        if (this.getMiscAnimation() != 0 && ++this.miscAnimationTicks >= 10) {
            this.setMiscAnimation(0);
            this.miscAnimationTicks = 0;
        }
    }

    /**
     * Builds animation.barghest.walk or animation.barghest.idle from movement alone and loops it.
     * The name must exist in the animation file.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.barghest." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a transition length of 0 switches between walk and idle at once.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
