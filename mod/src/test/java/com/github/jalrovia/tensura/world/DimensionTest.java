package com.github.jalrovia.tensura.world;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's dimensions, entered through the labyrinth portal. */
class DimensionTest {
    @Test
    void labyrinthPortalMovesThePlayerIntoTheLabyrinth() {
        ServerPlayer p = Game.join("labyrinth_walker");
        MinecraftServer server = p.getServer();
        assertNotNull(server.m_129880_(TensuraDimensions.LABYRINTH), "made from the base mod's dimension file");
        assertNotNull(server.m_129880_(TensuraDimensions.HELL));

        ServerLevel overworld = p.serverLevel();
        BlockPos pos = p.m_20183_();
        overworld.m_7731_(pos, TensuraBlocks.LABYRINTH_PORTAL.get().m_49966_(), 3);
        BlockState portal = overworld.m_8055_(pos);
        portal.m_60734_().m_7892_(portal, overworld, pos, p); // the host's check of the blocks a player stands in
        assertSame(server.m_129880_(TensuraDimensions.LABYRINTH), p.m_9236_());
        assertEquals(300, p.f_19839_, "the portal cooldown of a successful change");
    }
}
