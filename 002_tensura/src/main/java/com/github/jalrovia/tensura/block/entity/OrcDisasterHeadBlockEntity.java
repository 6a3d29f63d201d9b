/*
 * Holds the Orc Disaster head's position and state and hands GeckoLib the animation factory it
 * asks for. No animation controllers are registered, so the model is drawn without any animation
 * running.
 */
package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Block entity of the Orc Disaster head; it exists so the head is drawn with its GeckoLib model.
 */
public class OrcDisasterHeadBlockEntity extends BlockEntity implements IAnimatable {
    /**
     * Created once per block entity from this instance; getFactory returns this same object on
     * every call.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public OrcDisasterHeadBlockEntity(BlockPos pos, BlockState state) {
        // The type comes from a registry object, so this constructor can only run once that
        // registration has been filled.
        super(TensuraBlockEntities.ORC_DISASTER_HEAD.get(), pos, state);
    }

    /**
     * Registers no controllers, so no animation is ever started for this block.
     */
    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
