/*
 * Defines a tamable amphibious mob. Its static attribute table adds Forge's swim speed to the
 * usual values, and one GeckoLib controller loops walk or idle depending on whether the frog is
 * moving.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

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
 * A big frog of the riverbanks, as at home in water as on land.
 */
public class AquaFrogEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * Each frog owns its factory, created with this instance, which GeckoLib reads back through
     * getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public AquaFrogEntity(EntityType<? extends AquaFrogEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * ForgeMod.SWIM_SPEED is read with get(), so Forge's attribute must already be registered when
     * this runs. The other four overrides come from Attributes.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0)
                .m_22268_(Attributes.f_22281_, 4.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22277_, 16.0)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 2.0)
                .m_22265_();
    }

    /**
     * Builds the key animation.aqua_frog.walk or animation.aqua_frog.idle, which must match a name
     * in the frog's animation file. The clip loops until movement changes.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.aqua_frog." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 swaps clips at once, with no blending, when the frog starts or
        // stops moving.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
