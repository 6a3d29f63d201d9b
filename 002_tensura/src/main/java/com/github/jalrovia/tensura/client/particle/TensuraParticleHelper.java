package com.github.jalrovia.tensura.client.particle;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Particle bursts used by skills, effects and entities. The server methods send particles to the
 * players near the level and do nothing on the client; the others add particles on the client
 * only.
 */
public class TensuraParticleHelper {
    /**
     * Particles per burst around an entity or a position.
     */
    private static final int BURST = 5;

    public static void addServerParticlesAroundSelf(Entity entity, ParticleOptions particle) {
        addServerParticlesAroundSelf(entity, particle, 1.0D);
    }

    /**
     * Scatters a burst within distance of the entity horizontally, between its feet and the top of
     * its box.
     */
    public static void addServerParticlesAroundSelf(Entity entity, ParticleOptions particle, double distance) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        RandomSource random = entity.m_217043_();
        for (int i = 0; i < BURST; ++i) {
            // Each horizontal offset is in [-1, 1) times distance, so distance 2 spreads the burst
            // over a 4-wide square.
            double x = entity.m_20185_() + (random.m_188500_() * 2.0D - 1.0D) * distance;
            // Height ranges from the feet to the top of the entity's box.
            double y = entity.m_20186_() + random.m_188500_() * entity.m_20206_();
            double z = entity.m_20189_() + (random.m_188500_() * 2.0D - 1.0D) * distance;
            // Each point is sent as its own single particle, so the burst keeps its random spread.
            level.m_8767_(particle, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    public static void addParticlesAroundSelf(Entity entity, ParticleOptions particle) {
        addParticlesAroundSelf(entity, particle, 1.0D);
    }

    /**
     * The client side of addServerParticlesAroundSelf; on the server it does nothing.
     */
    public static void addParticlesAroundSelf(Entity entity, ParticleOptions particle, double distance) {
        Level level = entity.m_9236_();
        // The random offsets match the server method's, so both sides give the same shape.
        if (!level.m_5776_()) return;
        RandomSource random = entity.m_217043_();
        for (int i = 0; i < BURST; ++i) {
            double x = entity.m_20185_() + (random.m_188500_() * 2.0D - 1.0D) * distance;
            double y = entity.m_20186_() + random.m_188500_() * entity.m_20206_();
            double z = entity.m_20189_() + (random.m_188500_() * 2.0D - 1.0D) * distance;
            level.m_6493_(particle, false, x, y, z, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Scatters a burst within distance of pos on every axis.
     */
    public static void addServerParticlesAroundPos(RandomSource random, Level level, Vec3 pos, ParticleOptions particle, double distance) {
        // Unlike around an entity, height is spread evenly above and below pos too.
        if (!(level instanceof ServerLevel serverLevel)) return;
        for (int i = 0; i < BURST; ++i) {
            double x = pos.f_82479_ + (random.m_188500_() * 2.0D - 1.0D) * distance;
            double y = pos.f_82480_ + (random.m_188500_() * 2.0D - 1.0D) * distance;
            double z = pos.f_82481_ + (random.m_188500_() * 2.0D - 1.0D) * distance;
            serverLevel.m_8767_(particle, x, y, z, 1, 0.0D, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Sends the particles to every player in the level; force sends them to players beyond the
     * usual particle range too.
     */
    public static void spawnServerParticles(Level level, ParticleOptions particle, double x, double y, double z, int count,
                                            double xOffset, double yOffset, double zOffset, double speed, boolean force) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        // Goes to each player in this level; players in other levels get nothing.
        for (ServerPlayer player : serverLevel.m_6907_()) {
            spawnParticlesToOnePLayer(player, particle, x, y, z, count, xOffset, yOffset, zOffset, speed, force);
        }
    }

    public static void spawnParticlesToOnePLayer(ServerPlayer player, ParticleOptions particle, double x, double y, double z, int count,
                                                 double xOffset, double yOffset, double zOffset, double speed, boolean force) {
        // Uses the player's own level, so the coordinates must be in that level.
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        level.m_8624_(player, particle, force, x, y, z, count, xOffset, yOffset, zOffset, speed);
    }

    /**
     * Block dust of the block the entity stands on, spread over radius blocks around its feet.
     */
    public static void spawnServerGroundSlamParticle(Entity entity, int count, int radius) {
        if (!(entity.m_9236_() instanceof ServerLevel level)) return;
        BlockPos below = entity.m_20183_().m_7495_();
        BlockState state = level.m_8055_(below);
        if (state.m_60795_()) return;
        // Spread is half the radius on each horizontal axis and 0.1 vertically. For example,
        // radius 4 spreads 2 each way.
        level.m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, state), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                count, radius / 2.0D, 0.1D, radius / 2.0D, 0.15D);
    }

    /**
     * Fills a flat disc of the given radius around the centre: each point of a one-block grid gets a
     * particle with the given chance, drifting at speed.
     */
    public static void particleCloud(Level level, RandomSource random, ParticleOptions particle, double x, double y, double z,
                                     double speed, double chance, double radius) {
        if (!level.m_5776_()) return;
        // A one-block grid from -radius upwards; a negative radius draws nothing, zero draws only
        // the centre.
        for (double dx = -radius; dx <= radius; ++dx) {
            for (double dz = -radius; dz <= radius; ++dz) {
                // Points outside the disc or failing the chance roll are skipped. For example,
                // radius 3 has 29 grid points inside, about 29 × chance particles in all.
                if (dx * dx + dz * dz > radius * radius || random.m_188500_() >= chance) continue;
                // Drifts upward at speed, with sideways motion within half of speed either way.
                level.m_6493_(particle, false, x + dx, y, z + dz, (random.m_188500_() - 0.5D) * speed, speed, (random.m_188500_() - 0.5D) * speed);
            }
        }
    }

    /**
     * The server side of particleCloud.
     */
    public static void serverParticleCloud(Level level, RandomSource random, ParticleOptions particle, double x, double y, double z,
                                           double speed, double chance, double radius) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        for (double dx = -radius; dx <= radius; ++dx) {
            for (double dz = -radius; dz <= radius; ++dz) {
                if (dx * dx + dz * dz > radius * radius || random.m_188500_() >= chance) continue;
                // Unlike particleCloud, speed is not turned into a drift here; it is passed on as
                // the last argument.
                serverLevel.m_8767_(particle, x + dx, y, z + dz, 1, 0.0D, 0.0D, 0.0D, speed);
            }
        }
    }
}
