/*
 * Draws the holy cow with a vanilla MobRenderer. The HolyCowModel is built from the root part that
 * context.m_174023_ returns for HolyCowModel.HOLY_COW, 0.7F is the third constructor value, and
 * every cow gets one fixed texture.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HolyCowEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class HolyCowRenderer extends MobRenderer<HolyCowEntity, HolyCowModel<HolyCowEntity>> {
    public HolyCowRenderer(EntityRendererProvider.Context context) {
        super(context, new HolyCowModel<>(context.m_174023_(HolyCowModel.HOLY_COW)), 0.7F);
    }

    @Override
    public ResourceLocation m_5478_(HolyCowEntity pEntity) {
        return new ResourceLocation("tensura", "textures/entity/holy_cow/holy_cow.png");
    }
}
