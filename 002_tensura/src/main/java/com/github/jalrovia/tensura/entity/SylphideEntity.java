/*
 * Gives a humanoid NPC attribute defaults, a standing test and GeckoLib animation. GeckoLib gets
 * the per-instance factory through getFactory and registers one controller, whose predicate loops
 * the walk or idle clip of the sylphide set. shouldStand is a separate public check, and the
 * predicate here does not consult it.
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
 * A wind spirit in a humanoid body that floats above the ground; it stands only when still on the
 * ground.
 */
public class SylphideEntity extends HumanoidNPCEntity implements IAnimatable {
    /**
     * Created with the entity and returned as is by getFactory, so the animation state is kept per
     * instance.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public SylphideEntity(EntityType<? extends SylphideEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Six attribute values, including f_22280_, which the salamander and undine chains leave
        // out.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 40.0)
                .m_22268_(Attributes.f_22281_, 7.0)
                .m_22268_(Attributes.f_22284_, 4.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22280_, 0.4)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    public boolean shouldStand() {
        // All three parts must hold, and && stops at the first false one: m_20096_ must be true,
        // m_20160_ false, and the m_165925_ value of m_20184_ below 1.0E-4.
        return this.m_20096_() && !this.m_20160_() && this.m_20184_().m_165925_() < 1.0E-4;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Movement alone picks the clip; standing still but airborne still plays idle here.
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.sylphide." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // Registers one controller named "controller" with transition length 0, using predicate to
        // choose clips.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
