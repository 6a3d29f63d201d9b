// Stand-in for net.minecraft.sounds.SoundSource: the host class this program names (not the real one).
package net.minecraft.sounds;

public class SoundSource {
}
