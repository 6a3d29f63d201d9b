/*
 * Adds one trade to librarian villagers at trade level 2, in which the librarian takes one
 * break-and-rebuild manual and pays five emeralds.
 */
package com.renritix.event;

import com.renritix.registry.item.CultivationItems;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.village.VillagerTradesEvent;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public class VillagerTradeEventHandler {

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        if (event.getType() == VillagerProfession.LIBRARIAN) {
            // The numbers after the items are at most 4 uses before restocking, 10 villager
            // experience per trade, and a 0.05 price multiplier.
            event.getTrades().get(2).add((trader, rng) -> new MerchantOffer(
                    new ItemCost(CultivationItems.BREAK_AND_REBUILD_MANUAL.get(), 1),
                    new ItemStack(Items.EMERALD, 5),
                    4, 10, 0.05f
            ));
        }
    }
}
