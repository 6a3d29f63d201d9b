/*
 * Renders TensuraChestBoatEntity boats. At construction it builds an immutable map from every Type
 * value to a pair: a texture under tensura:textures/entity/chest_boat/ and a BoatModel. m_5478_
 * reads the first half of that pair and getModelWithLocation returns the whole pair, so the map is
 * the only shared state and is fixed once built.
 */
package com.github.jalrovia.tensura.entity.client;

import com.github.jalrovia.tensura.entity.template.TensuraChestBoatEntity;
import com.google.common.collect.ImmutableMap;
import com.mojang.datafixers.util.Pair;

import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.model.BoatModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.BoatRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class TensuraChestBoatRenderer extends BoatRenderer {
    private final Map<TensuraChestBoatEntity.Type, Pair<ResourceLocation, BoatModel>> boatResources;

    public TensuraChestBoatRenderer(EntityRendererProvider.Context pContext) {
        super(pContext, false);
        this.f_114477_ = 0.8F;
        // All models are baked from the same minecraft chest_boat/oak layer with true as the
        // second argument, so types differ only by texture. For example, a type whose getName() is
        // "x" maps to tensura:textures/entity/chest_boat/x.png.
        boatResources = Stream.of(TensuraChestBoatEntity.Type.values()).collect(ImmutableMap.toImmutableMap(
                (type) -> {
                    return type;
                },
                (type) -> {
                return Pair.of(new ResourceLocation("tensura", "textures/entity/chest_boat/" + type.getName() +  ".png"),
                        new BoatModel(pContext.m_174023_(new ModelLayerLocation(new ResourceLocation("minecraft", "chest_boat/oak"), "main")
                ), true));
        }));
    }


    @Override
    public ResourceLocation m_5478_(Boat pEntity) {
        if(pEntity instanceof TensuraChestBoatEntity TensuraChestBoat) {
            return this.boatResources.get(TensuraChestBoat.getTensuraChestBoatType()).getFirst();
        }
        // Boats of any other class get minecraft:chest_boat/oak rather than a map entry.
        return new ResourceLocation("minecraft", "chest_boat/oak");
    }

    public Pair<ResourceLocation, BoatModel> getModelWithLocation(Boat pBoat) {
        if(pBoat instanceof TensuraChestBoatEntity TensuraChestBoat) {
            return this.boatResources.get(TensuraChestBoat.getTensuraChestBoatType());
        }
        // Callers get null for any boat that is not a TensuraChestBoatEntity and must check for
        // it.
        return null;
    }
}
