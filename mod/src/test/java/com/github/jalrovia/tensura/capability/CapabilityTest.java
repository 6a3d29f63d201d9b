/*
 * Joins players to a running server and checks the base mod's per-player capabilities across two
 * moves. The first is saving to NBT and loading into a new player object, and the second is dying
 * and being respawned through the player list. A second test reads, spends and regenerates the
 * magicule stored for a chunk over server ticks. The helpers fetch each capability and fail the
 * test at once if a player lacks it.
 */
package com.github.jalrovia.tensura.capability;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapabilityImpl;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.smithing.SmithingCapability;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.items.TensuraSmithingSchematicItems;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.world.TensuraGameRules;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's capabilities: a player's data saved, loaded and carried through death and respawn; a chunk's magicule. */
class CapabilityTest {
    private static ITensuraPlayerCapability cap(ServerPlayer p) {
        return TensuraPlayerCapability.getFrom(p).resolve().orElseThrow();
    }

    private static boolean knowsSchematic(ServerPlayer p) {
        // Knowing this one schematic stands for the smithing capability's saved state.
        return SmithingCapability.getFrom(p).resolve().orElseThrow().hasSchematic(TensuraSmithingSchematicItems.ANTI_MAGIC_MASK.get());
    }

    private static double infectionAge(ServerPlayer p) {
        return TensuraEffectsCapability.getFrom(p).resolve().orElseThrow().getInfectionAge();
    }

    @Test
    void playerDataIsSavedLoadedAndKeptThroughRespawnLessTheDeathPenaltyRule() {
        ServerPlayer p = Game.join("Phoenix");
        MinecraftServer server = p.getServer();
        // These are the values the death penalty acts on: 1000 aura, 100 magicule and 40 soul
        // points.
        cap(p).setRace(p, TensuraRaces.HUMAN.get(), true);
        cap(p).setBaseAura(1000, p);
        cap(p).setBaseMagicule(100, p);
        cap(p).setSoulPoints(40);
        SkillUtils.learnSkill(p, CommonSkills.FARSIGHT.get());
        TensuraEPCapability.getFrom(p).ifPresent(ep -> ep.setHumanKill(3));
        TensuraEffectsCapability.getFrom(p).ifPresent(effects -> effects.setInfectionAge(4));
        ItemStack schematic = new ItemStack(TensuraSmithingSchematicItems.ANTI_MAGIC_MASK.get());
        p.m_21008_(InteractionHand.MAIN_HAND, schematic);
        // Using the item in hand is how the schematic is learned, so the check covers that path
        // and not a setter.
        schematic.m_41720_().m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        assertTrue(knowsSchematic(p), "the schematic read from the hand");

        // The player's save loads into a new player object.
        ServerPlayer loaded = new ServerPlayer(server, p.serverLevel(), p.getGameProfile());
        // Saves p and loads the tag into a fresh player, so each capability must write and read
        // its own data.
        loaded.load(p.saveWithoutId(new CompoundTag()));
        assertEquals(3, TensuraEPCapability.getFrom(loaded).resolve().orElseThrow().getHumanKill());
        assertTrue(knowsSchematic(loaded));
        assertEquals(4.0, infectionAge(loaded));

        // Killed, then respawned by the server: a new player object, with the rule's share of base aura, magicule and souls lost.
        GameRules.IntegerValue penalty = p.m_9236_().m_46469_().m_46170_(TensuraGameRules.EP_DEATH_PENALTY);
        // The rule counts half-percents, so 50 takes 25 percent of base aura, magicule and soul
        // points.
        penalty.m_151489_(50, server);
        try {
            // The largest float damage must both count as a hit and leave the player dying.
            assertTrue(p.m_6469_(DamageSource.f_19317_, Float.MAX_VALUE) && p.m_21224_());
            // With false, this is a respawn after death, so the server builds a new player, and
            // the capabilities must be copied across from the dead one.
            ServerPlayer back = server.getPlayerList().respawn(p, false);
            assertNotSame(p, back);
            assertSame(back, server.getPlayerList().getPlayer(p.m_20148_()));
            assertSame(TensuraRaces.HUMAN.get(), TensuraPlayerCapability.getRace(back));
            assertTrue(SkillAPI.getSkillsFrom(back).getSkill(CommonSkills.FARSIGHT.get()).isPresent());
            assertEquals(3, TensuraEPCapability.getFrom(back).resolve().orElseThrow().getHumanKill());
            assertTrue(knowsSchematic(back));
            assertEquals(0.0, infectionAge(back), "effect data does not outlive a death");
            // 1000 × 0.75 = 750, 100 × 0.75 = 75 and 40 × 0.75 = 30.
            assertEquals(750.0, cap(back).getBaseAura(), 1e-9, "a rule of 50 takes a quarter");
            assertEquals(75.0, cap(back).getBaseMagicule(), 1e-9);
            assertEquals(30, cap(back).getSoulPoints());
            // The max aura attribute follows the reduced base aura.
            assertEquals(750.0, back.m_21133_(TensuraAttributeRegistry.MAX_AURA.get()), 1e-9);
            assertEquals(750.0, cap(back).getAura(), 1e-9, "refilled to the new maximum");
            assertEquals(20.0, back.m_21233_(), "the race's attributes are set on the new player");
        } finally {
            // Restores the default of 20 so the changed rule does not outlast this test, even if
            // an assertion fails.
            penalty.m_151489_(20, server);
        }
    }

    @Test
    void chunkMagiculeIsComputedTakenAndRegeneratedOverTheServersTicks() {
        ServerPlayer p = Game.join("Magicule drinker");
        BlockPos pos = p.m_20183_();
        MagiculeChunkCapability chunk = MagiculeChunkCapabilityImpl.get(p.serverLevel().m_46745_(pos));
        // The chunk at the player's position starts at 1000.
        assertEquals(1000.0, chunk.getMagicule(pos), "the config's base, to which the plains' data adds nothing");
        assertTrue(chunk.consumeMagicule(pos, 300));
        // Only 700 remain, so asking for 800 fails and takes nothing.
        assertFalse(chunk.consumeMagicule(pos, 800), "all or nothing");
        assertEquals(700.0, chunk.getMagicule(pos), 1e-9);
        // Fifty ticks at one per tick give back 50: 700 + 50 = 750.
        for (int i = 0; i < 50; i++) p.getServer().tickServer();
        assertEquals(750.0, chunk.getMagicule(pos), 1e-9, "the base regeneration of one a tick");
    }
}
