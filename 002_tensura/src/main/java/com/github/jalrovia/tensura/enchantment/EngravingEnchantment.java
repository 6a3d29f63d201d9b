/*
 * Base class for the mod's engravings, plus the static machinery that places them. Subclasses
 * override getDamageBonus, getDamageProtection or the instance doAdditionalAttack, and the static
 * doAdditionalAttack fans a hit out to each engraving on a stack. loadConfig fills four rarity
 * pools from config, and randomEngraving draws from them, so loadConfig must run first. engrave is
 * the single write path that every apply helper and randomEngraving use.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.event.EngravingEvent;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class EngravingEnchantment extends Enchantment {
    /**
     * The pools stay null until loadConfig assigns them; they hold registry entries, not ids.
     */
    private static List<Enchantment> common;
    private static List<Enchantment> uncommon;
    private static List<Enchantment> rare;
    private static List<Enchantment> veryRare;

    protected EngravingEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot... pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        // Level 3 gives 150.
        return pEnchantmentLevel * 50;
    }

    @Override
    public @NotNull Component m_44700_(int pLevel) {
        MutableComponent mutablecomponent = Component.m_237115_(this.m_44704_());
        mutablecomponent.m_130940_(this.getNameFormatting());
        // A level-1 engraving whose m_6586_ is 2, such as ElementalBoost, still gets the
        // "enchantment.level.1" suffix; only single-level engravings at level 1 show the bare
        // name.
        if (pLevel != 1 || this.m_6586_() != 1) {
            mutablecomponent.m_130946_(" ").m_7220_(Component.m_237115_("enchantment.level." + pLevel));
        }

        return mutablecomponent;
    }

    public ChatFormatting getNameFormatting(){
        return ChatFormatting.DARK_AQUA;
    }

    public boolean m_6594_() {
        return false;
    }

    public boolean m_6592_() {
        return false;
    }

    /**
     * The Forge hooks here and below return false, so engravings are kept off the enchanting table
     * and off books and arrive only through engrave.
     */
    public boolean canApplyAtEnchantingTable(@NotNull ItemStack stack) {
        return false;
    }

    public boolean isAllowedOnBooks() {
        return false;
    }

    public boolean m_5975_(@NotNull Enchantment enchantment) {
        // Any other EngravingEnchantment, including the same one, yields false; non-engravings
        // defer to the parent check.
        if (enchantment instanceof EngravingEnchantment) {
            return false;
        }
        return super.m_5975_(enchantment);
    }

    /**
     * Neutral defaults of zero, so subclasses override only the side they affect.
     */
    public float getDamageBonus(int pLevel, DamageSource source, LivingEntity attacker, LivingEntity target, EquipmentSlot slot, float damage){
        return 0f;
    }

    public float getDamageProtection(int pLevel, DamageSource source, LivingEntity wearer, EquipmentSlot slot, float damage){
        return 0f;
    }
    public void doAdditionalAttack(ItemStack stack, LivingEntity attacker, Entity target, int pLevel, float damage){}

    /**
     * Non-engraving entries are skipped, and each engraving receives its own level from the
     * stack's map.
     */
    public static void doAdditionalAttack(ItemStack stack, LivingEntity attacker, Entity target, float damage){
        Map<Enchantment, Integer> map = stack.getAllEnchantments();
        for(Enchantment enchantment : map.keySet()) {
            if(!(enchantment instanceof EngravingEnchantment)) continue;
            ((EngravingEnchantment) enchantment).doAdditionalAttack(stack, attacker, target, map.get(enchantment), damage);
        }
    }
    public static void loadConfig(){
        // Each config id becomes a ResourceLocation looked up in the Forge registry; unknown ids
        // map to null and are dropped, so a bad entry shrinks the pool instead of failing later.
        common = TensuraConfig.INSTANCE.enchantmentsConfig.commonEnchantments.get().stream()
            .map(ResourceLocation::new)
            .map(ForgeRegistries.ENCHANTMENTS::getValue)
            .filter(enchantment -> enchantment != null)
            .toList();
        uncommon = TensuraConfig.INSTANCE.enchantmentsConfig.uncommonEnchantments.get().stream()
            .map(ResourceLocation::new)
            .map(ForgeRegistries.ENCHANTMENTS::getValue)
            .filter(enchantment -> enchantment != null)
            .toList();
        rare = TensuraConfig.INSTANCE.enchantmentsConfig.rareEnchantments.get().stream()
            .map(ResourceLocation::new)
            .map(ForgeRegistries.ENCHANTMENTS::getValue)
            .filter(enchantment -> enchantment != null)
            .toList();
        veryRare = TensuraConfig.INSTANCE.enchantmentsConfig.veryRareEnchantments.get().stream()
            .map(ResourceLocation::new)
            .map(ForgeRegistries.ENCHANTMENTS::getValue)
            .filter(enchantment -> enchantment != null)
            .toList();
    }

    public static void engrave(ItemStack itemstack, Enchantment enchantment, int level){
        // The copy leaves out the target enchantment, so its old level is replaced rather than
        // merged.
        Map<Enchantment, Integer> map = EnchantmentHelper.m_44831_(itemstack).entrySet().stream()
            .filter(entry -> entry.getKey() != enchantment)
            .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
        // Both tags are cleared before writing so the map is the only source. A level of 0 or
        // below therefore removes the enchantment.
        itemstack.m_41749_("Enchantments");
        itemstack.m_41749_("StoredEnchantments");
        if(level > 0) map.put(enchantment, level);
        EnchantmentHelper.m_44865_(map, itemstack);
    }

    // Marks the tier as used on the stack; returns true only the first time for each tier
    private static boolean shouldAddEngraving(ItemStack stack, int tier){
        CompoundTag tag = stack.m_41783_();
        // A stack with no tag never gains a flag and so is never engraved.
        if(tag == null) return false;
        if(tier == 3 && !tag.m_128441_("GodEngraving")){
            tag.m_128379_("GodEngraving", true);
            return true;
        }
        if(tier == 2 && !tag.m_128441_("LegendEngraving")){
            tag.m_128379_("LegendEngraving", true);
            return true;
        }
        if(tier == 1 && !tag.m_128441_("UniqueEngraving")){
            tag.m_128379_("UniqueEngraving", true);
            return true;
        }
        return false;
    }
    public static void randomEngraving(LivingEntity living, ItemStack stack, double epAfter){
        // Tiers are tried in the order 1, 2, 3, and short-circuiting means shouldAddEngraving
        // runs, and sets its flag, only for a tier whose threshold is met and only after earlier
        // tiers were not chosen, so each call marks at most one tier.
        boolean toUnique = epAfter >= TensuraConfig.INSTANCE.enchantmentsConfig.unique.get() && shouldAddEngraving(stack, 1);
        boolean toLegend = !toUnique && epAfter >= TensuraConfig.INSTANCE.enchantmentsConfig.legendary.get() && shouldAddEngraving(stack, 2);
        boolean toGod = !toUnique && !toLegend && epAfter >= TensuraConfig.INSTANCE.enchantmentsConfig.god.get() && shouldAddEngraving(stack, 3);
        if(!toUnique && !toLegend && !toGod) return;
        Enchantment engraving = null;
        int level = 0;
        Rarity rarity = getRarity(toGod ? 3 : toLegend ? 2 : 1);
        // COMMON and UNCOMMON keep a base level of 0, while RARE uses 2 and VERY_RARE uses 3.
        switch (rarity){
            case COMMON -> {
                engraving = getRandomEngravingFromList(common, stack);
            }
            case UNCOMMON -> {
                engraving = getRandomEngravingFromList(uncommon, stack);
            }
            case RARE -> {
                engraving = getRandomEngravingFromList(rare, stack);
                level = 2;
            }
            case VERY_RARE -> {
                engraving = getRandomEngravingFromList(veryRare, stack);
                level = 3;
            }
        }
        // Null means the chosen pool had nothing that fits this item; the tier flag stays set.
        if(engraving == null) return;
        int oldLevel = stack.getEnchantmentLevel(engraving);
        // With old level 2 and base 2, level becomes 3 and the result is min(5, max level). With
        // old level 0 and base 0, it becomes 1.
        if(oldLevel == level)
            level++;
        level = Math.min(oldLevel + level, engraving.m_6586_());
        EngravingEvent event = new EngravingEvent(stack, living, engraving, level);
        // A cancelled event stops the engraving, and listeners may swap the enchantment or level
        // that engrave receives.
        if(MinecraftForge.EVENT_BUS.post(event)) return;
        engrave(stack, event.getEnchantment(), event.getLevel());
    }
    private static Enchantment getRandomEngravingFromList(List<Enchantment> list, ItemStack stack){
        List<Enchantment> filtered = list.stream()
            .filter(enchantment -> {
                // Engravings whose f_44672_ is WEAPON fit any item that WEARABLE's m_7454_
                // rejects; all others use their own category's m_7454_.
                if(enchantment.f_44672_.equals(EnchantmentCategory.WEAPON)) return !EnchantmentCategory.WEARABLE.m_7454_(stack.m_41720_());
                return enchantment.f_44672_.m_7454_(stack.m_41720_());
            })
            .toList();
        if(filtered.isEmpty()) return null;
        return filtered.get(new Random().nextInt(filtered.size()));
    }
    private static Rarity getRarity(int tier){
        // Odds by tier: 3 gives 60% RARE and 40% VERY_RARE; 2 gives 40% UNCOMMON, 40% RARE and 20%
        // VERY_RARE; any other tier gives 50% COMMON, 30% UNCOMMON, 15% RARE and 5% VERY_RARE.
        int chance = new Random().nextInt(100);
        if(tier == 3){
            if(chance < 60) return Rarity.RARE;
            return Rarity.VERY_RARE;
        }
        if(tier == 2){
            if(chance < 40) return Rarity.UNCOMMON;
            if(chance < 80) return Rarity.RARE;
            return Rarity.VERY_RARE;
        }
        if(chance < 50) return Rarity.COMMON;
        if(chance < 80) return Rarity.UNCOMMON;
        if(chance < 95) return Rarity.RARE;
        return Rarity.VERY_RARE;
    }
}
