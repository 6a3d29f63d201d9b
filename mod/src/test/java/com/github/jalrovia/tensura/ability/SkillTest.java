/*
 * Checks learning, using and keeping skills on a joined server player, and the counters of bare
 * skill instances. human sets race and magicule directly on the resolved capability, and held
 * fetches a learnt instance or throws. Tests send activate or toggle packets through Game.toServer
 * and then read magicule, mastery, cooldown, effects and entities; others call instance methods
 * directly to check counters and their bounds. One test writes the player's save to NBT and loads
 * it into a new ServerPlayer to show that skills, race and magicule come back.
 */
package com.github.jalrovia.tensura.ability;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.entity.magic.skill.HeatSphereProjectile;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillTogglePacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A skill learnt, used by its key, and kept through the player's save; the rules of mastery, cooldowns and modes. */
class SkillTest {
    /**
     * resolve().orElseThrow() fails the test at once when the player capability is missing,
     * instead of skipping the setup silently.
     */
    private static ServerPlayer human(String name, double magicule) {
        ServerPlayer p = Game.join(name);
        ITensuraPlayerCapability cap = TensuraPlayerCapability.getFrom(p).resolve().orElseThrow();
        cap.setRace(p, TensuraRaces.HUMAN.get(), true);
        cap.setMagicule(magicule);
        return p;
    }

    /**
     * Throws NoSuchElementException when the skill is not learnt, so each call also asserts that
     * the skill is present.
     */
    private static ManasSkillInstance held(ServerPlayer p, TensuraSkill skill) {
        return SkillAPI.getSkillsFrom(p).getSkill(skill).orElseThrow();
    }

    /**
     * Heat Wave from 60 magicule: the first press costs 40 (60 - 40 = 20), spawns one
     * HeatSphereProjectile and gives mastery 1; a second press with 20 left does nothing. With 100
     * magicule but a cooldown of 2, a press spends nothing. Save and reload keep mastery 1,
     * cooldown 2, the human race and 100 magicule.
     */
    @Test
    void skillLearntPressedAndKeptThroughTheSave() {
        ServerPlayer p = human("Caster", 60);
        TensuraSkill heatWave = ExtraSkills.HEAT_WAVE.get();
        assertTrue(SkillUtils.learnSkill(p, heatWave));
        assertFalse(SkillUtils.learnSkill(p, heatWave), "a held skill is not learnt twice");
        List<ResourceLocation> key = List.of(heatWave.getRegistryName());

        Game.toServer(p, new RequestSkillActivatePacket(key, -1));
        assertEquals(1, held(p, heatWave).getMastery());
        assertEquals(20, TensuraPlayerCapability.getMagicule(p), 1e-9, "the sphere costs 40 magicule");
        assertEquals(1, p.m_9236_().m_6443_(HeatSphereProjectile.class, p.m_20191_().m_82400_(5), e -> true).size());
        Game.toServer(p, new RequestSkillActivatePacket(key, -1));
        assertEquals(1, held(p, heatWave).getMastery(), "too little magicule left: nothing comes out");
        assertEquals(20, TensuraPlayerCapability.getMagicule(p), 1e-9);

        // The cooldown is set straight on the instance, and no tick runs between here and the
        // save, so the reloaded value must still be 2.
        held(p, heatWave).setCoolDown(2);
        // Magicule is raised to 100, above the 40 cost, so only the cooldown can explain why the
        // press spends nothing.
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setMagicule(100));
        Game.toServer(p, new RequestSkillActivatePacket(key, -1));
        assertEquals(100, TensuraPlayerCapability.getMagicule(p), 1e-9, "on cooldown: not used");

