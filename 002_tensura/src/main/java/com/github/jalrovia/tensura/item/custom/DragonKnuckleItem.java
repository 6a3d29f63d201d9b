/*
 * Item with no behaviour of its own; it only supplies the GeckoLib factory its model is drawn
 * through. Tab and other settings come from the Properties passed in.
 */
package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Dragon Knuckle, a unique weapon drawn with a GeckoLib model.
 */
public class DragonKnuckleItem extends Item implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this, true);

    public DragonKnuckleItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * No controllers are registered, so the model stays still.
     */
    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
