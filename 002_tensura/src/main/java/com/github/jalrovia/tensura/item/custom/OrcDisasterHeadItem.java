/*
 * Block item that places the block given to its constructor, as any BlockItem does. It adds only
 * the GeckoLib animation factory, built once per item object, that the held item is drawn through.
 */
package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Item form of the Orc Disaster head block, drawn with the block's GeckoLib model.
 */
public class OrcDisasterHeadItem extends BlockItem implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this, true);

    public OrcDisasterHeadItem(Block pBlock, Properties pProperties) {
        super(pBlock, pProperties);
    }

    /**
     * No controllers are registered, so the model never animates.
     */
    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
