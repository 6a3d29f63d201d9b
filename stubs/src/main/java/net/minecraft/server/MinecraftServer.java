// Stand-in for net.minecraft.server.MinecraftServer: a server holding its levels by dimension key, players, scoreboard, game rules, recipes and command dispatcher. No ticking loop of its own: the loader (Main) calls tickServer 20 times a second.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerScoreboard scoreboard = new ServerScoreboard(this);
    private final GameRules gameRules = new GameRules();
    private final RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final Map<ResourceLocation, LootTable> lootTables = new HashMap<>();
    private Commands commands;
    private GameType defaultGameType;
    private int tickCount;
    private boolean running = true;

    public MinecraftServer() {
    }

    /** Adds a level under its dimension key; the first one added is the overworld. */
    public void addLevel(ResourceKey<Level> key, ServerLevel level) {
        levels.put(key, level);
    }

    public ServerLevel getLevel(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return getLevel(key);
    }

    public ServerLevel overworld() {
        return levels.isEmpty() ? null : levels.values().iterator().next();
    }

    public ServerLevel m_129783_() {
        return overworld();
    }

    public Iterable<ServerLevel> getAllLevels() {
        return new ArrayList<>(levels.values());
    }

    public Iterable<ServerLevel> m_129785_() {
        return getAllLevels();
    }

    public Set<ResourceKey<Level>> levelKeys() {
        return levels.keySet();
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public PlayerList m_6846_() {
        return getPlayerList();
    }

    public ServerScoreboard getScoreboard() {
        return scoreboard;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public RecipeManager getRecipeManager() {
        return recipeManager;
    }

    /** getAdvancements */
    public ServerAdvancementManager m_129889_() {
        return advancements;
    }

    public RecipeManager m_129894_() {
        return getRecipeManager();
    }

    /** The loot table loaded under that id (data/<ns>/loot_tables/<path>.json), or the empty table. */
    public LootTable getLootTable(ResourceLocation id) {
        return lootTables.getOrDefault(id, LootTable.f_79105_);
    }

    public void putLootTable(ResourceLocation id, LootTable table) {
        lootTables.put(id, table);
    }

    public Commands getCommands() {
        return commands;
    }

    public void setCommands(Commands commands) {
        this.commands = commands;
    }

    public GameType getDefaultGameType() {
        return defaultGameType;
    }

    public GameType m_130008_() {
        return getDefaultGameType();
    }

    public void setDefaultGameType(GameType type) {
        this.defaultGameType = type;
    }

    public int getTickCount() {
        return tickCount;
    }

    /** One server tick with time to spare. */
    public void tickServer() {
        tickServer(() -> true);
    }

    /** One server tick as the host's: the server tick events (Forge START/END, NeoForge Pre/Post) around each level's tick. */
    public void tickServer(BooleanSupplier haveTime) {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Pre(haveTime, this));
        tickCount++;
        for (ServerLevel level : getAllLevels()) {
            level.tick(haveTime);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(haveTime, this));
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The wait flag is ignored and this only clears running, unlike Minecraft, where a true flag
     * also waits for the server thread to stop.
     */
    public void halt(boolean wait) {
        running = false;
    }

    public boolean isDedicatedServer() {
        // Always true in this stub, whereas in Minecraft an integrated single-player server
        // answers false.
        return true;
    }

    /** Runs the task now: the stand-in has one thread. */
    public void execute(Runnable task) {
        task.run();
    }
}
