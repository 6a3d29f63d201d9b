/*
 * Simulates a block that falls as an entity. On the server it then places its carried state where
 * it lands, breaks into loot drops, or is discarded. fall() is the entry point shown here: it
 * replaces the block in the world with its fluid and spawns the entity centred on that column.
 * m_8119_ applies gravity and movement, and handles concrete hydration, landing, placement, and
 * copying saved block entity data into the placed block. The indestructible flag is saved to NBT
 * and makes m_6673_ refuse damage sources that fail m_19378_.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.DirectionalPlaceContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ConcretePowderBlock;
import net.minecraft.world.level.block.Fallable;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class TensuraFallingBlock extends FallingBlockEntity {
    /**
     * Consulted by m_6673_ through isIndestructible and persisted under the key "Indestructible".
     */
    public boolean indestructible;

    public TensuraFallingBlock(EntityType<? extends TensuraFallingBlock> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public TensuraFallingBlock(Level pLevel) {
        super((EntityType) TensuraEntityTypes.FALLING_BLOCK.get(), pLevel);
    }

    /**
     * The previous position is set to the start point, so the clip ray in m_8119_ begins at the
     * spawn point on the first update. m_31959_ receives the starting block position.
     */
    public TensuraFallingBlock(Level pLevel, double pX, double pY, double pZ, BlockState pState) {
        this(pLevel);
        this.f_31946_ = pState;
        this.f_19850_ = true;
        this.m_6034_(pX, pY, pZ);
        this.m_20256_(Vec3.f_82478_);
        this.f_19854_ = pX;
        this.f_19855_ = pY;
        this.f_19856_ = pZ;
        this.m_31959_(this.m_20183_());
    }

    public static TensuraFallingBlock fall(Level pLevel, BlockPos pPos, BlockState pBlockState) {
        // The entity is centred at x + 0.5 and z + 0.5 at the block's bottom. A state that has
        // BlockStateProperties.f_61362_ is carried with it set to false; m_8119_ sets it back to
        // true on landing in Fluids.f_76193_.
        TensuraFallingBlock core = new TensuraFallingBlock(pLevel, (double) pPos.m_123341_() + 0.5,
                (double) pPos.m_123342_(), (double) pPos.m_123343_() + 0.5, pBlockState.m_61138_(BlockStateProperties.f_61362_) ? (BlockState) pBlockState.m_61124_(BlockStateProperties.f_61362_, false) : pBlockState);
        // The source position is replaced by the state's own fluid state with flag 3 before the
        // entity is added, so the block does not exist twice.
        pLevel.m_7731_(pPos, pBlockState.m_60819_().m_76188_(), 3);
        pLevel.m_7967_(core);
        return core;
    }

    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
        pCompound.m_128379_("Indestructible", this.isIndestructible());
    }

    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
        this.setIndestructible(pCompound.m_128471_("Indestructible"));
    }

    public boolean m_6673_(DamageSource pSource) {
        // A refusal from the parent wins. Sources passing m_19378_ always get through, and any
        // other source is refused only when the block is indestructible.
        if (super.m_6673_(pSource)) {
            return true;
        } else if (pSource.m_19378_()) {
            return false;
        } else {
            return this.isIndestructible();
        }
    }

    public void m_8119_() {
        // A state passing m_60795_ has nothing to place, so the entity is discarded at once.
        if (this.f_31946_.m_60795_()) {
            this.m_146870_();
        } else {
            Block block = this.f_31946_.m_60734_();
            ++this.f_31942_;
            if (!this.m_20068_()) {
                // Unless m_20068_ is true, 0.04 is subtracted from the vertical velocity before
                // each move.
                this.m_20256_(this.m_20184_().m_82520_(0.0, -0.04, 0.0));
            }

            this.m_6478_(MoverType.SELF, this.m_20184_());
            if (!this.f_19853_.f_46443_) {
                BlockPos blockpos = this.m_20183_();
                boolean isConcrete = this.f_31946_.m_60734_() instanceof ConcretePowderBlock;
                boolean canHydrate = isConcrete && this.f_31946_.canBeHydrated(this.f_19853_, blockpos, this.f_19853_.m_6425_(blockpos), blockpos);
                double speedSqr = this.m_20184_().m_82556_();
                // Concrete moving with a squared speed above 1 may cross a fluid between updates.
                // A ray is therefore cast from the previous position to the current one, stopping
                // at fluid sources, and a hit that allows hydration moves the landing position to
                // the hit block.
                if (isConcrete && speedSqr > 1.0) {
                    BlockHitResult clipResult = this.f_19853_.m_45547_(new ClipContext(new Vec3(this.f_19854_, this.f_19855_, this.f_19856_), this.m_20182_(), ClipContext.Block.COLLIDER, ClipContext.Fluid.SOURCE_ONLY, this));
                    if (clipResult.m_6662_() != HitResult.Type.MISS && this.f_31946_.canBeHydrated(this.f_19853_, blockpos, this.f_19853_.m_6425_(clipResult.m_82425_()), clipResult.m_82425_())) {
                        blockpos = clipResult.m_82425_();
                        canHydrate = true;
                    }
                }

                if (!this.f_19861_ && !canHydrate) {
                    // While in the air and not hydrating, the entity expires after 100 updates if
                    // it is at or below m_141937_ or above m_151558_, or after 600 updates
                    // anywhere. Loot drops only when f_31943_ is set and the f_46137_ game rule is
                    // on.
                    if (!this.f_19853_.f_46443_ && (this.f_31942_ > 100 && (blockpos.m_123342_() <= this.f_19853_.m_141937_() || blockpos.m_123342_() > this.f_19853_.m_151558_()) || this.f_31942_ > 600)) {
                        if (this.f_31943_ && this.f_19853_.m_46469_().m_46207_(GameRules.f_46137_)) {
                            this.spawnBlockDrops();
                        }

                        this.m_146870_();
                    }
                } else {
                    BlockState blockstate = this.f_19853_.m_8055_(blockpos);
                    // On landing, horizontal speed keeps 70% and vertical speed is reversed at
                    // half size.
                    this.m_20256_(this.m_20184_().m_82542_(0.7, -0.5, 0.7));
                    // Landing on Blocks.f_50110_ does nothing further here, and the entity is kept
                    // for the next update.
                    if (!blockstate.m_60713_(Blocks.f_50110_)) {
                        // With f_31947_ set, the block is never placed: the entity is discarded
                        // and m_149650_ is called.
                        if (this.f_31947_) {
                            this.m_146870_();
                            this.m_149650_(block, blockpos);
                        } else {
                            // Placement needs three things: the target must accept replacement
                            // from above, the carried state must pass m_60710_ there, and the
                            // block below must fail FallingBlock.m_53241_. Hydrating concrete
                            // skips the check on the block below.
                            boolean canBePlaced = blockstate.m_60629_(new DirectionalPlaceContext(this.f_19853_, blockpos, Direction.DOWN, ItemStack.f_41583_, Direction.UP));
                            boolean belowIsFree = FallingBlock.m_53241_(this.f_19853_.m_8055_(blockpos.m_7495_())) && (!isConcrete || !canHydrate);
                            boolean canPlaceHere = this.f_31946_.m_60710_(this.f_19853_, blockpos) && !belowIsFree;
                            if (canBePlaced && canPlaceHere) {
                                if (this.f_31946_.m_61138_(BlockStateProperties.f_61362_) && this.f_19853_.m_6425_(blockpos).m_76152_() == Fluids.f_76193_) {
                                    this.f_31946_ = this.f_31946_.m_61124_(BlockStateProperties.f_61362_, true);
                                }

                                // If setting the block fails, the entity is discarded and drops
                                // are spawned only when f_31943_ and the f_46137_ game rule both
                                // hold.
                                if (!this.f_19853_.m_7731_(blockpos, this.f_31946_, 3)) {
                                    if (this.f_31943_ && this.f_19853_.m_46469_().m_46207_(GameRules.f_46137_)) {
                                        this.m_146870_();
                                        this.m_149650_(block, blockpos);
                                        this.spawnBlockDrops();
                                    }
                                } else {
                                    ((ServerLevel) this.f_19853_).m_7726_().f_8325_.m_140201_(this, new ClientboundBlockUpdatePacket(blockpos, this.f_19853_.m_8055_(blockpos)));
                                    this.m_146870_();
                                    // Fallable blocks get their landing callback with the placed
                                    // state and the state that was there before.
                                    if (block instanceof Fallable) {
                                        ((Fallable) block).m_48792_(this.f_19853_, blockpos, this.f_31946_, blockstate, this);
                                    }

                                    // Saved data in f_31944_ is merged key by key into the new
                                    // block entity's data, overwriting matching keys with copies.
                                    // The result is then loaded and marked changed with m_6596_.
                                    if (this.f_31944_ != null && this.f_31946_.m_155947_()) {
                                        BlockEntity blockentity = this.f_19853_.m_7702_(blockpos);
                                        if (blockentity != null) {
                                            CompoundTag compoundtag = blockentity.m_187482_();

                                            for (String s : this.f_31944_.m_128431_()) {
                                                Tag tag = this.f_31944_.m_128423_(s);
                                                if (tag != null) {
                                                    compoundtag.m_128365_(s, tag.m_6426_());
                                                }
                                            }

                                            blockentity.m_142466_(compoundtag);
                                            blockentity.m_6596_();
                                        }
                                    }
                                }
                            } else {
                                // The block cannot be placed here, so the entity is discarded.
                                // When f_31943_ and the game rule allow, m_149650_ runs and loot
                                // is dropped.
                                this.m_146870_();
                                if (this.f_31943_ && this.f_19853_.m_46469_().m_46207_(GameRules.f_46137_)) {
                                    this.m_149650_(block, blockpos);
                                    this.spawnBlockDrops();
                                }
                            }
                        }
                    }
                }
            }

            // Velocity is damped to 98% after every update, on both client and server.
            this.m_20256_(this.m_20184_().m_82490_(0.98));
        }
    }

    private void spawnBlockDrops() {
        // Loot is rolled only on a ServerLevel, at the centre of the current block position with
        // ItemStack.f_41583_ as the tool. Each resulting stack is spawned through m_19983_.
        if (this.f_19853_ instanceof ServerLevel serverLevel) {
            List<ItemStack> drops = this.f_31946_.m_60724_((new LootContext.Builder(serverLevel)).m_78972_(LootContextParams.f_81460_, Vec3.m_82512_(this.m_20183_())).m_78972_(LootContextParams.f_81463_, ItemStack.f_41583_));

            for (ItemStack drop : drops) {
                this.m_19983_(drop);
            }
        }
    }

    public boolean isIndestructible() {
        return this.indestructible;
    }

    public void setIndestructible(boolean indestructible) {
        this.indestructible = indestructible;
    }
}
