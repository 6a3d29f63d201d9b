/*
 * Defines a bow that zeroes the f_22279_ attribute while its stack carries a true "pulling" flag.
 * In m_7203_ the item records the player's current f_22279_ value under "oldSpeed" and sets that
 * flag on the stack's existing tag. getAttributeModifiers then reads the flag and, for either
 * hand, replaces the inherited modifiers with a single MULTIPLY_TOTAL one. The enchanting-table
 * check always accepts f_44961_ and otherwise defers to the enchantment's category.
 */
package com.github.jalrovia.tensura.item.templates.custom;

import com.github.jalrovia.tensura.item.templates.SimpleBowItem;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

import org.jetbrains.annotations.NotNull;

public class WarBowItem extends SimpleBowItem {
    /**
     * A fixed id, so every map built below carries the same modifier identity.
     */
    protected static final UUID TOTAL_MOVEMENT_SPEED_MODIFIER = UUID.fromString("b72c70e6-aa35-11ed-afa1-0242ac120002");

    public WarBowItem(Properties pProperties, int pRange, float pChargeTicks, double pBaseDamage, float pInaccuracy) {
        super(pProperties, pRange, pChargeTicks, pBaseDamage, pInaccuracy);
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(@NotNull EquipmentSlot slot, @NotNull ItemStack pStack) {
        // Requires a tag, a true "pulling" value and a hand slot; otherwise the superclass
        // modifiers apply unchanged. When it matches, that map is replaced, not merged.
        // MULTIPLY_TOTAL scales by 1 + amount, here 1 + (-1) = 0.
        if (pStack.m_41783_() != null && pStack.m_41783_().m_128471_("pulling") && (slot.equals(EquipmentSlot.MAINHAND) || slot.equals(EquipmentSlot.OFFHAND)))
            return ImmutableMultimap.<Attribute, AttributeModifier>builder()
                    .put(Attributes.f_22279_, new AttributeModifier(TOTAL_MOVEMENT_SPEED_MODIFIER, "Total Movement Speed Modifier", -1, AttributeModifier.Operation.MULTIPLY_TOTAL))
                    .build();
        else return super.getAttributeModifiers(slot, pStack);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        boolean hasAmmo = !pPlayer.m_6298_(itemstack).m_41619_();
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, pLevel, pPlayer, pHand, hasAmmo);
        // A non-null result from the Forge event overrides everything below.
        if (ret != null) return ret;
        // Fails when both pPlayer.m_150110_().f_35937_ and hasAmmo are false.
        if (!pPlayer.m_150110_().f_35937_ && !hasAmmo) return InteractionResultHolder.m_19100_(itemstack);
        else {
            // The flag and old value are written only when m_20159_() is false and the stack
            // already has a tag. A stack without a tag is never marked pulling, so the zeroing
            // modifier never applies to it.
            if (!pPlayer.m_20159_() && itemstack.m_41783_() != null) {
                itemstack.m_41783_().m_128347_("oldSpeed", pPlayer.m_21133_(Attributes.f_22279_));
                itemstack.m_41783_().m_128379_("pulling", true);
            }
            pPlayer.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // f_44961_ is always accepted, and any other enchantment depends on its category's check
        // against this item.
        if (Objects.equals(enchantment, Enchantments.f_44961_)) return true;
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }
    
}
