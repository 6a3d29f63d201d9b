package com.github.jalrovia.tensura.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** Effects that act on damage, through the hurt event the host posts for a hit. */
class DamageActionTest {
    @Test
    void attackersAuraSwordAddsItsWeaponDamageToTheHit() {
        ServerPlayer attacker = Game.join("aura_swordsman");
        ServerPlayer target = Game.join("aura_target");
        LivingHurtEvent plain = new LivingHurtEvent(target, new EntityDamageSource("player", attacker), 5.0F);
        MinecraftForge.EVENT_BUS.post(plain);
        assertEquals(5.0F, plain.getAmount(), "no effect, no change");

        attacker.m_7292_(new MobEffectInstance(TensuraMobEffects.AURA_SWORD.get(), 200));
        LivingHurtEvent hit = new LivingHurtEvent(target, new EntityDamageSource("player", attacker), 5.0F);
        MinecraftForge.EVENT_BUS.post(hit);
        assertEquals(5.0F + (float) attacker.m_21133_(Attributes.f_22281_), hit.getAmount());
    }
}
