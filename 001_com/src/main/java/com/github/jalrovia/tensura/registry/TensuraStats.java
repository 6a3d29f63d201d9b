package com.github.jalrovia.tensura.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's custom player statistics.
 */
public final class TensuraStats {
    private static final DeferredRegister<ResourceLocation> registry = DeferredRegister.create(Registries.CUSTOM_STAT, "tensura");

    /**
     * Bosses the player has killed.
     */
    public static final RegistryObject<ResourceLocation> BOSS_KILLED = registry.register("boss_killed", () -> new ResourceLocation("tensura", "boss_killed"));

    private TensuraStats() {
    }

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }

    /**
     * Read from the server's statistics; 0 on the client.
     */
    public static int getBossKilled(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer)) return 0;
        return serverPlayer.m_8951_().getValue(Stats.CUSTOM, BOSS_KILLED.get());
    }
}
