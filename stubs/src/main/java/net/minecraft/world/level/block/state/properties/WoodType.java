// Stand-in for net.minecraft.world.level.block.state.properties.WoodType: the host class this program names (not the real one).
package net.minecraft.world.level.block.state.properties;

public class WoodType {
}
