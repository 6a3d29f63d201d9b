/*
 * Defines a tamable armoured mob whose digging state is one synced boolean. The flag is declared
 * with the entity's data, saved and loaded with its tag, and read by the damage override to shrink
 * incoming hits. Movement animation runs through one GeckoLib controller that loops walk or idle.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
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
 * An armoured dinosaur that burrows into the ground to shield itself.
 * While digging it lies still in the earth and takes only a fifth of any hit.
 */
public class ArmoursaurusEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * The flag is held in synced entity data, so clients read the same value the server sets.
     */
    private static final EntityDataAccessor<Boolean> DIGGING = SynchedEntityData.m_135353_(ArmoursaurusEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ArmoursaurusEntity(EntityType<? extends ArmoursaurusEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22281_, 10.0)
                .m_22268_(Attributes.f_22284_, 15.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22265_();
    }

    /**
     * Calling super first keeps the parent's own entries defined. The flag then starts false, so a
     * new armoursaurus is not digging.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DIGGING, false);
    }

    /**
     * Stores the flag under the key Digging, so a buried armoursaurus stays buried across a
     * reload.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Digging", this.isDigging());
    }

    /**
     * A tag without the Digging key reads as false, so such an entity loads not digging. Loading
     * goes through setDigging, so the synced value is updated as well.
     */
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setDigging(compound.m_128471_("Digging"));
    }

    public boolean isDigging() {
        return this.f_19804_.m_135370_(DIGGING);
    }

    public void setDigging(boolean value) {
        this.f_19804_.m_135381_(DIGGING, value);
    }

    /**
     * Scales the amount before handing it to the parent, so a 10-point hit on a digging
     * armoursaurus arrives as 2. When it is not digging, the amount passes through unchanged.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        return super.m_6469_(source, this.isDigging() ? amount * 0.2F : amount);
    }

    /**
     * Builds animation.armoursaurus.walk or animation.armoursaurus.idle from movement alone. The
     * name must exist in the animation file, and the clip loops.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.armoursaurus." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller with a transition of 0 swaps clips at once.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
