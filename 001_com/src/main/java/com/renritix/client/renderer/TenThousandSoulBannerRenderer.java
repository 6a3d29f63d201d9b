/*
 * Gives the banner entity a renderer whose only override is its texture location. No model is
 * baked, and render is left to the base class.
 */
package com.renritix.client.renderer;

import com.renritix.entity.TenThousandSoulBannerEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

/**
 * Renderer registered for the ten thousand soul banner in MortalCultivation.ClientModEvents.
 */
public class TenThousandSoulBannerRenderer extends EntityRenderer<TenThousandSoulBannerEntity> {
    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("renritix", "textures/entity/ten_thousand_soul_banner.png");

    public TenThousandSoulBannerRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(TenThousandSoulBannerEntity entity) {
        // The same path is returned for every banner.
        return TEXTURE;
    }
}
