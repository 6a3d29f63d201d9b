package com.renritix;

import com.mojang.logging.LogUtils;
import com.renritix.client.model.MonsterGatheringTalismanModel;
import com.renritix.client.model.ThunderTalismanModel;
import com.renritix.client.renderer.MonsterGatheringTalismanRenderer;
import com.renritix.client.renderer.TaoistArrayRenderer;
import com.renritix.client.renderer.TenThousandSoulBannerRenderer;
import com.renritix.client.renderer.ThunderTalismanRenderer;
import com.renritix.config.AlchemyFurnaceConfig;
import com.renritix.config.ConfigModifier;
import com.renritix.event.MindscapeSkillRestrictionHandler;
import com.renritix.event.RaceFlightAbilityHandler;
import com.renritix.event.WastelanderBookHandler;
import com.renritix.init.BlockEntityRegistry;
import com.renritix.init.MortalCultivationCapabilities;
import com.renritix.init.MortalCultivationModMenus;
import com.renritix.loot.CultivationLootModifiers;
import com.renritix.registry.BlockRegistry;
import com.renritix.registry.CultivationEntities;
import com.renritix.registry.EffectRegistry;
import com.renritix.registry.EntityRegistry;
import com.renritix.registry.RecipeRegistry;
import com.renritix.registry.item.CultivationCreativeTabs;
import com.renritix.registry.item.CultivationItems;
import com.renritix.registry.race.CultivationRaces;
import com.renritix.registry.skill.CultivationSkills;
import com.renritix.spiritroot.SpiritRootNetwork;
import com.renritix.spiritroot.SpiritRootRaceHandler;
import com.renritix.util.FuelSpeedManager;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.slf4j.Logger;

/**
 * Loaded by FML through this annotation; MODID must match the mod id declared in the mod metadata.
 */
@Mod(MortalCultivation.MODID)
public class MortalCultivation {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "renritix";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public MortalCultivation(IEventBus modEventBus, ModContainer modContainer) {
        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register config
        AlchemyFurnaceConfig.register(modContainer);

        // Register mod registries
        BlockRegistry.register(modEventBus);
        // Each register call attaches a deferred register to the mod bus, so entries are created
        // only when the bus fires registry events, not here.
        CultivationCreativeTabs.register(modEventBus);
        CultivationItems.register(modEventBus);
        CultivationSkills.register(modEventBus);
        CultivationRaces.register(modEventBus);
        EntityRegistry.register(modEventBus);
        CultivationEntities.register(modEventBus);
        EffectRegistry.register(modEventBus);
        MortalCultivationModMenus.register(modEventBus);
        RecipeRegistry.register(modEventBus);
        BlockEntityRegistry.register(modEventBus);
        CultivationLootModifiers.register(modEventBus);
        // Register mod capabilities
        modEventBus.addListener(MortalCultivationCapabilities::registerCapabilities);

        // Register payloads
        modEventBus.addListener(SpiritRootNetwork::registerPayloadHandlers);

        // Register this instance on the game event bus
        NeoForge.EVENT_BUS.register(this);

        // Initialize spirit root race handler
        SpiritRootRaceHandler.init();

        // Initialize race flight ability handler
        RaceFlightAbilityHandler.init();

        // Initialize mindscape skill restriction handler
        MindscapeSkillRestrictionHandler.init();
        
        // Initialize wastelander book handler
        WastelanderBookHandler.init();
        // Runs during construction, before commonSetup, so whatever it adds to config is in place
        // before ConfigModifier runs.
        MortalCultivationAddon.addToConfig();
        LOGGER.info("Mortal Cultivation mod has been loaded!");
    }

    /**
     * Common setup may run in parallel across mods, so shared-state work is pushed onto
     * enqueueWork below.
     */
    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Initializing Mortal Cultivation races...");
        
        // Initialize fuel speed manager
        event.enqueueWork(() -> {
            // Runs on the main thread after setup, when registries are frozen and item lookups are
            // valid.
            com.renritix.util.FuelSpeedManager.initialize();

            // Runs after the fuel manager is initialized, inside the same queued task.
            ConfigModifier.modifyConfigIfNeeded();

            LOGGER.info("Fuel speed manager initialized!");
        });
    }

    /**
     * Registered on the game bus by NeoForge.EVENT_BUS.register(this) in the constructor; it
     * currently does nothing.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {
        // Texture path shortcut
        private static final ResourceLocation WATER_STILL = ResourceLocation.parse("block/water_still");
        /**
         * These texture locations have no vanilla namespace prefix, so parse resolves them in the
         * minecraft namespace.
         */
        private static final ResourceLocation WATER_FLOW = ResourceLocation.parse("block/water_flow");
        private static final ResourceLocation WATER_OVERLAY = ResourceLocation.parse("block/water_overlay");

        private static final ResourceLocation UNDERWATER_OVERLAY = ResourceLocation.parse("textures/misc/underwater.png");

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Some client setup code
            LOGGER.info("HELLO FROM CLIENT SETUP");
            // Client-only call; this class loads only on Dist.CLIENT, so the Minecraft instance
            // exists here.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());

            // Renderer registration touches the entity type registry, so it is queued to run on
            // the main thread.
            event.enqueueWork(() -> {
                // Register entity renderers
                EntityRenderers.register(EntityRegistry.THUNDER_TALISMAN_ENTITY.get(), ThunderTalismanRenderer::new);
                EntityRenderers.register(EntityRegistry.MONSTER_GATHERING_TALISMAN_ENTITY.get(), MonsterGatheringTalismanRenderer::new);
                EntityRenderers.register(CultivationEntities.TAOIST_ARRAY.get(), TaoistArrayRenderer::new);
                EntityRenderers.register(CultivationEntities.TEN_THOUSAND_SOUL_BANNER.get(), TenThousandSoulBannerRenderer::new);
                // This entity gets a renderer that draws nothing, but one must still be registered
                // so the client can handle it.
                EntityRenderers.register(CultivationEntities.ALCHEMIST_FIRE_BREATH.get(), NoopRenderer::new);
            });
        }

        /**
         * Every model LAYER_LOCATION that a renderer bakes must be registered here, or baking that
         * layer fails.
         */
        @SubscribeEvent
        public static void registerLayerDefinition(EntityRenderersEvent.RegisterLayerDefinitions event) {
            // Register entity model layers in the provided event dispatcher
            event.registerLayerDefinition(ThunderTalismanModel.LAYER_LOCATION, ThunderTalismanModel::createBodyLayer);
            event.registerLayerDefinition(MonsterGatheringTalismanModel.LAYER_LOCATION, MonsterGatheringTalismanModel::createBodyLayer);
        }
    }
}
