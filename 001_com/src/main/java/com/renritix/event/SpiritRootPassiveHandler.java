/*
 * Applies passive spirit root effects on the server after each tick of a living player. A primary
 * wind root keeps a transient movement speed modifier in place. A primary water root restores a
 * share of health and magicule every 40 ticks. The wind modifier is added or removed only when its
 * presence disagrees with the root, so repeated ticks change nothing.
 */
package com.renritix.event;

import com.renritix.spiritroot.SpiritRootData;
import com.renritix.spiritroot.SpiritRootType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME)
public final class SpiritRootPassiveHandler {
    private static final ResourceLocation WIND_SPEED_BONUS_ID =
        ResourceLocation.fromNamespaceAndPath("renritix", "spirit_root_wind_speed");
    /**
     * Applied with ADD_MULTIPLIED_TOTAL, which multiplies the final speed by 1.15; for example, a
     * speed of 0.1 becomes about 0.115.
     */
    private static final double WIND_SPEED_BONUS = 0.15D;
    /**
     * Ticks between water recoveries; at 20 ticks per second this is every 2 seconds.
     */
    private static final int WATER_RECOVERY_INTERVAL = 40;
    /**
     * Fraction of max health healed per pulse; for example, 20 max health heals 0.2.
     */
    private static final float WATER_HEAL_PERCENT = 0.01f;
    /**
     * Fraction of max magicule gained per pulse; for example, 1000 max magicule gains 15.
     */
    private static final double WATER_MAGICULE_PERCENT = 0.015D;

    private SpiritRootPassiveHandler() {
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        Player player = event.getEntity();
        if (player.level().isClientSide || !player.isAlive()) {
            return;
        }

        syncWindMovementBonus(player);

        // Pulses follow each player's own tickCount, firing when it is a multiple of 40, so
        // players are not in step with each other.
        if (SpiritRootData.hasPrimaryRoot(player, SpiritRootType.WATER) && player.tickCount % WATER_RECOVERY_INTERVAL == 0) {
            applyWaterRecovery(player);
        }
    }

    private static void syncWindMovementBonus(Player player) {
        AttributeInstance speed = player.getAttribute(Attributes.MOVEMENT_SPEED);
        if (speed == null) {
            return;
        }

        // Spectators do not get the bonus, even with a wind root.
        boolean hasWindRoot = SpiritRootData.hasPrimaryRoot(player, SpiritRootType.WIND) && !player.isSpectator();
        AttributeModifier existingModifier = speed.getModifier(WIND_SPEED_BONUS_ID);
        if (hasWindRoot && existingModifier == null) {
            // Transient modifiers are not saved with the player, so this sync reapplies the bonus
            // after a reload.
            speed.addTransientModifier(new AttributeModifier(
                WIND_SPEED_BONUS_ID,
                WIND_SPEED_BONUS,
                AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL
            ));
        } else if (!hasWindRoot && existingModifier != null) {
            speed.removeModifier(WIND_SPEED_BONUS_ID);
        }
    }

    private static void applyWaterRecovery(Player player) {
        if (player.isSpectator()) {
            return;
        }

        if (player.getHealth() < player.getMaxHealth()) {
            player.heal(player.getMaxHealth() * WATER_HEAL_PERCENT);
        }

        double maxMagicule = io.github.jalrovia.tensura.util.EnergyHelper.getMaxMagicule(player);
        if (maxMagicule > 0.0D) {
            io.github.jalrovia.tensura.util.EnergyHelper.gainMagicule(
                player,
                maxMagicule * WATER_MAGICULE_PERCENT,
                io.github.jalrovia.tensura.util.EnergyHelper.GainType.NORMAL
            );
        }
    }
}
