/*
 * Plain item that adds only a GeckoLib animation factory and no behaviour of its own. Its tab,
 * stack size and other settings come from the Properties passed in.
 */
package com.github.jalrovia.tensura.item.custom;

import net.minecraft.world.item.Item;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Armoursaurus gauntlet, drawn with a GeckoLib model whose bones flip for the left hand.
 */
public class ArmoursaurusGauntletItem extends Item implements IAnimatable {
    /**
     * Built once per item object and returned by getFactory.
     */
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this, true);

    public ArmoursaurusGauntletItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Registers no controllers, so the model never animates.
     */
    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
