/*
 * Defines a tamable colossus with no synced state of its own: its attribute values, a looping walk
 * or idle animation, and a second constructor for creating one from code. That constructor builds
 * the entity from its registered type, places it, and runs spawn setup at once when the level is a
 * server level. It does not add the entity to the level.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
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
 * The guardian of the labyrinth: a colossus of all four elements.
 */
public class ElementalColossusEntity extends TensuraTamableEntity implements IAnimatable {
    /**
     * One factory per instance, returned by getFactory so GeckoLib keeps this entity's animation
     * state together.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public ElementalColossusEntity(EntityType<? extends ElementalColossusEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Raises the colossus at a position, already set up as spawned for the given reason.
     */
    public ElementalColossusEntity(Level level, Vec3 pos, MobSpawnType reason) {
        // Looks up the registered type, so the registration must exist before this constructor is
        // used.
        this(TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(), level);
        // Places it at the given coordinates with yaw 0 and pitch 0.
        this.m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 0.0F, 0.0F);
        // Spawn setup needs a server level and the difficulty at its block position; on a client
        // level it is skipped, and no spawn data or tag is passed.
        if (level instanceof ServerLevel serverLevel) this.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), reason, null, null);
    }

    /**
     * Base attribute values for the entity type, rebuilt on each call.
     */
    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 500.0)
                .m_22268_(Attributes.f_22281_, 25.0)
                .m_22268_(Attributes.f_22284_, 20.0)
                .m_22268_(Attributes.f_22279_, 0.2)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22265_();
    }

    /**
     * Chooses walk or idle from GeckoLib's moving flag and loops it; CONTINUE keeps the controller
     * playing.
     */
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.elemental_colossus." + name, ILoopType.EDefaultLoopTypes.LOOP));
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
