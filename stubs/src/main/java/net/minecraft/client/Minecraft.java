// Stand-in for net.minecraft.client.Minecraft: the client singleton. No window or game loop (whoever runs a client calls tick() for each tick of it); player/level/screen start null and are set by whoever runs a client, and its managers are plain objects.
// Both eras' field names (f_91074_/player, f_91073_/level, f_91066_/options, f_91062_/font, f_91080_/screen) are kept side by side; setPlayer/setLevel/setScreen set both, and the options and font are one object under both names.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer f_91074_;
    public LocalPlayer player;
    public ClientLevel f_91073_;
    public ClientLevel level;
    public final Options f_91066_ = new Options();
    public final Options options = this.f_91066_;
    public final Font f_91062_ = new Font();
    public final Font font = this.f_91062_;
    public Screen f_91080_;
    public Screen screen;
    public final GameRenderer f_91063_ = new GameRenderer();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window(854, 480);
    private final SoundManager soundManager = new SoundManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();
    private final net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher blockEntityRenderDispatcher = new net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher();
    /**
     * Fixed name here; Minecraft's user comes from the launch arguments.
     */
    private final User user = new User("Player");
    private float partialTick;

    protected Minecraft() {
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public static Minecraft getInstance() {
        return m_91087_();
    }

    public void setPlayer(LocalPlayer player) {
        this.f_91074_ = player;
        this.player = player;
    }

    public void setLevel(ClientLevel level) {
        this.f_91073_ = level;
        this.level = level;
    }

    /** setScreen: the new screen is initialised to the window size. */
    public void m_91152_(Screen screen) {
        this.f_91080_ = screen;
        this.screen = screen;
        if (screen != null) screen.m_6575_(this, this.window.m_85445_(), this.window.m_85446_());
    }

    /** getSoundManager */
    public SoundManager m_91106_() {
        return this.soundManager;
    }

    /** getWindow */
    public Window m_91268_() {
        return this.window;
    }

    /** getItemRenderer */
    public ItemRenderer m_91291_() {
        return this.itemRenderer;
    }

    /** getEntityRenderDispatcher */
    public EntityRenderDispatcher m_91290_() {
        return this.entityRenderDispatcher;
    }

    /** getBlockEntityRenderDispatcher */
    public net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher m_167982_() {
        return this.blockEntityRenderDispatcher;
    }

    /** getEntityModels */
    public EntityModelSet m_167973_() {
        return this.entityModels;
    }

    private final java.util.concurrent.ConcurrentLinkedQueue<Runnable> tasks = new java.util.concurrent.ConcurrentLinkedQueue<>();

    /** Hands a task to the client thread: it runs at the start of the next tick. */
    public void execute(Runnable task) {
        // Always queued here; Minecraft runs the task at once when called on its own thread
        // outside a running task.
        this.tasks.add(task);
    }

    /** One client tick (the tasks handed to it first): ClientTickEvent.Pre, each entity of the client level ticked between NeoForge's entity tick events, ClientTickEvent.Post. */
    public void tick() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) task.run();
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Pre());
        if (this.level != null) {
            for (net.minecraft.world.entity.Entity entity : this.level.allEntities()) {
                if (entity.isRemoved() || net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Pre(entity)).isCanceled()) continue;
                entity.tick();
                net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.EntityTickEvent.Post(entity));
            }
        }
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.client.event.ClientTickEvent.Post());
    }

    public User getUser() {
        return this.user;
    }

    public float getPartialTick() {
        return this.partialTick;
    }

    /**
     * Holds only what callers set; Minecraft's partial tick comes from its frame timer.
     */
    public void setPartialTick(float partialTick) {
        this.partialTick = partialTick;
    }
}
