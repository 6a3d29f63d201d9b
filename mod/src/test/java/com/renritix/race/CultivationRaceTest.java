/*
 * Tests one addon race line end to end: a race picked from the starting race menu, then evolved
 * through the evolution screen's buttons, and how each race's evolution percentage adds up from
 * weighted conditions. setBaseEP sets a player's maximum aura and magicule, and base EP works out
 * as their sum (20000 + 30000 is half of 100000). Tests started with Game.join each get their own
 * player. The weighting test uses the player Game.start shares, so it sets every stat and skill it
 * reads itself.
 */
package com.renritix.race;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.TensuraStats;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import io.github.jalrovia.manascore.race.api.RaceAPI;
import io.github.jalrovia.tensura.util.EnergyHelper;
import net.minecraft.client.gui.components.Button;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.item.ItemStack;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.entity.OrcLordEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.menu.EvolutionMenu;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.renritix.registry.skill.CultivationSkills;
import net.minecraft.world.damagesource.DamageSource;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A race of the addon's lines chosen at the start and evolved, and the requirements evolution is weighed by. */
class CultivationRaceTest {
    /**
     * Sets both energy pools, so the EP a race reads is aura plus magicule; the last assertion of
     * the first test checks 50000 + 50000 comes back as 100000.
     */
    private static void setBaseEP(ServerPlayer p, double aura, double magicule) {
        EnergyHelper.setMaxAura(p, aura);
        EnergyHelper.setMaxMagicule(p, magicule);
    }

    /** Presses a button of the player's open menu, as the client's screen sends it. */
    private static void click(ServerPlayer p, int button) {
        // The packet carries the open menu's f_38840_, so the server applies the button to
        // whatever menu the player has open at that moment: the race selection menu at first, the
        // evolution menu later.
        Game.toServer(p, new RequestContainerButtonClickPacket(p.f_36096_.f_38840_, button));
    }

    @Test
    void monkeyChosenAtStartThenEvolvedThroughTheEvolutionMenu() {
        ServerPlayer p = Game.join("Monkey");
        Main.startClient(p);
        RaceSelectionMenu menu = assertInstanceOf(RaceSelectionMenu.class, p.f_36096_);
        // The button index is the race's position in the menu's list; if the race were not
        // offered, indexOf gives -1 and the race assertion that follows fails.
        click(p, menu.getRaces().indexOf(ResourceLocation.fromNamespaceAndPath("renritix", "monkey_race")));
        assertSame(CultivationRaces.MONKEY_RACE.get(), TensuraPlayerCapability.getRace(p), "the addon's race is offered and chosen");
        assertSame(CultivationRaces.MONKEY_RACE.get(), RaceAPI.getRaceFrom(p).getRace().orElseThrow().getRace());
        // Expected 0.42 + 0.1 = 0.52.
        assertEquals(0.42 + 0.1, p.m_21133_(ManasCoreAttributes.JUMP_POWER.get()), 1e-6, "the race's jump is a bonus over the player's");
        assertEquals(60.0, p.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get()), 1e-9, "the race's own spiritual health");

