/*
 * Single-use fire starter that works on the clicked block. If the block's state passes the
 * campfire, candle or candle-cake check, the block gets its f_61443_ property set in place.
 * Otherwise the block from the fire supplier is placed against the clicked face, with the
 * placement check chosen by the fire block's class. A successful use plays a randomized sound,
 * emits a game event and takes one item from the stack. The tooltip marks the item as creative
 * only.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.block.BlackFireBlock;
import com.github.jalrovia.tensura.block.HolyFireBlock;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TensuraFireChargeItem extends Item {
    /**
     * get() is called on every use rather than at construction, so the Block is only needed once
     * the item is used.
     */
    public final Supplier<Block> fire;

    public TensuraFireChargeItem(Supplier<Block> fire, Properties pProperties) {
        super(pProperties);
        this.fire = fire;
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // Adds the same red translated line whatever the values of pIsAdvanced or pLevel.
        pTooltipComponents.add(Component.m_237115_("tooltip.tensura.creative_only").m_130940_(ChatFormatting.RED));
    }

    public InteractionResult m_6225_(UseOnContext pContext) {
        Level level = pContext.m_43725_();
        BlockPos blockpos = pContext.m_8083_();
        BlockState blockstate = level.m_8055_(blockpos);
        boolean used = false;
        // States that pass any of the three static checks are changed where they stand; every
        // other click targets the neighbouring block on the clicked face.
        if (!CampfireBlock.m_51321_(blockstate) && !CandleBlock.m_152845_(blockstate) && !CandleCakeBlock.m_152910_(blockstate)) {
            blockpos = blockpos.m_121945_(pContext.m_43719_());
            Block fireBlock = this.fire.get();
            // BlackFireBlock is tested first, then HolyFireBlock, each with its own canBePlacedAt.
            // Any other block uses the base-fire check with the context's m_8125_ direction.
            boolean canBePlaced = fireBlock instanceof BlackFireBlock ? BlackFireBlock.canBePlacedAt(level, blockpos) :
                    fireBlock instanceof HolyFireBlock ? HolyFireBlock.canBePlacedAt(level, blockpos) :
                            BaseFireBlock.m_49255_(level, blockpos, pContext.m_8125_());
            if (canBePlaced) {
                this.playSound(level, blockpos);
                level.m_46597_(blockpos, fireBlock.m_49966_());
                level.m_142346_(pContext.m_43723_(), GameEvent.f_157797_, blockpos);
                used = true;
            }
        } else {
            this.playSound(level, blockpos);
            // No placement check on this branch: the clicked block's own state is rewritten with
            // the property set to true.
            level.m_46597_(blockpos, blockstate.m_61124_(BlockStateProperties.f_61443_, Boolean.TRUE));
            level.m_142346_(pContext.m_43723_(), GameEvent.f_157792_, blockpos);
            used = true;
        }

        if (used) {
            // Only a successful use removes an item; the FAIL branch leaves the stack untouched.
            pContext.m_43722_().m_41774_(1);
            return InteractionResult.m_19078_(level.f_46443_);
        } else return InteractionResult.FAIL;
    }

    private void playSound(Level pLevel, BlockPos pPos) {
        RandomSource randomsource = pLevel.m_213780_();
        // Pitch is 1 plus 0.2 times the difference of two random floats, so it falls between 0.8
        // and 1.2. For example, 0.7 and 0.2 give 1.1.
        pLevel.m_5594_(null, pPos, SoundEvents.f_11874_, SoundSource.BLOCKS, 1.0F, (randomsource.m_188501_() - randomsource.m_188501_()) * 0.2F + 1.0F);
    }
}
