/*
 * Drives Mischief and Great Sage through the activation packet and through ordinary game events:
 * eating, explosions, ticks, death and respawn. The evolution test writes partial progress
 * straight into the player's persistent data under the tracker's keys. It then lets a golden apple
 * and the five-minute tick check complete that progress, and expects Mischief to be swapped for
 * Great Sage and the counters cleared. Each test joins under its own player name and sets the
 * magicule and mastery it needs, so results never depend on an earlier test.
 */
package com.renritix.ability.skill;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.renritix.ability.skill.unique.GreatSageEvolutionTracker;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.tensura.util.EnergyHelper;
import java.util.List;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The addon's Mischief pressed through the skill framework's activation packet, and its evolution into Great Sage. */
class MischiefSkillTest {
    @Test
    void celestialTwinCostsAFifthOfTheBaseMagicule() {
        ServerPlayer p = Game.join("mischief");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), true);
        assertTrue(SkillAPI.getSkillsFrom(p).learnSkill(new TensuraSkillInstance(CultivationSkills.MISCHIEF.get())));
        // Max and current magicule are both 400000, so a fifth is 80000, which leaves 320000.
        EnergyHelper.setMaxMagicule(p, 400000);
        TensuraPlayerCapability.setMagicule(p, 400000);
        Game.toServer(p, new RequestSkillActivatePacket(List.of(CultivationSkills.MISCHIEF.getId()), 0));
        assertEquals(320000, TensuraPlayerCapability.getMagicule(p), 0.01);
    }

    @Test
    void evolvesIntoGreatSageWhenItsConditionsAreMet() {
        ServerPlayer p = Game.join("sage_to_be");
        ManasSkillInstance mischief = new TensuraSkillInstance(CultivationSkills.MISCHIEF.get());
        // 999 is one below the 1000 mastery that the evolution waits for.
        mischief.setMastery(999);
        SkillAPI.getSkillsFrom(p).learnSkill(mischief);
        // Progress saved with the player: the TNT and the walk done, one golden apple short.
        CompoundTag progress = new CompoundTag();
        // The tag name and keys must match what the tracker reads. TNT and walking are set to
        // their requirements, and apples to one less.
        progress.putInt("TntDetonated", GreatSageEvolutionTracker.REQUIRED_TNT);
        progress.putInt("ApplesEaten", GreatSageEvolutionTracker.REQUIRED_GOLDEN_APPLES - 1);
        progress.putInt("WalkDistance", GreatSageEvolutionTracker.REQUIRED_WALK_DISTANCE);
        p.getPersistentData().put("GreatSageEvolution", progress);

        // The last apple eaten over the ticks counts, but Mischief's mastery is one short: no evolution.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLDEN_APPLE));
        p.getMainHandItem().use(p.level(), p, InteractionHand.MAIN_HAND);
        // Eating finishes over server ticks. The loop stops as soon as the player is no longer
        // using the item, and it is capped at 40 ticks so it always ends.
        for (int i = 0; i < 40 && p.isUsingItem(); i++) p.getServer().tickServer();
        // Index 1 of the progress array is the apple count, which has now reached its requirement.
        assertEquals(GreatSageEvolutionTracker.REQUIRED_GOLDEN_APPLES, GreatSageEvolutionTracker.getEvolutionProgress(p)[1]);
        assertTrue(SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.MISCHIEF.get()).isPresent());
        assertTrue(SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.GREAT_SAGE.get()).isEmpty());

        // Mastered, it evolves at the player's next five-minute check (every 6000 ticks of the player's own).
        SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.MISCHIEF.get()).orElseThrow().setMastery(1000);
        // Moves tickCount to the tick before the next multiple of 6000; for example, 130 becomes
        // 5999, so a single server tick brings it to 6000 and the check runs.
        p.tickCount = 6000 * (p.tickCount / 6000 + 1) - 1;
        p.getServer().tickServer();
        assertTrue(SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.MISCHIEF.get()).isEmpty());
        // Great Sage takes Mischief's place at mastery 0.
        assertEquals(0, SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.GREAT_SAGE.get()).orElseThrow().getMastery());
        assertFalse(p.getPersistentData().contains("GreatSageEvolution"), "the counters start again");
    }

    @Test
    void onlyTntLitByThePlayerCountsAsADetonation() {
        ServerPlayer p = Game.join("demolisher");
        // An explosion whose source is the player itself.
        p.level().explode(p, p.getX(), p.getY(), p.getZ(), 2.0F, false, Level.ExplosionInteraction.NONE);
        assertEquals(0, GreatSageEvolutionTracker.getEvolutionProgress(p)[0], "a blast of the player's own is no TNT");
        // A PrimedTnt owned by the player, used as the source entity, raises the TNT count at
        // index 0 from 0 to 1.
        p.level().explode(new PrimedTnt(p.level(), p.getX() + 3, p.getY(), p.getZ(), p), p.getX() + 3, p.getY(), p.getZ(), 4.0F, false, Level.ExplosionInteraction.TNT);
        assertEquals(1, GreatSageEvolutionTracker.getEvolutionProgress(p)[0]);
    }

    @Test
    void endingTheWhiteLieEndsItsMasteryTrickle() {
        ServerPlayer p = Game.join("liar");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), true);
        SkillAPI.getSkillsFrom(p).learnSkill(new TensuraSkillInstance(CultivationSkills.MISCHIEF.get()));
        ManasSkillInstance mischief = SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.MISCHIEF.get()).orElseThrow();
        mischief.setMastery(0);
        // Mode 2 is the white lie. Starting mastery at 0 makes any later gain exact to count.
        mischief.setMode(2);
        EnergyHelper.setMaxMagicule(p, 100000);
        TensuraPlayerCapability.setMagicule(p, 100000);
        Game.toServer(p, new RequestSkillActivatePacket(List.of(CultivationSkills.MISCHIEF.getId()), 0)); // the lie told
        Game.toServer(p, new RequestSkillActivatePacket(List.of(CultivationSkills.MISCHIEF.getId()), 0)); // and ended
        // Ending the lie also removes its invisibility.
        assertFalse(p.hasEffect(MobEffects.INVISIBILITY));
        assertEquals(1, mischief.getMastery(), "a point for the lie");
        // 400 ticks pass after the lie is over, and mastery must stay at 1.
        for (int i = 0; i < 400; i++) p.getServer().tickServer();
        assertEquals(1, mischief.getMastery(), "none once it is over");
    }

    @Test
    void greatSagesPrimalFuryEndedByDeathGivesTheHeldItemBack() {
        ServerPlayer p = Game.join("fury");
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), true);
        SkillAPI.getSkillsFrom(p).learnSkill(new TensuraSkillInstance(CultivationSkills.GREAT_SAGE.get()));
        ManasSkillInstance sage = SkillAPI.getSkillsFrom(p).getSkill(CultivationSkills.GREAT_SAGE.get()).orElseThrow();
        sage.setMastery(0);
        // Mode 4 is primal fury; pressing it swaps the held emerald for the staff.
        sage.setMode(4);
        EnergyHelper.setMaxMagicule(p, 100000);
        TensuraPlayerCapability.setMagicule(p, 100000);
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.EMERALD));
        Game.toServer(p, new RequestSkillActivatePacket(List.of(CultivationSkills.GREAT_SAGE.getId()), 0));
        assertTrue(p.getMainHandItem().is(CultivationItems.RUYI_JINGU_BANG.get()), "the staff for the emerald");

        // Float.MAX_VALUE damage makes death certain, so the fury ends by death rather than by a
        // second press.
        assertTrue(p.hurt(DamageSource.f_19317_, Float.MAX_VALUE) && p.isDeadOrDying());
        // respawn returns a new player object, and the emerald is checked on that object, not on
        // the dead one.
        ServerPlayer back = p.getServer().getPlayerList().respawn(p, false);
        assertTrue(back.getMainHandItem().is(Items.EMERALD));
    }
}
