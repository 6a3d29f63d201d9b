/*
 * Draws barrier entities with the dark cube texture and keeps all other drawing from
 * BarrierRenderer, overriding only m_5478_.
 */
package com.github.jalrovia.tensura.entity.client.barrier;

import com.github.jalrovia.tensura.entity.magic.barrier.BarrierEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class DarkCubeRenderer extends BarrierRenderer {

    public DarkCubeRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation m_5478_(BarrierEntity instance) {
        // Every barrier gets this same path, whatever its state.
        return new ResourceLocation("tensura", "textures/entity/barrier/dark_cube.png");
    }
}
