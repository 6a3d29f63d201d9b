// Stand-in for net.minecraft.world.damagesource.DamageType: a kind of damage (message id, exhaustion), named by ResourceKey.
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
    public DamageType(String msgId) { this(msgId, 0.1F); }
}
