package com.github.jalrovia.tensura.entity.magic.barrier;

import com.github.jalrovia.tensura.util.damage.TensuraDamageSource;
import com.github.jalrovia.tensura.util.damage.TensuraEntityDamageSource;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The barrier of Disintegration, the holy magic that unmakes what it closes in.
 */
public class DisintegrationEntity extends BarrierEntity {
    public DisintegrationEntity(EntityType<? extends DisintegrationEntity> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Disintegration passes through armour and counts as magic; it is credited to the caster when
     * there is one.
     */
    public static DamageSource getDisintegrationDamage(@Nullable Player source) {
        // Both branches use the same message key; with a player the source is credited to them,
        // otherwise nobody is.
        TensuraDamageSource damage = source == null ? new TensuraDamageSource("tensura.disintegration") : new TensuraEntityDamageSource("tensura.disintegration", source);
        return damage.m_19380_().m_19389_();
    }
}
