/*
 * Wires the mod into Forge's loading. The constructor registers three config files, attaches the
 * deferred registers and the network, and then adds listeners to the mod bus, which Forge fires
 * later in its own loading order. The common and client setup listeners defer their work to the
 * main thread through enqueueWork. The client listeners fill the tables of entity, block entity
 * and armor renderers, screens, model layers, key mappings and particle providers. addAttributes
 * gives every entity type that has attributes the shared attributes, and gatherData lists the data
 * providers of a data generation run.
 */
package com.github.jalrovia.tensura;

import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.block.client.MagicEngineBlockEntityRenderer;
import com.github.jalrovia.tensura.block.client.OrcDisasterHeadRenderer;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.client.particle.LightningEffectParticle;
import com.github.jalrovia.tensura.client.particle.LightningSparkParticle;
import com.github.jalrovia.tensura.client.particle.SimpleBubbleParticle;
import com.github.jalrovia.tensura.client.particle.SimpleEffectParticle;
import com.github.jalrovia.tensura.client.particle.SimpleFireParticle;
import com.github.jalrovia.tensura.client.particle.SonicSoundParticle;
import com.github.jalrovia.tensura.client.screen.BattlewillSelectionScreen;
import com.github.jalrovia.tensura.client.screen.DegenerateCraftingScreen;
import com.github.jalrovia.tensura.client.screen.DegenerateEnchantmentScreen;
import com.github.jalrovia.tensura.client.screen.EvolutionScreen;
import com.github.jalrovia.tensura.client.screen.KilnScreen;
import com.github.jalrovia.tensura.client.screen.MagicScreen;
import com.github.jalrovia.tensura.client.screen.MagicSelectionScreen;
import com.github.jalrovia.tensura.client.screen.MainScreen;
import com.github.jalrovia.tensura.client.screen.ReincarnationScreen;
import com.github.jalrovia.tensura.client.screen.ResearcherEnchantmentScreen;
import com.github.jalrovia.tensura.client.screen.SkillCreatorScreen;
import com.github.jalrovia.tensura.client.screen.SkillScreen;
import com.github.jalrovia.tensura.client.screen.SkillSelectionScreen;
import com.github.jalrovia.tensura.client.screen.SmithingBenchScreen;
import com.github.jalrovia.tensura.client.screen.SpatialScreen;
import com.github.jalrovia.tensura.config.SpawnRateConfig;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.config.client.TensuraClientConfig;
import com.github.jalrovia.tensura.data.gen.TensuraBiomeMagiculeModifiersProvider;
import com.github.jalrovia.tensura.data.gen.TensuraBiomeTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraBlockTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraEntityEPProvider;
import com.github.jalrovia.tensura.data.gen.TensuraEntityLootProvider;
import com.github.jalrovia.tensura.data.gen.TensuraEntityTypeTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraFluidTagProvider;
import com.github.jalrovia.tensura.data.gen.TensuraGearEPProvider;
import com.github.jalrovia.tensura.data.gen.TensuraGlobalLootModifiersProvider;
import com.github.jalrovia.tensura.data.gen.TensuraOtherworlderSpawningProvider;
import com.github.jalrovia.tensura.data.gen.TensuraPaintingTagsProvider;
import com.github.jalrovia.tensura.data.gen.TensuraPoiTypesProvider;
import com.github.jalrovia.tensura.data.gen.TensuraStructureTagProvider;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.entity.client.AkashRenderer;
import com.github.jalrovia.tensura.entity.client.AquaFrogRenderer;
import com.github.jalrovia.tensura.entity.client.ArmoursaurusRenderer;
import com.github.jalrovia.tensura.entity.client.ArmyWaspRenderer;
import com.github.jalrovia.tensura.entity.client.BarghestRenderer;
import com.github.jalrovia.tensura.entity.client.BeastGnomeRenderer;
import com.github.jalrovia.tensura.entity.client.BlackSpiderRenderer;
import com.github.jalrovia.tensura.entity.client.BladeTigerRenderer;
import com.github.jalrovia.tensura.entity.client.BulldeerRenderer;
import com.github.jalrovia.tensura.entity.client.CharybdisRenderer;
import com.github.jalrovia.tensura.entity.client.DirewolfRenderer;
import com.github.jalrovia.tensura.entity.client.DragonPeacockRenderer;
import com.github.jalrovia.tensura.entity.client.ElementalColossusRenderer;
import com.github.jalrovia.tensura.entity.client.FeatheredSerpentRenderer;
import com.github.jalrovia.tensura.entity.client.GiantAntRenderer;
import com.github.jalrovia.tensura.entity.client.GiantBatRenderer;
import com.github.jalrovia.tensura.entity.client.GiantBearRenderer;
import com.github.jalrovia.tensura.entity.client.GiantCodRenderer;
import com.github.jalrovia.tensura.entity.client.GiantSalmonRenderer;
import com.github.jalrovia.tensura.entity.client.GoblinRenderer;
import com.github.jalrovia.tensura.entity.client.HellCaterpillarRenderer;
import com.github.jalrovia.tensura.entity.client.HellMothRenderer;
import com.github.jalrovia.tensura.entity.client.HolyCowModel;
import com.github.jalrovia.tensura.entity.client.HolyCowRenderer;
import com.github.jalrovia.tensura.entity.client.HornedBearRenderer;
import com.github.jalrovia.tensura.entity.client.HornedRabbitModel;
import com.github.jalrovia.tensura.entity.client.HornedRabbitRenderer;
import com.github.jalrovia.tensura.entity.client.HoundDogRenderer;
import com.github.jalrovia.tensura.entity.client.HoverLizardRenderer;
import com.github.jalrovia.tensura.entity.client.IfritRenderer;
import com.github.jalrovia.tensura.entity.client.KnightSpiderRenderer;
import com.github.jalrovia.tensura.entity.client.LandfishRenderer;
import com.github.jalrovia.tensura.entity.client.LeechLizardRenderer;
import com.github.jalrovia.tensura.entity.client.LizardmanRenderer;
import com.github.jalrovia.tensura.entity.client.OrcLordRenderer;
import com.github.jalrovia.tensura.entity.client.OrcRenderer;
import com.github.jalrovia.tensura.entity.client.SalamanderRenderer;
import com.github.jalrovia.tensura.entity.client.SissieRenderer;
import com.github.jalrovia.tensura.entity.client.SlimeRenderer;
import com.github.jalrovia.tensura.entity.client.SpearToroRenderer;
import com.github.jalrovia.tensura.entity.client.SylphideRenderer;
import com.github.jalrovia.tensura.entity.client.TensuraChestBoatRenderer;
import com.github.jalrovia.tensura.entity.client.UndineRenderer;
import com.github.jalrovia.tensura.entity.client.UnicornModel;
import com.github.jalrovia.tensura.entity.client.UnicornRenderer;
import com.github.jalrovia.tensura.entity.client.WarGnomeRenderer;
import com.github.jalrovia.tensura.entity.client.WingedCatRenderer;
import com.github.jalrovia.tensura.entity.client.barrier.BarrierRenderer;
import com.github.jalrovia.tensura.entity.client.barrier.DarkCubeRenderer;
import com.github.jalrovia.tensura.entity.client.beam.BeamProjectileRenderer;
import com.github.jalrovia.tensura.entity.client.layer.ChargedLayer;
import com.github.jalrovia.tensura.entity.client.misc.ChaosEaterRenderer;
import com.github.jalrovia.tensura.entity.client.misc.MadOgreSpheresRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.AuraBulletRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.InvisibleArrowRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.KunaiProjectileRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.MagicSphereRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.MagmaShotRenderer;
import com.github.jalrovia.tensura.entity.client.projectile.SevererBladeProjectileRenderer;
import com.github.jalrovia.tensura.handler.CapabilityHandler;
import com.github.jalrovia.tensura.handler.TensuraEntityHandler;
import com.github.jalrovia.tensura.item.armor.AdamantiteArmorItem;
import com.github.jalrovia.tensura.item.armor.AngryPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.AntiMagicMaskItem;
import com.github.jalrovia.tensura.item.armor.ArmoursaurusArmorItem;
import com.github.jalrovia.tensura.item.armor.CharybdisScalemailItem;
import com.github.jalrovia.tensura.item.armor.CrazyPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.DarkSetArmorItem;
import com.github.jalrovia.tensura.item.armor.HighMagisteelArmorItem;
import com.github.jalrovia.tensura.item.armor.HihiirokaneArmorItem;
import com.github.jalrovia.tensura.item.armor.HolyArmamentsArmorItem;
import com.github.jalrovia.tensura.item.armor.LowMagisteelArmorItem;
import com.github.jalrovia.tensura.item.armor.MithrilArmorItem;
import com.github.jalrovia.tensura.item.armor.MonsterLeatherSpecialAHelmetItem;
import com.github.jalrovia.tensura.item.armor.OrichalcumArmorItem;
import com.github.jalrovia.tensura.item.armor.PureMagisteelArmorItem;
import com.github.jalrovia.tensura.item.armor.TeardropPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.WonderPierrotMaskItem;
import com.github.jalrovia.tensura.item.armor.client.AdamantiteArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.AngryPierrotMaskRenderer;
import com.github.jalrovia.tensura.item.armor.client.AntiMagicMaskRenderer;
import com.github.jalrovia.tensura.item.armor.client.ArmoursaurusArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.CharybdisScalemailRenderer;
import com.github.jalrovia.tensura.item.armor.client.CrazyPierrotMaskRenderer;
import com.github.jalrovia.tensura.item.armor.client.DarkSetArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.HighMagisteelArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.HihiirokaneArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.HolyArmamentsArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.LowMagisteelArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.MithrilArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.MonsterLeatherSpecialAHelmetRenderer;
import com.github.jalrovia.tensura.item.armor.client.OrichalcumArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.PureMagisteelArmorRenderer;
import com.github.jalrovia.tensura.item.armor.client.TeardropPierrotMaskRenderer;
import com.github.jalrovia.tensura.item.armor.client.WonderPierrotMaskRenderer;
import com.github.jalrovia.tensura.item.food.HolyMilkItem;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.registry.TensuraRegistry;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import java.util.List;

