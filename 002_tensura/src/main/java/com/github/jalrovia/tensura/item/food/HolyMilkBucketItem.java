/*
 * A milk bucket variant that works where f_46443_ is false. It lowers CURSE, removes RAMPAGE when
 * that effect's m_19564_() is 0, and removes each effect in HolyMilkItem.harmfulEffects, then uses
 * up the item. Because it reads HolyMilkItem's static list, HolyMilkItem.loadConfig has to run
 * before this is consumed, or the isEmpty call meets a null list.
 */
package com.github.jalrovia.tensura.item.food;

import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.List;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HolyMilkBucketItem extends MilkBucketItem {
    public HolyMilkBucketItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        return true;
    }

    @Override
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag isAdvanced) {
        tooltipComponents.add(Component.m_237115_("tooltip.tensura.coming_soon").m_130940_(ChatFormatting.RED));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!level.f_46443_) {
            //  Lowers the curse by one level
            if (entity.m_21023_(TensuraMobEffects.CURSE.get())) {
                // Both values are read first so the new instance keeps the old duration. A
                // curseLevel of 2 comes back as 1, while 0 is simply removed.
                int curseLevel = Objects.requireNonNull(entity.m_21124_(TensuraMobEffects.CURSE.get())).m_19564_();
                int curseDuration = Objects.requireNonNull(entity.m_21124_(TensuraMobEffects.CURSE.get())).m_19557_();
                entity.m_21195_(TensuraMobEffects.CURSE.get());
                if (curseLevel > 0) entity.m_7292_(new MobEffectInstance(TensuraMobEffects.CURSE.get(), curseDuration, curseLevel - 1, false, false, true));
            }
            MobEffectInstance instance = entity.m_21124_(TensuraMobEffects.RAMPAGE.get());
            if (instance != null && instance.m_19564_() == 0) entity.m_21195_(TensuraMobEffects.RAMPAGE.get());
            // Runs after the curse step, so a CURSE listed in the config is removed outright even
            // though it was just lowered.
            if (!HolyMilkItem.harmfulEffects.isEmpty()) for (MobEffect mobEffect : HolyMilkItem.harmfulEffects) if (entity.m_21023_(mobEffect)) entity.m_21195_(mobEffect);
        }

        // Only players without f_35937_ use up an item; once the stack is used up, an
        // Items.f_42446_ stack is returned in its place.
        if (entity instanceof Player player && !player.m_150110_().f_35937_) stack.m_41774_(1);
        return stack.m_41619_() ? new ItemStack(Items.f_42446_) : stack;
    }
}
