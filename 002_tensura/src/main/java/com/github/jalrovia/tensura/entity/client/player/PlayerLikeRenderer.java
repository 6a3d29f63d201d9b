package com.github.jalrovia.tensura.entity.client.player;

import com.github.jalrovia.tensura.entity.human.PlayerLikeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;

/**
 * Draws a player-like NPC with a PlayerLikeModel. Subclasses give the texture, scale and layers.
 */
public class PlayerLikeRenderer<T extends PlayerLikeEntity> extends MobRenderer<T, PlayerLikeModel<T>> {

    /**
     * shadowRadius goes straight to MobRenderer and is the same for every entity this renderer
     * draws.
     */
    public PlayerLikeRenderer(EntityRendererProvider.Context context, PlayerLikeModel<T> model, float shadowRadius) {
        super(context, model, shadowRadius);
    }

    /**
     * Whether the entity is drawn in the swimming pose: by default while it is in water and off
     * the ground.
     */
    protected boolean shouldSwim(T entity) {
        // Subclasses can override this to change when the swimming pose is used without changing
        // the entity.
        return entity.shouldSwim();
    }
}
