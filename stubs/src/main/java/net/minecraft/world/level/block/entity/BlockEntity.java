// Stand-in for net.minecraft.world.level.block.entity.BlockEntity: the host class this program names (not the real one).
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
