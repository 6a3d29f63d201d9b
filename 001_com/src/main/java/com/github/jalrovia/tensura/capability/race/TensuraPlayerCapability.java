/*
 * Static helpers over a player's existence storage: they read EP, soul points and current
 * magicule, write magicule, and read the base value of the max-magicule attribute.
 */
package com.github.jalrovia.tensura.capability.race;

import io.github.jalrovia.tensura.registry.attribute.TensuraAttributes;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.ep.IExistence;

import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.player.Player;

public final class TensuraPlayerCapability {

    private TensuraPlayerCapability() {
    }

    public static double getBaseEP(Player player) {
        return TensuraStorages.getExistenceFrom(player).getEP();
    }

    public static int getSoulPoints(Player player) {
        return TensuraStorages.getExistenceFrom(player).getSoulPoints();
    }

    public static double getMagicule(Player player) {
        return TensuraStorages.getExistenceFrom(player).getMagicule();
    }

    public static double getBaseMagicule(Player player) {
        // getBaseValue ignores modifiers, so bonuses such as a race's are left out; a player
        // without the attribute reads as 0.
        AttributeInstance maxMagicule = player.getAttribute(TensuraAttributes.MAX_MAGICULE);
        return maxMagicule != null ? maxMagicule.getBaseValue() : 0.0;
    }

    public static void setMagicule(Player player, double amount) {
        IExistence existence = TensuraStorages.getExistenceFrom(player);
        existence.setMagicule(amount);
        // Marks the storage as changed after the write; calling setMagicule alone leaves the
        // change unmarked.
        existence.markDirty();
    }
}
