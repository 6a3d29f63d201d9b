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
     * slim is fixed at construction, so the root passed in must come from the matching layer.
     */
    public PlayerLikeModel(ModelPart root, boolean slim) {
        super(root);
        this.slim = slim;
    }
}
