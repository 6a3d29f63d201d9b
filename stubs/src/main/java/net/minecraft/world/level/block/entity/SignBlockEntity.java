// Stand-in for net.minecraft.world.level.block.entity.SignBlockEntity: the host class this program names (not the real one).
package net.minecraft.world.level.block.entity;

public class SignBlockEntity {
}