import io.github.jalrovia.tensura.registry.magic.AspectualMagics;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import software.bernie.geckolib3.renderers.geo.GeoArmorRenderer;

/**
 * The base mod. Forge builds it once with no arguments; everything that hears the mod bus is
 * hooked up here, and the classes marked as event bus subscribers hook themselves onto the game
 * bus.
 */
@Mod("tensura")
public class Tensura {
    /**
     * A single logger named Tensura, which other classes reach through getLogger.
     */
    private static final Logger LOGGER = LogManager.getLogger("Tensura");

    public Tensura() {
        // The mod bus carries only this mod's registration and loading events, and every
        // addListener below relies on it.
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Two common configs and one client config, each in its own file in a tensura folder of
        // the config directory. Common configs load on both sides, while the client config loads
        // only on a client.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, TensuraConfig.SPEC, "tensura/common.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SpawnRateConfig.SPEC, "tensura/spawn_rate.toml");
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, TensuraClientConfig.SPEC, "tensura/client.toml");

        // Deferred registers have to be attached to the mod bus during construction, before the
        // registry events fire, or their entries are never registered.
        TensuraRegistry.register(modBus);
        // Registers the six ManasCore attributes that addAttributes attaches later, so this must
        // happen before the attribute modification event.
        ManasCoreAttributes.init(modBus);
        AspectualMagics.init(modBus);
        // These two calls take no bus, so whatever they set up happens right at construction.
        TensuraGameRules.init();
        TensuraNetwork.register();

