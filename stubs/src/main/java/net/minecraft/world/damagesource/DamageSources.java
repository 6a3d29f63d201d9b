// Stand-in for net.minecraft.world.damagesource.DamageSources: a level's makers of common damage sources (001 era); they hand
// out the same sources as 002's DamageSource constants.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource inFire() { return DamageSource.f_19305_; }
    public DamageSource magic() { return DamageSource.f_19319_; }
    public DamageSource fall() { return DamageSource.FALL; }
    public DamageSource lightningBolt() { return DamageSource.f_19306_; }
}
