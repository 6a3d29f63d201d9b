/*
 * Makes a throwable spear. Holding use charges it, and releasing after at least ten ticks spends
 * durability and launches a SpearProjectile that carries the stack. The use handler refuses to
 * start a charge when the spear is too worn to pay the throw cost. Both constructors register the
 * spear's dispenser behaviour.
 */
package com.github.jalrovia.tensura.item.templates.custom;

import com.github.jalrovia.tensura.api.item.dispensing.TensuraDispenseBehaviors;
import com.github.jalrovia.tensura.entity.projectile.SpearProjectile;
import com.google.common.collect.ImmutableSet;

import java.util.List;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.NotNull;

public class SimpleSpearItem extends TwoHandedLongSword {
    /**
     * Enchantments accepted at the table whatever their category; the ImmutableSet drops any
     * duplicate before the list view is taken.
     */
    private static final List<Enchantment> enchantmentList = ImmutableSet.of(Enchantments.f_44961_, Enchantments.f_44956_, Enchantments.f_44955_).asList();
    public SimpleSpearItem(Tier pTier, Properties properties) {
        // Every stat is fixed and passed straight to the parent; the dispenser hookup is repeated
        // in each constructor so either one registers it.
        super(pTier, 3, (float) -2.6, 2.0, 0, 0, 2, (float) -3.0, 0, 0, properties);
        DispenserBlock.m_52672_(this, TensuraDispenseBehaviors.DISPENSE_SPEAR_BEHAVIOR);
    }

    public SimpleSpearItem(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, double critChance, double critDamageMultiplier, int oneHandedAttackDamageModifier, float oneHandedAttackSpeedModifier, Properties pProperties) {
        // Unlike the other stats, the third argument is always 2 and is not taken from the caller.
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, 2, critChance, critDamageMultiplier, oneHandedAttackDamageModifier, oneHandedAttackSpeedModifier, pProperties);
        DispenserBlock.m_52672_(this, TensuraDispenseBehaviors.DISPENSE_SPEAR_BEHAVIOR);
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        //fire aspect is never allowed on spears
        if (enchantment.equals(Enchantments.f_44983_)){
            return false;
        }
        // A listed enchantment is allowed even when its category would reject this item.
        if (enchantmentList.contains(enchantment)){
            return true;
        }
        // Otherwise the enchantment's own category decides, tested against the stack's item.
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public boolean canPerformAction(@NotNull ItemStack stack, @NotNull ToolAction toolAction) {
        //no sweeping attack
        if (ToolActions.SWORD_SWEEP.equals(toolAction)){
            return false;
        }
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.SPEAR;
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        // Gives a long use time, so a hold is not cut short; the release handler subtracts the
        // time left from this to get ticks held.
        return 36000;
    }

    @Override
    public void m_5551_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            // Ticks held: with 36000 total and 35985 left, j is 15 and the spear is thrown, while
            // a release after 5 ticks does nothing.
            int j = this.m_8105_(pStack) - pTimeLeft;
            if (j >= 10) {
                if (!pLevel.f_46443_) {
                    // Costs 10 durability; if the spear breaks, the break event is sent for the
                    // hand in use.
                    pStack.m_41622_(10, player, (ent) -> {
                        ent.m_21190_(pEntityLiving.m_7655_());
                    });
                    // True when the spear is in the left hand, which is either the off hand with a
                    // right main arm or the main hand with a left main arm; the projectile
                    // receives the negation.
                    boolean throwLeftHanded = (pEntityLiving.m_7655_() == InteractionHand.OFF_HAND && pEntityLiving.m_5737_() == HumanoidArm.RIGHT) || (pEntityLiving.m_7655_() == InteractionHand.MAIN_HAND && pEntityLiving.m_5737_() == HumanoidArm.LEFT);
                    SpearProjectile spear = new SpearProjectile(pLevel, player, pStack, !throwLeftHanded);
                    // Aimed by the player's pitch and yaw, with speed 2.5 and inaccuracy 1.
                    spear.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
                    if (player.m_150110_().f_35937_) {
                        spear.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }

                    pLevel.m_7967_(spear);
                    pLevel.m_6269_(null, spear, SoundEvents.f_12317_, SoundSource.PLAYERS, 1.0F, 1.0F);
                    if (!player.m_150110_().f_35937_) {
                        // Outside creative the stack leaves the inventory, since the projectile
                        // holds it.
                        player.m_150109_().m_36057_(pStack);
                    }
                }

                // The use stat is awarded on both sides whenever the charge was long enough.
                player.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        }
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        // Refuses to charge when fewer than 10 uses remain, which matches the throw cost: with max
        // damage 250, a damage value of 240 already fails.
        if (itemstack.m_41773_() >= itemstack.m_41776_() - 10) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            pPlayer.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }
}
