// Stand-in for net.minecraft.world.item.component.CustomData: the host class this program names (not the real one).
package net.minecraft.world.item.component;

public class CustomData {
}
