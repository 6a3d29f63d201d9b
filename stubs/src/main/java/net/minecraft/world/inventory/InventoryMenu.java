// Stand-in for net.minecraft.world.inventory.InventoryMenu: the player's own inventory menu; here only its constants.
package net.minecraft.world.inventory;

import net.minecraft.resources.ResourceLocation;

public class InventoryMenu {
    /** The block texture atlas id. */
    public static final ResourceLocation BLOCK_ATLAS = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation f_39692_ = BLOCK_ATLAS;
}
