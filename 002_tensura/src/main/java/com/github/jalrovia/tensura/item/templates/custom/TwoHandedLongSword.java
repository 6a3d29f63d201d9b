/*
 * Defines a long sword item whose stats depend on a per-stack boolean "isTwoHanded" tag. In
 * two-handed mode getAttributeModifiers defers to TensuraLongSword, which was built from the
 * two-handed arguments. Otherwise it builds its own map from the one-handed fields set in the
 * constructor. The stacks m_7968_ returns start with the flag set, while a stack with no tag or no
 * key reads as one-handed. Each shorter constructor fills one missing one-handed value from its
 * two-handed counterpart and chains to the next, ending at the full constructor, which alone calls
 * super.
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
import net.minecraftforge.common.ForgeMod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TwoHandedLongSword extends TensuraLongSword {
    /**
     * Holds the same attackRangeModifier value that is passed to the superclass, so
     * getTwoHandedAttackRange can report it whatever mode a stack is in.
     */
    private final double twoHandedAttackRange;
    /**
     * Holds the one-handed damage with the tier bonus already added in the full constructor,
     * unlike the raw two-handed damage passed to super.
     */
    private final int oneHandedAttackDamageModifier;
    private final float oneHandedAttackSpeedModifier;
    private final double oneHandedAttackRangeModifier;
    private final double oneHandedCritChance;
    private final double oneHandedCritDamageMultiplier;
    private double oneHandedSweepChance;

    /**
     * One-handed damage defaults to the two-handed damage argument, and the full constructor still
     * adds the tier bonus to it.
     */
    public TwoHandedLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, pAttackDamageModifier, sweepChance, oneHandedSweepChance, pProperties);
    }

    /**
     * One-handed attack speed defaults to the two-handed pAttackSpeedModifier.
     */
    public TwoHandedLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, pAttackSpeedModifier, sweepChance, oneHandedSweepChance, pProperties);
    }

    /**
     * One-handed attack range defaults to attackRangeModifier, the same value the two-handed side
     * gets.
     */
    public TwoHandedLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, oneHandedAttackSpeedModifier, attackRangeModifier, sweepChance, oneHandedSweepChance, pProperties);
    }

    /**
     * One-handed crit chance defaults to critChance.
     */
    public TwoHandedLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double oneHandedAttackRangeModifier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, oneHandedAttackSpeedModifier, oneHandedAttackRangeModifier, critChance, sweepChance, oneHandedSweepChance, pProperties);
    }

    /**
     * One-handed crit multiplier defaults to critDamageMultiplier; the sweep chances are never
     * defaulted and must always be given.
     */
    public TwoHandedLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double oneHandedAttackRangeModifier, double oneHandedCritChance, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        this(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, oneHandedAttackSpeedModifier, oneHandedAttackRangeModifier, oneHandedCritChance, critDamageMultiplier, sweepChance, oneHandedSweepChance, pProperties);
    }

    public TwoHandedLongSword(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double attackRangeModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, double oneHandedAttackRangeModifier, double oneHandedCritChance, double oneHandedCritDamageMultiplier, double sweepChance, double oneHandedSweepChance, Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, attackRangeModifier, critChance, critDamageMultiplier, sweepChance, pProperties);
        this.twoHandedAttackRange = attackRangeModifier;
        // Adds m_43314_().m_6631_() to the argument, and the int cast then truncates toward zero:
        // a bonus of 2.5 with an argument of 4 stores 6, not 6.5.
        this.oneHandedAttackDamageModifier = (int) (this.m_43314_().m_6631_() + oneHandedAttackDamageModifier);
        this.oneHandedAttackSpeedModifier = oneHandedAttackSpeedModifier;
        this.oneHandedAttackRangeModifier = oneHandedAttackRangeModifier;
        this.oneHandedCritChance = oneHandedCritChance;
        this.oneHandedCritDamageMultiplier = oneHandedCritDamageMultiplier;
        this.oneHandedSweepChance = oneHandedSweepChance;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // Any slot but the main hand gets an empty map in both modes, so even the superclass
        // modifiers never apply off the main hand.
        if(slot != EquipmentSlot.MAINHAND) return ImmutableMultimap.of();
        // A two-handed stack takes the superclass map unchanged.
        if(isTwoHanded(stack)) return super.getAttributeModifiers(slot, stack);

        // This is the one-handed map, where each entry adds the matching one-handed field with
        // ADDITION. The attack range entry is the one that TwoHandedSword lacks.
        return ImmutableMultimap.<Attribute, AttributeModifier>builder()
                .put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", this.oneHandedAttackDamageModifier, AttributeModifier.Operation.ADDITION))
                .put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.oneHandedAttackSpeedModifier, AttributeModifier.Operation.ADDITION))
                .put(ForgeMod.ATTACK_RANGE.get(), new AttributeModifier(BASE_ATTACK_RANGE_UUID, "Weapon modifier", this.oneHandedAttackRangeModifier, AttributeModifier.Operation.ADDITION))
                .put(ManasCoreAttributes.CRIT_CHANCE.get(), new AttributeModifier(BASE_CRIT_CHANCE_UUID, "Weapon modifier", this.oneHandedCritChance, AttributeModifier.Operation.ADDITION))
                .put(ManasCoreAttributes.CRIT_MULTIPLIER.get(), new AttributeModifier(BASE_CRIT_MULTIPLIER_UUID, "Weapon modifier", this.oneHandedCritDamageMultiplier, AttributeModifier.Operation.ADDITION))
                .put(ManasCoreAttributes.SWEEP_CHANCE.get(), new AttributeModifier(BASE_SWEEP_CHANCE_UUID, "Weapon modifier", this.oneHandedSweepChance, AttributeModifier.Operation.ADDITION))
                .build();
    }

    @Override
    public ItemStack m_7968_() {
        ItemStack defaultStack = super.m_7968_();
        // Marks the superclass stack two-handed, so stacks produced here begin in two-handed mode.
        // Other stacks stay one-handed until setTwoHandedTag flags them.
        setTwoHandedTag(defaultStack, true);
        return defaultStack;
    }

    public static void setTwoHandedTag(ItemStack stack, boolean value){
        // Writes the flag into the tag from m_41784_ and hands that tag back to m_41751_. Passing
        // false stores an explicit false rather than removing the key, and isTwoHanded reads both
        // the same way.
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_("isTwoHanded", value);
        stack.m_41751_(tag);
    }

    public static boolean isTwoHanded(ItemStack stack) {
        // Checks the item first, so a stack of any other item reads false even if it carries an
        // "isTwoHanded" key.
        if(!(stack.m_41720_() instanceof TwoHandedLongSword)) return false;
        // Each missing piece falls back to false, meaning one-handed: no tag reported, a null tag,
        // or an absent key.
        if(!stack.m_41782_()) return false;
        @Nullable CompoundTag tag = stack.m_41783_();
        if(tag == null) return false;
        if(!tag.m_128441_("isTwoHanded")) return false;
        return tag.m_128471_("isTwoHanded");
    }

    @Override
    public void m_7373_(@NotNull ItemStack pStack, @Nullable Level pLevel, @NotNull List<Component> pTooltipComponents, @NotNull TooltipFlag pIsAdvanced) {
        // Added before super runs, so this line comes ahead of whatever the superclass appends.
        pTooltipComponents.add(Component.m_237115_("tooltip.tensura.long_sword.tooltip"));
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
    }

    /**
     * Returns the range given at construction, not a value read from any stack.
     */
    public double getTwoHandedAttackRange() {
        return twoHandedAttackRange;
    }

    public int getOneHandedAttackDamageModifier() {
        return this.oneHandedAttackDamageModifier;
    }

    public float getOneHandedAttackSpeedModifier() {
        return this.oneHandedAttackSpeedModifier;
    }

    /**
     * Equals getTwoHandedAttackRange when one of the shorter constructors supplied the default.
     */
    public double getOneHandedAttackRangeModifier() {
        return oneHandedAttackRangeModifier;
    }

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
