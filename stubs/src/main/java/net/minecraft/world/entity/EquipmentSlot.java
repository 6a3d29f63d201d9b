// Stand-in for net.minecraft.world.entity.EquipmentSlot: the host class this program names (not the real one).
package net.minecraft.world.entity;

public enum EquipmentSlot {
    ;
}
