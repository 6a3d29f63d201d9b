/*
 * Exercises the summon and collect modes of Hundred Ghosts Surge by sending the real activation
 * packet and then reading back magicule, soul points, per-mode cooldowns and the player's banners.
 * Every test begins with learn, which gives the player a race and a fresh skill instance at
 * mastery 0, and clears away any of the player's banners that are still standing. Costs are
 * checked as exact amounts: summon takes 100000, collect takes half of that, and a press that is
 * refused takes nothing.
 */
package com.renritix.ability.skill;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.renritix.ability.skill.extra.HundredGhostsSurgeSkill;
import com.renritix.entity.TenThousandSoulBannerEntity;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import java.util.List;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The addon's Hundred Ghosts Surge learnt and pressed through the skill framework's activation packet. */
class HundredGhostsSurgeSkillTest {
    /**
     * Forgetting the skill first means learnSkill, which is asserted to succeed, always starts
     * from a new instance at mastery 0 with no cooldowns. Discarding this player's banners lets
     * every count below start at zero.
     */
    private static ServerPlayer learn() {
        ServerPlayer p = Game.start();
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), false); // a player without a race cannot use skills
        SkillAPI.getSkillsFrom(p).forgetSkill(CultivationSkills.HUNDRED_GHOSTS_SURGE.get());
        ManasSkillInstance instance = new TensuraSkillInstance(CultivationSkills.HUNDRED_GHOSTS_SURGE.get());
        instance.setMastery(0);
        assertTrue(SkillAPI.getSkillsFrom(p).learnSkill(instance));
        banners(p).forEach(TenThousandSoulBannerEntity::discard);
        return p;
    }

    private static ManasSkillInstance held(ServerPlayer p) {
        return SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.HUNDRED_GHOSTS_SURGE.get()).orElseThrow();
    }

    private static void press() {
        // Sent as a client would send it, with the skill id as its only entry, so the press goes
        // through the framework's own activation handling rather than calling the skill directly.
        TensuraNetwork.INSTANCE.sendToServer(new RequestSkillActivatePacket(List.of(CultivationSkills.HUNDRED_GHOSTS_SURGE.getId()), 0));
    }

    private static List<TenThousandSoulBannerEntity> banners(ServerPlayer p) {
        // Only banners within 64 blocks of the player's box count, and only those this player owns
        // that are not yet removed.
        return p.level().getEntitiesOfClass(TenThousandSoulBannerEntity.class, p.getBoundingBox().inflate(64.0), b -> b.isOwnedBy(p) && !b.isRemoved());
    }

    @Test
    void summonsBannerThenCooldownHoldsUntilTheResetCommand() {
        ServerPlayer p = learn();
        // 250000 covers two summons of 100000 each: the first leaves 150000 and the second, after
        // the reset, leaves 50000.
        TensuraPlayerCapability.setMagicule(p, 250000);
        press();
        assertEquals(1, banners(p).size(), "summon mode puts the player's banner down");
        assertEquals(150000, TensuraPlayerCapability.getMagicule(p), 0.01);
        // Cooldowns are kept per mode, and index 0 is summon's slot.
        assertEquals(2400, held(p).getCoolDown(0));

        press(); // on cooldown: refused, nothing paid
        assertEquals(1, banners(p).size());
        assertEquals(150000, TensuraPlayerCapability.getMagicule(p), 0.01);

        // runCommand returns the command's result; 1 means the reset ran, and summon's cooldown
        // reads 0 straight afterwards.
        assertEquals(1, Main.runCommand("resethundredghostscooldown"));
        assertEquals(0, held(p).getCoolDown(0));
        press(); // summoning again takes the banner back
        assertTrue(banners(p).isEmpty());
        assertEquals(50000, TensuraPlayerCapability.getMagicule(p), 0.01);
    }

    @Test
    void costsAndModes() {
        ServerPlayer p = learn();
        HundredGhostsSurgeSkill skill = CultivationSkills.HUNDRED_GHOSTS_SURGE.get();
        // Too little magicule: nothing happens and nothing is paid.
        TensuraPlayerCapability.setMagicule(p, 99999);
        press();
        assertTrue(banners(p).isEmpty());
        assertEquals(0, held(p).getCoolDown(0));
        assertEquals(99999, TensuraPlayerCapability.getMagicule(p), 0.01);
        // The two modes alternate; collect costs half and, finding no banner, sets no cooldown.
        assertEquals(1, skill.nextMode(p, held(p), 0, false));
        assertEquals(0, skill.nextMode(p, held(p), 1, true));
        // Mode 2 is set directly, and its cooldown is then read at index 1.
        held(p).setMode(2);
        press();
        // 99999 minus 50000, which is half the summon cost, gives 49999. It is charged even though
        // no banner is found.
        assertEquals(49999, TensuraPlayerCapability.getMagicule(p), 0.01);
        assertEquals(0, held(p).getCoolDown(1));
    }

    @Test
    void collectTurnsTheSoulsOfMobsThatDiedNearTheBannerIntoSoulPoints() {
        ServerPlayer p = learn();
        TensuraPlayerCapability.setMagicule(p, 250000);
        press();
        TenThousandSoulBannerEntity banner = banners(p).get(0);
        // A direwolf placed five blocks from the banner is killed outright with magic damage, and
        // its death there adds exactly one soul to the banner.
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(banner.getX() + 5, banner.getY(), banner.getZ());
        p.m_9236_().addFreshEntity(wolf);
        assertTrue(wolf.hurt(p.m_9236_().damageSources().magic(), 10000.0F) && wolf.isDeadOrDying());
        assertEquals(1, banner.getSoulCount());

        int souls = TensuraPlayerCapability.getSoulPoints(p);
        held(p).setMode(2);
        press();
        // One soul turns into 1000 soul points.
        assertEquals(souls + 1000, TensuraPlayerCapability.getSoulPoints(p));
        assertTrue(banners(p).isEmpty(), "the collected banner is gone");
        // The collect cooldown of 1200 is half of summon's 2400 and is stored at index 1.
        assertEquals(1200, held(p).getCoolDown(1));
    }
}
