// Stand-in for net.minecraft.server.Main: the host's loader. Reads META-INF/mods.toml (Forge) and META-INF/neoforge.mods.toml (NeoForge), constructs each @Mod class as its loader does, registers event-bus subscribers (dedicated server side only), fires registry, registration and setup events, starts a server with one level and one player (and one level per dimension file), loads the data on the class path as a data pack (data-pack registries too), fires the server events (gathering villager trades and permission nodes), then, as a dedicated server's console, ticks the server 20 times a second and runs each line of standard input as a command of that player between two ticks, until the input ends. With --data [dir] it fires the data-gather event and runs its providers instead.
package net.minecraft.server;

import com.google.gson.Gson;
import com.mojang.authlib.GameProfile;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.tags.TagManager;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTables;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

public class Main {
    /** Mod-bus registration events posted after the registries, when their class can be made without arguments. */
    private static final String[] REGISTRATION_EVENTS = {
            "net.minecraftforge.event.entity.EntityAttributeCreationEvent",
            "net.minecraftforge.event.entity.EntityAttributeModificationEvent",
            "net.minecraftforge.event.entity.SpawnPlacementRegisterEvent",
            "net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent",
            "net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent",
            "net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent",
            "net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent",
            "net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent",
            "net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent"};
    /** The vanilla holder classes: their entries are registered when the class loads, before the mods' registry events. */
    private static final String[] VANILLA_HOLDERS = {
            "net.minecraft.world.level.block.Blocks", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.item.Items",
            "net.minecraft.world.entity.ai.attributes.Attributes", "net.minecraft.world.effect.MobEffects",
            "net.minecraft.world.item.enchantment.Enchantments", "net.minecraft.world.entity.EntityType",
            "net.minecraft.world.level.biome.Biomes", "net.minecraftforge.common.ForgeMod"};
    private static final List<net.minecraftforge.fml.ModContainer> FORGE_MODS = new ArrayList<>();
    private static final List<net.neoforged.fml.ModContainer> NEO_MODS = new ArrayList<>();
    private static MinecraftServer server;
    private static ServerPlayer player;
    private static CommandSourceStack source;
    private static boolean loaded;

