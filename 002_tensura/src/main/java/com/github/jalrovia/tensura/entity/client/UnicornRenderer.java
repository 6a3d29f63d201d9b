/*
 * Renders unicorns with a UnicornModel baked from the UnicornModel.UNICORN layer and a single
 * fixed texture. Two extra layers are added in order, armor first and then horn. The 0.75
 * constructor argument and the 1.1 factor applied in m_7546_ are the same for every unicorn.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.UnicornEntity;
import com.github.jalrovia.tensura.entity.client.layer.UnicornArmorLayer;
import com.github.jalrovia.tensura.entity.client.layer.UnicornHornLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class UnicornRenderer<T extends UnicornEntity> extends MobRenderer<T, UnicornModel<T>> {
    public UnicornRenderer(EntityRendererProvider.Context context) {
        super(context, new UnicornModel<>(context.m_174023_(UnicornModel.UNICORN)), 0.75F);
        // The armor layer also receives the context's m_174027_ value, while the horn layer needs
        // only this renderer.
        this.m_115326_(new UnicornArmorLayer<>(this, context.m_174027_()));
        this.m_115326_(new UnicornHornLayer<>(this));
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("tensura", "textures/entity/unicorn/unicorn.png");
    }

    @Override
    protected void m_7546_(T pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // The same 1.1 factor is applied on all three axes, so the proportions stay the same.
        pMatrixStack.m_85841_(1.1F, 1.1F, 1.1F);
    }
}
