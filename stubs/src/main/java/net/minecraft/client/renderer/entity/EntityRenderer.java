// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: an entity renderer with its shadow radius; render draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    protected float f_114477_;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    /** render: hands over to the named form, so an override of either is reached. */
    public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        this.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Empty here; Minecraft's base render draws the name tag.
     */
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
    }

    /** getTextureLocation: hands over to the named form. */
    public ResourceLocation m_5478_(T entity) {
        return this.getTextureLocation(entity);
    }

    public ResourceLocation getTextureLocation(T entity) {
        return null;
    }
}