        // The evolution tab, reached with the main GUI key: its one button is the spirit monkey, the only next evolution.
        Button spiritMonkey = Game.evolutionTab(p).get(0);
        // Opening the tab on the client also opens the matching menu on the server, so the raw
        // clicks below reach the evolution menu.
        assertInstanceOf(EvolutionMenu.class, p.f_36096_);
        Race next = CultivationRaces.SPIRIT_MONKEY_RACE.get();
        // 20000 + 30000 = 50000 EP against the 100000 needed.
        setBaseEP(p, 20000, 30000);
        assertEquals(50.0, next.getEvolutionPercentage(p), 0.01, "half of the 100000 EP the spirit monkey needs");
        // At 50 percent the click only marks the spirit monkey as tracked; the race stays.
        Game.click(p, spiritMonkey);
        assertSame(CultivationRaces.MONKEY_RACE.get(), TensuraPlayerCapability.getRace(p), "refused below 100 percent");
        assertSame(next, TensuraPlayerCapability.getTrackedEvolution(p), "but tracked");
        // 50000 + 50000 = 100000 EP, now 100 percent.
        setBaseEP(p, 50000, 50000);
        // Button 1 has no evolution behind it (the spirit monkey is button 0), so this raw click
        // must leave the race as it was.
        click(p, 1);
        assertSame(CultivationRaces.MONKEY_RACE.get(), TensuraPlayerCapability.getRace(p), "nothing outside the next evolutions");
        Game.click(p, spiritMonkey);
        assertSame(next, TensuraPlayerCapability.getRace(p));
        assertEquals(100000.0, TensuraPlayerCapability.getBaseEP(p), 0.01, "an evolution keeps aura and magicule");
    }

    @Test
    void fromAHumanTheEvolutionScreenLeadsIntoTheLineAndTheNewRaceTeachesItsIntrinsicSkill() {
        ServerPlayer p = Game.join("Apprentice");
        Main.startClient(p);
        // Set straight through the race API, skipping the starting menu; Game.join's player still
        // has it open at this point.
        RaceAPI.getRaceFrom(p).setRace(TensuraRaces.HUMAN.get(), false);
        // 4000 + 4000 = 8000 EP, enough for the talisman apprentice step after the foundation one.
        setBaseEP(p, 4000, 4000);
        // Raises the pill's used-item stat, which the foundation establishment evolution counts as
        // its second condition.
        p.m_36246_(Stats.ITEM_USED.get(CultivationItems.FOUNDATION_BUILDING_PILL.get()));
        Game.click(p, Game.evolutionTab(p).get(2)); // enlightened human, vampire, foundation establishment
        assertSame(CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get(), TensuraPlayerCapability.getRace(p));
        assertEquals(60.0, p.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get()), 1e-9);
        // The list is rebuilt after the evolution, so the indexes follow the new race's next
        // evolutions.
        Game.click(p, Game.evolutionTab(p).get(1)); // golden core, talisman apprentice (8000 EP), demonic foundation
        assertSame(CultivationRaces.TALISMAN_APPRENTICE_RACE.get(), TensuraPlayerCapability.getRace(p));
        assertTrue(SkillUtils.hasSkill(p, CultivationSkills.TALISMAN_MASTER.get()), "its intrinsic skill is learnt");
    }

    @Test
    void evolutionRequirementsWeighEachConditionUpToItsWeight() {
        // The shared player of Game.start, set to monkey so every race below is weighed from the
        // same starting race.
        ServerPlayer p = Game.start();
        RaceAPI.getRaceFrom(p).setRace(CultivationRaces.MONKEY_RACE.get(), false);
        // Called so the inventory holds no talisman papers before the ones added below are
        // counted.
        p.getInventory().m_6211_();

        // Foundation establishment: 2000 EP (50) and one foundation building pill eaten (50); progress stops at 1.
        Race foundation = CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get();
        // 500000 + 500000 EP is more than any race here asks, so the EP half is always a full 50
        // and only the second condition moves the percentage.
        setBaseEP(p, 500000, 500000);
        // Zeroing the stat leaves only the EP half: 50.
        p.m_8951_().setValue(p, Stats.ITEM_USED.get(CultivationItems.FOUNDATION_BUILDING_PILL.get()), 0);
        assertEquals(50.0, foundation.getEvolutionPercentage(p), 0.01);
        p.m_36246_(Stats.ITEM_USED.get(CultivationItems.FOUNDATION_BUILDING_PILL.get()));
        assertEquals(100.0, foundation.getEvolutionPercentage(p), 0.01);

        // Talisman master: 12000 EP (50) and three talisman papers carried (50, in thirds).
        Race talismanMaster = CultivationRaces.TALISMAN_MASTER_RACE.get();
        p.getInventory().add(new ItemStack(CultivationItems.TALISMAN_PAPER.get(), 1));
        // One paper of three: 50 + 16.67 = 66.67.
        assertEquals(50.0 + 50.0 / 3, talismanMaster.getEvolutionPercentage(p), 0.01);
        // Six papers are more than three; that half stops at its 50.
        p.getInventory().add(new ItemStack(CultivationItems.TALISMAN_PAPER.get(), 5));
        assertEquals(100.0, talismanMaster.getEvolutionPercentage(p), 0.01);
        p.getInventory().m_6211_();

        // Demon monkey: 100000 EP (50) and Danger Sense held (50); a skill still being learnt counts for nothing.
        Race demonMonkey = CultivationRaces.DEMON_MONKEY_RACE.get();
        // Removes any Danger Sense left over from earlier use of this shared player.
        SkillAPI.getSkillsFrom(p).forgetSkill(ExtraSkills.DANGER_SENSE.get());
        assertEquals(50.0, demonMonkey.getEvolutionPercentage(p), 0.01);
        ManasSkillInstance dangerSense = new TensuraSkillInstance(ExtraSkills.DANGER_SENSE.get());
        // Negative mastery marks a skill still being learnt; it is learnt this way but must not
        // count.
        dangerSense.setMastery(-50);
        SkillAPI.getSkillsFrom(p).learnSkill(dangerSense);
        assertEquals(50.0, demonMonkey.getEvolutionPercentage(p), 0.01);
        // At mastery 0 the skill counts as held and the second half fills.
        SkillAPI.getSkillsFrom(p).getSkill(ExtraSkills.DANGER_SENSE.get()).orElseThrow().setMastery(0);
        assertEquals(100.0, demonMonkey.getEvolutionPercentage(p), 0.01);

        // Red-buttocked horse monkey: 250000 EP (50) and three bosses killed (50).
        Race horseMonkey = CultivationRaces.RED_BUTTOCKED_HORSE_MONKEY_RACE.get();
        // Two of three bosses: 50 + 33.33 = 83.33.
        p.m_8951_().setValue(p, Stats.CUSTOM.get(TensuraStats.BOSS_KILLED.get()), 2);
        assertEquals(50.0 + 50.0 * 2 / 3, horseMonkey.getEvolutionPercentage(p), 0.01);
        // A real boss, spawned in the player's level and killed by the player, so the kill goes
        // through the game's own counting.
        OrcLordEntity boss = TensuraEntityTypes.ORC_LORD.get().m_20615_(p.m_9236_());
        p.m_9236_().m_7967_(boss);
        // Float.MAX_VALUE damage from the player makes sure the single hit kills it.
        assertTrue(boss.m_6469_(DamageSource.mobAttack(p), Float.MAX_VALUE) && boss.m_21224_());
        assertEquals(100.0, horseMonkey.getEvolutionPercentage(p), 0.01, "a boss killed is counted");

        // Demonic tribulation transcendence: a hundred humans or players killed give 25.
        Race tribulation = CultivationRaces.DEMONIC_TRIBULATION_TRANSCENDENCE_RACE.get();
        // The other conditions' share is unknown here, so only the change is checked.
        double before = tribulation.getEvolutionPercentage(p);
        ServerPlayer victim = Game.join("Victim");
        click(victim, 0); // a race chosen, so no longer unhurtable
        assertTrue(victim.m_6469_(DamageSource.mobAttack(p), 1000) && victim.m_21224_());
        // 25 percent over a hundred kills is 0.25 per kill.
        assertEquals(before + 0.25, tribulation.getEvolutionPercentage(p), 1e-6, "one kill counted");
    }
}
