/*
 * Picks landing spots for a teleporter tied to the labyrinth. Any entity entering
 * TensuraDimensions.LABYRINTH gets the entrance stored in LabyrinthSaveData, but players who have
 * beaten the colossus get the passed entrance instead. A ServerPlayer heading to its m_8963_
 * dimension lands on its m_8961_ point, and every other case uses ITeleporter's default.
 */
package com.github.jalrovia.tensura.registry.dimensions;

import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.world.savedata.LabyrinthSaveData;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

import org.jetbrains.annotations.Nullable;

public class LabyrinthTeleporter implements ITeleporter {
    public boolean isVanilla() {
        return false;
    }

    @Override
    public @Nullable PortalInfo getPortalInfo(Entity entity, ServerLevel destWorld, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        if (destWorld.m_46472_() == TensuraDimensions.LABYRINTH) {
            LabyrinthSaveData saveData = LabyrinthSaveData.get(destWorld.m_7654_().m_129783_());
            Vec3 pos = saveData.getEntrancePos();
            // Either the save data's record or the effects capability is enough, while non-player
            // entities always get the ordinary entrance.
            if (entity instanceof Player player && (LabyrinthSaveData.isEntityPassedColossus(player) || TensuraEffectsCapability.isColossusWon(player)))
                pos = saveData.getPassedEntrance();
            return new PortalInfo(pos, Vec3.f_82478_, 0, 0);
        } else if (entity instanceof ServerPlayer player && player.m_8963_() == destWorld.m_46472_()) {
            // Unlike HellTeleporter, no height check or platform follows. The raw m_8961_ point is
            // used if m_36130_ is empty, and m_220360_ is used only when m_8961_ is null.
            BlockPos pos = player.m_8961_();

            if (pos != null) {
                Optional<Vec3> optional = Player.m_36130_(destWorld, pos, player.m_8962_(), player.m_8964_(), true);
                if (optional.isPresent()) pos = new BlockPos(optional.get());
            } else pos = destWorld.m_220360_();

            return new PortalInfo(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), Vec3.f_82478_, player.m_8962_(), 0);
        }

        // Reached by non-player entities leaving the labyrinth and by players not bound for their
        // m_8963_ dimension.
        return ITeleporter.super.getPortalInfo(entity, destWorld, defaultPortalInfo);
    }
}
