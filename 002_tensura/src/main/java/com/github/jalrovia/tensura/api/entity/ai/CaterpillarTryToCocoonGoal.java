/*
 * Steers a HellCaterpillarEntity that has eaten at least 50 grass, is not cocooned and fails
 * m_6162_ toward a spot suited for cocooning, then cocoons it. m_6465_ defines a valid spot by
 * block tags around and below the position. tryFindBlock first re-checks the stored f_25602_
 * target and then falls back to the parent's m_25626_ search. Once the caterpillar stands at a
 * qualifying spot, m_8037_ counts ticks in ticksSinceReachedGoal, starting the cocoon and then
 * completing it. m_8056_ resets that count for each new run.
 */
package com.github.jalrovia.tensura.api.entity.ai;

import com.github.jalrovia.tensura.entity.HellCaterpillarEntity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.SectionPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

public class CaterpillarTryToCocoonGoal extends MoveToBlockGoal {

    private final HellCaterpillarEntity caterpillar;
    private int ticksSinceReachedGoal;

    public CaterpillarTryToCocoonGoal(HellCaterpillarEntity pRemoverMob, double pSpeedModifier, int pSearchRange) {
        // The 16 is passed to the parent as given, together with the search range.
        super(pRemoverMob, pSpeedModifier, 16, pSearchRange);
        this.caterpillar = pRemoverMob;
    }

    public boolean m_8036_() {
        if (this.caterpillar.isCocooned()){
            return false;
        }
        if (this.caterpillar.m_6162_()){
            return false;
        }
        if (this.caterpillar.getGrassEaten() < 50){
            return false;
        }
        // The delay counter drops on each check, and a search runs only once it reaches zero or
        // below.
        if (--this.f_25600_ > 0) {
            return false;
        }
        if (this.tryFindBlock()) {
            // Success sets the next delay from m_186073_(20), while failure takes it from m_6099_.
            this.f_25600_ = this.m_186073_(20);
            return true;
        }
        this.f_25600_ = this.m_6099_(this.f_25598_);
        return false;

    }

    public boolean m_8045_() {
        return super.m_8045_() && !this.caterpillar.isCocooned();
    }

    /**
     * A fixed 2.0 replaces the parent's value regardless of position.
     */
    public double m_8052_() {
        return 2.0D;
    }

    private boolean tryFindBlock() {
        // A still-valid earlier target is reused without running the wider search.
        return this.m_6465_(this.f_25598_.f_19853_, this.f_25602_) || this.m_25626_();
    }

    public void m_8056_() {
        super.m_8056_();
        this.ticksSinceReachedGoal = 0;
    }

    public void m_8037_() {
        super.m_8037_();
        Level level = this.caterpillar.f_19853_;
        BlockPos blockpos = this.caterpillar.m_20183_();
        BlockPos pos = getPosWithBlock(blockpos, level);
        // Precedence groups this as (pos found and the block above carries either tag) or the
        // current block carries f_13106_. In the second case pos is not required at all.
        if (pos != null && (level.m_8055_(blockpos.m_7494_()).m_204336_(BlockTags.f_13035_)
                            || level.m_8055_(blockpos.m_7494_()).m_204336_(BlockTags.f_13106_))
                            || level.m_8055_(blockpos).m_204336_(BlockTags.f_13106_)){
            // The count is checked before it increments: the cocoon starts on the 7th qualifying
            // tick (count 6) and completes on the 37th (count 36). Non-qualifying ticks neither
            // reset nor advance it.
            if (!this.caterpillar.hasStartedCocoon() && this.ticksSinceReachedGoal > 5){
                this.caterpillar.setStartCocoon(true);
            }
            if (this.ticksSinceReachedGoal > 35 && !this.caterpillar.isCocooned()){
                this.caterpillar.makeCocoon();
            }
            ++this.ticksSinceReachedGoal;
        }
    }

    @Nullable
    private BlockPos getPosWithBlock(BlockPos pPos, BlockGetter pLevel) {
        // Checks the position itself first, then six neighbours in array order, and returns the
        // first that carries f_13035_, or null if none does.
        if (pLevel.m_8055_(pPos).m_204336_(BlockTags.f_13035_)) {
            return pPos;
        } else {
            BlockPos[] ablockpos = new BlockPos[]{pPos.m_7494_(), pPos.m_122024_(), pPos.m_122029_(), pPos.m_122012_(), pPos.m_122019_(), pPos.m_7494_().m_7494_()};

            for(BlockPos blockpos : ablockpos) {
                if (pLevel.m_8055_(blockpos).m_204336_(BlockTags.f_13035_)) {
                    return blockpos;
                }
            }

            return null;
        }
    }

    protected boolean m_6465_(LevelReader pLevel, BlockPos pPos) {
        // A null chunk gives false without any block check.
        ChunkAccess chunkaccess = pLevel.m_6522_(SectionPos.m_123171_(pPos.m_123341_()), SectionPos.m_123171_(pPos.m_123343_()), ChunkStatus.f_62326_, false);
        if (chunkaccess != null) {
            boolean isLeaves = chunkaccess.m_8055_(pPos).m_204336_(BlockTags.f_13035_) || chunkaccess.m_8055_(pPos).m_204336_(BlockTags.f_13106_);
            if (isLeaves) {
                BlockPos.MutableBlockPos mutableBlockPos = new BlockPos.MutableBlockPos();
                for(Direction direction : Direction.Plane.HORIZONTAL) {
                    // The first horizontal neighbour that passes all three tests decides the
                    // result. Later directions are not tried, even if the check below that
                    // neighbour then fails.
                    mutableBlockPos.m_122159_(pPos, direction);
                    if (chunkaccess.m_8055_(mutableBlockPos).m_204336_(BlockTags.f_13035_)
                            && chunkaccess.m_8055_(mutableBlockPos.m_7495_()).m_60795_()
                            && chunkaccess.m_8055_(mutableBlockPos.m_6625_(2)).m_60795_()) {
                        // Also requires the three blocks directly below pPos to carry f_13106_.
                        return chunkaccess.m_8055_(pPos.m_7495_()).m_204336_(BlockTags.f_13106_)
                                && chunkaccess.m_8055_(pPos.m_6625_(2)).m_204336_(BlockTags.f_13106_)
                                && chunkaccess.m_8055_(pPos.m_6625_(3)).m_204336_(BlockTags.f_13106_);
                    }
                }
            }
        }

        return false;
    }
}
