/*
 * Reacts to game events for the labyrinth dimension: projectiles hitting barrier blocks are turned
 * back, tossing a pure magisteel block near the colossus spot summons a colossus, the structure
 * pieces are placed the first time the dimension loads, and players switch game modes when they
 * cross its border. The summon handler and the load handler share the labyrinth save data, fetched
 * through the server's main level, which records whether the pieces were placed and whether a
 * colossus is present. The summon check therefore only passes after the load handler has cleared
 * or failed its own spawn.
 */
package com.github.jalrovia.tensura.handler;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.ElementalColossusEntity;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import com.github.jalrovia.tensura.world.savedata.LabyrinthSaveData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.LevelEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so each static method marked as a subscriber is called for
 * its event type with no instance needed.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LabyrinthHandler {
    @SubscribeEvent
    public static void projectileImpactEvent(final ProjectileImpactEvent event) {
        HitResult hitResult = event.getRayTraceResult();
        // Only block hits matter here, and the cast on the next line relies on this check.
        if (hitResult.m_6662_() != HitResult.Type.BLOCK) return;
        BlockHitResult blockHitResult = (BlockHitResult) hitResult;
        Projectile projectile = event.getProjectile();
        BlockPos location = blockHitResult.m_82425_();
        Level level = projectile.m_9236_();
        // Only the labyrinth barrier block gets this treatment; projectiles hitting other blocks
        // keep the normal impact.
        if (level.m_8055_(location).m_60734_() != TensuraBlocks.LABYRINTH_BARRIER_BLOCK.get()) return;

        // Bounce the projectile back off the labyrinth barrier at half speed
        projectile.m_146884_(blockHitResult.m_82450_());
        projectile.m_20256_(projectile.m_20184_().m_82548_().m_82490_(0.5));
        // Cancelling keeps the normal impact logic from running, so the projectile stays alive
        // after being moved and its velocity flipped.
        event.setCanceled(true);
    }

    /**
     * Lowest priority runs this after other toss listeners, and because the subscriber does not
     * receive cancelled events, a toss cancelled earlier never summons anything.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onThrowPureMagisteel(ItemTossEvent event) {
        Player player = event.getPlayer();
        // Game-mode and spawn changes only happen on the server, and only inside the labyrinth
        // dimension.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        if (level.m_46472_() != TensuraDimensions.LABYRINTH) return;
        MinecraftServer server = level.m_7654_();
        LabyrinthSaveData saveData = LabyrinthSaveData.get(server.m_129783_());
        Vec3 pos = saveData.getColossusPos();
        // The value is compared as a squared distance, so the player must be within 10 blocks of
        // the stored colossus position.
        if (player.m_20238_(pos) >= 100) return;
        // The flag limits the dimension to one colossus: once it is set, more tosses are ignored
        // until something clears it.
        if (saveData.isHavingColossus()) return;

        ItemEntity item = event.getEntity();
        ItemStack stack = item.m_32055_();
        if (!stack.m_150930_(TensuraBlocks.Items.PURE_MAGISTEEL_BLOCK.get())) return;
        // One block is used up: a single-item stack removes the item entity, while a larger stack
        // loses one and stays on the ground, so tossing 5 leaves 4.
        if (stack.m_41613_() == 1) {
            item.m_146870_();
        } else {
            stack.m_41774_(1);
        }

        ElementalColossusEntity colossus = new ElementalColossusEntity(level, pos, MobSpawnType.MOB_SUMMONED);
        level.m_7967_(colossus);
        // The flag is set right after adding the entity so that the next toss fails the check
        // above.
        saveData.setHavingColossus(true);

        // Knock-back strength 5.0 is passed with the colossus and the tossing player.
        SkillHelper.knockBack(colossus, player, 5.0F);
        TensuraParticleHelper.addServerParticlesAroundSelf(colossus, ParticleTypes.f_123812_);
        TensuraParticleHelper.addServerParticlesAroundSelf(colossus, ParticleTypes.f_123767_);
        TensuraParticleHelper.addServerParticlesAroundSelf(colossus, ParticleTypes.f_123767_, 2.0);
        // The sound plays twice with no excluded player: at volume 2.0 from the colossus and at
        // 1.0 from the player, so both spots hear it.
        colossus.m_9236_().m_6263_(null, colossus.m_20185_(), colossus.m_20186_(), colossus.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 2.0F, 1.0F);
        colossus.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @SubscribeEvent
    public static void loadLabyrinth(final LevelEvent.Load event) {
        // Skips client levels and every dimension other than the labyrinth.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.m_46472_() != TensuraDimensions.LABYRINTH) return;
        MinecraftServer server = serverLevel.m_7654_();
        LabyrinthSaveData saveData = LabyrinthSaveData.get(server.m_129783_());

        // Placement happens once per save; after the flag is set, later loads of the dimension
        // return here.
        if (saveData.isLoaded()) return;
        // The level is looked up again from the server by key, and a null result stops the work
        // before anything is placed or flagged.
        ServerLevel level = server.m_129880_(TensuraDimensions.LABYRINTH);
        if (level == null) return;

        StructureTemplateManager manager = level.m_215082_();
        StructurePlaceSettings settings = new StructurePlaceSettings();
        // The template list order must match the position switch below, since a template's index
        // picks where it goes.
        List<StructureTemplate> templates = loadTemplates(manager);

        for (StructureTemplate template : templates) {
            // The index ranges from 0 to 17 for the 18 templates, each paired with a fixed anchor;
            // for example index 9, the arena, goes at (1, 77, 505).
            int i = templates.indexOf(template);
            BlockPos pos = switch (i) {
                case 0 -> new BlockPos(26, 41, 9);
                case 1 -> new BlockPos(26, 41, 72);
                case 2 -> new BlockPos(26, 41, 136);
                case 3 -> new BlockPos(26, 41, 199);
                case 4 -> new BlockPos(26, 41, 263);
                case 5 -> new BlockPos(33, -6, 324);
                case 6 -> new BlockPos(33, -6, 369);
                case 7 -> new BlockPos(33, -6, 414);
                case 8 -> new BlockPos(33, -6, 459);
                case 9 -> new BlockPos(1, 77, 505);
                case 10 -> new BlockPos(33, -6, 587);
                case 11 -> new BlockPos(-33, -6, 587);
                case 12 -> new BlockPos(-143, -37, 587);
                case 13 -> new BlockPos(-143, 11, 587);
                case 14 -> new BlockPos(-143, 59, 586);
                case 15 -> new BlockPos(-143, 107, 586);
                case 16 -> new BlockPos(-143, 155, 586);
                case 17 -> new BlockPos(-143, 203, 586);
                default -> new BlockPos(0, 0, 0);
            };
            // Each template is placed with the same position as origin and pivot and default
            // settings; flag 3 both updates neighbours and sends the changes to clients.
            template.m_230328_(level, pos, pos, settings, level.f_46441_, 3);
        }
        // Set only after all pieces are placed, so a failure partway through leaves the flag
        // clear.
        saveData.setLoaded(true);

        ElementalColossusEntity colossus = new ElementalColossusEntity(level, saveData.getColossusPos(), MobSpawnType.NATURAL);
        // The presence flag is only set when the level accepts the new entity, so a rejected spawn
        // leaves the toss summon available.
        if (level.m_7967_(colossus)) saveData.setHavingColossus(true);
    }

    @SubscribeEvent
    public static void changedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        Player player = event.getEntity();
        // Server only; the check runs before any save data or game-mode change.
        if (player.m_9236_().m_5776_()) return;

        // Runs on every dimension change, not just ones involving the labyrinth.
        LabyrinthSaveData.removeStartedEntity(player);

        // The leaving case is checked first, so any change out of the labyrinth restores the mode,
        // and only changes into it switch to adventure.
        if (event.getFrom() == TensuraDimensions.LABYRINTH) handleGameMode(player, true);
        else if (event.getTo() == TensuraDimensions.LABYRINTH) handleGameMode(player, false);
    }

    private static List<StructureTemplate> loadTemplates(StructureTemplateManager manager) {
        List<StructureTemplate> templates = new ArrayList<>();

        // The count of 18 and the index order fix which template goes to which position in the
        // load handler.
        for (int i = 0; i < 18; i++) {
            String path = switch (i) {
                case 0 -> "labyrinth/labyrinth_entrance_hallway_1";
                case 1 -> "labyrinth/labyrinth_entrance_hallway_2";
                case 2 -> "labyrinth/labyrinth_entrance_hallway_3";
                case 3 -> "labyrinth/labyrinth_entrance_hallway_4";
                case 4 -> "labyrinth/labyrinth_entrance_hallway_5";
                case 5 -> "labyrinth/labyrinth_light_hallway_entrance_1";
                case 6 -> "labyrinth/labyrinth_light_hallway_entrance_2";
                case 7 -> "labyrinth/labyrinth_light_hallway_entrance_3";
                case 8 -> "labyrinth/labyrinth_light_hallway_entrance_4";
                case 9 -> "labyrinth/labyrinth_arena";
                case 10 -> "labyrinth/labyrinth_light_hallway_1";
                case 11 -> "labyrinth/labyrinth_light_hallway_2";
                case 12 -> "labyrinth/labyrinth_spirit_dwelling_1";
                case 13 -> "labyrinth/labyrinth_spirit_dwelling_2";
                case 14 -> "labyrinth/labyrinth_spirit_dwelling_3";
                case 15 -> "labyrinth/labyrinth_spirit_dwelling_4";
                case 16 -> "labyrinth/labyrinth_spirit_dwelling_5";
                case 17 -> "labyrinth/labyrinth_spirit_dwelling_6";
                default -> "";
            };
            ResourceLocation resourceLocation = new ResourceLocation("tensura", path);
            // Each path is resolved under the tensura namespace through the template manager; the
            // list keeps the loop order.
            templates.add(manager.m_230359_(resourceLocation));
        }

        return templates;
    }

    // Survival players become adventure inside the labyrinth and are restored when leaving
    public static void handleGameMode(LivingEntity entity, boolean leaving) {
        // Non-player entities are ignored, so callers may pass any living entity.
        if (!(entity instanceof ServerPlayer player)) return;

        GameType current = player.f_8941_.m_9290_();

        if (leaving) {
            // Leaving only changes players who are in adventure mode, whether or not entering the
            // labyrinth put them there.
            if (current != GameType.ADVENTURE) return;
            MinecraftServer server = player.f_19853_.m_7654_();
            // With no server to ask for its default mode, the fallback mode is used.
            if (server == null) {
                player.m_143403_(GameType.f_151492_);
                return;
            }

            GameType type = server.m_130008_();
            // The server default is applied only if it passes the m_46409_ check and is not
            // adventure; otherwise the fallback mode is used, so a default equal to adventure
            // still leaves the player out of adventure.
            if (!type.m_46409_() || type == current) player.m_143403_(GameType.f_151492_);
            else player.m_143403_(type);
        } else {
            // Only survival players are switched on entry; creative and spectator players keep
            // their mode.
            if (current != GameType.SURVIVAL) return;
            player.m_143403_(GameType.ADVENTURE);
        }
    }
}
