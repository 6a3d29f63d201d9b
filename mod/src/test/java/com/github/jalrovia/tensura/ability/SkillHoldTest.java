/*
 * Drives held skills through the server as a client would: activate and release packets go in by
 * Game.toServer, and the server is ticked between them so each skill's hold logic runs. Each test
 * joins a new human player with a chosen magicule amount through human, learns one skill, then
 * reads the level, the player's magicule, or the skill instance's mastery, tag or mode after each
 * packet or tick. The order matters: activation starts the hold, ticks advance it, and the release
 * packet ends it. One test captures standard output around its packets so the printed text can be
 * searched afterwards.
 */
package com.github.jalrovia.tensura.ability;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.TickingSkill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.entity.magic.projectile.WindBladeProjectile;
import com.github.jalrovia.tensura.network.play2server.skill.RequestChangeModeButtonPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillReleasePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillScrollPacket;
import com.github.jalrovia.tensura.registry.magic.SpiritualMagics;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.renritix.entity.TaoistArrayEntity;
import com.renritix.registry.skill.CultivationSkills;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** Skills held over the server's ticks and let go by the release packet (jobs B4, B5; an unmastered light goes by its scheduled tick), and the addon's skills on the mode key (A8). */
class SkillHoldTest {
    /**
     * Joins a player, sets its race to human through the capability when present, then sets
     * magicule; the magicule is set after the race, so the value passed in is the one the test
     * starts from.
     */
    private static ServerPlayer human(String name, double magicule) {
        ServerPlayer p = Game.join(name);
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        TensuraPlayerCapability.setMagicule(p, magicule);
        return p;
    }

    /** The server's ticks. */
    private static void tick(ServerPlayer p, int ticks) {
        // Ticks the whole server, not just this player, so scheduled block ticks and every entity
        // in the level advance too; zero or a negative count runs no tick.
        for (int i = 0; i < ticks; i++) p.getServer().tickServer();
    }

    /**
     * Counts WindBladeProjectile entities found around the player; the filter accepts all, so any
     * blade nearby counts, whoever cast it.
     */
    private static int blades(ServerPlayer p) {
        return p.m_9236_().m_6443_(WindBladeProjectile.class, p.m_20191_().m_82400_(5), e -> true).size();
    }

    /**
     * Wind Blade needs a 40-tick hold: released after 20 it casts nothing and all 150 magicule
     * stay; held for 60 it keeps ticking until the release packet, which casts one blade, costs
     * 100 (150 - 100 = 50) and raises mastery to 1.
     */
    @Test
    void spellIsCastOnReleaseOnceHeldForItsCastingTime() {
        ServerPlayer p = human("Windcaller", 150);
        ManasSkill windBlade = SpiritualMagics.WIND_BLADE.get();
        SkillUtils.learnSkill(p, windBlade);
        List<ResourceLocation> ids = List.of(windBlade.getRegistryName());

        Game.toServer(p, new RequestSkillActivatePacket(ids, 0));
        // 20 ticks is half the casting time, so the early release must cast nothing and charge
        // nothing.
        tick(p, 20);
        Game.toServer(p, new RequestSkillReleasePacket(ids, 0));
        assertEquals(0, blades(p), "let go before its 40 ticks: nothing is cast");
        assertEquals(150, TensuraPlayerCapability.getMagicule(p), 1e-9);

        Game.toServer(p, new RequestSkillActivatePacket(ids, 0));
        // 60 ticks is past the 40-tick casting time, yet the blade count stays 0 until the
        // release, showing that casting waits for the key.
        tick(p, 60);
        assertTrue(TickingSkill.isTickingSkill(p, windBlade), "a spell stays held until let go");
        assertEquals(0, blades(p));
        Game.toServer(p, new RequestSkillReleasePacket(ids, 0));
        assertEquals(1, blades(p));
        assertEquals(50, TensuraPlayerCapability.getMagicule(p), 1e-9, "the blade costs 100 magicule");
        assertEquals(1, SkillAPI.getSkillsFrom(p).getSkill(windBlade).orElseThrow().getMastery());
        assertFalse(TickingSkill.isTickingSkill(p, windBlade));
    }

