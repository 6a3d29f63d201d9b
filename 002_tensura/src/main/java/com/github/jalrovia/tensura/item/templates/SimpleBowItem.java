/*
 * Implements a bow whose charge cap, range, arrow damage and spread are set per instance. Using it
 * runs m_7203_, which starts the draw. On release, m_5551_ turns the elapsed ticks into power
 * through getPowerForChargeTime and fires one arrow on the server, where applyBowEnchantments adds
 * to the base damage before the arrow spawns. chargeTicks links these steps: it caps the power,
 * decides the full-charge test and scales the use duration.
 */
package com.github.jalrovia.tensura.item.templates;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.ForgeEventFactory;

public class SimpleBowItem extends BowItem {
    /**
     * Tick count at which draw power stops growing; divided by 20 it gives the power cap.
     */
    protected final float chargeTicks;
    //Lower is accurate, higher is inaccurate
    protected final float inaccuracy;
    protected final double baseDamage;
    protected final int projectileRange;

    public SimpleBowItem(Properties pProperties, int pRange, float pChargeTicks, double pBaseDamage, float pInaccuracy) {
        super(pProperties);
        this.projectileRange = pRange;
        this.baseDamage = pBaseDamage;
        this.inaccuracy = pInaccuracy;
        this.chargeTicks = pChargeTicks;
    }

    /**
     * Ticks held become seconds, are eased by (p*p + 2p)/3 and are capped at chargeTicks/20; with
     * chargeTicks 30, 10 ticks give 0.5 and then 0.417, while 30 ticks give 1.5, then 1.75, capped
     * to 1.5.
     */
    public float getPowerForChargeTime(int pCharge) {
        float power = pCharge / 20.0F;
        power = (power * power + power * 2.0F) / 3.0F;
        if (power > this.chargeTicks/20F) power = this.chargeTicks/20F;
        return power;
    }

    @Override
    public int m_8105_(ItemStack pStack) {
        // The use duration is 3600 per whole charge tick, so 20 charge ticks give 72000; a
        // fractional chargeTicks is truncated here but not in the power cap.
        return 3600 * (int) this.getChargeTicks();
    }

    @Override
    public int m_6615_() {
        return this.projectileRange;
    }

