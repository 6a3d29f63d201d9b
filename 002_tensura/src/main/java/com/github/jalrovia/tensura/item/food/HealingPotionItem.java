/*
 * A healing potion item that can be drunk, thrown as a ThrownHealingPotion when player.m_6047_()
 * holds, or used directly on another living entity. Drinking and using on an entity both call
 * healEntity. healEntity heals by healingPercentage of m_21233_() and, for players, refills
 * magicule by magiculePercentage of the MAX_MAGICULE attribute, then syncs the capability. Those
 * two routes give back a MAGIC_BOTTLE unless the player's f_35937_ ability is set.
 */
package com.github.jalrovia.tensura.item.food;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.entity.projectile.ThrownHealingPotion;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * Almost the same as {@link PotionItem}
 */
public class HealingPotionItem extends PotionItem {
    /**
     * Fraction of m_21233_() restored per heal at multiplier 1.0; a value of 0 or less skips
     * healing.
     */
    private final float healingPercentage;
    /**
     * Fraction of the MAX_MAGICULE attribute added for players; a value of 0 or less skips the
     * magicule step and its sync.
     */
    private final float magiculePercentage;

    public HealingPotionItem(int nutrition, float saturationModifier, float healingPercentage, float magiculePercentage) {
        super(new Properties().m_41491_(TensuraCreativeTab.CONSUMABLES).m_41487_(1).m_41489_(new FoodProperties.Builder()
                .m_38760_(nutrition)
                .m_38758_(saturationModifier)
                .m_38767_()));
        this.healingPercentage = healingPercentage;
        this.magiculePercentage = magiculePercentage;
    }

    @Override
    public ItemStack m_7968_() {
        // A plain stack with no extra data, the same kind m_6787_ adds.
        return new ItemStack(this);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public String m_5671_(ItemStack itemStack) {
        // Ignores the stack and returns the item's m_5524_(), so every stack gets the same string
        // whatever its data.
        return this.m_5524_();
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return itemStack.m_41793_();
    }

    /**
     * @param group  creative tab item stacks are added to
     * @param items items in the creative tab
     */
    @Override
    public void m_6787_(CreativeModeTab group, NonNullList<ItemStack> items) {
        // Adds exactly one plain stack, and only when m_220152_ accepts the group.
        if (this.m_220152_(group)) items.add(new ItemStack(this));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Fixed at 16 for every stack.
        return 16;
    }

    /**
     * While crouching, the potion is thrown instead of drunk.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Without m_6047_() the use is handed to ItemUtils.m_150959_. In the throw branch the
        // projectile spawns only when f_46443_ is false, while the stat and the one-item reduction
        // apply either way.
        if (!player.m_6047_()) return ItemUtils.m_150959_(level, player, hand);
        ItemStack itemstack = player.m_21120_(hand);

        if (!level.f_46443_) {
            ThrownHealingPotion potion = new ThrownHealingPotion(level, player);
            potion.m_37446_(itemstack);
            potion.m_37251_(player, player.m_146909_(), player.m_146908_(), -20.0F, 0.75F, 1.0F);
            level.m_7967_(potion);
        }

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // Only players without the f_35937_ ability lose an item.
        if (!player.m_150110_().f_35937_) itemstack.m_41774_(1);
        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // player is null for non-players, so a non-player drinker is neither healed nor charged an
        // item.
        Player player = entity instanceof Player ? (Player) entity : null;
        if (player instanceof ServerPlayer)
            CriteriaTriggers.f_10592_.m_23682_((ServerPlayer) player, stack);

        if (player != null) {
            healEntity(player, 1.0F);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
        }
        // If drinking emptied the stack, the bottle becomes the returned stack; otherwise it goes
        // into the inventory via m_36054_. For example, a count of 1 drops to 0 and the
        // MAGIC_BOTTLE stack is returned, and that early return also skips the m_146850_ event
        // below.
        if (player == null || !player.m_150110_().f_35937_){
            if (stack.m_41619_()) return new ItemStack(TensuraConsumableItems.MAGIC_BOTTLE.get());
            if (player != null) player.m_150109_().m_36054_(new ItemStack(TensuraConsumableItems.MAGIC_BOTTLE.get()));
        }
        entity.m_146850_(GameEvent.f_223704_);
        return stack;
    }

    @Override
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Acts only when target.m_6084_() holds; otherwise it returns PASS.
        if (target.m_6084_()) {
            if (!player.m_150110_().f_35937_) {
                ItemStack bottle = new ItemStack(TensuraConsumableItems.MAGIC_BOTTLE.get());
                // When m_36054_ cannot add the bottle, it is dropped with m_36176_ instead.
                if (!player.m_150109_().m_36054_(bottle)) player.m_36176_(bottle, false);
            }

            target.m_5584_(player.m_9236_(), stack);
            // Heals the target at multiplier 1.0, then plays two sounds through target.f_19853_.
            healEntity(target, 1.0F);
            target.f_19853_.m_6269_(player, target, SoundEvents.f_11911_, SoundSource.PLAYERS, 1.0F, 1.0F);
            target.f_19853_.m_6269_(player, target, SoundEvents.f_12275_, SoundSource.PLAYERS, 1.0F, 1.0F);
            return InteractionResult.m_19078_(player.f_19853_.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /**
     * The heal amount is m_21233_() × healingPercentage × multiplier, e.g. 20 × 0.25 × 1.0 = 5.
     * Magicule becomes min(maxMP, current + maxMP × magiculePercentage × multiplier); with maxMP
     * 1000, current 900 and 0.25, the 1150 is capped at 1000. Returns at once when m_6084_() is
     * false.
     */
    public void healEntity(LivingEntity living, float multiplier) {
        if (!living.m_6084_()) return;
        if (healingPercentage > 0) living.m_5634_(living.m_21233_() * this.healingPercentage * multiplier);
        if (living instanceof Player && magiculePercentage > 0) {
            double maxMP = living.m_21133_(TensuraAttributeRegistry.MAX_MAGICULE.get());
            TensuraPlayerCapability.getFrom((Player) living).ifPresent(cap -> cap.setMagicule(Math.min(maxMP, cap.getMagicule() + maxMP * this.magiculePercentage * multiplier)));
            TensuraPlayerCapability.sync((Player) living);
        }
    }

    public float getHealingPercentage() {
        return healingPercentage;
    }

    public float getMagiculePercentage() {
        return magiculePercentage;
    }
}
