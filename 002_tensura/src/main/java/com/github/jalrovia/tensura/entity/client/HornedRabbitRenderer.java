/*
 * Client-side MobRenderer for horned rabbits, generic over subclasses of HornedRabbitEntity. It
 * builds HornedRabbitModel from the root for HORNED_RABBIT and returns the same texture for every
 * rabbit.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.HornedRabbitEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HornedRabbitRenderer<T extends HornedRabbitEntity> extends MobRenderer<T, HornedRabbitModel<T>> {

    public HornedRabbitRenderer(EntityRendererProvider.Context context) {
        // 0.3F is passed as the third MobRenderer value, against 0.7F for the holy cow.
        super(context, new HornedRabbitModel<>(context.m_174023_(HornedRabbitModel.HORNED_RABBIT)), 0.3F);
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        return new ResourceLocation("tensura", "textures/entity/horned_rabbit/horned_rabbit.png");
    }
}
