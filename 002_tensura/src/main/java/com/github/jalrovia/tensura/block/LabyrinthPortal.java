/*
 * Defines an invisible portal block that sends entities between the LABYRINTH dimension and
 * Level.f_46428_. Contact in m_7892_ is handled only on a ServerLevel: once the entity passes its
 * checks, the other dimension is chosen, fetched from the server and entered through
 * changeDimension with a new LabyrinthTeleporter. A missing level goes to failedTeleportation
 * instead. Several overrides return fixed values, so the block answers the same for every state
 * and position.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.client.TensuraGUIHelper;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.dimensions.LabyrinthTeleporter;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Material;
import net.minecraft.world.level.material.MaterialColor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.Shapes;

import org.jetbrains.annotations.Nullable;

public class LabyrinthPortal extends SimpleBlock {
    public LabyrinthPortal() {
        // The material builder sets three flags before m_76359_ builds it. The properties chain is
        // the light-path block's chain plus m_60910_, and its light lambda again returns 15 for
        // every state.
        super(new Material.Builder(MaterialColor.f_76398_).m_76354_().m_76353_().m_76359_(), properties -> properties.m_60971_((blockState, blockGetter, blockPos) -> {
            return false;
        }).m_222994_().m_60955_().m_60910_().m_60918_(SoundType.f_154654_).m_60953_((state) -> {
            return 15;
        }).m_60913_(-1.0F, 3600000.0F));
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.INVISIBLE;
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pos, RandomSource pRandom) {
        // Each call hands the level, the state, the position and the portal's item to
        // TensuraGUIHelper.spawnMarkerParticle.
        TensuraGUIHelper.spawnMarkerParticle(pLevel, pState, pos, TensuraBlocks.Items.LABYRINTH_PORTAL.get());
    }

    public boolean m_180643_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return false;
    }

    public boolean m_5946_(BlockState pState, Fluid pFluid) {
        return false;
    }

    public boolean m_6864_(BlockState pState, BlockPlaceContext pUseContext) {
        return false;
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        return true;
    }

    @Nullable
    public BlockPathTypes getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Mob mob) {
        // The answer is BLOCKED for every state, position and mob, including a null mob.
        return BlockPathTypes.BLOCKED;
    }

    public void m_7892_(BlockState pState, Level pLevel, BlockPos pPos, Entity pEntity) {
        if (pLevel instanceof ServerLevel serverLevel) {
            // The entity must pass four flag calls. Its box, offset by the negated coordinates of
            // pPos, must also give true from Shapes.m_83157_ against the block's shape under
            // BooleanOp.f_82689_ before any move starts.
            if (!pEntity.m_20159_() && !pEntity.m_20092_() && !pEntity.m_20160_() && pEntity.m_6072_() && Shapes.m_83157_(Shapes.m_83064_(pEntity.m_20191_().m_82386_(-pPos.m_123341_(), -pPos.m_123342_(), -pPos.m_123343_())), pState.m_60808_(pLevel, pPos), BooleanOp.f_82689_)) {
                // The destination flips: from LABYRINTH it is Level.f_46428_, and from any other
                // dimension it is LABYRINTH.
                ResourceKey<Level> key = pLevel.m_46472_() == TensuraDimensions.LABYRINTH ? Level.f_46428_ : TensuraDimensions.LABYRINTH;
                if (key == pLevel.m_46472_()) return;
                ServerLevel level = serverLevel.m_7654_().m_129880_(key);
                // A missing target level reports the failure; this return, like the one above,
                // also skips the superclass call at the end of the method.
                if (level == null) {
                    this.failedTeleportation(pEntity, "ServerLevel");
                    return;
                }
                pEntity.changeDimension(level, new LabyrinthTeleporter());
                // f_19839_ is set to 300 after a move, while failedTeleportation sets it to 100.
                pEntity.f_19839_ = 300;
            }
        }
        super.m_7892_(pState, pLevel, pPos, pEntity);
    }

    private void failedTeleportation(Entity entity, String argument) {
        if (entity instanceof Player) {
            Player player = (Player) entity;
            // Only players get the red translated message, with the argument filled into the key's
            // text, but f_19839_ is set for any entity.
            player.m_5661_(Component.m_237110_("tensura.labyrinth.teleportation_fail", argument).m_130940_(ChatFormatting.RED), false);
        }
        entity.f_19839_ = 100;
    }

    protected void m_142387_(Level pLevel, Player pPlayer, BlockPos pPos, BlockState pState) {

    }

    public boolean m_7420_(BlockState pState, BlockGetter pLevel, BlockPos pPos) {
        return true;
    }
}
