/*
 * Chooses where an entity lands when it is sent through this Forge teleporter, with a separate
 * case for players entering TensuraDimensions.HELL. getPortalInfo first picks a start position for
 * one of three cases: a player entering hell, a player heading to its m_8963_ dimension, or
 * anything else. It then moves that position to the WORLD_SURFACE height when the block checks
 * fail, and builds a platform with one of the two static helpers when the block at m_7495_ passes
 * m_60795_. The setSpawn flag, fixed at construction, decides whether player arrivals are also
 * recorded through m_9158_.
 */
package com.github.jalrovia.tensura.registry.dimensions;

import com.github.jalrovia.tensura.data.TensuraTags;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.Nullable;

public class HellTeleporter implements ITeleporter {
    /**
     * When true, both player branches pass the final, height-adjusted pos to m_9158_, so the
     * recorded point matches the landing spot.
     */
    private final boolean setSpawn;

    public HellTeleporter(boolean setSpawn) {
        this.setSpawn = setSpawn;
    }

    public boolean isVanilla() {
        return false;
    }

    @Override
    public @Nullable PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // Runs before any branch, so every entity gets f_19802_ set to 60 whatever destination is
        // chosen.
        entity.f_19802_ = 60;

        if (entity instanceof ServerPlayer player && destWorld.m_46472_() == TensuraDimensions.HELL) {
            BlockPos pos = entity.m_20183_();

            // The m_8961_ point replaces the entity's current position only when the player's
            // m_8963_ is hell itself; if m_36130_ finds nothing, the raw respawnPos is used.
            if (player.m_8963_() == destWorld.m_46472_()) {
                BlockPos respawnPos = player.m_8961_();
                if (respawnPos != null) {
                    Optional<Vec3> optional = Player.m_36130_(destWorld, respawnPos, player.m_8962_(), player.m_8964_(), true);
                    pos = optional.map(BlockPos::new).orElse(respawnPos);
                }
            }

            // Unlike the other two branches, this one also moves the position when the block at
            // m_7495_ passes m_60795_, not only when the block at m_7494_ fails it.
            if (!destWorld.m_8055_(pos.m_7494_()).m_60795_() || destWorld.m_8055_(pos.m_7495_()).m_60795_()) {
                int yHeight = destWorld.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
                // A heightmap value under 10 falls back to 128, so a column reporting 4 sends the
                // entity to y 128.
                if (yHeight < 10) yHeight = 128;

                pos = pos.m_175288_(yHeight);
                // makeStonePlatform calls m_46597_ on every position in its box without checking,
                // unlike makeSolidSpacePlatform.
                if (destWorld.m_8055_(pos.m_7495_()).m_60795_()) {
                    makeStonePlatform(destWorld, pos);
                }
            }

            if (setSpawn) player.m_9158_(destWorld.m_46472_(), pos, player.m_146908_(), true, false);
            return new PortalInfo(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec3.f_82478_, 0, 0);
        } else if (entity instanceof ServerPlayer player && player.m_8963_() == destWorld.m_46472_()) {
            // Falls back to destWorld.m_220360_() only when m_8961_ is null, and keeps m_8961_
            // unchanged when m_36130_ returns nothing.
            BlockPos pos = player.m_8961_();

            if (pos != null) {
                Optional<Vec3> optional = Player.m_36130_(destWorld, pos, player.m_8962_(), player.m_8964_(), true);
                if (optional.isPresent()) pos = new BlockPos(optional.get());
            } else pos = destWorld.m_220360_();

            if (!destWorld.m_8055_(pos.m_7494_()).m_60795_()) {
                int yHeight = destWorld.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
                if (yHeight < 10) yHeight = 128;

                pos = pos.m_175288_(yHeight);
                if (destWorld.m_8055_(pos.m_7495_()).m_60795_()) {
                    makeSolidSpacePlatform(destWorld, pos);
                }
            }

            if (setSpawn) player.m_9158_(destWorld.m_46472_(), pos, player.m_146908_(), true, false);
            return new PortalInfo(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec3.f_82478_, player.m_8962_(), 0);
        }

        // Entities that are not ServerPlayers, and players bound for a dimension other than their
        // m_8963_, start where they stand and keep their own m_146908_ and m_146909_.
        BlockPos pos = entity.m_20183_();
        if (!destWorld.m_8055_(pos.m_7494_()).m_60795_()) {
            int yHeight = destWorld.m_6924_(Heightmap.Types.WORLD_SURFACE, pos.m_123341_(), pos.m_123343_());
            if (yHeight < 10) yHeight = 128;

            pos = pos.m_175288_(yHeight);
            if (destWorld.m_8055_(pos.m_7495_()).m_60795_()) {
                makeSolidSpacePlatform(destWorld, pos);
            }
        }

        return new PortalInfo(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec3.f_82478_, entity.m_146908_(),  entity.m_146909_());
    }

    /**
     * With j one below pos, pos (10, 64, -5) gives Blocks.f_50016_ on x 9 to 11, y 64 to 66, z -6
     * to -4 (27 positions), and Blocks.f_50069_ on the 9 positions at y 63.
     */
    public static void makeStonePlatform(ServerLevel level, BlockPos pos) {
        int i = pos.m_123341_();
        int j = pos.m_123342_() - 1;
        int k = pos.m_123343_();

        BlockPos.m_121976_(i - 1, j + 1, k - 1, i + 1, j + 3, k + 1)
                .forEach(blockPos -> level.m_46597_(blockPos, Blocks.f_50016_.m_49966_()));
        BlockPos.m_121976_(i - 1, j, k - 1, i + 1, j, k + 1)
                .forEach(blockPos -> level.m_46597_(blockPos, Blocks.f_50069_.m_49966_()));
    }

    /**
     * Uses the same box, but above the floor only blocks in SKILL_BREAK_EASY are changed. Floor
     * blocks become SOLID_SPACE only if they pass m_60795_ or carry that tag, and each one also
     * gets m_186460_ with 1200 (20 * 60).
     */
    public static void makeSolidSpacePlatform(ServerLevel level, BlockPos pos) {
        int i = pos.m_123341_();
        int j = pos.m_123342_() - 1;
        int k = pos.m_123343_();

        BlockPos.m_121976_(i - 1, j + 1, k - 1, i + 1, j + 3, k + 1)
                .forEach(blockPos -> {
                    if (level.m_8055_(blockPos).m_204336_(TensuraTags.Blocks.SKILL_BREAK_EASY))
                        level.m_46597_(blockPos, Blocks.f_50016_.m_49966_());
                });
        BlockPos.m_121976_(i - 1, j, k - 1, i + 1, j, k + 1)
                .forEach(blockPos -> {
                    BlockState state = level.m_8055_(blockPos);
                    if (state.m_60795_() || state.m_204336_(TensuraTags.Blocks.SKILL_BREAK_EASY)) {
                        level.m_46597_(blockPos, ((Block) TensuraBlocks.SOLID_SPACE.get()).m_49966_());
                        level.m_186460_(blockPos, (Block) TensuraBlocks.SOLID_SPACE.get(), 20 * 60);
                    }
                });
    }
}
