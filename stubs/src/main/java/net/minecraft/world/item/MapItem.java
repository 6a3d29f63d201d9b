// Stand-in for net.minecraft.world.item.MapItem: filled maps; the stand-in host draws no map contents.
package net.minecraft.world.item;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public class MapItem extends Item {
    public MapItem(Properties properties) {
        super(properties);
    }

    /** A new map stack centred on x/z; no map data is drawn. */
    public static ItemStack create(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        return m_42886_(level, x, z, scale, trackingPosition, unlimitedTracking);
    }
    public static ItemStack m_42886_(Level level, int x, int z, byte scale, boolean trackingPosition, boolean unlimitedTracking) {
        // Creates no saved map data and stores no map id, unlike vanilla, where the stack points
        // at new map data.
        ItemStack stack = new ItemStack(Items.FILLED_MAP);
        net.minecraft.nbt.CompoundTag tag = stack.getOrCreateTag();
        tag.putInt("MapX", x);
        tag.putInt("MapZ", z);
        tag.putByte("MapScale", scale);
        return stack;
    }

    /** Would draw the biome preview; nothing to draw here. */
    public static void renderBiomePreviewMap(ServerLevel level, ItemStack stack) { m_42850_(level, stack); }
    public static void m_42850_(ServerLevel level, ItemStack stack) {
    }
}