        // The player's save (its capabilities) loads back into a new player object.
        CompoundTag save = p.saveWithoutId(new CompoundTag());
        // A new ServerPlayer over the same server, level and profile starts without the test's
        // changes; only load(save) can bring them back, and the asserts below rely on that.
        ServerPlayer reloaded = new ServerPlayer(p.getServer(), p.serverLevel(), p.getGameProfile());
        reloaded.load(save);
        ManasSkillInstance kept = held(reloaded, heatWave);
        assertEquals(1, kept.getMastery());
        assertEquals(2, kept.getCoolDown());
        assertSame(TensuraRaces.HUMAN.get(), TensuraPlayerCapability.getRace(reloaded));
        assertEquals(100, TensuraPlayerCapability.getMagicule(reloaded), 1e-9);
    }

    /**
     * A cooldown of 2 seconds at 20 ticks a second lasts 40 server ticks: after 39 it is still
     * running, and the 40th ends it.
     */
    @Test
    void heldSkillCoolsDownAsTheServerTicks() {
        ServerPlayer p = human("Ticker", 0);
        TensuraSkill heatWave = ExtraSkills.HEAT_WAVE.get();
        assertTrue(SkillUtils.learnSkill(p, heatWave));
        held(p, heatWave).setCoolDown(2);
        for (int i = 0; i < 39; i++) p.getServer().tickServer();
        assertTrue(held(p, heatWave).onCoolDown(), "a tick of the two seconds is left");
        p.getServer().tickServer();
        assertFalse(held(p, heatWave).onCoolDown());
    }

    /**
     * Magic Aura is learnt at mastery -1, where the toggle packet is refused. A mastery point at
     * -1 changes nothing; one learn point takes it to 0 and a second keeps it there. 99 mastery
     * points do not master it; 5 more would make 104 but stop at 100, which counts as mastered,
     * and only then does toggling flip on and off.
     */
    @Test
    void learningMasteryAndToggleFollowTheirLimits() {
        ServerPlayer p = human("Learner", 0);
        TensuraSkill aura = (TensuraSkill) ExtraSkills.MAGIC_AURA.get();
        ManasSkillInstance instance = aura.createDefaultInstance();
        instance.setMastery(-1);
        assertTrue(SkillAPI.getSkillsFrom(p).learnSkill(instance));
        Game.toServer(p, new RequestSkillTogglePacket(aura.getRegistryName()));
        assertFalse(instance.isToggled(), "a skill still being learnt cannot be toggled");

        aura.addMasteryPoint(instance, p);
        assertEquals(-1, instance.getMastery(), "no mastery before it is learnt");
        aura.addLearnPoint(instance, p);
        assertEquals(0, instance.getMastery(), "learning stops at 0");
        aura.addLearnPoint(instance, p);
        assertEquals(0, instance.getMastery());
        aura.addMasteryPoint(instance, p, 99);
        assertFalse(instance.isMastered(p));
        aura.addMasteryPoint(instance, p, 5);
        assertEquals(100, instance.getMastery(), "mastery stops at its maximum");
        assertTrue(instance.isMastered(p));

        Game.toServer(p, new RequestSkillTogglePacket(aura.getRegistryName()));
        assertTrue(instance.isToggled());
        Game.toServer(p, new RequestSkillTogglePacket(aura.getRegistryName()));
        assertFalse(instance.isToggled());
    }

    /**
     * setCoolDown(3) is 60 ticks; taking 41 leaves 19, which rounds up to 1 second, and 19 more
     * end it. setCoolDown(30, 0) fills the cooldown counted from 0, which mode 1 uses, so mode 1
     * is on cooldown and mode 2 is not.
     */
    @Test
    void cooldownsTemporarySkillsAndSavedStateFollowTheirRules() {
        ServerPlayer p = human("Timer", 0);
        ManasSkillInstance instance = ExtraSkills.MAGIC_AURA.get().createDefaultInstance();
        instance.setCoolDown(3);
        instance.decreaseCoolDown(41);
        assertEquals(1, instance.getCoolDown(), "19 ticks left round up to a second");
        instance.decreaseCoolDown(19);
        assertFalse(instance.onCoolDown());
        instance.setCoolDown(30, 0);
        assertTrue(instance.onCoolDown(), "mode 1 is counted from 0");
        instance.setMode(2);
        assertFalse(instance.onCoolDown());

        // Toggled, mode 2, a cooldown of 30 at index 0 and a custom charge of 7 are all set before
        // toNBT, so the copy made by fromNBT must bring each of them back.
        instance.setToggled(true);
        instance.getOrCreateTag().m_128405_("charge", 7);
        ManasSkillInstance copy = ManasSkillInstance.fromNBT(instance.toNBT());
        assertEquals(30, copy.getCoolDown(0));
        assertEquals(2, copy.getMode());
        assertTrue(copy.isToggled());
        assertEquals(7, copy.getTag().m_128451_("charge"));
        CompoundTag unknown = instance.toNBT();
        // A skill id that names no registered skill makes fromNBT return null rather than an
        // instance.
        unknown.m_128359_("skill", "tensura:no_such_skill");
        assertNull(ManasSkillInstance.fromNBT(unknown));

        // Great Sage learnt with 2 as the extra argument becomes temporary: decreaseRemoveTime
        // returns false on the first call and true on the second, when its time has run out.
        assertTrue(SkillUtils.learnSkill(p, UniqueSkills.GREAT_SAGE.get(), 2));
        ManasSkillInstance temporary = SkillUtils.getSkillOrNull(p, UniqueSkills.GREAT_SAGE.get());
        assertTrue(temporary.isTemporarySkill());
        assertFalse(temporary.decreaseRemoveTime());
        assertTrue(temporary.decreaseRemoveTime(), "runs out after its two ticks");
    }

    /**
     * Chef is used with 2.0 severance and a poison lasting 200 ticks on the player; one press
     * brings severance to 0 and removes the poison as well.
     */
    @Test
    void chefClearsHarmfulEffectsAlongWithSeverance() {
        ServerPlayer p = human("Cook", 1000);
        TensuraSkill chef = UniqueSkills.CHEF.get();
        assertTrue(SkillUtils.learnSkill(p, chef));
        TensuraEffectsCapability.getFrom(p).ifPresent(cap -> cap.setSeveranceAmount(2.0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
        Game.toServer(p, new RequestSkillActivatePacket(List.of(chef.getRegistryName()), -1));
        assertEquals(0.0, TensuraEffectsCapability.getSeverance(p), 1e-9);
        assertFalse(p.m_21023_(MobEffects.f_19614_), "the poison goes too, though severance was there");
    }

    /**
     * Severer in mode 3 from 1000 magicule: one press gives the player the SEVERANCE_BLADE effect
     * and leaves 1000 - 200 = 800.
     */
    @Test
    void severanceModeCostsItsMagicule() {
        ServerPlayer p = human("Cutter", 1000);
        TensuraSkill severer = UniqueSkills.SEVERER.get();
        assertTrue(SkillUtils.learnSkill(p, severer));
        held(p, severer).setMode(3);
        Game.toServer(p, new RequestSkillActivatePacket(List.of(severer.getRegistryName()), -1));
        assertTrue(p.m_21023_(TensuraMobEffects.SEVERANCE_BLADE.get()));
        assertEquals(800, TensuraPlayerCapability.getMagicule(p), 1e-9, "the mode costs 200 magicule");
    }

    /**
     * Reverser at mastery 100, default mode, aimed at a direwolf 2 blocks along z that has a
     * 200-tick speed effect: after a press the wolf keeps it and lacks the second effect checked,
     * so this mode does not swap its buffs. The wolf is discarded in finally, even when an
     * assertion fails.
     */
    @Test
    void reverserTurningAChaosFlagLeavesTheTargetsBuffs() {
        ServerPlayer p = human("Flipper", 1000);
        TensuraSkill reverser = UniqueSkills.REVERSER.get();
        assertTrue(SkillUtils.learnSkill(p, reverser));
        held(p, reverser).setMastery(100);
        p.m_146922_(0); // looking south (+z) and down, at the wolf
        p.m_146926_(20);
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2);
        p.m_9236_().m_7967_(wolf);
        wolf.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 200, 0));
        try {
            Game.toServer(p, new RequestSkillActivatePacket(List.of(reverser.getRegistryName()), -1));
            assertTrue(wolf.m_21023_(MobEffects.f_19596_), "mode 1 only flips chaos: the wolf keeps its speed");
            assertFalse(wolf.m_21023_(MobEffects.f_19597_));
        } finally {
            wolf.m_146870_();
        }
    }

    /**
     * Lust in mode 4 with EmbracingDrain preset to 100 in its tag, the charged state the test name
     * refers to: one press puts LUST_EMBRACEMENT on the wolf in front and costs 500 once, leaving
     * 1000 - 500 = 500.
     */
    @Test
    void embracingDrainOnceChargedCostsItsMagiculeOnce() {
        ServerPlayer p = human("Embracer", 1000);
        TensuraSkill lust = UniqueSkills.LUST.get();
        assertTrue(SkillUtils.learnSkill(p, lust));
        held(p, lust).setMode(4);
        held(p, lust).getOrCreateTag().m_128405_("EmbracingDrain", 100);
        p.m_146922_(0); // looking south (+z) and down, at the wolf
        p.m_146926_(20);
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(p.m_20185_(), p.m_20186_(), p.m_20189_() + 2);
        p.m_9236_().m_7967_(wolf);
        try {
            Game.toServer(p, new RequestSkillActivatePacket(List.of(lust.getRegistryName()), -1));
            assertTrue(wolf.m_21023_(TensuraMobEffects.LUST_EMBRACEMENT.get()));
            assertEquals(500, TensuraPlayerCapability.getMagicule(p), 1e-9, "the mode costs 500 magicule");
        } finally {
            wolf.m_146870_();
        }
    }
}
