/*
 * m_5922_ changes effects only where f_46443_ is false, while using up the item and choosing the
 * return stack apply on both sides. It reads the static harmfulEffects list, which loadConfig
 * fills from the itemsConfig.holyMilkEffects ids and which HolyMilkBucketItem also reads.
 * loadConfig has to run before either item is consumed, since the list starts out null.
 */
package com.github.jalrovia.tensura.item.food;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Removes a first-level rampage, lowers the curse by one level and removes the harmful effects listed in the config.
 */
public class HolyMilkItem extends MilkBucketItem {

    public HolyMilkItem(Item.Properties properties) {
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

    /**
     * Null until loadConfig runs. It holds a fixed snapshot, so config edits apply only after
     * loadConfig is called again.
     */
    public static ImmutableList<MobEffect> harmfulEffects;

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {

        if (!level.f_46443_) {
            MobEffectInstance instance = entity.m_21124_(TensuraMobEffects.RAMPAGE.get());
            if (instance != null && instance.m_19564_() == 0) entity.m_21195_(TensuraMobEffects.RAMPAGE.get());
            SkillHelper.removeLevelsOfEffect(entity, TensuraMobEffects.CURSE.get(), 1);
            // This loop comes after the curse step, so listing CURSE in the config removes it
            // entirely.
            if (!harmfulEffects.isEmpty()) for (MobEffect mobEffect : harmfulEffects) if (entity.m_21023_(mobEffect)) entity.m_21195_(mobEffect);

        }

        if (entity instanceof Player player && !player.m_150110_().f_35937_) stack.m_41774_(1);
        // Returns an Items.f_42590_ stack once the last item is used, unlike the bucket variant's
        // Items.f_42446_.
        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
    }

    public static void loadConfig() {
        // Each configured string becomes a ResourceLocation and is looked up in
        // ForgeRegistries.MOB_EFFECTS. Ids with no registered effect come back null and are
        // filtered out without notice, so three ids with one unknown give a two-effect list.
        harmfulEffects = ImmutableList.copyOf(TensuraConfig.INSTANCE.itemsConfig.holyMilkEffects.get().stream()
                        .map(ResourceLocation::new)
                        .map(ForgeRegistries.MOB_EFFECTS::getValue)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList()));
    }
}
