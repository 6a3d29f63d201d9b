/*
 * Implements a bottle item whose interaction handler fills it one of two ways. First it looks for
 * a live area effect cloud near the player whose owner is an EnderDragon. If one is found, it
 * drains part of that cloud and swaps the held bottle for a new Items.f_42735_ stack. Otherwise it
 * traces the player's line of sight, stopping only at fluid sources. On a permitted block whose
 * fluid carries the tag FluidTags.f_13131_, it swaps the bottle for the default WATER_MAGIC_BOTTLE
 * stack.
 */
package com.github.jalrovia.tensura.item.food;

import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class MagicBottleItem extends BottleItem {
    public MagicBottleItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The search box is the player's bounding box grown by 2.0 on every side. The filter keeps
        // only clouds that are non-null, pass m_6084_, and are owned by an EnderDragon.
        List<AreaEffectCloud> list = level.m_6443_(AreaEffectCloud.class, player.m_20191_().m_82400_(2.0D), (areaEffectCloud) -> {
            return areaEffectCloud != null && areaEffectCloud.m_6084_() && areaEffectCloud.m_19749_() instanceof EnderDragon;
        });
        ItemStack itemstack = player.m_21120_(hand);
        // The cloud branch is tried first, so a nearby qualifying cloud wins over any water the
        // player is looking at.
        if (!list.isEmpty()) {
            // Only the first matching cloud is drained, even when several are in range.
            AreaEffectCloud areaeffectcloud = list.get(0);
            // Lowers the value read by m_19743_ by 0.5 for each use, for example from 3.0 to 2.5.
            areaeffectcloud.m_19712_(areaeffectcloud.m_19743_() - 0.5F);
            level.m_6263_((Player)null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11771_, SoundSource.NEUTRAL, 1.0F, 1.0F);
            level.m_220400_(player, GameEvent.f_157816_, player.m_20182_());
            // The inherited m_40651_ gets the held stack, the player and the new bottle stack, and
            // its result becomes the held result.
            return InteractionResultHolder.m_19092_(m_40651_(itemstack, player, new ItemStack(Items.f_42735_)), level.m_5776_());
        } else {
            // SOURCE_ONLY lets the ray stop on fluid source blocks, so a target block is found
            // even on an open water surface.
            BlockHitResult result = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);
            if (result.m_6662_() == HitResult.Type.BLOCK) {
                BlockPos blockpos = result.m_82425_();
                // If the player may not interact at the hit position, the stack comes back
                // unchanged through m_19098_.
                if (!level.m_7966_(player, blockpos)) {
                    return InteractionResultHolder.m_19098_(itemstack);
                }
                if (level.m_6425_(blockpos).m_205070_(FluidTags.f_13131_)) {
                    level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11770_, SoundSource.NEUTRAL, 1.0F, 1.0F);
                    level.m_142346_(player, GameEvent.f_157816_, blockpos);
                    return InteractionResultHolder.m_19092_(m_40651_(itemstack, player, TensuraConsumableItems.WATER_MAGIC_BOTTLE.get().m_7968_()), level.m_5776_());
                }
            }
            // Also reached when the ray hits no block or the fluid lacks the tag.
            return InteractionResultHolder.m_19098_(itemstack);
        }
    }
}
