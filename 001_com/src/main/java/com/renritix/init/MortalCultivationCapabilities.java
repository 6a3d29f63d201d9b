/*
 * Exposes the alchemy furnace's item handler as a block capability so other blocks and mods can
 * move its items. The direction is ignored, so every side gets the same handler.
 */
package com.renritix.init;

import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;

public final class MortalCultivationCapabilities {
    private MortalCultivationCapabilities() {
    }

    public static void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.ItemHandler.BLOCK,
                BlockEntityRegistry.ALCHEMY_FURNACE.get(),
                (be, direction) -> be.getItemHandler()
        );
    }
}
