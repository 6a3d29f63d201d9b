// Stand-in for net.minecraft.client.renderer.entity.BoatRenderer: the host class this program names (not the real one).
package net.minecraft.client.renderer.entity;

public class BoatRenderer {
}
