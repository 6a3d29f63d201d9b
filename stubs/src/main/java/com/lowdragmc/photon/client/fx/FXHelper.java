// Stand-in for com.lowdragmc.photon.client.fx.FXHelper: the Photon effects known by location (none are loaded here, so getFX answers null unless one was registered).
package com.lowdragmc.photon.client.fx;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class FXHelper {
    private static final Map<ResourceLocation, FX> CACHE = new HashMap<>();

    public static FX getFX(ResourceLocation fxLocation) {
        return CACHE.get(fxLocation);
    }

    public static void register(FX fx) {
        CACHE.put(fx.getFxLocation(), fx);
    }
}
