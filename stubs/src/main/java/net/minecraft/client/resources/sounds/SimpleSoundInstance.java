// Stand-in for net.minecraft.client.resources.sounds.SimpleSoundInstance: the host class this program names (not the real one).
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance {
}
