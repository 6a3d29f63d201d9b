// Stand-in for net.minecraft.world.item.Wearable: marker for items worn on the body.
package net.minecraft.world.item;

public interface Wearable {
}
