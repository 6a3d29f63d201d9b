package io.github.jalrovia.tensura.util;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

/**
 * Magicule and aura of an entity, as the player and EP capabilities keep them. A player has its
 * own pools and maximums; any other entity has its EP as maximum and its current EP as pool.
 */
public final class EnergyHelper {
    private EnergyHelper() {
    }

    public static double getMaxMagicule(Player player) {
        return SkillHelper.getMP(player, true);
    }

    public static double getMaxAura(Player player) {
        return SkillHelper.getAP(player, true);
    }

    /**
     * A player's base magicule becomes the amount; another entity's maximum magicule attribute, if
     * it has one, is set to it.
     */
    public static void setMaxMagicule(LivingEntity entity, double amount) {
        if (entity instanceof Player player) {
            TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setBaseMagicule(amount, player));
            // Synced right away, unlike the storage views, which wait for markDirty.
            TensuraPlayerCapability.sync(player);
        } else {
            AttributeInstance attribute = entity.getAttribute(TensuraAttributeRegistry.MAX_MAGICULE);
            // Entities without the attribute are left as they are. Only the base value is set, so
            // attribute modifiers still apply on top of it.
            if (attribute != null) attribute.setBaseValue(amount);
        }
    }

    /**
     * Same as setMaxMagicule, but for aura and the MAX_AURA attribute.
     */
    public static void setMaxAura(LivingEntity entity, double amount) {
        if (entity instanceof Player player) {
            TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setBaseAura(amount, player));
            TensuraPlayerCapability.sync(player);
        } else {
            AttributeInstance attribute = entity.getAttribute(TensuraAttributeRegistry.MAX_AURA);
            if (attribute != null) attribute.setBaseValue(amount);
        }
    }

    /**
     * NORMAL gains stop at the maximum.
     */
    public static void gainMagicule(Player player, double amount, GainType type) {
        SkillHelper.gainMP(player, amount, false);
    }

    public static void gainAura(Player player, double amount, GainType type) {
        SkillHelper.gainAP(player, amount, false);
    }

    /**
     * A player's base aura plus base magicule; another entity's EP.
     */
    public static double getBaseMaxEP(LivingEntity entity) {
        return entity instanceof Player player ? TensuraPlayerCapability.getBaseEP(player) : TensuraEPCapability.getEP(entity);
    }

    public static double isOutOfMagiculeConsuming(LivingEntity entity, double amount) {
        // Consumes exactly the amount it requires.
        return isOutOfMagiculeConsuming(entity, amount, amount);
    }

    /**
     * How much magicule is missing for the required amount; 0 when there is enough, in which case
     * the consumed amount is taken. Creative players always have enough and pay nothing.
     */
    public static double isOutOfMagiculeConsuming(LivingEntity entity, double consumed, double required) {
        // Checked first, so creative players are never charged and never reported short.
        if (entity instanceof Player player && player.m_7500_()) return 0.0D;
        // Non-players pay from their current EP.
        double available = entity instanceof Player player ? TensuraPlayerCapability.getMagicule(player) : TensuraEPCapability.getCurrentEP(entity);
        // Example: requiring 50 with 30 available returns 20, and nothing is consumed on a
        // shortfall.
        if (required - available > 0.0D) return required - available;
        // The consumed amount may differ from the required one. At 0 or below, nothing is taken,
        // but the call still reports enough.
        if (consumed > 0.0D) {
            if (entity instanceof Player player) TensuraPlayerCapability.decreaseMagicule(player, consumed);
            else TensuraEPCapability.decreaseCurrentEP(entity, consumed);
        }
        return 0.0D;
    }

    public enum GainType {
        NORMAL
    }
}
