package com.github.jalrovia.tensura;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.config.client.TensuraClientConfig;
import com.github.jalrovia.tensura.data.gen.TensuraBiomeMagiculeModifiersProvider;
import com.github.jalrovia.tensura.data.gen.TensuraBiomeTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraBlockTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraEntityEPProvider;
import com.github.jalrovia.tensura.data.gen.TensuraEntityTypeTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraFluidTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraGearEPProvider;
import com.github.jalrovia.tensura.data.gen.TensuraGlobalLootModifiersProvider;
import com.github.jalrovia.tensura.data.gen.TensuraOtherworlderSpawningProvider;
import com.github.jalrovia.tensura.data.gen.TensuraPaintingTagsProvider;
import com.github.jalrovia.tensura.data.gen.TensuraPoiTypesProvider;
import com.github.jalrovia.tensura.data.gen.TensuraStructureTagProvider;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.handler.CapabilityHandler;
import com.github.jalrovia.tensura.handler.TensuraEntityHandler;
import com.github.jalrovia.tensura.item.food.HolyMilkItem;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.registry.TensuraRegistry;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.List;

import net.minecraft.data.DataGenerator;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The base mod. Forge builds it once with no arguments; everything that hears the mod bus is
 * hooked up here, and the classes marked as event bus subscribers hook themselves onto the game
 * bus.
 */
@Mod("tensura")
public class Tensura {
    private static final Logger LOGGER = LogManager.getLogger("Tensura");

    public Tensura() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TensuraConfig.SPEC, "tensura/common.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SpawnRateConfig.SPEC, "tensura/spawn_rate.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TensuraClientConfig.SPEC, "tensura/client.toml");

        TensuraRegistry.register(modBus);
        ManasCoreAttributes.init(modBus);
        TensuraGameRules.init();
        TensuraNetwork.register();

        modBus.addListener(CapabilityHandler::registerCapabilities);
        modBus.addListener(TensuraEntityHandler::entityAttributeEvent);
        modBus.addListener(TensuraEntityHandler::registerEntityPlacements);
        modBus.addListener(Tensura::addAttributes);
        modBus.addListener(Tensura::commonSetup);
        modBus.addListener(Tensura::clientSetup);
        modBus.addListener(Tensura::gatherData);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * The lists read from the config are cached once the registries they name are filled.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            HolyMilkItem.loadConfig();
            EngravingEnchantment.loadConfig();
        });
    }

    /**
     * Client-only setup: entity renderers, block entity renderers and menu screens are hooked up
     * here.
     */
    private static void clientSetup(FMLClientSetupEvent event) {
    }

    /**
     * Every living entity gets ManasCore's combat and movement attributes and the attributes its
     * barrier, aura, magicule, size and spiritual health are kept in; races, skills and effects
     * set modifiers on them.
     */
    private static void addAttributes(EntityAttributeModificationEvent event) {
        List<RegistryObject<Attribute>> attributes = List.of(ManasCoreAttributes.CRIT_CHANCE, ManasCoreAttributes.CRIT_MULTIPLIER,
                ManasCoreAttributes.SWEEP_CHANCE, ManasCoreAttributes.SPRINTING_SPEED_MULTIPLIER, ManasCoreAttributes.JUMP_POWER,
                ManasCoreAttributes.MINING_SPEED_MULTIPLIER, TensuraAttributeRegistry.BARRIER, TensuraAttributeRegistry.MAX_MAGICULE,
                TensuraAttributeRegistry.MAX_AURA, TensuraAttributeRegistry.SIZE, TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH);
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            for (RegistryObject<Attribute> attribute : attributes) {
                if (!event.has(type, attribute.get())) event.add(type, attribute.get());
            }
        }
    }

    /**
     * Server data: tags, entity and gear EP, loot modifiers, biome magicule and otherworlder
     * spawning.
     */
    private static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        boolean server = event.includeServer();
        generator.addProvider(server, new TensuraBlockTagProvider(event));
        generator.addProvider(server, new TensuraBiomeTagProvider(event));
        generator.addProvider(server, new TensuraEntityTypeTagProvider(event));
        generator.addProvider(server, new TensuraFluidTagProvider(event));
        generator.addProvider(server, new TensuraPaintingTagsProvider(event));
        generator.addProvider(server, new TensuraPoiTypesProvider(event));
        generator.addProvider(server, new TensuraStructureTagProvider(event));
        generator.addProvider(server, new TensuraGlobalLootModifiersProvider(event));
        generator.addProvider(server, new TensuraEntityEPProvider(event));
        generator.addProvider(server, new TensuraGearEPProvider(event));
        generator.addProvider(server, new TensuraBiomeMagiculeModifiersProvider(event));
        generator.addProvider(server, new TensuraOtherworlderSpawningProvider(event));
    }
}
