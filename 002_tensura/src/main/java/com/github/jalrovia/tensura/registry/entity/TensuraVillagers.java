package com.github.jalrovia.tensura.registry.entity;

import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.google.common.collect.ImmutableSet;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The gearsmith villager and the smithing bench point of interest it works at.
 */
public class TensuraVillagers {
    private static final DeferredRegister<PoiType> POI = DeferredRegister.create(ForgeRegistries.POI_TYPES, "tensura");
    /**
     * Both registers use the "tensura" namespace and both must be attached. The profession's two
     * job-site predicates match GEARSMITH_POI by identity, so without the POI entry no block
     * counts as a gearsmith's workplace.
     */
    private static final DeferredRegister<VillagerProfession> registry = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "tensura");

    /**
     * TensuraPoiTypesProvider names this entry by the plain id "tensura:gearsmith_poi". Every state
     * of the smithing bench counts, and one villager can claim it.
     */
    public static final RegistryObject<PoiType> GEARSMITH_POI = POI.register("gearsmith_poi", () -> new PoiType(ImmutableSet.copyOf(TensuraBlocks.SMITHING_BENCH.get().m_49965_().m_61056_()), 1, 1));

    /**
     * Its trades are added in EntityGoalHandler.
     */
    public static final RegistryObject<VillagerProfession> GEARSMITH = registry.register("gearsmith", () -> new VillagerProfession("gearsmith",
            holder -> holder.get() == GEARSMITH_POI.get(), holder -> holder.get() == GEARSMITH_POI.get(), ImmutableSet.of(), ImmutableSet.of(), null));

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // The predicates call GEARSMITH_POI.get() only when a villager checks a job site, after
        // both registries are filled, so the order of these two calls does not matter.
        POI.register(modEventBus);
        registry.register(modEventBus);
    }
}