        // Each listener is a method reference, and Forge picks the event it hears from its
        // parameter type.
        modBus.addListener(CapabilityHandler::registerCapabilities);
        modBus.addListener(TensuraEntityHandler::entityAttributeEvent);
        modBus.addListener(TensuraEntityHandler::registerEntityPlacements);
        // addAttributes fills in missing attributes on every entity type the event lists, vanilla
        // and other mods' types included.
        modBus.addListener(Tensura::addAttributes);
        modBus.addListener(Tensura::commonSetup);
        // FMLClientSetupEvent and the layer, key mapping and particle provider events below fire
        // only on a client.
        modBus.addListener(Tensura::clientSetup);
        modBus.addListener(Tensura::registerLayerDefinitions);
        modBus.addListener(Tensura::registerKeyMappings);
        modBus.addListener(Tensura::registerParticleProviders);
        // gatherData runs only when the game is started for data generation.
        modBus.addListener(Tensura::gatherData);
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    /**
     * The lists read from the config are cached once the registries they name are filled.
     */
    private static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so both
        // config readers run one after the other with the registries already filled.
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
        // The client tables are filled inside enqueueWork on the main thread, not on the parallel
        // setup thread.
        event.enqueueWork(() -> {
            // Entity renderers are registered before the block entity, armor and screen entries.
            // Each registration is separate and does not read the others.
            registerEntityRenderers();
            // The constructor references are factories: the renderer objects are made later, when
            // the client builds its renderers, not during setup.
            BlockEntityRenderers.m_173590_(TensuraBlockEntities.MAGIC_ENGINE.get(), MagicEngineBlockEntityRenderer::new);
            BlockEntityRenderers.m_173590_(TensuraBlockEntities.ORC_DISASTER_HEAD.get(), OrcDisasterHeadRenderer::new);
            // GeckoLib armor renderers are keyed by item class, so every item of a listed class
            // shares its renderer type.
            registerArmorRenderers();
            registerMenuScreens();
        });
    }

    /**
     * The screen each menu type opens on the client.
     */
    private static void registerMenuScreens() {
        // Each line pairs a registered menu type with a screen constructor. A new menu type needs
        // its own line here to get a screen.
        MenuScreens.m_96206_(TensuraMenuTypes.MAIN_MENU.get(), MainScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.SKILL_MENU.get(), SkillScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.MAGIC_MENU.get(), MagicScreen::new);
        // The magic selection and battlewill selection menus open separate screen classes, even
        // though both are selection menus.
        MenuScreens.m_96206_(TensuraMenuTypes.MAGIC_SELECTION_MENU.get(), MagicSelectionScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.BATTLEWILL_SELECTION_MENU.get(), BattlewillSelectionScreen::new);
        // The race selection menu opens ReincarnationScreen. There is no screen class named after
        // races.
        MenuScreens.m_96206_(TensuraMenuTypes.RACE_SELECTION_MENU.get(), ReincarnationScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.SPATIAL_MENU.get(), SpatialScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.SMITHING_BENCH_MENU.get(), SmithingBenchScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.KILN_MENU.get(), KilnScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.DEGENERATE_CRAFTING_MENU.get(), DegenerateCraftingScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.DEGENERATE_ENCHANTMENT_MENU.get(), DegenerateEnchantmentScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.RESEARCHER_ENCHANTMENT_MENU.get(), ResearcherEnchantmentScreen::new);
        // Skill selection, evolution and skill creator each get their own screen, separate from
        // the skill menu's SkillScreen.
        MenuScreens.m_96206_(TensuraMenuTypes.SKILL_SELECTION_MENU.get(), SkillSelectionScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.EVOLUTION_MENU.get(), EvolutionScreen::new);
        MenuScreens.m_96206_(TensuraMenuTypes.SKILL_CREATOR_MENU.get(), SkillCreatorScreen::new);
    }

    /**
     * One renderer per entity type. A renderer made for a base class (barriers, beams, slimes,
     * orc lords, ifrits) also draws the subclasses that have none of their own. Every type first
     * gets the renderer that draws nothing; the registrations below replace it, and the magic
     * projectiles without a renderer of their own are drawn as spheres.
     */
    private static void registerEntityRenderers() {
        // Every registered entity type is checked, not only those declared in TensuraEntityTypes.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
            // Types that fail this check against tensura keep whatever renderer they already had.
            if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("tensura")) EntityRenderers.m_174036_(type, NoopRenderer::new);
        }
        EntityRenderers.m_174036_(TensuraEntityTypes.AKASH.get(), AkashRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.AQUA_FROG.get(), AquaFrogRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ARMOURSAURUS.get(), ArmoursaurusRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ARMY_WASP.get(), ArmyWaspRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BARGHEST.get(), BarghestRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BEAST_GNOME.get(), BeastGnomeRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BLACK_SPIDER.get(), BlackSpiderRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BLADE_TIGER.get(), BladeTigerRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BULLDEER.get(), BulldeerRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.CHARYBDIS.get(), CharybdisRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.DIREWOLF.get(), DirewolfRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.DRAGON_PEACOCK.get(), DragonPeacockRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(), ElementalColossusRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FEATHERED_SERPENT.get(), FeatheredSerpentRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GIANT_ANT.get(), GiantAntRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GIANT_BAT.get(), GiantBatRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GIANT_BEAR.get(), GiantBearRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GIANT_COD.get(), GiantCodRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GIANT_SALMON.get(), GiantSalmonRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GOBLIN.get(), GoblinRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HELL_CATERPILLAR.get(), HellCaterpillarRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HELL_MOTH.get(), HellMothRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HOLY_COW.get(), HolyCowRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HORNED_BEAR.get(), HornedBearRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HORNED_RABBIT.get(), HornedRabbitRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HOUND_DOG.get(), HoundDogRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HOVER_LIZARD.get(), HoverLizardRenderer::new);
        // IFRIT and IFRIT_CLONE share IfritRenderer, so a change to that renderer shows on both.
        EntityRenderers.m_174036_(TensuraEntityTypes.IFRIT.get(), IfritRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.IFRIT_CLONE.get(), IfritRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.KNIGHT_SPIDER.get(), KnightSpiderRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.LANDFISH.get(), LandfishRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.LEECH_LIZARD.get(), LeechLizardRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.LIZARDMAN.get(), LizardmanRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ORC.get(), OrcRenderer::new);
        // ORC_DISASTER is drawn by OrcLordRenderer, so the two types look alike unless that
        // renderer tells them apart.
        EntityRenderers.m_174036_(TensuraEntityTypes.ORC_LORD.get(), OrcLordRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ORC_DISASTER.get(), OrcLordRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SALAMANDER.get(), SalamanderRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SISSIE.get(), SissieRenderer::new);
        // SLIME, METAL_SLIME and SUPERMASSIVE_SLIME are all registered with SlimeRenderer.
        EntityRenderers.m_174036_(TensuraEntityTypes.SLIME.get(), SlimeRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.METAL_SLIME.get(), SlimeRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SUPERMASSIVE_SLIME.get(), SlimeRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SPEAR_TORO.get(), SpearToroRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SYLPHIDE.get(), SylphideRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.UNDINE.get(), UndineRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.UNICORN.get(), UnicornRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WAR_GNOME.get(), WarGnomeRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WINGED_CAT.get(), WingedCatRenderer::new);
        // The chest boat is the only boat type given a renderer in this list.
        EntityRenderers.m_174036_(TensuraEntityTypes.CHEST_BOAT_ENTITY.get(), TensuraChestBoatRenderer::new);
        // Acid rain, blizzard, disintegration, flare circle, holy field, the magic engine barrier
        // and the megiddo bubble are all drawn by the plain BarrierRenderer.
        EntityRenderers.m_174036_(TensuraEntityTypes.ACID_RAIN.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BARRIER.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BLIZZARD.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.DISINTEGRATION.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FLARE_CIRCLE.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HOLY_FIELD.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.MAGIC_ENGINE_BARRIER.get(), BarrierRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.MEGIDDO_BUBBLE.get(), BarrierRenderer::new);
        // The dark cube has its own renderer, unlike the other barrier-like types above.
        EntityRenderers.m_174036_(TensuraEntityTypes.DARK_CUBE.get(), DarkCubeRenderer::new);
        // These six beam projectiles share BeamProjectileRenderer, so a change to it affects all
        // of them.
        EntityRenderers.m_174036_(TensuraEntityTypes.BLACK_LIGHTNING_BLAST.get(), BeamProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BLOOD_RAY.get(), BeamProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.DARKNESS_CANNON.get(), BeamProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ELECTRO_BLAST.get(), BeamProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SOLAR_BEAM.get(), BeamProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SPATIAL_RAY.get(), BeamProjectileRenderer::new);
        // The projectiles from here to INVISIBLE_ARROW each have a renderer of their own.
        EntityRenderers.m_174036_(TensuraEntityTypes.AURA_BULLET.get(), AuraBulletRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.CHAOS_EATER.get(), ChaosEaterRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.MAD_OGRE_ORBS.get(), MadOgreSpheresRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.MAGMA_SHOT.get(), MagmaShotRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.KUNAI.get(), KunaiProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SEVERER_BLADE.get(), SevererBladeProjectileRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.INVISIBLE_ARROW.get(), InvisibleArrowRenderer::new);
        // MagicSphereRenderer bakes the MAGIC_SPHERE layer registered in registerLayerDefinitions,
        // which every type drawn with it depends on.
        EntityRenderers.m_174036_(TensuraEntityTypes.ACID_BALL.get(), MagicSphereRenderer::new);
        // Slashes, breaths, mists, cutters, lances and arrows below share this sphere renderer as
        // well, not only balls.
        EntityRenderers.m_174036_(TensuraEntityTypes.AURA_SLASH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BLACK_FLAME_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BLACK_FLAME_BREATH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BOG_SHOT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.BOULDER_SHOT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.DIMENSION_CUT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FIRE_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FIRE_BOLT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FLAME_BREATH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FLAME_ORB.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FROST_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.FUSIONIST_PROJECTILE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GLUTTONY_MIST.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.GRAVITY_SPHERE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HEAT_SPHERE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.HELL_FLARE_PROJECTILE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.ICE_LANCE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.INVISIBLE_FIRE_BOLT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.LIGHTNING_LANCE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.LIGHTNING_SPHERE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.MUD_SHOT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.OBSIDIAN_SHOT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.PARALYSING_BREATH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.PLASMA_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.POISONOUS_BREATH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.POISON_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.POISON_CUTTER.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.PREDATOR_MIST.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.REFLECTOR_ECHO.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SEVERANCE_CUTTER.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SNIPER_BULLET.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SNIPER_GRENADE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SOLAR_GRENADE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SPACE_CUT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.SPATIAL_ARROW.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.STEAM_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.STONE_SHOT.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.TEMPEST_SCALE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.THUNDER_BREATH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WATER_BALL.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WATER_BLADE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WATER_BREATH.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WIND_BLADE.get(), MagicSphereRenderer::new);
        EntityRenderers.m_174036_(TensuraEntityTypes.WIND_BREATH.get(), MagicSphereRenderer::new);
        // A new tensura entity type left out of this list stays on the draw-nothing renderer from
        // the first loop, with no error raised.
        EntityRenderers.m_174036_(TensuraEntityTypes.WIND_SPHERE.get(), MagicSphereRenderer::new);
    }

    /**
     * Each GeckoLib armor item is drawn on its wearer by its own armor renderer.
     */
    private static void registerArmorRenderers() {
        // Keyed by item class, so every AdamantiteArmorItem uses this renderer type whatever slot
        // it is worn in.
        GeoArmorRenderer.registerArmorRenderer(AdamantiteArmorItem.class, AdamantiteArmorRenderer::new);
        // Each pierrot mask has its own item class, so each needs its own line here.
        GeoArmorRenderer.registerArmorRenderer(AngryPierrotMaskItem.class, AngryPierrotMaskRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(AntiMagicMaskItem.class, AntiMagicMaskRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(ArmoursaurusArmorItem.class, ArmoursaurusArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(CharybdisScalemailItem.class, CharybdisScalemailRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(CrazyPierrotMaskItem.class, CrazyPierrotMaskRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(DarkSetArmorItem.class, DarkSetArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(HighMagisteelArmorItem.class, HighMagisteelArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(HihiirokaneArmorItem.class, HihiirokaneArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(HolyArmamentsArmorItem.class, HolyArmamentsArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(LowMagisteelArmorItem.class, LowMagisteelArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(MithrilArmorItem.class, MithrilArmorRenderer::new);
        // MonsterLeatherSpecialAHelmetItem is the only helmet-only item class listed here apart
        // from the masks.
        GeoArmorRenderer.registerArmorRenderer(MonsterLeatherSpecialAHelmetItem.class, MonsterLeatherSpecialAHelmetRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(OrichalcumArmorItem.class, OrichalcumArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(PureMagisteelArmorItem.class, PureMagisteelArmorRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(TeardropPierrotMaskItem.class, TeardropPierrotMaskRenderer::new);
        GeoArmorRenderer.registerArmorRenderer(WonderPierrotMaskItem.class, WonderPierrotMaskRenderer::new);
    }

    /**
     * The model layers the vanilla-style models and renderers bake.
     */
    private static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each layer location is paired with the method that builds its mesh. A renderer that
        // bakes one of these locations needs it registered here first.
        event.registerLayerDefinition(HolyCowModel.HOLY_COW, HolyCowModel::createBodyLayer);
        event.registerLayerDefinition(HornedRabbitModel.HORNED_RABBIT, HornedRabbitModel::createBodyLayer);
        // The unicorn layer is built by UnicornModel::m_170483_, not by a createBodyLayer of its
        // own.
        event.registerLayerDefinition(UnicornModel.UNICORN, UnicornModel::m_170483_);
        // Both renderer classes here own their layer location and body layer method, not a
        // separate model class.
        event.registerLayerDefinition(MagicSphereRenderer.MAGIC_SPHERE, MagicSphereRenderer::createBodyLayer);
        event.registerLayerDefinition(ChaosEaterRenderer.CHAOS_EATER, ChaosEaterRenderer::createBodyLayer);
        // The charged layers return definitions held in static fields, so each supplier hands back
        // the same object every time.
        event.registerLayerDefinition(ChargedLayer.Humanoid.ENERGY_LAYER, () -> ChargedLayer.CHARGED_LAYER);
        // The arm variant has its own layer location and definition, apart from the humanoid one.
        event.registerLayerDefinition(ChargedLayer.HumanoidArm.ENERGY_LAYER, () -> ChargedLayer.CHARGED_ARM_LAYER);
    }

    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Only the mappings in ALL are registered, so a new key must be added to that collection
        // to appear in the controls.
        TensuraKeybinds.ALL.forEach(event::register);
    }

    /**
     * The client particle each particle type makes, from the providers under client/particle.
     */
    private static void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // A particle type can only be spawned on the client once it has a provider. Several types
        // below share one provider class, so a change to a shared provider affects every type
        // registered with it.
        event.register(TensuraParticles.ACID_BUBBLE.get(), SimpleBubbleParticle.AcidProvider::new);
        event.register(TensuraParticles.ACID_EFFECT.get(), SimpleEffectParticle.AcidProvider::new);
        // BLACK_FIRE, PLASMA_FIRE and RED_FIRE are all registered with FireProvider.
        event.register(TensuraParticles.BLACK_FIRE.get(), SimpleFireParticle.FireProvider::new);
        // BLACK_LIGHTNING_SPARK, DARK_RED_LIGHTNING_SPARK, LIGHTNING_SPARK and
        // YELLOW_LIGHTNING_SPARK share LightningSparkProvider.
        event.register(TensuraParticles.BLACK_LIGHTNING_SPARK.get(), LightningSparkParticle.LightningSparkProvider::new);
        event.register(TensuraParticles.BOG_EFFECT.get(), SimpleEffectParticle.BogProvider::new);
        event.register(TensuraParticles.CHAOS_EATER_EFFECT.get(), SimpleEffectParticle.ChaosEaterProvider::new);
        event.register(TensuraParticles.DARK_RED_LIGHTNING_SPARK.get(), LightningSparkParticle.LightningSparkProvider::new);
        event.register(TensuraParticles.GUST.get(), SonicSoundParticle.GustProvider::new);
        // HEAT_EFFECT uses the fire particle class through its own HeatProvider, not the effect
        // particle class.
        event.register(TensuraParticles.HEAT_EFFECT.get(), SimpleFireParticle.HeatProvider::new);
        event.register(TensuraParticles.LIGHTNING_SPARK.get(), LightningSparkParticle.LightningSparkProvider::new);
        event.register(TensuraParticles.PLASMA_FIRE.get(), SimpleFireParticle.FireProvider::new);
        event.register(TensuraParticles.POISON_BUBBLE.get(), SimpleBubbleParticle.PoisonProvider::new);
        event.register(TensuraParticles.POISON_EFFECT.get(), SimpleEffectParticle.PoisonProvider::new);
        event.register(TensuraParticles.RED_FIRE.get(), SimpleFireParticle.FireProvider::new);
        event.register(TensuraParticles.SMALL_GUST.get(), SimpleEffectParticle.SmallGustProvider::new);
        // SNOWFLAKE is made by SteamProvider; no snowflake provider is registered here.
        event.register(TensuraParticles.SNOWFLAKE.get(), SimpleEffectParticle.SteamProvider::new);
        // SOLAR_FLASH is the only type using LightningEffectParticle.
        event.register(TensuraParticles.SOLAR_FLASH.get(), LightningEffectParticle.LightningProvider::new);
        event.register(TensuraParticles.SONIC_BLAST.get(), SonicSoundParticle.BlastProvider::new);
        // SOUL is made by HellFlareProvider from the fire particle class.
        event.register(TensuraParticles.SOUL.get(), SimpleFireParticle.HellFlareProvider::new);
        event.register(TensuraParticles.SOUND_GIANT.get(), SonicSoundParticle.GiantProvider::new);
        event.register(TensuraParticles.SOUND_REQUIEM.get(), SonicSoundParticle.RequiemProvider::new);
        event.register(TensuraParticles.WATER_BUBBLE.get(), SimpleBubbleParticle.WaterProvider::new);
        event.register(TensuraParticles.WATER_EFFECT.get(), SimpleEffectParticle.WaterProvider::new);
        event.register(TensuraParticles.YELLOW_LIGHTNING_SPARK.get(), LightningSparkParticle.LightningSparkProvider::new);
    }

    /**
     * Every living entity gets ManasCore's combat and movement attributes and the attributes its
     * barrier, aura, magicule, size and spiritual health are kept in; races, skills and effects
     * set modifiers on them.
     */
    private static void addAttributes(EntityAttributeModificationEvent event) {
        // Six ManasCore attributes and five Tensura ones. The RegistryObjects are only resolved
        // with get inside the loop, once registration is done.
        List<RegistryObject<Attribute>> attributes = List.of(ManasCoreAttributes.CRIT_CHANCE, ManasCoreAttributes.CRIT_MULTIPLIER,
                ManasCoreAttributes.SWEEP_CHANCE, ManasCoreAttributes.SPRINTING_SPEED_MULTIPLIER, ManasCoreAttributes.JUMP_POWER,
                ManasCoreAttributes.MINING_SPEED_MULTIPLIER, TensuraAttributeRegistry.BARRIER, TensuraAttributeRegistry.MAX_MAGICULE,
                TensuraAttributeRegistry.MAX_AURA, TensuraAttributeRegistry.SIZE, TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH);
        // The eleven attributes are offered to each entity type the event lists.
        for (EntityType<? extends LivingEntity> type : event.getTypes()) {
            for (RegistryObject<Attribute> attribute : attributes) {
                // The has check keeps a value a type already set for an attribute from being
                // overwritten. Types without one get the attribute's default, such as 1.5 for
                // CRIT_MULTIPLIER or 0.42 for JUMP_POWER.
                if (!event.has(type, attribute.get())) event.add(type, attribute.get());
            }
        }
    }

    /**
     * Server data: tags, entity and gear EP, loot modifiers, biome magicule, otherworlder
     * spawning and entity loot tables.
     */
    private static void gatherData(GatherDataEvent event) {
        // Every provider is tied to the server flag, so a run that asks only for client data
        // writes nothing from here.
        DataGenerator generator = event.getGenerator();
        // A provider added with false is accepted but not run.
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
        // Entity loot tables go through the vanilla LootTableProvider with a single sub-provider,
        // which it builds from the constructor reference when it runs.
        generator.addProvider(server, new LootTableProvider(generator, List.of(TensuraEntityLootProvider::new)));
    }
}
