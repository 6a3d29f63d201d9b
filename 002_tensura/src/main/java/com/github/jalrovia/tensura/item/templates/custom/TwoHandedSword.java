/*
 * Defines a sword item with a per-stack "isTwoHanded" tag that switches its main-hand modifiers
 * between the TensuraSword values and a one-handed set kept here. It mirrors TwoHandedLongSword
 * without attack range values. The constructors chain from the shortest to the full one, each
 * filling one one-handed value from its two-handed counterpart. When the stack is not flagged,
 * getAttributeModifiers builds five ADDITION modifiers. Stacks from m_7968_ are flagged
 * two-handed, and a stack without the tag or key is one-handed.
 */
package com.github.jalrovia.tensura.item.templates.custom;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TwoHandedSword extends TensuraSword {
    /**
     * Holds the one-handed damage after the tier bonus is added, not the raw argument.
     */
    private final int oneHandedAttackDamageModifier;
    private final float oneHandedAttackSpeedModifier;
    private final double oneHandedCritChance;
    private final double oneHandedCritDamageMultiplier;
    private double oneHandedSweepChance;

    /**
     * One-handed damage defaults to pAttackDamageModifier, which still receives the tier bonus in
     * the full constructor.
     */
    public TwoHandedSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, pAttackDamageModifier, sweepChance, oneHandedSweepChance, pProperties);
    }

    public TwoHandedSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        // One-handed attack speed defaults to pAttackSpeedModifier. The constructor below stores it
        // as given.
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, pAttackSpeedModifier, sweepChance, oneHandedSweepChance, pProperties);
    }

    /**
     * One-handed crit chance defaults to critChance.
     */
    public TwoHandedSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, oneHandedAttackSpeedModifier, critChance, sweepChance, oneHandedSweepChance, pProperties);
    }

    /**
     * One-handed crit multiplier defaults to critDamageMultiplier; both sweep chances are always
     * passed explicitly.
     */
    public TwoHandedSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double oneHandedCritChance, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, oneHandedAttackSpeedModifier, oneHandedCritChance, critDamageMultiplier, sweepChance, oneHandedSweepChance, pProperties);
    }

    public TwoHandedSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double oneHandedCritChance, double oneHandedCritDamageMultiplier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, critChance, critDamageMultiplier, sweepChance, pProperties);
        // The int cast truncates the sum: a bonus of 1.5 from m_43314_().m_6631_() with an
        // argument of 3 stores 4.
        this.oneHandedAttackDamageModifier = (int) (this.m_43314_().m_6631_() + oneHandedAttackDamageModifier);
        // Stored as given, like TwoHandedLongSword.
        this.oneHandedAttackSpeedModifier = oneHandedAttackSpeedModifier;
        this.oneHandedCritChance = oneHandedCritChance;
        this.oneHandedCritDamageMultiplier = oneHandedCritDamageMultiplier;
        this.oneHandedSweepChance = oneHandedSweepChance;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Off the main hand the item adds nothing in either mode.
        if(slot != EquipmentSlot.MAINHAND) return ImmutableMultimap.of();
        // Flagged stacks use the superclass map built from the two-handed arguments.
        if(isTwoHanded(stack)) return super.getAttributeModifiers(slot, stack);

        // This is the one-handed map, where each of the five entries adds the matching one-handed
        // field.
        return ImmutableMultimap.<Attribute, AttributeModifier>builder()
                .put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.oneHandedAttackDamageModifier, AttributeModifier.Operation.ADDITION))
                .put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.oneHandedAttackSpeedModifier, AttributeModifier.Operation.ADDITION))
                .put(ManasCoreAttributes.CRIT_CHANCE.get(), new AttributeModifier(BASE_CRIT_CHANCE_UUID, "Weapon modifier", this.oneHandedCritChance, AttributeModifier.Operation.ADDITION))
                .put(ManasCoreAttributes.CRIT_MULTIPLIER.get(), new AttributeModifier(BASE_CRIT_MULTIPLIER_UUID, "Weapon modifier", this.oneHandedCritDamageMultiplier, AttributeModifier.Operation.ADDITION))
                .put(ManasCoreAttributes.SWEEP_CHANCE.get(), new AttributeModifier(BASE_SWEEP_CHANCE_UUID, "Weapon modifier", this.oneHandedSweepChance, AttributeModifier.Operation.ADDITION))
                .build();
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack defaultStack = super.m_7968_();
        // Stacks made here start two-handed; all others read as one-handed until setTwoHandedTag
        // sets the flag.
        setTwoHandedTag(defaultStack, true);
        return defaultStack;
    }

    public static void setTwoHandedTag(ItemStack stack, boolean value){
        // Uses the same "isTwoHanded" key as TwoHandedLongSword. Passing false writes an explicit
        // false instead of removing the key.
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_("isTwoHanded", value);
        stack.m_41751_(tag);
    }

    public static boolean isTwoHanded(ItemStack stack) {
        // Rejects stacks whose item is not a TwoHandedSword before the tag is read.
        if(!(stack.m_41720_() instanceof TwoHandedSword)) return false;
        // No tag, a null tag or a missing key all mean one-handed.
        if(!stack.m_41782_()) return false;
        @Nullable CompoundTag tag = stack.m_41783_();
        if(tag == null) return false;
        if(!tag.m_128441_("isTwoHanded")) return false;
        return tag.m_128471_("isTwoHanded");
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // Uses the same tooltip key as TwoHandedLongSword and adds it before the superclass lines.
        pTooltipComponents.add(Component.m_237115_("tooltip.tensura.long_sword.tooltip"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    public int getOneHandedAttackDamageModifier() {
        return this.oneHandedAttackDamageModifier;
    }

    /**
     * Same as the constructor argument.
     */
    public float getOneHandedAttackSpeedModifier() {
        return this.oneHandedAttackSpeedModifier;
    }

    /**
     * Defaults to the two-handed critChance when a shorter constructor was used.
     */
    public double getOneHandedCritChance() {
        return oneHandedCritChance;
    }

    public double getOneHandedCritDamageMultiplier() {
        return oneHandedCritDamageMultiplier;
    }

    public double getOneHandedSweepChance() {
        return oneHandedSweepChance;
    }
}
