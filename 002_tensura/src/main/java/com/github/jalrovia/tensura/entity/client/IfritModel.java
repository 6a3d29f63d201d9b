/*
 * Supplies GeckoLib with the Ifrit's fixed geometry, texture and animation files for any humanoid
 * NPC type that is also animatable. After the normal animation pass, it turns the Head bone to
 * follow the entity's look direction, but only while the entity reports that it should stand. Only
 * IfritEntity and IfritCloneEntity can report that, so any other type never gets head tracking.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.IfritCloneEntity;
import com.github.jalrovia.tensura.entity.IfritEntity;
import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.processor.IBone;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.data.EntityModelData;

public class IfritModel<T extends HumanoidNPCEntity & IAnimatable> extends AnimatedGeoModel<T> {

    @Override
    public ResourceLocation getModelResource(T object) {
        return new ResourceLocation("tensura", "geo/ifrit.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(T instance) {
        return new ResourceLocation("tensura", "textures/entity/ifrit/ifrit.png");
    }

    @Override
    public ResourceLocation getAnimationResource(T ifrit) {
        return new ResourceLocation("tensura", "animations/ifrit.animation.json");
    }

    @Override
    public void setCustomAnimations(T ifrit, int instanceId, AnimationEvent customPredicate) {
        // The parent pass runs first, so the head rotation set below overrides whatever the
        // animation gave the Head bone.
        super.setCustomAnimations(ifrit, instanceId, customPredicate);
        // When this is false the head keeps the rotation from the animation pass.
        if (this.shouldStand(ifrit)) {
            // Expects the event to carry at least one EntityModelData entry; the first one is
            // used.
            EntityModelData extraData = customPredicate.getExtraDataOfType(EntityModelData.class).get(0);
            IBone head = this.getAnimationProcessor().getBone("Head");
            if (head != null) {
                // Pitch and yaw arrive in degrees and become radians: 90 times 3.1415927 / 180
                // gives about 1.5708.
                head.setRotationX(extraData.headPitch * 3.1415927F / 180.0F);
                head.setRotationY(extraData.netHeadYaw * 3.1415927F / 180.0F);
            }
        }

    }
    /**
     * Both checks go through pattern matching, so any T that is neither type falls through to
     * false.
     */
    private boolean shouldStand(T entity) {
        if (entity instanceof IfritEntity ifrit) return ifrit.shouldStand();
        return entity instanceof IfritCloneEntity clone && clone.shouldStand();
    }
}
