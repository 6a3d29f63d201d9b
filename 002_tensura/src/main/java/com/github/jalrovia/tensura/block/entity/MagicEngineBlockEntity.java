/*
 * Block entity that keeps a single barrier entity at its block while the block state's ENABLED
 * property is true, and removes it when that property is false. The static tick does work only on
 * the server side, since it casts the level to ServerLevel, and looks up the remembered barrier
 * UUID there. It then spawns a barrier, adds life to the existing one, or discards it and forgets
 * the id. That UUID is the only state carried between ticks, and it is saved in the block's tag
 * under "Barrier" and added to the update tag sent to clients.
 */
package com.github.jalrovia.tensura.block.entity;

import com.github.jalrovia.tensura.block.MagicEngineBlock;
import com.github.jalrovia.tensura.entity.magic.barrier.MagicEngineBarrierEntity;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;

public class MagicEngineBlockEntity extends BlockEntity {
    public int spin;
    /**
     * Id of the barrier this engine spawned, or null when there is none; it must be cleared
     * whenever the entity is discarded or missing, because a non-null value stops the tick from
     * spawning a replacement.
     */
    private UUID barrier;

    public MagicEngineBlockEntity(BlockPos blockPos, BlockState blockState) {
        super((BlockEntityType) TensuraBlockEntities.MAGIC_ENGINE.get(), blockPos, blockState);
    }

    protected void m_183515_(CompoundTag nbt) {
        super.m_183515_(nbt);
        // With no barrier, the key is removed rather than left holding an earlier id.
        if (this.barrier != null) {
            nbt.m_128362_("Barrier", this.barrier);
        } else {
            nbt.m_128473_("Barrier");
        }

    }

    public void m_142466_(CompoundTag nbt) {
        super.m_142466_(nbt);
        // A missing key resets the field to null, so loading replaces any id held before.
        if (nbt.m_128403_("Barrier")) {
            this.barrier = nbt.m_128342_("Barrier");
        } else {
            this.barrier = null;
        }

    }

    @Nullable
    public UUID getBarrierUUID() {
        return this.barrier;
    }

    public void setBarrierUUID(@Nullable UUID uuid) {
        this.barrier = uuid;
    }

    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    /**
     * Adds the barrier id to the base update tag, so clients get the same field the save writes.
     */
    public CompoundTag m_5995_() {
        CompoundTag compoundTag = super.m_5995_();
        this.m_183515_(compoundTag);
        return compoundTag;
    }

    public static void tick(Level level, BlockPos blockPos, BlockState blockState, MagicEngineBlockEntity blockEntity) {
        if (!level.m_5776_()) {
            ServerLevel serverLevel = (ServerLevel)level;
            UUID uuid = blockEntity.getBarrierUUID();
            if ((Boolean)blockState.m_61143_((Property) MagicEngineBlock.ENABLED)) {
                if (uuid != null) {
                    Entity entity = serverLevel.m_8791_(uuid);
                    if (entity instanceof MagicEngineBarrierEntity) {
                        MagicEngineBarrierEntity barrierEntity = (MagicEngineBarrierEntity)entity;
                        // A barrier that has drifted away from the engine is discarded
                        if (entity.m_20238_(Vec3.m_82512_(blockPos)) >= 1.0D) {
                            entity.m_146870_();
                            blockEntity.setBarrierUUID(null);
                        } else {
                            barrierEntity.increaseLife(1);
                        }
                    } else {
                        // The id names nothing usable here (gone, or not a barrier), so clearing
                        // it lets the next enabled tick spawn a fresh barrier.
                        blockEntity.setBarrierUUID(null);
                    }
                } else {
                    MagicEngineBarrierEntity newBarrier = new MagicEngineBarrierEntity(level);
                    // A new barrier starts with life 20 and is positioned from blockPos before
                    // being added to the level, and then its id is recorded.
                    newBarrier.setLife(20);
                    newBarrier.m_146884_(Vec3.m_82512_(blockPos));
                    level.m_7967_(newBarrier);
                    blockEntity.setBarrierUUID(newBarrier.m_20148_());
                }
            } else {
                if (uuid == null) {
                    return;
                }

                // While disabled, any barrier still present is discarded, and the id is cleared
                // either way.
                Entity barrier = serverLevel.m_8791_(uuid);
                if (barrier instanceof MagicEngineBarrierEntity) {
                    barrier.m_146870_();
                }

                blockEntity.setBarrierUUID(null);
            }

        }
    }

    public Packet m_58483_() {
        return this.getUpdatePacket();
    }
}
