/*
 * Draws goblins with the player-like renderer and model, with an armour layer and several
 * GoblinLayer overlays stacked on top. The base texture comes from GoblinVariant.Skin for the
 * specific entity. The pose is shrunk by a factor that depends on isHobgoblin(), and the choice to
 * swim is left to the entity itself.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.entity.client.layer.GoblinLayer;
import com.github.jalrovia.tensura.entity.client.player.PlayerLikeModel;
import com.github.jalrovia.tensura.entity.client.player.PlayerLikeRenderer;
import com.github.jalrovia.tensura.entity.variant.GoblinVariant;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.resources.ResourceLocation;

public class GoblinRenderer extends PlayerLikeRenderer<GoblinEntity> {

    public GoblinRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, new PlayerLikeModel<>(pContext.m_174023_(ModelLayers.f_171162_), false), 0.5F);
        // Armour gets two separate HumanoidModel instances, each baked from its own model layer
        // and passed in that order as the layer's two armour models.
        this.m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(pContext.m_174023_(ModelLayers.f_171165_))));
        // The face, hair, clothing, bandage, head, top and bottom overlays each take this renderer
        // as their parent.
        this.m_115326_(new GoblinLayer.Face<>(this));
        this.m_115326_(new GoblinLayer.Hair<>(this));
        this.m_115326_(new GoblinLayer.HairBody<>(this));
        this.m_115326_(new GoblinLayer.Clothing<>(this));
        this.m_115326_(new GoblinLayer.Bandages<>(this));
        this.m_115326_(new GoblinLayer.Head<>(this));
        this.m_115326_(new GoblinLayer.Top<>(this));
        this.m_115326_(new GoblinLayer.Bottom<>(this));
    }

    @Override
    public ResourceLocation m_5478_(GoblinEntity pEntity) {
        return GoblinVariant.Skin.getTextureLocation(pEntity);
    }

    @Override
    protected void m_7546_(GoblinEntity pLivingEntity, PoseStack pMatrixStack, float pPartialTickTime) {
        // A hobgoblin draws at 0.9375 of the model's size and any other goblin at 0.7, so a model
        // two blocks tall ends up 1.875 or 1.4 blocks tall.
        float f = pLivingEntity.isHobgoblin() ? 0.9375F : 0.7F;
        pMatrixStack.m_85841_(f, f, f);
    }

    @Override
    protected boolean shouldSwim(GoblinEntity entity) {
        return entity.shouldSwim();
    }
}
