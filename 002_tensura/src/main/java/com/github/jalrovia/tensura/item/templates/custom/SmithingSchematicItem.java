/*
 * Unlocks a smithing schematic for the player when the item is used on the server. Using it
 * consumes one item, syncs the smithing capability to the client and grants START_SMITHING. Once
 * every registered schematic item is unlocked, it also grants MASTER_SMITH.
 */
package com.github.jalrovia.tensura.item.templates.custom;

import com.github.jalrovia.tensura.capability.smithing.ISmithingCapability;
import com.github.jalrovia.tensura.capability.smithing.SmithingCapability;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.util.TensuraAdvancementsHelper;
import com.github.jalrovia.tensura.util.TensuraRarity;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class SmithingSchematicItem extends Item {
    public SmithingSchematicItem() {
        // Stacks to 16 and resists fire.
        super(new Properties().m_41491_(TensuraCreativeTab.MISCELLANEOUS).m_41486_().m_41487_(16).m_41497_(TensuraRarity.SCHEMATIC));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        ItemStack itemStack = pPlayer.m_21120_(pUsedHand);
        // Only the server changes the capability; the client just returns the result.
        if (!pLevel.m_5776_())
            SmithingCapability.getFrom(pPlayer).ifPresent((given) -> {
                ISmithingCapability cap = (ISmithingCapability) given;
                // An already known schematic stays in hand and nothing else happens.
                if (cap.hasSchematic(itemStack)) return;
                cap.unlockSchematic(itemStack);
                itemStack.m_41774_(1);
                // Syncs after the change so the client sees the new unlock.
                SmithingCapability.sync(pPlayer);
                pPlayer.m_213846_(Component.m_237115_("tensura.schematic.unlocked"));
                if (pPlayer instanceof ServerPlayer serverPlayer)
                    TensuraAdvancementsHelper.grant(serverPlayer, TensuraAdvancementsHelper.Advancements.START_SMITHING);

                boolean notFull = false;
                // Scans all registered items, stopping at the first schematic item not yet
                // unlocked; a player who has them all, the one just unlocked included, gets
                // MASTER_SMITH.
                for (Item item : ForgeRegistries.ITEMS)
                    if (item instanceof SmithingSchematicItem)
                        if (!cap.hasSchematic(item)) {
                            notFull = true;
                            break;

                        }
                if (!notFull && pPlayer instanceof ServerPlayer serverPlayer)
                    TensuraAdvancementsHelper.grant(serverPlayer, TensuraAdvancementsHelper.Advancements.MASTER_SMITH);
            });
        // Returns success on the client and consume on the server, even when nothing was unlocked.
        return InteractionResultHolder.m_19092_(itemStack, pLevel.m_5776_());
    }
}
