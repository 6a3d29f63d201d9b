/*
 * Renderer for barrier entities that adds nothing to drawing beyond the base EntityRenderer and
 * only supplies a texture.
 */
package com.github.jalrovia.tensura.entity.client.barrier;

import com.github.jalrovia.tensura.entity.magic.barrier.BarrierEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer for barrier entities; subclasses such as DarkCubeRenderer give their own texture.
 */
public class BarrierRenderer extends EntityRenderer<BarrierEntity> {

    public BarrierRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BarrierEntity instance) {
        // The entity is not read, so every barrier drawn by this class gets one fixed texture
        // unless a subclass overrides this method.
        return new ResourceLocation("tensura", "textures/entity/barrier/barrier.png");
    }
}
