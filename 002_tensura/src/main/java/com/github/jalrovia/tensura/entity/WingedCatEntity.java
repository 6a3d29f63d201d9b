/*
 * Gives a tameable flyer attribute defaults, a spawn test and GeckoLib animation. The static spawn
 * test reuses the inherited grass rule and adds a block-tag fallback. GeckoLib gets the
 * per-instance factory through getFactory and calls registerControllers once. The one controller
 * it adds then asks predicate for the walk or idle clip of the winged_cat set.
 */
package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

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
 * A cat with wings that glides between the trees.
 */
public class WingedCatEntity extends FLyingTamableEntity implements IAnimatable {
    /**
     * One factory per entity, kept for GeckoLib and returned by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public WingedCatEntity(EntityType<? extends WingedCatEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        // Six values; the same attributes as the owl's chain, with higher f_22276_, f_22281_ and
        // f_22279_.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 16.0)
                .m_22268_(Attributes.f_22281_, 3.0)
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22280_, 0.5)
                .m_22268_(Attributes.f_22277_, 32.0)
                .m_22265_();
    }

    /**
     * Spawns on grass or in the treetops.
     */
    public static boolean checkWingedCatSpawnRules(EntityType<WingedCatEntity> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // The inherited grass rule is tried first with all five arguments. Only if it fails is the
        // block below pos tested for f_13035_, the same tag the owl checks first.
        return checkGrassMobSpawnRules(type, level, reason, pos, random) || level.m_8055_(pos.m_7495_()).m_204336_(BlockTags.f_13035_);
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // Loops walk while moving and idle otherwise, rebuilt on every call.
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.winged_cat." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // One controller named "controller" with transition length 0, calling predicate.
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
