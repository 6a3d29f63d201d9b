/*
 * Defines the tempest serpent head: it supplies its attribute set, builds TempestSerpentBody
 * segments for the chain the head spawns, flags the last one as the end segment, and gives each
 * segment a sway angle that changes over time. A natural spawn rolls its segment count before the
 * head's other spawn setup runs. GeckoLib plays its looping clips through a single controller,
 * choosing sway while moving and idle otherwise.
 */
package com.github.jalrovia.tensura.entity.multipart;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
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
 * Head of the tempest serpent, a long serpent whose body segments trail behind it and sway as it
 * moves. A natural spawn has 6 to 10 segments.
 */
public class TempestSerpentEntity extends LivingMultipartHead implements IAnimatable {
    /**
     * One animation factory per serpent, created with the entity and handed back by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public TempestSerpentEntity(EntityType<? extends TempestSerpentEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Starts from the plain mob attribute set, sets six attribute values and adds the Forge
        // swim speed at 1.5.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 80.0)
                .m_22268_(Attributes.f_22281_, 12.0)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22268_(Attributes.f_22278_, 0.5)
                .m_22268_(ForgeMod.SWIM_SPEED.get(), 1.5)
                .m_22265_();
    }

    public LivingMultipartBody createBody(LivingEntity parent, boolean tail) {
        // Each body is given the previous link as its parent, so the segments form a chain rather
        // than all following the head.
        TempestSerpentBody body = new TempestSerpentBody(TensuraEntityTypes.TEMPEST_SERPENT_BODY.get(), parent);
        // The head passes tail as true only for the last index, so exactly one segment of a built
        // chain is the end segment.
        if (tail) body.setEndSegment(true);
        return body;
    }

    /**
     * Sways 15 degrees each way, the wave running down the body one radian a segment.
     */
    protected float calcPartRotation(int segment) {
        // Worked example: when f_19787_ * 2 is 0, segment 0 gets 0 degrees, segment 1 gets 15 *
        // sin(1) ≈ 12.6 and segment 2 gets 15 * sin(2) ≈ 13.6.
        return (float) (15.0 * -Math.sin(this.f_19787_ * 2.0F - segment));
    }

    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // m_188503_(5) gives 0 to 4, so the count is 6 to 10; a roll of 3 gives 9 segments. It is
        // set before the super call.
        this.setSegmentCount(6 + this.f_19796_.m_188503_(5));
        return super.m_6518_(level, difficulty, reason, spawnData, dataTag);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The clip name is the fixed prefix plus sway or idle; both loop.
        String name = event.isMoving() ? "sway" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.tempest_serpent." + name, ILoopType.EDefaultLoopTypes.LOOP));
        // CONTINUE keeps the controller running whichever clip was picked.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // A transition length of 0 switches between idle and sway without blending.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
