package com.github.jalrovia.tensura.registry.event;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's game events, heard by game event listeners such as the Charybdis core.
 */
public class TensuraGameEvents {
    /**
     * The single entry's id is "tensura:after_cheat_death".
     */
    private static final DeferredRegister<GameEvent> registry = DeferredRegister.create(Registries.GAME_EVENT, "tensura");

    /**
     * Posted where an entity's death goes through, once nothing has cheated it; the Charybdis core
     * takes the dead entity's EP from it. Heard within 16 blocks, the vanilla range.
     */
    public static final RegistryObject<GameEvent> AFTER_CHEAT_DEATH = registry.register("after_cheat_death", () -> new GameEvent("after_cheat_death", 16));

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Calling it loads this class, so the entry is queued before the register is attached.
        registry.register(modEventBus);
    }
}
