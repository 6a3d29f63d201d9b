/*
 * Holds a stack of hell moth eggs whose size is kept in EGGS and whose hatching progress is kept
 * in HATCH. Living entities other than moths, caterpillars and bats that touch the block may crack
 * an egg through destroyEgg. A cracked egg drops hell moth silk and calls decreaseEggs, and
 * breaking the block also calls decreaseEggs. On the server, m_213898_ raises HATCH, and once
 * HATCH reaches 2 it removes the block and spawns one caterpillar per egg. Placing more eggs onto
 * the block adds to the stack, up to four.
 */
package com.github.jalrovia.tensura.block;

import com.github.jalrovia.tensura.entity.HellCaterpillarEntity;
import com.github.jalrovia.tensura.entity.HellMothEntity;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ambient.Bat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.level.BlockEvent;

public class MothEggBlock extends Block {
    /**
     * m_5940_ picks between these two shapes. A single egg uses a 9 by 9 footprint and two or more
     * eggs use 14 by 14, both 7 units tall.
     */
    private static final VoxelShape ONE_EGG_AABB = Block.m_49796_(3.0D, 0.0D, 3.0D, 12.0D, 7.0D, 12.0D);
    private static final VoxelShape MULTIPLE_EGGS_AABB = Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 7.0D, 15.0D);
    public static final IntegerProperty HATCH;
    public static final IntegerProperty EGGS;

    public MothEggBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default state has no hatch progress and one egg.
        this.m_49959_((BlockState)((BlockState)((BlockState)this.f_49792_.m_61090_()).m_61124_(HATCH, 0)).m_61124_(EGGS, 1));
    }

    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
        // An entity that passes this filter must still pass canDestroyEgg and the random roll in
        // destroyEgg before an egg breaks.
        if (!entity.m_20161_() && !(entity instanceof HellMothEntity) && !(entity instanceof HellCaterpillarEntity)) {
            this.destroyEgg(level, state, pos, entity);
        }

        super.m_141947_(level, pos, state, entity);
    }

    private void destroyEgg(Level level, BlockState state, BlockPos pos, Entity entity) {
        if (canDestroyEgg(level, entity)) {
            // On the server there is a 1 in 100 chance that the egg breaks
            if (!level.f_46443_ && level.f_46441_.m_188503_(100) == 0 && state.m_60713_(TensuraBlocks.MOTH_EGG.get())) {
                if (entity instanceof Player) {
                    Player player = (Player)entity;
                    // Nothing breaks for a player whose abilities have f_35937_ set.
                    if (player.m_150110_().f_35937_) {
                        return;
                    }

                    // Posting a Forge BreakEvent lets other handlers cancel the crack, and a true
                    // result from post means it was cancelled.
                    BlockEvent.BreakEvent preGrief = new BlockEvent.BreakEvent(level, pos, state, player);
                    if (MinecraftForge.EVENT_BUS.post(preGrief)) {
                        return;
                    }
                } else if (!ForgeEventFactory.getMobGriefingEvent(level, entity)) {
                    return;
                }

                // Each successful crack removes exactly one egg and drops one silk item at the
                // block.
                this.decreaseEggs(level, pos, state);
                Block.m_49840_(level, pos, ((Item)TensuraMobDropItems.HELL_MOTH_SILK.get()).m_7968_());
            }
        }
    }

    /**
     * Plays a sound with pitch between 0.9 and 1.1. With one egg or fewer, the block is removed.
     * Otherwise the count drops by one with update flag 2, and a game event and level event 2001
     * follow. For example, 3 eggs become 2, and 1 egg clears the block.
     */
    private void decreaseEggs(Level level, BlockPos pos, BlockState state) {
        level.m_5594_((Player)null, pos, SoundEvents.f_12533_, SoundSource.BLOCKS, 0.7F, 0.9F + level.f_46441_.m_188501_() * 0.2F);
        int eggs = (Integer)state.m_61143_(EGGS);
        if (eggs <= 1) {
            level.m_46961_(pos, false);
        } else {
            level.m_7731_(pos, (BlockState)state.m_61124_(EGGS, eggs - 1), 2);
            level.m_220407_(GameEvent.f_157794_, pos, GameEvent.Context.m_223722_(state));
            level.m_46796_(2001, pos, Block.m_49956_(state));
        }
    }

    /**
     * Runs only when shouldUpdateHatchLevel passes and onEggCanPlace holds for this position.
     * HATCH values 0 and 1 step up by one, and at 2 the eggs hatch. So hatching takes three
     * successful passes: 0 to 1, 1 to 2, then hatch.
     */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (this.shouldUpdateHatchLevel(level) && onEggCanPlace(level, pos)) {
            int hatch = (Integer)state.m_61143_(HATCH);
            if (hatch >= 2) {
                level.m_5594_((Player)null, pos, SoundEvents.f_12535_, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
                level.m_7471_(pos, false);

                // EGGS is read from the state passed in, which is still available after the block
                // is removed, so each egg yields one caterpillar.
                for(int index = 0; index < (Integer)state.m_61143_(EGGS); ++index) {
                    level.m_46796_(2001, pos, Block.m_49956_(state));
                    HellCaterpillarEntity caterpillar = (HellCaterpillarEntity)((EntityType)TensuraEntityTypes.HELL_CATERPILLAR.get()).m_20615_(level);
                    // If entity creation returns null, no further caterpillars are spawned.
                    if (caterpillar == null) {
                        return;
                    }

                    caterpillar.m_146762_(-24000);
                    // Each caterpillar is shifted 0.2 along x per index, starting at x + 0.3, so
                    // four eggs spread from 0.3 to 0.9 across the block.
                    caterpillar.m_7678_((double)pos.m_123341_() + 0.3 + (double)index * 0.2, (double)pos.m_123342_(), (double)pos.m_123343_() + 0.3, 0.0F, 0.0F);
                    caterpillar.m_6518_(level, level.m_6436_(caterpillar.m_20183_()), MobSpawnType.BREEDING, null, null);
                    level.m_7967_(caterpillar);
                }
            } else {
                level.m_5594_((Player)null, pos, SoundEvents.f_12534_, SoundSource.BLOCKS, 0.7F, 0.9F + random.m_188501_() * 0.2F);
                level.m_7731_(pos, (BlockState)state.m_61124_(HATCH, hatch + 1), 2);
            }
        }

    }

    /**
     * Tests the position pos.m_7495_() with canPlaceEgg, and m_213898_ and m_6807_ both rely on
     * this result.
     */
    public static boolean onEggCanPlace(BlockGetter level, BlockPos pos) {
        return canPlaceEgg(level, pos.m_7495_());
    }

    /**
     * True when the block at pos carries either of the two block tags.
     */
    public static boolean canPlaceEgg(BlockGetter reader, BlockPos pos) {
        return reader.m_8055_(pos).m_204336_(BlockTags.f_13035_) || reader.m_8055_(pos).m_204336_(BlockTags.f_13089_);
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        // Fires level event 2005 on the server when onEggCanPlace holds for this position.
        if (onEggCanPlace(level, pos) && !level.f_46443_) {
            level.m_46796_(2005, pos, 0);
        }

    }

    /**
     * Always true while m_46942_ lies strictly between 0.65 and 0.69, and otherwise true with a 1
     * in 300 chance per call. For example, a value of 0.67 passes every time.
     */
    private boolean shouldUpdateHatchLevel(Level level) {
        float timeOfDay = level.m_46942_(1.0F);
        if (timeOfDay < 0.69 && timeOfDay > 0.65) {
            return true;
        } else {
            return level.f_46441_.m_188503_(300) == 0;
        }
    }

    /**
     * After normal harvest handling, one egg is removed, so a block holding three eggs is set back
     * with two rather than disappearing.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack stack) {
        super.m_6240_(level, player, pos, state, blockEntity, stack);
        this.decreaseEggs(level, pos, state);
    }

    public boolean m_6864_(BlockState state, BlockPlaceContext useContext) {
        // Accepts replacement only when m_7078_ is false, the held item is this block's item, and
        // fewer than 4 eggs are present; otherwise the superclass decides.
        return !useContext.m_7078_() && useContext.m_43722_().m_150930_(this.m_5456_()) && (Integer)state.m_61143_(EGGS) < 4 || super.m_6864_(state, useContext);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        // Returns null, refusing placement, unless the fluid state at the target reports m_76178_
        // as true.
        if (!fluidState.m_76178_()) {
            return null;
        } else {
            BlockState blockState = context.m_43725_().m_8055_(context.m_8083_());
            // Placing onto an existing egg block adds one egg, capped at 4, so 2 becomes 3 and 4
            // stays 4.
            return blockState.m_60713_(this) ? (BlockState)blockState.m_61124_(EGGS, Math.min(4, (Integer)blockState.m_61143_(EGGS) + 1)) : super.m_5573_(context);
        }
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return (Integer)state.m_61143_(EGGS) > 1 ? MULTIPLE_EGGS_AABB : ONE_EGG_AABB;
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(new Property[]{HATCH, EGGS});
    }

    /**
     * Only living entities can crack an egg, and moths, caterpillars and bats are excluded.
     * Players pass, and other mobs need the Forge mob griefing check to allow it.
     */
    private boolean canDestroyEgg(Level level, Entity entity) {
        if (entity instanceof HellMothEntity) {
            return false;
        } else if (entity instanceof HellCaterpillarEntity) {
            return false;
        } else if (entity instanceof Bat) {
            return false;
        } else if (!(entity instanceof LivingEntity)) {
            return false;
        } else {
            return entity instanceof Player || ForgeEventFactory.getMobGriefingEvent(level, entity);
        }
    }

    static {
        // Both properties reuse shared BlockStateProperties instances.
        HATCH = BlockStateProperties.f_61416_;
        EGGS = BlockStateProperties.f_61415_;
    }
}
