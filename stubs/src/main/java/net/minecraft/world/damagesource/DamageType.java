// Stand-in for net.minecraft.world.damagesource.DamageType: the host class this program names (not the real one).
package net.minecraft.world.damagesource;

public class DamageType {
}
