// Stand-in for net.minecraft.client.renderer.blockentity.BeaconRenderer: the beacon beam texture location.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.resources.ResourceLocation;

public class BeaconRenderer {
    public static final ResourceLocation f_112102_ = new ResourceLocation("textures/entity/beacon_beam.png");
}
