/*
 * Adds mob effects to a blade tiger next to a joined player and advances the whole server tick by
 * tick to watch them act. Magicule poison is followed across its 60 ticks of damage and hunger
 * until it wears off. Infection is left to run under a toggled abnormal condition resistance until
 * it replaces itself at a higher amplifier.
 */
package com.github.jalrovia.tensura.effect;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.entity.BladeTigerEntity;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A base-mod effect acting on a mob over the server's ticks. */
class EffectTickTest {
    @Test
    void magiculePoisonHurtsEverySecondWhileItLasts() {
        ServerPlayer p = Game.join("poisoner");
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(tiger);
        // Amplifier 1 is level 2 and lasts 60 ticks. The asserts below put its hit at 4 damage,
        // landing on the first tick and then every 20 ticks.
        tiger.m_7292_(new MobEffectInstance(TensuraMobEffects.MAGICULE_POISON.get(), 60, 1));

        p.getServer().tickServer();
        // 96 is 100 minus the first 4: the hit comes on the very first server tick, not after a
        // second has passed.
        assertEquals(96.0F, tiger.m_21223_(), "level 2: 4 damage on the first tick");
        assertTrue(tiger.m_21023_(MobEffects.f_19604_), "and hunger");
        // 19 more ticks make 20 in all, one short of the next hit, so health must still be 96.
        for (int i = 0; i < 19; i++) p.getServer().tickServer();
        assertEquals(96.0F, tiger.m_21223_(), "nothing between the seconds");
        // 60 more ticks, 80 in all, cover the hits on ticks 21 and 41 (96 − 2 × 4 = 88). No hit
        // comes on tick 61 because the 60-tick effect has ended by then.
        for (int i = 0; i < 60; i++) p.getServer().tickServer();
        assertEquals(88.0F, tiger.m_21223_(), "twice more before its 60 ticks run out");
        assertFalse(tiger.m_21023_(TensuraMobEffects.MAGICULE_POISON.get()));
    }

    @Test
    void anInfectionRunningItsCourseUnderResistanceComesBackOneLevelHigher() {
        ServerPlayer p = Game.join("infected_keeper");
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(tiger);
        TensuraSkillInstance resistance = new TensuraSkillInstance(ResistanceSkills.ABNORMAL_CONDITION_RESISTANCE.get());
        // The resistance is toggled on before it is learnt, so the tiger holds it already active
        // when the infection is added.
        resistance.setToggled(true);
        SkillAPI.getSkillsFrom(tiger).learnSkill(resistance);
        // Infection at amplifier 2 for 660 ticks.
        tiger.m_7292_(new MobEffectInstance(TensuraMobEffects.INFECTION.get(), 660, 2));

        // Amplifier 2 counts as 0 under the resistance: it ages every 60 ticks and restarts after its tenth step.
        for (int i = 0; i < 601; i++) p.getServer().tickServer();
        // After 601 ticks, the original 660 ticks would have 59 left. A duration of 360 therefore
        // shows the effect was replaced, not merely still running.
        MobEffectInstance infection = tiger.m_21124_(TensuraMobEffects.INFECTION.get());
        assertNotNull(infection);
        assertEquals(360, infection.m_19557_(), "restarted");
        // 3 is the added amplifier 2 plus one. Counting from the resistance-lowered 0 would have
        // given 1.
        assertEquals(3, infection.m_19564_(), "one above its own amplifier, not the resistance-lowered one");
    }
}
