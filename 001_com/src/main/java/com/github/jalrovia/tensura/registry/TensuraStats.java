package com.github.jalrovia.tensura.registry;

import net.minecraft.world.entity.player.Player;

public final class TensuraStats {

    private TensuraStats() {
    }

    /**
     * Legacy name kept; delegates to the current boss-defeated statistic.
     */
    public static int getBossKilled(Player player) {
        return com.github.jalrovia.tensura.registry.TensuraStats.getBossDefeated(player);
    }

}