    /**
     * The player looks straight down at a stone placed under its feet, so a 10-tick hold and
     * release sets the light block in the feet position; it is still there 59 ticks later and gone
     * (air) on the 60th.
     */
    @Test
    void unmasteredLightGoesAgainSixtyTicksAfterItIsCast() {
        ServerPlayer p = human("Lamplighter", 100);
        ManasSkill light = SpiritualMagics.LIGHT.get();
        SkillUtils.learnSkill(p, light);
        List<ResourceLocation> ids = List.of(light.getRegistryName());
        BlockPos feet = p.m_20183_();
        p.m_9236_().m_7731_(feet.m_7495_(), Blocks.f_50069_.m_49966_(), 3);
        p.m_146926_(90); // looking down at the stone under its feet

        Game.toServer(p, new RequestSkillActivatePacket(ids, 0));
        tick(p, 10);
        Game.toServer(p, new RequestSkillReleasePacket(ids, 0));
        assertSame(TensuraBlocks.LIGHT_AIR.get(), p.m_9236_().m_8055_(feet).m_60734_(), "the light is set in front of the stone's top");
        // Splitting the 60 ticks as 59 then 1 pins the exact tick of removal: one tick early, the
        // light must still be there.
        tick(p, 59);
        assertSame(TensuraBlocks.LIGHT_AIR.get(), p.m_9236_().m_8055_(feet).m_60734_());
        tick(p, 1);
        assertTrue(p.m_9236_().m_8055_(feet).m_60795_(), "its scheduled tick takes it away");
    }

    /**
     * Water Transform held 40 ticks halves movement speed and drains 30 magicule a second: 40
     * ticks are 2 seconds, so 1000 - 60 = 940. After release, 40 more ticks leave magicule at 940
     * and speed back at its starting value.
     */
    @Test
    void releasingAHeldSkillEndsItsHoldDrainAndHeldModifiers() {
        ServerPlayer p = human("Tidewalker", 1000);
        ManasSkill water = IntrinsicSkills.WATER_TRANSFORM.get();
        SkillUtils.learnSkill(p, water);
        List<ResourceLocation> ids = List.of(water.getRegistryName());
        // Speed is read before activation, as the baseline for both the halved value and the
        // restored one.
        double speed = p.m_21051_(Attributes.f_22279_).getValue();

        Game.toServer(p, new RequestSkillActivatePacket(ids, 0));
        tick(p, 40);
        assertEquals(speed / 2, p.m_21051_(Attributes.f_22279_).getValue(), 1e-9, "held: half speed");
        assertEquals(940, TensuraPlayerCapability.getMagicule(p), 1e-9, "30 magicule a second");

        Game.toServer(p, new RequestSkillReleasePacket(ids, 0));
        tick(p, 40);
        assertEquals(speed, p.m_21051_(Attributes.f_22279_).getValue(), 1e-9);
        assertEquals(940, TensuraPlayerCapability.getMagicule(p), 1e-9, "released: the drain stops");
    }

    /**
     * Great Sage from the addon sits in slot 0 while the mode key packet with 1 and false is sent
     * five times; the modes read 2, 3, 4, 5, then 1, so the skill cycles through five modes from
     * mode 1. Sending -1 with true from mode 1 then wraps to 5.
     */
    @Test
    void modeKeyCyclesAnAddonSkillThroughItsModes() {
        ServerPlayer p = human("Sage", 0);
        ManasSkill greatSage = CultivationSkills.GREAT_SAGE.get();
        SkillUtils.learnSkill(p, greatSage);
        ManasSkillInstance instance = SkillAPI.getSkillsFrom(p).getSkill(greatSage).orElseThrow();
        // The instance is placed in slot 0, the slot the mode key packets below are expected to
        // act on.
        TensuraSkillCapability.getFrom(p).ifPresent(cap -> cap.setInstanceInSlot(instance, 0));

        int[] modes = new int[5];
        for (int i = 0; i < 5; i++) {
            Game.toServer(p, new RequestChangeModeButtonPacket(1, false));
            // The mode is read after every packet, so the array records each step of the cycle in
            // order.
            modes[i] = instance.getMode();
        }
        assertArrayEquals(new int[] {2, 3, 4, 5, 1}, modes);
        Game.toServer(p, new RequestChangeModeButtonPacket(-1, true));
        assertEquals(5, instance.getMode(), "scrolling back wraps to the last mode");
    }

