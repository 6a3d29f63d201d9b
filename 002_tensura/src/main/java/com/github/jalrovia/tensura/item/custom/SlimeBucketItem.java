/*
 * Bucket item holding a slime that places the slime entity beside the clicked block face. m_7203_
 * ray-traces the clicked block and lets the Forge bucket event override the result. It then checks
 * placement on the hit block and calls m_142131_, which on a server spawns the entity through
 * spawnSlime and emits a game event. spawnSlime picks a metal or supermassive slime from boolean
 * flags in the stack's tag and otherwise uses the bucket's SLIME type.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.event.ForgeEventFactory;

public class SlimeBucketItem extends MobBucketItem {

    public SlimeBucketItem(Item.Properties properties) {
        // The entity type is TensuraEntityTypes.SLIME, and the fluid and sound are given as
        // suppliers, so they are only read when requested.
        super(TensuraEntityTypes.SLIME, () -> Fluids.f_76191_, () -> SoundEvents.f_12387_, properties);
    }

    public void m_142131_(@Nullable Player player, Level level, ItemStack stack, BlockPos pos) {
        // The entity is spawned only on a ServerLevel, so on the client this call does nothing.
        if (level instanceof ServerLevel){
            spawnSlime((ServerLevel) level, stack, pos);
            level.m_142346_(player, GameEvent.f_157810_, pos);
        }
    }

    private void spawnSlime(ServerLevel serverLevel, ItemStack stack, BlockPos pos) {
        EntityType<?> type = this.getFishType();
        // MetalSlime is checked before Supermassive, so a tag with both flags set yields a metal
        // slime.
        if (stack.m_41783_() != null && stack.m_41783_().m_128471_("MetalSlime")){
            type = TensuraEntityTypes.METAL_SLIME.get();
        } else if (stack.m_41783_() != null && stack.m_41783_().m_128471_("Supermassive")){
            type = TensuraEntityTypes.SUPERMASSIVE_SLIME.get();
        }
        // The stack's tag is passed to the spawn call, plus m_41786_ when m_41788_ is true. If the
        // result is not Bucketable, null included, nothing is added to the level.
        Entity slime = type.m_20655_(serverLevel, stack.m_41783_(), stack.m_41788_() ? stack.m_41786_() : null, null, pos, MobSpawnType.BUCKET, true, false);
        if (slime instanceof Bucketable bucketable) {
            // The full tag from m_41784_ is loaded into the entity and m_27497_ is set before it
            // is moved to pos with its current rotation and added.
            bucketable.m_142278_(stack.m_41784_());
            bucketable.m_27497_(true);
            slime.m_20035_(pos, slime.m_146909_(), slime.m_146908_());
            serverLevel.m_47205_(slime);
        }
    }

    @Override
    public @Nonnull InteractionResultHolder<ItemStack> m_7203_(@Nonnull Level level, Player player, @Nonnull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        BlockHitResult blockhitresult = m_41435_(level, player, ClipContext.Fluid.NONE);
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onBucketUse(player, level, itemstack, blockhitresult);
        // A non-null result from the Forge bucket event ends handling with that result.
        if (ret != null) return ret;
        if (blockhitresult.m_6662_() == HitResult.Type.MISS) return InteractionResultHolder.m_19098_(itemstack);
        else if (blockhitresult.m_6662_() != HitResult.Type.BLOCK) return InteractionResultHolder.m_19098_(itemstack);
        else {
            BlockPos blockpos = blockhitresult.m_82425_();
            Direction direction = blockhitresult.m_82434_();
            // The slime goes into the block next to the hit face. For example, hitting the UP face
            // of the block at (0,64,0) targets (0,65,0).
            BlockPos relative = blockpos.m_121945_(direction);
            if (level.m_7966_(player, blockpos) && player.m_36204_(relative, direction, itemstack)) {
                this.m_142131_(player, level, itemstack, relative);
                player.m_36246_(Stats.f_12982_.m_12902_(this));
                // The returned stack is whatever m_40699_ gives for the held stack and player.
                return InteractionResultHolder.m_19092_(this.m_40699_(itemstack, player), level.m_5776_());
            } else return super.m_7203_(level, player, hand);
        }
    }
}
