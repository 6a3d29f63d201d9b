// Stand-in for net.minecraft.world.damagesource.DamageSource: the host class this program names (not the real one).
package net.minecraft.world.damagesource;

public class DamageSource {
}