    /**
     * Size Transformation's onHeld ends its own hold within the first ticks; a scroll then sets
     * ScrollUsed in its tag, and the first release packet runs onRelease, which clears it. The
     * second release packet must not run it again, and no usage_hint text may appear in the
     * captured output.
     */
    @Test
    void aHoldThatEndsByItselfIsReleasedOnceWhenItsKeyIsLetGo() {
        ServerPlayer p = human("Shifter", 5000);
        ManasSkill size = CultivationSkills.SIZE_TRANSFORMATION.get();
        SkillUtils.learnSkill(p, size);
        List<ResourceLocation> ids = List.of(size.getRegistryName());
        // The tag is fetched once, before any packet, and the later reads rely on it staying the
        // instance's tag.
        CompoundTag tag = SkillAPI.getSkillsFrom(p).getSkill(size).orElseThrow().getOrCreateTag();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for an autoflushing PrintStream over printed, so anything printed
        // during the packets lands there; the finally restores the old stream even when an
        // assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            // Slot index 1 here, where the other tests use 0; both release packets pass the same
            // 1.
            Game.toServer(p, new RequestSkillActivatePacket(ids, 1));
            tick(p, 3);
            assertFalse(TickingSkill.isTickingSkill(p, size), "its onHeld ends the hold on the first tick");
            Game.toServer(p, new RequestSkillScrollPacket(ids, 2.0));
            assertTrue(tag.m_128471_("ScrollUsed"));
            Game.toServer(p, new RequestSkillReleasePacket(ids, 1));
            assertFalse(tag.m_128471_("ScrollUsed"), "onRelease ran at the key's release");
            Game.toServer(p, new RequestSkillReleasePacket(ids, 1));
        } finally {
            System.setOut(out);
        }
        // This check runs after the finally, over all text printed during the scroll and both
        // releases.
        assertFalse(printed.toString().contains("usage_hint"), "no hint: not released before the scroll, nor a second time");
    }

    /**
     * The wolf is placed at ahead, a point taken 2.0 along from the player, then lowered by 0.5,
     * so that it stands in front of the player; a 5-tick hold and release must bring its health
     * below its maximum.
     */
    @Test
    void alchemistFireBurnsAMobInFrontWithTheAddonsFireDamage() {
        ServerPlayer p = human("Alchemist", 5000);
        ManasSkill fire = CultivationSkills.ALCHEMIST_FIRE.get();
        SkillUtils.learnSkill(p, fire);
        Vec3 ahead = p.m_146892_().m_82549_(p.m_20154_().m_82490_(2.0));
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(ahead.f_82479_, ahead.f_82480_ - 0.5, ahead.f_82481_);
        p.m_9236_().m_7967_(wolf);
        List<ResourceLocation> ids = List.of(fire.getRegistryName());

        Game.toServer(p, new RequestSkillActivatePacket(ids, 0));
        tick(p, 5);
        Game.toServer(p, new RequestSkillReleasePacket(ids, 0));
        assertTrue(wolf.m_21223_() < wolf.m_21233_(), "the breath's damage type is found in the level's registry");
    }

    /**
     * Two players meditate with overlapping holds, the second starting 2 ticks after the first.
     * After 10 more ticks each must be at the x it had before activating, within 1e-6. Five ticks
     * after the second releases, one TaoistArrayEntity remains near the first and none near the
     * second; the first releases last.
     */
    @Test
    void twoPlayersMeditatingAtOnceEachStayAtTheirOwnPlaceOverTheirOwnArray() {
        ServerPlayer first = human("MeditatorA", 0), second = human("MeditatorB", 0);
        ManasSkill dao = CultivationSkills.CULTIVATING_THE_MYSTIC_DAO.get();
        SkillUtils.learnSkill(first, dao);
        SkillUtils.learnSkill(second, dao);
        List<ResourceLocation> ids = List.of(dao.getRegistryName());
        double firstX = first.m_20185_(), secondX = second.m_20185_();

        Game.toServer(first, new RequestSkillActivatePacket(ids, 0));
        // tick(first, ...) advances the whole server, so both players' holds move on even though
        // only first is passed.
        tick(first, 2);
        Game.toServer(second, new RequestSkillActivatePacket(ids, 0));
        tick(first, 10);
        assertEquals(firstX, first.m_20185_(), 1e-6, "each stays where they sat down, not at the other's place");
        assertEquals(secondX, second.m_20185_(), 1e-6);
        Game.toServer(second, new RequestSkillReleasePacket(ids, 0));
        tick(first, 5);
        assertEquals(1, first.m_9236_().m_6443_(TaoistArrayEntity.class, first.m_20191_().m_82400_(3), e -> true).size(), "the second letting go leaves the first's array");
        assertEquals(0, second.m_9236_().m_6443_(TaoistArrayEntity.class, second.m_20191_().m_82400_(3), e -> true).size());
        Game.toServer(first, new RequestSkillReleasePacket(ids, 0));
    }
}
