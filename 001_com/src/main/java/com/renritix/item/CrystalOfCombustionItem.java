package com.renritix.item;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Fuel that burns for 11000 ticks and can also be consumed for EP.
 */
public class CrystalOfCombustionItem extends EssenceCharcoalItem {

    public CrystalOfCombustionItem(final Properties properties) {
        super(properties, 11000);
    }

    @Override
    public void appendHoverText(final ItemStack stack, final Item.TooltipContext context, final List<Component> tooltip, final TooltipFlag tooltipFlag) {
        // Fixed key, so it does not follow the registry-path pattern of the parent tooltip.
        final String langKey = "renritix.item.crystal_of_combustion.tooltip";
        // Super is not called, so the parent's tooltip line does not appear.
        tooltip.add(Component.translatable(langKey));
    }

    @Override
    public int getUseDuration(final ItemStack stack, final LivingEntity entity) {
        // Use finishes after 14 ticks.
        return 14;
    }

    @Override
    public ItemStack finishUsingItem(final ItemStack stack, final Level level, final LivingEntity entity) {
        // EP changes only on the server; both sides shrink the stack so the client matches.
        if (!level.isClientSide && entity instanceof final Player player) {
            IExistence existence = TensuraStorages.getExistenceFrom(player);
            // Adds 5000 EP per crystal, with no upper limit applied here. A player's EP is read
            // from its base magicule and aura, so the gain is kept as base magicule, where the base
            // mod puts EP a player takes in (SkillHelper.gainMaxMP); current magicule stays.
            TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setBaseMagicule(cap.getBaseMagicule() + 5000, player));
            existence.markDirty();
        }

        stack.shrink(1);
        return stack;
    }
}
