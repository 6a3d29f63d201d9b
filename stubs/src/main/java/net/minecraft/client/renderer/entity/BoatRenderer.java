// Stand-in for net.minecraft.client.renderer.entity.BoatRenderer: a renderer for boats (chest boats or not).
package net.minecraft.client.renderer.entity;

import com.mojang.datafixers.util.Pair;

import net.minecraft.client.model.BoatModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatRenderer extends EntityRenderer<Boat> {
    private final boolean chestBoat;

    public BoatRenderer(EntityRendererProvider.Context context, boolean chestBoat) {
        super(context);
        this.f_114477_ = 0.8F;
        this.chestBoat = chestBoat;
    }

    public Pair<ResourceLocation, BoatModel> getModelWithLocation(Boat boat) {
        // Always null here, while Forge's returns the boat type's model and texture.
        return null;
    }
}
