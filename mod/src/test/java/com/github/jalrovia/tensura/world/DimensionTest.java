package com.github.jalrovia.tensura.world;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapability;
import com.github.jalrovia.tensura.capability.magicule.MagiculeChunkCapabilityImpl;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's dimensions, entered through the labyrinth portal, and the magicule of a level's chunks. */
class DimensionTest {
    @Test
    void labyrinthPortalMovesThePlayerIntoTheLabyrinth() {
        ServerPlayer p = Game.join("labyrinth_walker");
        MinecraftServer server = p.getServer();
        ServerLevel labyrinth = server.m_129880_(TensuraDimensions.LABYRINTH);
        assertNotNull(labyrinth, "made from the base mod's dimension file");
        assertNotNull(server.m_129880_(TensuraDimensions.HELL));

        // The portal is placed at the player's own position, so the next tick finds it without the
        // player moving.
        p.serverLevel().m_7731_(p.m_20183_(), TensuraBlocks.LABYRINTH_PORTAL.get().m_49966_(), 3);
        server.tickServer(); // the player's tick finds the portal among the blocks its box is in
        assertSame(labyrinth, p.m_9236_());
        // The threshold of 250 lies between the success cooldown (300) and the failure cooldown
        // (100).
        assertTrue(p.f_19839_ > 250, "the portal cooldown of a successful change (300), not of a failure (100): " + p.f_19839_);
    }

    @Test
    void aLevelsMagiculeModifierFromADataPackSetsItsChunksMagicule() {
        ServerPlayer p = Game.start();
        BlockPos far = new BlockPos(-7000, 64, -7000);
        // The test data pack gives the labyrinth ADD 4000 magicule and ADD 9 regeneration; its chunks' plains add nothing.
        MagiculeChunkCapability labyrinth = MagiculeChunkCapabilityImpl.get(p.getServer().m_129880_(TensuraDimensions.LABYRINTH).m_46745_(far));
        // 1000, which an overworld chunk has, plus the pack's 4000 gives 5000. The regeneration is
        // 10 = 1 + 9.
        assertEquals(5000.0, labyrinth.getMaxMagicule());
        assertEquals(10.0, labyrinth.getRegenerationRate());
        assertEquals(5000.0, labyrinth.getMagicule(far), "a chunk starts full");
        assertEquals(1000.0, MagiculeChunkCapabilityImpl.get(p.serverLevel().m_46745_(far)).getMaxMagicule(), "the overworld has no level modifier");
    }
}
