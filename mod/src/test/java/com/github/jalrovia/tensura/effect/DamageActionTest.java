package com.github.jalrovia.tensura.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** Effects that act on damage, on a player's hit. */
class DamageActionTest {
    @Test
    void attackersAuraSwordAddsItsWeaponDamageToTheHit() {
        ServerPlayer attacker = Game.join("aura_swordsman");
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(attacker.m_9236_());
        wolf.m_6034_(attacker.m_20185_() + 2, attacker.m_20186_(), attacker.m_20189_());
        attacker.m_9236_().m_7967_(wolf);
        wolf.m_21051_(Attributes.f_22284_).m_22100_(0.0); // its armour aside
        attacker.m_7292_(new MobEffectInstance(TensuraMobEffects.AURA_SWORD.get(), 200));
        float health = wolf.m_21223_();
        attacker.m_5706_(wolf);
        assertEquals(health - 2 * (float) attacker.m_21133_(Attributes.f_22281_), wolf.m_21223_(), "the hit, and the weapon's damage again");
    }
}
