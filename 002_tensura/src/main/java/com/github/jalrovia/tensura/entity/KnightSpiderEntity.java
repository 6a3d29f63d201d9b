/*
 * Defines a wall-climbing mob with a synced saddle flag. The flag is defined in m_8097_, saved
 * under "Saddled" and restored from the same key. Its attributes are high, for example 100.0 for
 * f_22276_ and 12.0 for f_22284_. A GeckoLib controller loops walk or idle from movement.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.ClimbingEntity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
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
 * An armoured giant spider that climbs walls; a saddle lets it be ridden.
 */
public class KnightSpiderEntity extends ClimbingEntity implements IAnimatable {
    /**
     * Synced boolean read by isSaddled and written by setSaddled. Its value reaches every viewer
     * through f_19804_.
     */
    private static final EntityDataAccessor<Boolean> SADDLED = SynchedEntityData.m_135353_(KnightSpiderEntity.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public KnightSpiderEntity(EntityType<? extends KnightSpiderEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 100.0)
                .m_22268_(Attributes.f_22281_, 15.0)
                .m_22268_(Attributes.f_22284_, 12.0)
                .m_22268_(Attributes.f_22279_, 0.28)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.6)
                .m_22265_();
    }

    protected void m_8097_() {
        super.m_8097_();
        // Defined after super so that the parent's own keys come first. Every spider starts
        // unsaddled.
        this.f_19804_.m_135372_(SADDLED, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the flag is stored, not any item, and m_7378_ reads back the same "Saddled" key.
        compound.m_128379_("Saddled", this.isSaddled());
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setSaddled(compound.m_128471_("Saddled"));
    }

    public boolean isSaddled() {
        return this.f_19804_.m_135370_(SADDLED);
    }

    public void setSaddled(boolean value) {
        this.f_19804_.m_135381_(SADDLED, value);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        // The name is built as animation.knight_spider. plus walk when moving, otherwise idle, and
        // it loops until the next call.
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.knight_spider." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The one controller, named controller, with a transition length of 0.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
