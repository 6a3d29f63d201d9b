/*
 * Marks hihiirokane tools and armour with a level-1 Tsukumogami engraving and ties the stack to an
 * owner UUID in its tag. applyTsukumogami engraves once and records a player as owner.
 * updateOwnerHolding later compares the holder with that UUID and keeps an "Activated" boolean in
 * the same tag, so both methods share the "OwnerUUID" key.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.entity.human.CloneEntity;
import com.github.jalrovia.tensura.item.TensuraArmourMaterials;
import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class TsukumogamiEnchantment extends EngravingEnchantment implements IInherentEngrave {
    public TsukumogamiEnchantment() {
        // Uses the BREAKABLE category with every equipment slot, so the enchantment is not tied to
        // one slot.
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    @Override
    public ChatFormatting getNameFormatting() {
        return ChatFormatting.RED;
    }

    public static void applyTsukumogami(ItemStack toStack, LivingEntity entity) {
        // Only a TieredItem with the HIHIIROKANE tier, or an ArmorItem with the HIHIIROKANE
        // material, qualifies; anything else is left untouched.
        boolean canApply = toStack.m_41720_() instanceof TieredItem toolItem && toolItem.m_43314_().equals(TensuraToolTiers.HIHIIROKANE);
        canApply = canApply || toStack.m_41720_() instanceof ArmorItem armorItem && armorItem.m_40401_().equals(TensuraArmourMaterials.HIHIIROKANE);
        if(!canApply) return;

        // Already-engraved stacks are skipped, so repeated calls never overwrite the recorded
        // owner.
        if(toStack.getEnchantmentLevel(TensuraEnchantments.TSUKUMOGAMI.get()) >= 1) return;
        EngravingEnchantment.engrave(toStack, TensuraEnchantments.TSUKUMOGAMI.get(), 1);
        if(entity instanceof Player player) {
            // A non-player entity still engraves the stack but sets no owner; updateOwnerHolding
            // can assign one later.
            CompoundTag tag = toStack.m_41784_();
            tag.m_128362_("OwnerUUID", player.m_20148_());
        }
    }

    public static void updateOwnerHolding(ItemStack stack, @Nullable LivingEntity entity) {
        CompoundTag tag = stack.m_41783_();
        // With no stored owner, only an engraved stack with a non-null holder gets one, and that
        // holder becomes the owner.
        if(tag == null || !tag.m_128403_("OwnerUUID")) {
            if(stack.getEnchantmentLevel(TensuraEnchantments.TSUKUMOGAMI.get()) < 1) return;
            if(entity == null) return;
            CompoundTag newTag = stack.m_41784_();
            newTag.m_128362_("OwnerUUID", entity.m_20148_());
        }

        // A null holder switches the flag off.
        if(entity == null) {
            tag.m_128379_("Activated", false);
            return;
        }

        if(tag != null) {
            // A CloneEntity counts as the owner whatever its UUID.
            boolean correctOwner = Objects.equals(tag.m_128342_("OwnerUUID"), entity.m_20148_()) || entity instanceof CloneEntity;
            // The sound plays only when the flag actually changes.
            if(tag.m_128471_("Activated") != correctOwner) entity.m_5496_(SoundEvents.f_11739_, 0.3f, 1);
            tag.m_128379_("Activated", correctOwner);
        }
    }
}
