// Stand-in for net.minecraft.world.effect.MobEffect: the host class this program names (not the real one).
package net.minecraft.world.effect;

public class MobEffect {
}
