/*
 * Shield whose blocking behaviour comes from SimpleShieldItem. This class only adds the GeckoLib
 * animation factory used to draw it, and that factory is built once per item object.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.item.templates.SimpleShieldItem;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * Armoursaurus shield, a shield drawn with a GeckoLib model.
 */
public class ArmoursaurusShieldItem extends SimpleShieldItem implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this, true);

    public ArmoursaurusShieldItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * No controllers are registered, so nothing is animated.
     */
    @Override
    public void registerControllers(AnimationData data) {
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
