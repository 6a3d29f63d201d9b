/*
 * Walks joined players through race selection, stat application, regeneration, evolution, naming
 * and awakening. Client actions are sent as packets through Game, and setup goes straight through
 * the player and EP capabilities. Most tests set race, EP, soul points or a game rule, act, then
 * read capability and attribute values back against worked numbers. Game rules changed here are
 * put back in finally blocks, because players joined later in the same run pick up the rules in
 * force when they join.
 */
package com.github.jalrovia.tensura.race;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.network.play2server.RequestAwakeningPacket;
import com.github.jalrovia.tensura.network.play2server.RequestContainerButtonClickPacket;
import com.github.jalrovia.tensura.network.play2server.RequestNamingGUIPacket;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.world.TensuraGameRules;
import com.renritix.registry.race.CultivationRaces;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.client.gui.components.Button;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** A race chosen on the menu a new player gets at login, its stats, and its evolution by awakening. */
class RaceTest {
    /**
     * Resolves the player capability's LazyOptional and throws if the player has none, so every
     * test below works on a present capability.
     */
    private static ITensuraPlayerCapability cap(ServerPlayer p) {
        return TensuraPlayerCapability.getFrom(p).resolve().orElseThrow();
    }

    @Test
    void raceChosenOnTheLoginMenuThenAwakenedAsDemonLord() {
        ServerPlayer p = Game.join("Chooser");
        // Joining without a race leaves the race selection menu open on the player.
        RaceSelectionMenu menu = assertInstanceOf(RaceSelectionMenu.class, p.f_36096_, "a player without race gets the selection menu");
        assertTrue(p.m_6673_(DamageSource.f_19310_), "and cannot be hurt while choosing");
        // The button index is the human entry's position in the menu's own race list, looked up by
        // id, so the click picks human whatever order the list has.
        int human = menu.getRaces().indexOf(new ResourceLocation("tensura", "human"));
        Game.toServer(p, new RequestContainerButtonClickPacket(menu.f_38840_, human));

        ITensuraPlayerCapability cap = cap(p);
        assertSame(TensuraRaces.HUMAN.get(), cap.getRace());
        assertFalse(p.m_6673_(DamageSource.f_19310_));
        assertEquals(20.0, p.m_21133_(Attributes.f_22276_), 1e-9);
        assertEquals(1.0, p.m_21133_(Attributes.f_22281_), 1e-9);
        assertEquals(0.1, p.m_21133_(Attributes.f_22279_), 1e-9);
        // A reach of 6 is three times a race size of 2.
        assertEquals(6.0, p.m_21133_(ForgeMod.ATTACK_RANGE.get()), 1e-9, "reach is three times the race size");
        double aura = cap.getBaseAura(), magicule = cap.getBaseMagicule();
        // Aura and magicule are rolled within ranges, 760 to 1140 and 50 to 70, so only the bounds
        // are checked. The rolled values are then reused as the expected maxima.
        assertTrue(aura >= 760 && aura <= 1140 && magicule >= 50 && magicule <= 70, aura + " / " + magicule);
        assertEquals(aura, p.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()), 1e-9);
        assertEquals(magicule, p.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()), 1e-9);
        assertEquals(aura, cap.getAura(), 1e-9, "starts full");

        // A demon lord seed with the souls the game rule asks (10 x 1000) awakens into the race's awakening evolution.
        cap.setDemonLordSeed(true);
        // 10,005 souls is 5 above the 10,000 the rule asks, so 5 are left after awakening. Aura is
        // emptied first, so the refill checked at the end can only come from the awakening.
        cap.setSoulPoints(10_005);
        cap.setAura(0);
        Game.toServer(p, new RequestAwakeningPacket(false));
        assertSame(TensuraRaces.HUMAN_SAINT.get(), cap.getRace());
        assertTrue(cap.isTrueDemonLord());
        assertEquals(5, cap.getSoulPoints());
        assertEquals(1000.0, p.m_21133_(Attributes.f_22276_), 1e-9, "the saint's stats apply");
        // The rolled aura is kept and 300,000 added; for example, 900 rolled becomes 300,900.
        assertEquals(aura + 300_000, cap.getBaseAura(), 1e-9, "an evolution keeps the rolled aura and adds the saint's reward");
        assertEquals(magicule + 300_000, cap.getBaseMagicule(), 1e-9);
        assertEquals(aura + 300_000, cap.getAura(), 1e-9, "and refills it");
    }

    @Test
    void eachPlayerTickRunsTheRaceTickAndRegeneratesMagiculeAndAura() {
        ServerPlayer p = Game.join("Resting");
        ITensuraPlayerCapability cap = cap(p);
        // The race is set with the capability directly, skipping the menu, and both pools are
        // emptied so regeneration starts from zero.
        cap.setRace(p, TensuraRaces.HUMAN.get(), true);
        cap.setMagicule(0);
        cap.setAura(0);
        double maxMP = p.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()), maxAP = p.m_21133_(TensuraAttributeRegistry.MAX_AURA.get());
        // From zero, 100 ticks at a ten-thousandth of the maximum each give a hundredth. For
        // example, a maximum magicule of 60 gains 0.006 a tick and 0.6 in all.
        tick(p, 100);
        assertEquals(maxMP / 100, cap.getMagicule(), 1e-9, "a ten-thousandth of the maximum a tick");
        assertEquals(maxAP / 100, cap.getAura(), 1e-9);
        p.m_7292_(new MobEffectInstance(TensuraMobEffects.REST.get(), 200, 0));
        // One tick under rest adds a thousandth of the maximum on top of the earlier hundredth.
        tick(p, 1);
        assertEquals(maxMP / 100 + maxMP / 1000, cap.getMagicule(), 1e-9, "rest regenerates ten times as fast");
        // Starting 0.001 below the maximum, two ticks under the still-running rest effect add far
        // more than that gap. Landing exactly on the maximum therefore shows the cap.
        cap.setMagicule(maxMP - 0.001);
        tick(p, 2);
        assertEquals(maxMP, cap.getMagicule(), 1e-9, "up to the maximum");

        // The hardcore race rule is turned on only around one tick with the orc disaster race. The
        // finally block turns it off again for players joined later.
        GameRules.BooleanValue hardcore = p.m_9236_().m_46469_().m_46170_(TensuraGameRules.HARDCORE_RACE);
        cap.setRace(p, TensuraRaces.ORC_DISASTER.get(), true);
        hardcore.m_46246_(true, null);
        try {
            tick(p, 1);
            assertTrue(p.m_21023_(MobEffects.f_19612_), "the orc disaster's race tick under the hardcore rule");
        } finally {
            hardcore.m_46246_(false, null);
        }
    }

    @Test
    void aSpawnedGoblinRollsItsEPFromTheEntityEPData() {
        // No RaceHelper.updateEntityEPCount call is made here, unlike in the data pack test, so
        // the EP in range is set without it.
        ServerPlayer p = Game.join("Spawner");
        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(p.m_9236_());
        goblin.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(goblin);
        double ep = TensuraEPCapability.getEP(goblin);
        assertTrue(ep >= 500 && ep <= 1000, "EP " + ep + ", from the goblin's data entry of 500 to 1000");
    }

    /** The server's ticks. */
    private static void tick(ServerPlayer p, int ticks) {
        // Advances the whole server each time, so every joined player and mob ticks too, not only
        // p.
        for (int i = 0; i < ticks; i++) p.getServer().tickServer();
    }

    @Test
    void loginGameRulesChooseTheStart() {
        // Both login rules are read from the started player's level and reset in finally, because
        // any player joined afterwards would start under them.
        GameRules rules = Game.start().m_9236_().m_46469_();
        GameRules.BooleanValue rimuru = rules.m_46170_(TensuraGameRules.RIMURU_MODE), skillFirst = rules.m_46170_(TensuraGameRules.SKILL_BEFORE_RACE);
        try {
            rimuru.m_46246_(true, null);
            // With rimuru mode on, the new player gets slime, Great Sage and Predator straight
            // away and is offered no race menu.
            ServerPlayer slime = Game.join("Rimuru");
            assertSame(TensuraRaces.SLIME.get(), TensuraPlayerCapability.getRace(slime));
            assertTrue(SkillUtils.hasSkill(slime, UniqueSkills.GREAT_SAGE.get()) && SkillUtils.hasSkill(slime, UniqueSkills.PREDATOR.get()));
            assertFalse(slime.f_36096_ instanceof RaceSelectionMenu, "no choice is offered");

            rimuru.m_46246_(false, null);
            // With rimuru mode off and skill-first on, the new player gets human, keeps the race
            // selection menu open, and is handed one unique skill, while every resistance sits at
            // mastery -100.
            skillFirst.m_46246_(true, null);
            ServerPlayer gifted = Game.join("Gifted");
            assertSame(TensuraRaces.HUMAN.get(), TensuraPlayerCapability.getRace(gifted));
            assertInstanceOf(RaceSelectionMenu.class, gifted.f_36096_);
            assertEquals(1, SkillAPI.getSkillsFrom(gifted).getLearnedSkills().stream()
                    .filter(i -> i.getSkill() instanceof Skill s && s.getType() == Skill.SkillType.UNIQUE).count());
            assertTrue(SkillAPI.getSkillsFrom(gifted).getLearnedSkills().stream()
                    .filter(i -> i.getSkill() instanceof Skill s && s.getType() == Skill.SkillType.RESISTANCE).allMatch(i -> i.getMastery() == -100),
                    "resistances start unlocked, still to be learnt");
        } finally {
            rimuru.m_46246_(false, null);
            skillFirst.m_46246_(false, null);
        }
    }

    @Test
    void awakeningIsRefusedUntilItsRequirementsAreMet() {
        ServerPlayer p = Game.join("Awaiter");
        ITensuraPlayerCapability cap = cap(p);
        cap.setRace(p, TensuraRaces.HUMAN.get(), true);
        cap.setSoulPoints(50_000);
        // Each of the four refused requests leaves race, flags and souls unchanged, so one set of
        // asserts after the last covers them all.
        Game.toServer(p, new RequestAwakeningPacket(false)); // no seed
        cap.setDemonLordSeed(true);
        // 9,999 is one below the 10,000 the rule asks.
        cap.setSoulPoints(9_999);
        Game.toServer(p, new RequestAwakeningPacket(false)); // one soul short
        Game.toServer(p, new RequestAwakeningPacket(true)); // no hero egg
        cap.setHeroEgg(true);
        Game.toServer(p, new RequestAwakeningPacket(true)); // egg, but no hero's foe fighting
        assertSame(TensuraRaces.HUMAN.get(), cap.getRace());
        assertFalse(cap.isTrueDemonLord() || cap.isTrueHero());
        assertEquals(9_999, cap.getSoulPoints());

        // Menu buttons outside the list, or naming no race, choose nothing.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The buffer holds false followed by a one-entry list with an id no race has. It is read
        // by the menu's buffer constructor, as a client-built menu would be.
        buf.writeBoolean(false);
        buf.m_236828_(List.of(new ResourceLocation("tensura", "no_such_race")), FriendlyByteBuf::m_130085_);
        RaceSelectionMenu menu = new RaceSelectionMenu(7, p.m_150109_(), buf);
        // 0 is the only index in the list and it names no race; 1 is past the end and -1 is before
        // the start.
        assertFalse(menu.m_6366_(p, 0) || menu.m_6366_(p, 1) || menu.m_6366_(p, -1));
        assertSame(TensuraRaces.HUMAN.get(), cap.getRace());
    }

    @Test
    void humanEvolutionPercentageIsFiveEffectChecksOfTwenty() {
        ServerPlayer p = Game.join("Percent");
        Race human = TensuraRaces.HUMAN.get();
        // A fresh player scores 0 on human's evolution percentage.
        assertEquals(0, human.getEvolutionPercentage(p));
        // Each of five effect checks is worth 20 percent. The first three count at amplifier 0,
        // giving 60. Regeneration-level amplifiers 1 and 3 are needed for the last two, raising it
        // to 80 and then 100.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 0));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 2));
        assertEquals(60, human.getEvolutionPercentage(p), "the last two need amplifiers 1 and 3");
        p.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 200, 1));
        assertEquals(80, human.getEvolutionPercentage(p));
        p.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 200, 3));
        assertEquals(100, human.getEvolutionPercentage(p));
    }

    @Test
    void baseAuraAndMagiculeAreClampedAndThePlayerDataSurvivesNbt() {
        ServerPlayer p = Game.join("Clamped");
        ITensuraPlayerCapability cap = cap(p);
        cap.setRace(p, TensuraRaces.ELF.get(), true);
        // Both values are below the floor: 10 aura rises to 50, and -5 magicule also ends at 50,
        // read here from the max magicule attribute.
        cap.setBaseAura(10, p);
        cap.setBaseMagicule(-5, p);
        assertEquals(50, cap.getBaseAura(), "floor: half the minimumEP rule");
        assertEquals(50, p.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get()), 1e-9);
        var maxAura = p.m_9236_().m_46469_().m_46170_(TensuraGameRules.MAX_AP);
        // The max aura rule is lowered to 1000 only for the next set, and finally puts back
        // 1,000,000,000.
        maxAura.m_151489_(1000, p.getServer());
        try {
            cap.setBaseAura(5000, p);
            assertEquals(1000, cap.getBaseAura(), "ceiling: the maxAuraPoints rule");
        } finally {
            maxAura.m_151489_(1_000_000_000, p.getServer());
        }

        cap.setTrackedEvolution(p, TensuraRaces.ENLIGHTENED_ELF.get());
        cap.setSoulPoints(42);
        // Round trip through NBT into a fresh capability: race, tracked evolution, 42 soul points
        // and the base aura of 1000 clamped above all come back.
        CompoundTag saved = cap.serializeNBT();
        TensuraPlayerCapability loaded = new TensuraPlayerCapability();
        loaded.deserializeNBT(saved);
        assertSame(TensuraRaces.ELF.get(), loaded.getRace());
        assertSame(TensuraRaces.ENLIGHTENED_ELF.get(), loaded.getTrackedEvolution());
        assertEquals(42, loaded.getSoulPoints());
        assertEquals(1000, loaded.getBaseAura());
        // A null tracked evolution is saved too. Loading it over the earlier values clears the
        // enlightened elf rather than keeping it.
        cap.setTrackedEvolution(p, null);
        loaded.deserializeNBT(cap.serializeNBT());
        assertNull(loaded.getTrackedEvolution());
    }

    @Test
    void aRaceChosenOnTheMenuStartsAtFullSpiritualHealth() {
        ServerPlayer p = Game.join("Soulful");
        RaceSelectionMenu menu = (RaceSelectionMenu) p.f_36096_;
        // Choosing human on the menu fills spiritual health to its maximum of 20 at once, with no
        // ticks in between.
        Game.toServer(p, new RequestContainerButtonClickPacket(menu.f_38840_, menu.getRaces().indexOf(new ResourceLocation("tensura", "human"))));
        assertEquals(20.0, p.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get()), 1e-9);
        assertEquals(20.0, TensuraEPCapability.getSpiritualHealth(p), 1e-9);
    }

    @Test
    void namingGivesTheNameAndOwnerAndEvolvesAGoblinPlayerOrMob() {
        ServerPlayer namer = Game.join("Namer"), named = Game.join("Goblin");
        cap(named).setRace(named, TensuraRaces.GOBLIN.get(), true);
        // A billion magicule keeps the naming cost from ever refusing the request.
        TensuraPlayerCapability.setMagicule(namer, 1e9);
        Race hobgoblin = TensuraRaces.HOBGOBLIN.get();
        assertEquals(0, hobgoblin.getEvolutionPercentage(named));
        // One LOW naming of a goblin-race player sets the name and permanent owner, and raises the
        // hobgoblin evolution from 0 straight to 100 percent.
        Game.toServer(namer, new RequestNamingGUIPacket(named.m_19879_(), "Rigurd", RequestNamingGUIPacket.NamingType.LOW));
        assertEquals("Rigurd", TensuraEPCapability.getName(named));
        assertEquals(namer.m_20148_(), TensuraEPCapability.getPermanentOwner(named));
        assertEquals(100, hobgoblin.getEvolutionPercentage(named));

        GoblinEntity goblin = TensuraEntityTypes.GOBLIN.get().m_20615_(namer.m_9236_());
        goblin.m_6034_(namer.m_20185_() + 3, namer.m_20186_(), namer.m_20189_());
        namer.m_9236_().m_7967_(goblin);
        // The same LOW naming on a goblin mob turns it into a hobgoblin and records the same
        // permanent owner.
        Game.toServer(namer, new RequestNamingGUIPacket(goblin.m_19879_(), "Gobta", RequestNamingGUIPacket.NamingType.LOW));
        assertTrue(goblin.isHobgoblin(), "naming turns a goblin into a hobgoblin");
        assertEquals(namer.m_20148_(), TensuraEPCapability.getPermanentOwner(goblin));
    }

    @Test
    void evolvedWithTheButtonOfTheEvolutionTabTheMainGuiKeyLeadsTo() {
        ServerPlayer p = Game.join("Evolver");
        // The client is started because the evolution tab and its buttons come from client screens
        // that Game opens for the player.
        Main.startClient(p);
        ITensuraPlayerCapability cap = cap(p);
        cap.setRace(p, TensuraRaces.HUMAN.get(), true);
        // 100,000 aura plus 100,000 magicule is the 200,000 EP the final assert message refers to.
        cap.setBaseAura(100_000, p);
        cap.setBaseMagicule(100_000, p);
        List<Button> evolutions = Game.evolutionTab(p);
        assertEquals(List.of(TensuraRaces.ENLIGHTENED_HUMAN.get().getName(), TensuraRaces.VAMPIRE.get().getName(), CultivationRaces.FOUNDATION_ESTABLISHMENT_RACE.get().getName()),
                evolutions.stream().map(Button::m_6035_).toList(), "the addon's mixin adds its foundation establishment");
        // The tab lists enlightened human, vampire, then the addon's foundation establishment, in
        // that order, so the button at index 1 evolves into vampire.
        Game.click(p, evolutions.get(1));
        assertSame(TensuraRaces.VAMPIRE.get(), cap.getRace(), "200000 EP: both at 100 percent, the one picked by its place");
    }

    @Test
    void aNamedArchDaemonIsReadyForDaemonLordOnlyOnceAwakened() {
        ServerPlayer p = Game.join("Diablo");
        ITensuraPlayerCapability cap = cap(p);
        cap.setRace(p, TensuraRaces.ARCH_DAEMON.get(), true);
        // Only the name is set here, leaving being a true demon lord as the missing requirement.
        // Setting that flag alone then brings the daemon lord percentage to 100.
        TensuraEPCapability.getFrom(p).ifPresent(ep -> ep.setName("Diablo"));
        Race daemonLord = TensuraRaces.DAEMON_LORD.get();
        assertTrue(daemonLord.getEvolutionPercentage(p) < 100, "named, in a physical body, but not awakened");
        cap.setTrueDemonLord(true);
        assertEquals(100, daemonLord.getEvolutionPercentage(p), 1e-9);
    }

    @Test
    void aDivineFighterAwakenedAsDemonLordEvolvesNoFurther() {
        ServerPlayer p = Game.join("Benimaru");
        ITensuraPlayerCapability cap = cap(p);
        cap.setRace(p, TensuraRaces.DIVINE_FIGHTER.get(), true);
        double aura = cap.getBaseAura(), magicule = cap.getBaseMagicule();
        cap.setDemonLordSeed(true);
        // Exactly 10,000 souls, the amount the rule asks, is enough to awaken.
        cap.setSoulPoints(10_000);
        Game.toServer(p, new RequestAwakeningPacket(false));
        assertTrue(cap.isTrueDemonLord());
        // The race stays divine fighter and base aura and magicule match their values from before,
        // so no evolution took place and no reward was added.
        assertSame(TensuraRaces.DIVINE_FIGHTER.get(), cap.getRace());
        assertEquals(aura, cap.getBaseAura(), 1e-9, "an end stage: no evolution reward added again");
        assertEquals(magicule, cap.getBaseMagicule(), 1e-9);
    }
}
