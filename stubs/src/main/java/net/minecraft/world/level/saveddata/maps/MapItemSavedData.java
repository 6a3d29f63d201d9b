// Stand-in for net.minecraft.world.level.saveddata.maps.MapItemSavedData: map data; here the target marker a map stack
// carries in its tag ("Decorations": id, type, x, z, rot).
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class MapItemSavedData {
    public static void m_77925_(ItemStack map, BlockPos target, String id, MapDecoration.Type type) {
        CompoundTag tag = map.getOrCreateTag();
        ListTag list = tag.contains("Decorations") ? tag.m_128437_("Decorations", 10) : new ListTag();
        CompoundTag decoration = new CompoundTag();
        decoration.m_128344_("type", type.m_77803_());
        decoration.m_128359_("id", id);
        decoration.m_128347_("x", target.m_123341_());
        decoration.m_128347_("z", target.m_123343_());
        decoration.m_128347_("rot", 180.0);
        list.add(decoration);
        tag.m_128365_("Decorations", list);
    }
}
