package com.github.jalrovia.tensura.entity.client.player;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

/**
 * A humanoid model baked from a player layer, for NPCs drawn like players.
 */
public class PlayerLikeModel<T extends LivingEntity> extends HumanoidModel<T> {
    /**
     * True for the slim-armed player layer.
     */
    public final boolean slim;
    /**
     * 1 while the entity is drawn in the swimming pose, 0 otherwise; PlayerLikeRenderer sets it
     * each frame.
     */
    public float swimAmount;

    public PlayerLikeModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
    }
}