    public static void main(String[] args) throws Exception {
        MixinAgent.attach();
        List<String> argList = Arrays.asList(args);
        // Vanilla's server Main takes no --data; data generation runs through
        // net.minecraft.data.Main.
        int data = argList.indexOf("--data");
        loadMods();
        if (data >= 0) {
            Path out = Paths.get(data + 1 < args.length ? args[data + 1] : "generated");
            gatherData(out);
            return;
        }
        startServer();
        // A reader thread hands each line over (then an empty one at the end of input); commands run on this, the ticking, thread.
        BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(Optional.of(line));
            } catch (IOException e) {
                System.out.println("[loader] reading standard input failed: " + e);
            }
            lines.add(Optional.empty());
        }, "Server console handler");
        reader.setDaemon(true);
        reader.start();
        for (long nextTick = System.nanoTime(); ; ) {
            Optional<String> line = lines.poll(Math.max(0L, nextTick - System.nanoTime()), TimeUnit.NANOSECONDS);
            if (line == null) {
                long tickEnd = nextTick + TimeUnit.MILLISECONDS.toNanos(50);
                server.tickServer(() -> System.nanoTime() < tickEnd);
                nextTick = tickEnd;
            } else if (line.isEmpty()) {
                // The end of input stops the server here; vanilla's console thread just ends and
                // the server keeps running.
                break;
            } else if (!line.get().isBlank()) {
                // Lines run as the player with operator rights; a vanilla dedicated server runs
                // console lines with its own server command source.
                runCommand(line.get().trim());
            }
        }
        stopServer();
        System.out.println("[loader] stopped after " + server.getTickCount() + " ticks");
    }

    /** Reads both metadata files, constructs the mods, fires registry, registration and common setup events (once per run). */
    public static synchronized void loadMods() throws IOException {
        if (loaded) return;
        loaded = true;
        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        List<String> forgeIds = modIds(cl, "META-INF/mods.toml");
        List<String> neoIds = modIds(cl, "META-INF/neoforge.mods.toml");
        List<Class<?>> classes = scan(cl);
        for (String id : forgeIds) {
            net.minecraftforge.fml.ModContainer c = new net.minecraftforge.fml.ModContainer(id);
            Class<?> modClass = find(classes, k -> k.isAnnotationPresent(net.minecraftforge.fml.common.Mod.class)
                    && k.getAnnotation(net.minecraftforge.fml.common.Mod.class).value().equals(id));
            FORGE_MODS.add(c);
            net.minecraftforge.fml.ModList.get().add(c);
            if (modClass == null) {
                System.out.println("[loader] no @Mod class for Forge mod '" + id + "' on the class path");
                continue;
            }
            ModLoadingContext.get().setActiveContainer(c);
            try {
                c.setMod(modClass.getDeclaredConstructor().newInstance());
                for (Class<?> k : classes) {
                    net.minecraftforge.fml.common.Mod.EventBusSubscriber s = k.getAnnotation(net.minecraftforge.fml.common.Mod.EventBusSubscriber.class);
                    if (s == null || !owns(s.modid(), id, k, modClass) || !Arrays.asList(s.value()).contains(net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER)) continue;
                    (s.bus() == net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.MOD ? c.getEventBus() : MinecraftForge.EVENT_BUS).register(k);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + id, e.getCause() != null ? e.getCause() : e);
            } finally {
                ModLoadingContext.get().setActiveContainer(null);
            }
        }
        for (String id : neoIds) {
            net.neoforged.fml.ModContainer c = new net.neoforged.fml.ModContainer(id);
            Class<?> modClass = find(classes, k -> k.isAnnotationPresent(net.neoforged.fml.common.Mod.class)
                    && k.getAnnotation(net.neoforged.fml.common.Mod.class).value().equals(id));
            NEO_MODS.add(c);
            net.neoforged.fml.ModList.get().add(c);
            if (modClass == null) {
                System.out.println("[loader] no @Mod class for NeoForge mod '" + id + "' on the class path");
                continue;
            }
            try {
                List<Class<?>> known = List.of(net.neoforged.bus.api.IEventBus.class, net.neoforged.fml.ModContainer.class, net.neoforged.api.distmarker.Dist.class);
                Constructor<?> ctor = Arrays.stream(modClass.getDeclaredConstructors()).filter(k -> known.containsAll(Arrays.asList(k.getParameterTypes())))
                        .max((a, b) -> Integer.compare(a.getParameterCount(), b.getParameterCount())).orElseThrow(() -> new NoSuchMethodException(modClass + "(IEventBus, ModContainer)"));
                Object[] ctorArgs = Arrays.stream(ctor.getParameterTypes()).map(t -> t == net.neoforged.bus.api.IEventBus.class ? c.getEventBus()
                        : t == net.neoforged.fml.ModContainer.class ? c : t == net.neoforged.api.distmarker.Dist.class ? net.neoforged.fml.loading.FMLEnvironment.dist : null).toArray();
                ctor.setAccessible(true);
                ctor.newInstance(ctorArgs);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Failed to construct mod " + id, e.getCause() != null ? e.getCause() : e);
            }
            for (Class<?> k : classes) {
                net.neoforged.fml.common.EventBusSubscriber s = k.getAnnotation(net.neoforged.fml.common.EventBusSubscriber.class);
                if (s == null || !owns(s.modid(), id, k, modClass) || !Arrays.asList(s.value()).contains(net.neoforged.api.distmarker.Dist.DEDICATED_SERVER)) continue;
                (s.bus() == net.neoforged.fml.common.EventBusSubscriber.Bus.MOD ? c.getEventBus() : NeoForge.EVENT_BUS).register(k);
            }
        }
        if (forgeIds.isEmpty() && neoIds.isEmpty()) System.out.println("[loader] no META-INF/mods.toml or META-INF/neoforge.mods.toml on the class path: no mods loaded");

        for (String holder : VANILLA_HOLDERS) {
            try {
                Class.forName(holder, true, cl);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Missing vanilla holder " + holder, e);
            }
        }
        // Registries: blocks, fluids, items, attributes and features first (effects, items and biomes read them when built), then the rest in the order they were made (and any made meanwhile).
        List<String> first = List.of("minecraft:block", "minecraft:fluid", "minecraft:item", "minecraft:attribute",
                "minecraft:worldgen/feature", "minecraft:worldgen/configured_feature", "minecraft:worldgen/placed_feature");
        Set<Registry<?>> done = new LinkedHashSet<>();
        while (true) {
            List<Registry<?>> todo = new ArrayList<>(Registry.all());
            todo.removeAll(done);
            if (todo.isEmpty()) break;
            todo.sort((a, b) -> Integer.compare(rank(first, a), rank(first, b)));
            for (Registry<?> r : todo) {
                done.add(r);
                FORGE_MODS.forEach(c -> c.getEventBus().post(new net.minecraftforge.registries.RegisterEvent(r.key())));
                NEO_MODS.forEach(c -> c.getEventBus().post(new net.neoforged.neoforge.registries.RegisterEvent(r.key())));
            }
        }
        for (String name : REGISTRATION_EVENTS) {
            Object event = fire(true, name);
            // The attribute sets mods give their entity types become those types' defaults.
            if (event instanceof net.minecraftforge.event.entity.EntityAttributeCreationEvent creation) {
                creation.getAttributes().forEach(net.minecraft.world.entity.ai.attributes.DefaultAttributes::put);
            }
        }

        for (net.minecraftforge.fml.ModContainer c : FORGE_MODS) {
            net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent e = new net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent();
            c.getEventBus().post(e);
            e.runEnqueuedWork();
        }
        for (net.neoforged.fml.ModContainer c : NEO_MODS) {
            net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent e = new net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent();
            c.getEventBus().post(e);
            e.runEnqueuedWork();
        }
    }

    /** A server with one level (the overworld) and one player, "Player", whose commands run with operator rights (once per run). */
    public static synchronized MinecraftServer startServer() {
        if (server != null && server.isRunning()) return server;
        server = new MinecraftServer();
        ServerLifecycleHooks.handleServerAboutToStart(server);
        fire(false, "net.minecraftforge.event.server.ServerAboutToStartEvent", server);
        fire(false, "net.neoforged.neoforge.event.server.ServerAboutToStartEvent", server);
        net.minecraftforge.server.permission.PermissionAPI.initializePermissionAPI();
        gatherTrades();
        Commands commands = new Commands();
        server.setCommands(commands);
        fire(false, "net.minecraftforge.event.RegisterCommandsEvent", commands.getDispatcher());
        fire(false, "net.neoforged.neoforge.event.RegisterCommandsEvent", commands.getDispatcher());
        ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
        server.addLevel(Level.OVERWORLD, level);
        fire(false, "net.minecraftforge.event.level.LevelEvent$Load", level);
        fire(false, "net.neoforged.neoforge.event.level.LevelEvent$Load", level);
        loadData(Thread.currentThread().getContextClassLoader());
        fire(false, "net.minecraftforge.event.server.ServerStartingEvent", server);
        fire(false, "net.neoforged.neoforge.event.server.ServerStartingEvent", server);
        player = new ServerPlayer(server, level, new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Player".getBytes(StandardCharsets.UTF_8)), "Player"));
        level.addFreshEntity(player);
        server.getPlayerList().placeNewPlayer(player);
        server.getPlayerList().op(player.getGameProfile());
        source = new CommandSourceStack(server, level, player.position(), player, 4, "Player", Component.literal("Player"));
        fire(false, "net.minecraftforge.event.server.ServerStartedEvent", server);
        fire(false, "net.neoforged.neoforge.event.server.ServerStartedEvent", server);
        fire(false, "net.minecraftforge.event.entity.player.PlayerEvent$PlayerLoggedInEvent", player);
        fire(false, "net.neoforged.neoforge.event.entity.player.PlayerEvent$PlayerLoggedInEvent", player);
        return server;
    }

    /**
     * The server's data, as a data pack is loaded: the data/<namespace>/... files on the class path. One level per
     * dimension/*.json; the entries of the data-pack registries; tags, recipes and loot tables; then the reload listeners the mods add through
     * AddReloadListenerEvent, each given the same files.
     */
    private static void loadData(ClassLoader cl) {
        ResourceManager resources = ResourceManager.fromClassPath(cl);
        for (ResourceLocation id : SimpleJsonResourceReloadListener.scanDirectory(resources, "dimension", new Gson()).keySet()) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, id);
            if (server.getLevel(key) != null) continue;
            ServerLevel level = new ServerLevel(server, key);
            server.addLevel(key, level);
            fire(false, "net.minecraftforge.event.level.LevelEvent$Load", level);
            fire(false, "net.neoforged.neoforge.event.level.LevelEvent$Load", level);
        }
        int registryEntries = 0;
        Registry.getOrCreate(Registries.DAMAGE_TYPE).setDataPackCodec(net.minecraft.world.damagesource.DamageType.CODEC);
        for (Registry<?> registry : Registry.all()) registryEntries += loadDataPackRegistry(resources, registry);
        TagManager tags = new TagManager();
        LootTables lootTables = new LootTables(server::putLootTable);
        List<PreparableReloadListener> listeners = new ArrayList<>(List.of(tags, server.getRecipeManager(), lootTables));
        net.minecraftforge.event.AddReloadListenerEvent event = new net.minecraftforge.event.AddReloadListenerEvent();
        MinecraftForge.EVENT_BUS.post(event);
        listeners.addAll(event.getListeners());
        for (PreparableReloadListener listener : listeners) listener.reload(resources, ProfilerFiller.EMPTY);
        System.out.println("[loader] data: " + server.levelKeys().size() + " levels, " + registryEntries + " data-pack registry entries, " + tags.loaded() + " tags, " + server.getRecipeManager().getRecipes().size()
                + " recipes, " + lootTables.loaded() + " loot tables, " + event.getListeners().size() + " mod reload listeners");
    }

    /** The entries of a data-pack registry: data/<namespace>/<registry namespace>/<registry path>/<name>.json (a vanilla registry's without its namespace), read with its codec as <namespace>:<name>. */
    private static <T> int loadDataPackRegistry(ResourceManager resources, Registry<T> registry) {
        if (registry.dataPackCodec() == null) return 0;
        ResourceLocation key = registry.key().location();
        int loaded = 0;
        for (java.util.Map.Entry<ResourceLocation, com.google.gson.JsonElement> file : SimpleJsonResourceReloadListener.scanDirectory(resources, key.getNamespace().equals("minecraft") ? key.getPath() : key.getNamespace() + "/" + key.getPath(), new Gson()).entrySet()) {
            // A file that fails to parse is skipped with a message here; vanilla collects such
            // errors and fails the whole registry load.
            Optional<T> value = registry.dataPackCodec().parse(com.mojang.serialization.JsonOps.INSTANCE, file.getValue())
                    .resultOrPartial(error -> System.out.println("[loader] skipped data file " + file.getKey() + " of " + key + ": " + error));
            if (value.isPresent() && registry.m_7745_(file.getKey()) == null) {
                registry.register(file.getKey(), value.get());
                loaded++;
            }
        }
        return loaded;
    }

    /** Each profession's trade lists (levels 1 to 5), filled by both loaders' VillagerTradesEvent listeners, as the server loads them. */
    private static void gatherTrades() {
        Set<VillagerProfession> professions = new LinkedHashSet<>(List.of(VillagerProfession.f_35588_, VillagerProfession.LIBRARIAN));
        Registry.getOrCreate(Registries.VILLAGER_PROFESSION).forEach(professions::add);
        for (VillagerProfession profession : professions) {
            it.unimi.dsi.fastutil.ints.Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap<>();
            for (int level = 1; level <= 5; level++) trades.put(level, new ArrayList<>());
            fire(false, "net.minecraftforge.event.village.VillagerTradesEvent", trades, profession);
            fire(false, "net.neoforged.neoforge.event.village.VillagerTradesEvent", trades, profession);
            VillagerTrades.TRADES.put(profession, trades);
        }
    }

    /** Runs one command (with or without the slash) as the player; its feedback is printed by the command source. */
    public static int runCommand(String command) {
        return server.getCommands().performPrefixedCommand(source, command);
    }

    public static ServerPlayer player() {
        return player;
    }

    /**
     * The client host's part, for tests (the loader itself runs a dedicated server). The first call sets the client dist
     * on both loaders, registers both mods' client-only subscribers and posts the client registration events and client
     * setup on the mod buses. Each call gives the client a client level holding its copy of the given server player (its
     * id and UUID), which becomes Minecraft's player, with no screen open, and the server's recipes; packets to the clients reach this copy. (The
     * client's packets come from the player LocalConnection names.) As on joining, the client level gets the player's server
     * level's block states, its block entities (each loading its update tag) and a copy of each other entity; the server
     * level then sends it the entities added and removed.
     */
    public static synchronized net.minecraft.client.player.LocalPlayer startClient(ServerPlayer player) {
        net.minecraft.client.Minecraft minecraft = net.minecraft.client.Minecraft.getInstance();
        net.minecraft.client.multiplayer.ClientLevel level = new net.minecraft.client.multiplayer.ClientLevel();
        level.getRecipeManager().replaceRecipes(player.getServer().getRecipeManager().getRecipes()); // the update-recipes packet
        ServerLevel from = player.serverLevel();
        from.blockStates().forEach((pos, state) -> level.m_7731_(pos, state, 16)); // the chunk packets
        for (net.minecraft.world.level.block.entity.BlockEntity blockEntity : from.blockEntities()) {
            net.minecraft.world.level.block.entity.BlockEntity copy = level.m_7702_(blockEntity.m_58899_());
            if (copy != null) copy.m_142466_(blockEntity.m_5995_());
        }
        for (net.minecraft.world.entity.Entity entity : from.allEntities()) if (entity != player) level.addCopy(entity);
        net.minecraft.client.player.LocalPlayer local = new net.minecraft.client.player.LocalPlayer(level, player.getGameProfile());
        local.setId(player.getId());
        local.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
        level.addFreshEntity(local);
        minecraft.setLevel(level);
        minecraft.setPlayer(local);
        minecraft.m_91152_(null);
        if (net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT) return local;
        net.minecraftforge.fml.loading.FMLEnvironment.dist = net.minecraftforge.api.distmarker.Dist.CLIENT;
        net.neoforged.fml.loading.FMLEnvironment.dist = net.neoforged.api.distmarker.Dist.CLIENT;
        List<Class<?>> classes;
        try {
            classes = scan(Thread.currentThread().getContextClassLoader());
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (Class<?> k : classes) {
            net.minecraftforge.fml.common.Mod.EventBusSubscriber f = k.getAnnotation(net.minecraftforge.fml.common.Mod.EventBusSubscriber.class);
            if (f != null && !Arrays.asList(f.value()).contains(net.minecraftforge.api.distmarker.Dist.DEDICATED_SERVER)) {
                for (net.minecraftforge.fml.ModContainer c : FORGE_MODS) {
                    if (c.getMod() == null || !owns(f.modid(), c.getModId(), k, c.getMod().getClass())) continue;
                    (f.bus() == net.minecraftforge.fml.common.Mod.EventBusSubscriber.Bus.MOD ? c.getEventBus() : MinecraftForge.EVENT_BUS).register(k);
                }
            }
            net.neoforged.fml.common.EventBusSubscriber n = k.getAnnotation(net.neoforged.fml.common.EventBusSubscriber.class);
            if (n != null && !Arrays.asList(n.value()).contains(net.neoforged.api.distmarker.Dist.DEDICATED_SERVER)) {
                for (net.neoforged.fml.ModContainer c : NEO_MODS) {
                    Class<?> modClass = find(classes, m -> m.isAnnotationPresent(net.neoforged.fml.common.Mod.class) && m.getAnnotation(net.neoforged.fml.common.Mod.class).value().equals(c.getModId()));
                    if (modClass == null || !owns(n.modid(), c.getModId(), k, modClass)) continue;
                    (n.bus() == net.neoforged.fml.common.EventBusSubscriber.Bus.MOD ? c.getEventBus() : NeoForge.EVENT_BUS).register(k);
                }
            }
        }
        fire(true, "net.minecraftforge.client.event.RegisterKeyMappingsEvent", minecraft.options);
        fire(true, "net.minecraftforge.client.event.RegisterParticleProvidersEvent", minecraft.particleEngine);
        fire(true, "net.minecraftforge.client.event.EntityRenderersEvent$RegisterLayerDefinitions");
        fire(true, "net.neoforged.neoforge.client.event.EntityRenderersEvent$RegisterLayerDefinitions");
        fire(true, "net.neoforged.neoforge.client.event.RegisterMenuScreensEvent");
        if (fire(true, "net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent") instanceof net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent e) e.runEnqueuedWork();
        if (fire(true, "net.neoforged.fml.event.lifecycle.FMLClientSetupEvent") instanceof net.neoforged.fml.event.lifecycle.ParallelDispatchEvent e) e.runEnqueuedWork();
        return local;
    }

    public static void stopServer() {
        fire(false, "net.minecraftforge.event.server.ServerStoppingEvent", server);
        fire(false, "net.neoforged.neoforge.event.server.ServerStoppingEvent", server);
        server.halt(false);
        ServerLifecycleHooks.handleServerStopped(server);
    }

    /** Posts Forge's data-gather event (server and client data) on the Forge mod buses and runs the providers its generator collected into out. */
    static void gatherData(Path out) throws IOException {
        Files.createDirectories(out);
        net.minecraft.data.DataGenerator generator = new net.minecraft.data.DataGenerator(out);
        net.minecraftforge.data.event.GatherDataEvent event = new net.minecraftforge.data.event.GatherDataEvent(generator, new net.minecraftforge.common.data.ExistingFileHelper(), true, true);
        FORGE_MODS.forEach(c -> c.getEventBus().post(event));
        generator.run();
        System.out.println("[loader] " + generator.getProviders().size() + " data providers written to " + out.toAbsolutePath());
    }

    /**
     * Makes the named event from the arguments (a constructor whose parameters take them) and posts it:
     * a mod-bus event on every mod bus of its loader, another on its loader's game bus. Returns the event,
     * or null when the class or a fitting constructor is absent (other parts of the host may not have it).
     */
    static Object fire(boolean modBus, String className, Object... args) {
        Object event;
        try {
            Class<?> type = Class.forName(className);
            Constructor<?> ctor = Arrays.stream(type.getConstructors()).filter(k -> fits(k.getParameterTypes(), args)).findFirst().orElse(null);
            if (ctor == null) return null;
            event = ctor.newInstance(args);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to make " + className, e.getCause() != null ? e.getCause() : e);
        }
        if (event instanceof net.minecraftforge.eventbus.api.Event fe) {
            if (modBus || fe instanceof net.minecraftforge.fml.event.IModBusEvent) FORGE_MODS.forEach(c -> c.getEventBus().post(fe));
            else MinecraftForge.EVENT_BUS.post(fe);
        } else if (event instanceof net.neoforged.bus.api.Event ne) {
            if (modBus || ne instanceof net.neoforged.fml.event.IModBusEvent) NEO_MODS.forEach(c -> c.getEventBus().post(ne));
            else NeoForge.EVENT_BUS.post(ne);
        }
        return event;
    }

    private static boolean fits(Class<?>[] params, Object[] args) {
        if (params.length != args.length) return false;
        for (int i = 0; i < params.length; i++) if (args[i] != null && !params[i].isInstance(args[i])) return false;
        return true;
    }

    private static int rank(List<String> first, Registry<?> r) {
        int i = first.indexOf(r.key().location().toString());
        return i >= 0 ? i : first.size();
    }

    /** A subscriber belongs to the mod it names, or, naming none, to the mod whose @Mod class shares its package. */
    private static boolean owns(String subscriberModId, String modId, Class<?> subscriber, Class<?> modClass) {
        if (!subscriberModId.isEmpty()) return subscriberModId.equals(modId);
        String pkg = modClass.getPackageName();
        return subscriber.getPackageName().equals(pkg) || subscriber.getPackageName().startsWith(pkg + ".");
    }

    private static Class<?> find(List<Class<?>> classes, java.util.function.Predicate<Class<?>> test) {
        return classes.stream().filter(test).findFirst().orElse(null);
    }

    /** The modId values under [[mods]] in every copy of the named file on the class path. */
    private static List<String> modIds(ClassLoader cl, String file) throws IOException {
        List<String> ids = new ArrayList<>();
        Pattern modId = Pattern.compile("^\\s*modId\\s*=\\s*\"([^\"]+)\"", Pattern.MULTILINE);
        for (URL url : Collections.list(cl.getResources(file))) {
            try (InputStream in = url.openStream()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                int mods = text.indexOf("[[mods]]");
                if (mods < 0) continue;
                Matcher m = modId.matcher(text.substring(mods));
                while (m.find()) if (!ids.contains(m.group(1))) ids.add(m.group(1));
            }
        }
        return ids;
    }

    /**
     * Classes that name @Mod or @EventBusSubscriber, from the class-path directories and the jars that carry
     * mod metadata (a byte search picks them before loading; they are loaded without being initialised).
     */
    private static List<Class<?>> scan(ClassLoader cl) throws IOException {
        Set<File> roots = new LinkedHashSet<>();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) if (new File(e).isDirectory()) roots.add(new File(e));
        for (String file : List.of("META-INF/mods.toml", "META-INF/neoforge.mods.toml")) {
            for (URL url : Collections.list(cl.getResources(file))) {
                if (url.getProtocol().equals("jar")) roots.add(new File(((JarURLConnection) url.openConnection()).getJarFileURL().getPath()));
                else if (url.getProtocol().equals("file")) roots.add(new File(url.getPath()).getParentFile().getParentFile());
            }
        }
        List<String> names = new ArrayList<>();
        for (File root : roots) {
            if (root.isDirectory()) {
                try (Stream<Path> files = Files.walk(root.toPath())) {
                    for (Path p : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                        if (marked(Files.readAllBytes(p))) names.add(root.toPath().relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""));
                    }
                }
            } else if (root.isFile()) {
                try (JarFile jar = new JarFile(root)) {
                    for (Enumeration<JarEntry> en = jar.entries(); en.hasMoreElements(); ) {
                        JarEntry je = en.nextElement();
                        if (!je.getName().endsWith(".class")) continue;
                        try (InputStream in = jar.getInputStream(je)) {
                            if (marked(in.readAllBytes())) names.add(je.getName().replace('/', '.').replaceAll("\\.class$", ""));
                        }
                    }
                }
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : new LinkedHashSet<>(names)) {
            try {
                classes.add(Class.forName(name, false, cl));
            } catch (Throwable t) {
                System.out.println("[loader] skipped " + name + ": " + t);
            }
        }
        return classes;
    }

    private static boolean marked(byte[] bytes) {
        String s = new String(bytes, StandardCharsets.ISO_8859_1);
        return s.contains("fml/common/Mod") || s.contains("fml/common/EventBusSubscriber");
    }
}
