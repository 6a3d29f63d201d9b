// Stand-in for net.minecraft.world.entity.vehicle.ChestBoat: a boat carrying a 27-slot chest, whose items are saved with it.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ChestBoat extends Boat {
    private final NonNullList<ItemStack> itemStacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

    public ChestBoat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        // Only the items are saved here; Minecraft's ChestBoat also saves the boat type and any
        // loot table.
        ContainerHelper.m_18973_(tag, this.itemStacks);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        ContainerHelper.m_18980_(tag, this.itemStacks);
    }
}
