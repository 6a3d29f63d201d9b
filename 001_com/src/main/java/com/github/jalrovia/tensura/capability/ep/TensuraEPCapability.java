package com.github.jalrovia.tensura.capability.ep;

import io.github.jalrovia.tensura.storage.TensuraStorages;

import net.minecraft.world.entity.player.Player;

/**
 * Static bridge that keeps the legacy package path while reading kill counts from the current
 * existence storage.
 */
public final class TensuraEPCapability {

    private TensuraEPCapability() {
    }

    public static int getHumanKill(Player player) {
        return TensuraStorages.getExistenceFrom(player).getHumanKill();
    }

}
