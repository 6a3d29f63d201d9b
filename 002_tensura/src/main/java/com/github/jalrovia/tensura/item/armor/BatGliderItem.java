/*
 * Builds a chest-slot glider that is an Item and Wearable but not an ArmorItem, driven by Forge's
 * elytra hooks: getEquipmentSlot pins it to CHEST, m_7203_ moves the held stack into that slot,
 * and canElytraFly with elytraFlightTick decide whether flight is allowed and how the stack
 * changes while gliding. Enchanting accepts armour categories, m_6832_ matches only
 * GIANT_BAT_WING, and flight costs the stack nothing for races that can fly themselves.
 */
package com.github.jalrovia.tensura.item.armor;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;

import javax.annotation.Nullable;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Wearable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.gameevent.GameEvent;

public class BatGliderItem extends Item implements Wearable {

    public BatGliderItem() {
        super(new Properties().m_41491_(TensuraCreativeTab.ARMOUR).m_41503_(500));
        DispenserBlock.m_52672_(this, ArmorItem.f_40376_);
    }

    @Override
    public EquipmentSlot getEquipmentSlot(ItemStack stack) {
        return EquipmentSlot.CHEST;
    }

    /**
     * The first stack is ignored, so the result depends only on whether the second stack passes
     * m_150930_ for GIANT_BAT_WING.
     */
    @Override
    public boolean m_6832_(ItemStack itemStack1, ItemStack itemStack2) {
        return itemStack2.m_150930_(TensuraMobDropItems.GIANT_BAT_WING.get());
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // ARMOR and ARMOR_CHEST enchantments return true here before the category's own m_7454_
        // test on the item is ever reached; every other category is left to that test.
        if (enchantment.f_44672_.equals(EnchantmentCategory.ARMOR)) return true;
        if (enchantment.f_44672_.equals(EnchantmentCategory.ARMOR_CHEST)) return true;
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    @Override
    public int getEnchantmentValue(ItemStack stack) {
        return 20;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player user, InteractionHand hand) {
        ItemStack itemStack = user.m_21120_(hand);
        ItemStack itemStack2 = user.m_6844_(EquipmentSlot.CHEST);
        // Equips only when m_41619_ says the chest slot is empty; otherwise m_19100_ returns the
        // held stack without placing anything.
        if (itemStack2.m_41619_()) {
            // The chest stack is taken from itemStack before m_41764_(0) runs on it below;
            // swapping these steps would build the chest stack from the zeroed one.
            user.m_8061_(EquipmentSlot.CHEST, itemStack.m_41777_());
            if (!level.m_5776_()) {
                user.m_36246_(Stats.f_12982_.m_12902_(this));
            }
            itemStack.m_41764_(0);
            return InteractionResultHolder.m_19092_(itemStack, level.m_5776_());
        } else {
            return InteractionResultHolder.m_19100_(itemStack);
        }
    }

    @Override
    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        // Example: if m_41776_() returns 500, flight is allowed while m_41773_() is at most 498
        // and refused from 499.
        return stack.m_41773_() < stack.m_41776_()-1;
    }

    @Override
    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
        // Runs only when f_46443_ is false; i counts from 1, so flightTicks 9 gives i = 10 and
        // only emits the game event, while flightTicks 19 gives i = 20 and reaches the race check
        // before the event.
        if (!entity.f_19853_.f_46443_) {
            int i = flightTicks + 1;
            if (i % 10 == 0) {
                if (i % 20 == 0) {
                    // Races that can fly on their own don't wear the glider down
                    Race race = TensuraPlayerCapability.getRace(entity);
                    // A null race is handled like a race that cannot fly, so m_41622_(1) still
                    // applies, and its callback passes CHEST to m_21166_ for the wearer.
                    if(race == null || !race.canFly()) stack.m_41622_(1, entity, (wearer) ->
                            wearer.m_21166_(EquipmentSlot.CHEST));
                }

                entity.m_146850_(GameEvent.f_223705_);
            }
        }
        // Always true, so in Forge's elytra hook this tick never ends the flight by itself,
        // whether or not damage was applied.
        return true;
    }

    @Nullable
    public SoundEvent m_142602_() {
        return SoundEvents.f_11674_;
    }
}
