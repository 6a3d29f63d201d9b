// Stand-in for net.minecraft.client.Camera: the view point (no state is needed here).
package net.minecraft.client;

/**
 * Empty here, unlike Minecraft's camera, which holds a position and rotation.
 */
public class Camera {
}
