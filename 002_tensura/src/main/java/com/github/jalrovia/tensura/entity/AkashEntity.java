/*
 * Defines a humanoid NPC mob with a fixed attribute table and one GeckoLib controller. On each
 * animation update the controller asks predicate which clip to play, and predicate picks walk or
 * idle from whether the entity is moving.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;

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
 * A towering warrior in armour that fights in melee.
 */
public class AkashEntity extends HumanoidNPCEntity implements IAnimatable {
    /**
     * Each entity gets its own factory, created with this instance, to hold the animation state
     * GeckoLib reads back through getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public AkashEntity(EntityType<? extends AkashEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Starts from Mob.m_21552_, overrides six attributes and returns the supplier that m_22265_
     * builds from them.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 120.0)
                .m_22268_(Attributes.f_22281_, 15.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.8)
                .m_22265_();
    }

    /**
     * The key becomes animation.akash.walk or animation.akash.idle and must match a name in the
     * entity's animation file. Looping keeps the chosen clip repeating until movement changes.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.akash." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 switches between walk and idle at once, with no blending.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
