// Stand-in for net.minecraft.world.entity.item.FallingBlockEntity: the host class this program names (not the real one).
package net.minecraft.world.entity.item;

public class FallingBlockEntity {
}