    @Override
    public void m_5551_(ItemStack pStack, Level pLevel, LivingEntity pEntityLiving, int pTimeLeft) {
        if (pEntityLiving instanceof Player player) {
            CompoundTag tag = pStack.m_41783_();
            if (tag != null && tag.m_128471_("pulling")) tag.m_128379_("pulling", false);
            boolean infiniteArrow = player.m_150110_().f_35937_ || pStack.getEnchantmentLevel(Enchantments.f_44952_) > 0;
            ItemStack itemStack = player.m_6298_(pStack);
            // Elapsed draw ticks are the use duration minus the ticks left. The Forge event may
            // change that value, and a negative result cancels the shot.
            int useTicks = this.m_8105_(pStack) - pTimeLeft;
            useTicks = ForgeEventFactory.onArrowLoose(pStack, pLevel, player, useTicks, !itemStack.m_41619_() || infiniteArrow);
            if (useTicks < 0) return;
            if (itemStack.m_41619_() && !infiniteArrow) return;

            // With no ammo but an infinite flag set, a stack of Items.f_42412_ stands in as the
            // arrow to fire.
            if (itemStack.m_41619_()) {
                itemStack = new ItemStack(Items.f_42412_);
            }
            float chargedPower = this.getPowerForChargeTime(useTicks);
            // A draw too short to reach 0.1 power fires nothing and spends no ammo.
            if (chargedPower < 0.1) return;
            boolean infiniteAmmo = player.m_150110_().f_35937_ || itemStack.m_41720_() instanceof ArrowItem && ((ArrowItem) itemStack.m_41720_()).isInfinite(itemStack, pStack, player);
            if (!pLevel.f_46443_) {
                ArrowItem arrowitem = (ArrowItem) (itemStack.m_41720_() instanceof ArrowItem ? itemStack.m_41720_() : Items.f_42412_);
                AbstractArrow abstractArrow = arrowitem.m_6394_(pLevel, itemStack, player);
                abstractArrow = customArrow(abstractArrow);
                // Speed is three times the power, and inaccuracy sets the spread.
                abstractArrow.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, chargedPower * 3.0F, this.inaccuracy);
                // Exact float equality holds only when the draw reached the cap, because
                // getPowerForChargeTime then returns this same expression.
                if (chargedPower  == this.chargeTicks/20f) {
                    abstractArrow.m_36762_(true);
                }

                // Base damage is set before the enchantments so that the power bonus adds on top
                // of it.
                abstractArrow.m_36781_(this.baseDamage);
                this.applyBowEnchantments(abstractArrow, pStack);
                pStack.m_41622_(1, player, (playerEntity) -> {
                    playerEntity.m_21190_(player.m_7655_());
                });
                // Arrows fired without spending ammo, or certain items fired under the f_35937_
                // ability flag, get CREATIVE_ONLY pickup.
                if (infiniteAmmo || player.m_150110_().f_35937_ && (itemStack.m_150930_(Items.f_42737_) || itemStack.m_150930_(Items.f_42738_))) {
                    abstractArrow.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
                }

                pLevel.m_7967_(abstractArrow);
            }

            // The sound plays on both sides; its pitch is 1/(random*0.4 + 1.2) plus half the
            // power.
            pLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 1.0F, 1.0F / (pLevel.m_213780_().m_188501_() * 0.4F + 1.2F) + chargedPower * 0.5F);
            // Ammo is spent only when neither infinite condition holds; an emptied stack is then
            // removed from the inventory.
            if (!infiniteAmmo && !player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
                if (itemStack.m_41619_()) {
                    player.m_150109_().m_36057_(itemStack);
                }
            }

            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    public void applyBowEnchantments(AbstractArrow abstractArrow, ItemStack pStack) {
        int powerLevel = pStack.getEnchantmentLevel(Enchantments.f_44988_);
        if (powerLevel > 0) {
            // Power level N adds 0.5N + 0.5. For example, level 2 on a base of 2.0 gives 3.5.
            abstractArrow.m_36781_(abstractArrow.m_36789_() + powerLevel * 0.5 + 0.5);
        }

        int knockbackLevel = pStack.getEnchantmentLevel(Enchantments.f_44989_);
        if (knockbackLevel > 0) {
            abstractArrow.m_36735_(knockbackLevel);
        }

        int pierceLevel = pStack.getEnchantmentLevel(Enchantments.f_44961_);
        if (pierceLevel > 0) {
            // The level is cast to byte, so values above 127 wrap.
            abstractArrow.m_36767_((byte) pierceLevel);
        }

        if (pStack.getEnchantmentLevel(Enchantments.f_44990_) > 0) {
            // Any level of f_44990_ passes the same fixed 100, with no scaling by level.
            abstractArrow.m_20254_(100);
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pHand) {
        ItemStack itemstack = pPlayer.m_21120_(pHand);
        boolean hasAmmo = !pPlayer.m_6298_(itemstack).m_41619_();

        // A non-null result from the Forge nock event replaces the default handling.
        InteractionResultHolder<ItemStack> ret = ForgeEventFactory.onArrowNock(itemstack, pLevel, pPlayer, pHand, hasAmmo);
        if (ret != null) return ret;

        // Without ammo and without the f_35937_ ability flag, the draw does not start; otherwise
        // the hand begins using the bow, which later leads to m_5551_ on release.
        if (!pPlayer.m_150110_().f_35937_ && !hasAmmo) {
            return InteractionResultHolder.m_19100_(itemstack);
        } else {
            pPlayer.m_6672_(pHand);
            return InteractionResultHolder.m_19096_(itemstack);
        }
    }

    public float getChargeTicks() {
        return chargeTicks;
    }

    public double getBaseDamage() {
        return baseDamage;
    }
}
