// Stand-in for net.minecraft.world.level.LevelAccessor: read and write access to a level (blocks, entities, events,
// sounds, ticks, difficulty, server). Level implements it all; nothing else in the host does.
package net.minecraft.world.level;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public interface LevelAccessor extends LevelReader {
    // ---- entities ----

    <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter);

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box, Predicate<? super T> filter) { return m_6443_(clazz, box, filter); }

    /**
     * The filter passes every entity, so spectators are included here, where Minecraft's
     * two-argument form leaves them out.
     */
    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) { return m_6443_(clazz, box, e -> true); }

    default <T extends Entity> List<T> getEntitiesOfClass(Class<T> clazz, AABB box) { return m_45976_(clazz, box); }

    List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter);

    boolean m_7967_(Entity entity);

    default List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) { return m_6249_(except, box, filter); }

    default <T extends LivingEntity> List<T> m_45971_(Class<T> clazz, TargetingConditions conditions, LivingEntity looker, AABB box) {
        return m_6443_(clazz, box, e -> conditions.m_26885_(looker, e));
    }

    List<? extends Player> m_6907_();

    default List<? extends Player> players() { return m_6907_(); }

    /** A living, non-spectator player within range of the point. */
    default boolean m_45914_(double x, double y, double z, double range) {
        for (Player p : m_6907_()) {
            if (p.m_6084_() && !p.m_5833_() && p.m_20275_(x, y, z) < range * range) return true;
        }
        return false;
    }

    // ---- blocks ----

    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    default boolean setBlock(BlockPos pos, BlockState state, int flags) { return m_7731_(pos, state, flags); }

    boolean m_7471_(BlockPos pos, boolean isMoving);

    default boolean removeBlock(BlockPos pos, boolean isMoving) { return m_7471_(pos, isMoving); }

    boolean m_46961_(BlockPos pos, boolean dropBlock);

    default boolean destroyBlock(BlockPos pos, boolean dropBlock) { return m_46961_(pos, dropBlock); }

    /** scheduleTick: a client's level schedules none; the server's level keeps and runs them. */
    default void m_186460_(BlockPos pos, Block block, int delay) {
    }

    /** Scheduled fluid ticks are not run here. */
    default void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** One above the highest non-air block of the column (the bottom of the world when it is empty). */
    default int m_6924_(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) {
        // The heightmap type is ignored and every non-air block counts, where Minecraft's types
        // such as MOTION_BLOCKING or OCEAN_FLOOR skip some blocks, such as leaves or non-solid
        // ones.
        for (int y = m_151558_() - 1; y >= m_141937_(); y--) {
            BlockState s = m_8055_(new BlockPos(x, y, z));
            if (!s.m_60795_()) return y + 1;
        }
        return m_141937_();
    }

    default int getHeight(net.minecraft.world.level.levelgen.Heightmap.Types type, int x, int z) { return m_6924_(type, x, z); }

    // ---- world state ----

    RandomSource m_213780_();

    default RandomSource getRandom() { return m_213780_(); }

    Difficulty m_46791_();

    default Difficulty getDifficulty() { return m_46791_(); }

    /**
     * Built from the difficulty alone, where Minecraft also weighs the game time, the chunk's
     * inhabited time and the moon phase.
     */
    default DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(m_46791_()); }

    default DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return m_6436_(pos); }

    MinecraftServer m_7654_();

    default MinecraftServer getServer() { return m_7654_(); }

    LevelData m_6106_();

    default LevelData getLevelData() { return m_6106_(); }

    boolean m_5776_();

    default boolean isClientSide() { return m_5776_(); }

    // ---- sounds, particles, events (no sound or particle is made here) ----

    default void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    default void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_5594_(player, pos, sound, source, volume, pitch);
    }

    default void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    default void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        m_7106_(particle, x, y, z, dx, dy, dz);
    }

    default void m_46796_(int type, BlockPos pos, int data) {
    }

    default void levelEvent(int type, BlockPos pos, int data) { m_46796_(type, pos, data); }

    void m_214171_(GameEvent event, Vec3 pos, GameEvent.Context context);

    default void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        m_214171_(event, Vec3.m_82512_(pos), context);
    }

    default void m_142346_(Entity entity, GameEvent event, BlockPos pos) {
        m_214171_(event, Vec3.m_82512_(pos), GameEvent.Context.m_223717_(entity));
    }

    default void m_220400_(Entity entity, GameEvent event, Vec3 pos) {
        m_214171_(event, pos, GameEvent.Context.m_223717_(entity));
    }

    default void gameEvent(Entity entity, GameEvent event, BlockPos pos) { m_142346_(entity, event, pos); }
}
