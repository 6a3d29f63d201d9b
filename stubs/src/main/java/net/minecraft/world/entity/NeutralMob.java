// Stand-in for net.minecraft.world.entity.NeutralMob: a mob that gets angry at whoever hurts it for a while (anger time and
// target are the implementer's state, by default none; the other defaults read and save them).
package net.minecraft.world.entity;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface NeutralMob {
    /** Remaining anger ticks (implementers keep the state; 0 for those that do not). */
    default int m_6784_() { return 0; }

    default void m_7870_(int time) {}

    @Nullable default UUID m_6120_() { return null; }

    default void m_6925_(@Nullable UUID target) {}

    default void m_6825_() {}

    @Nullable LivingEntity m_5448_();

    void m_6710_(@Nullable LivingEntity target);

    void m_6703_(@Nullable LivingEntity mob);

    void m_6598_(@Nullable Player player);

    /** Saves the anger time and target. */
    default void m_21678_(CompoundTag tag) {
        tag.putInt("AngerTime", m_6784_());
        if (m_6120_() != null) tag.putUUID("AngryAt", m_6120_());
    }

    /** Reads what m_21678_ saved. */
    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.getInt("AngerTime"));
        // Only the UUID is restored; the game also targets a loaded living entity with that UUID.
        m_6925_(tag.hasUUID("AngryAt") ? tag.getUUID("AngryAt") : null);
    }

    default boolean m_21674_(LivingEntity entity) { return entity.getUUID().equals(m_6120_()); }

    default boolean m_21660_() { return m_6784_() > 0; }

    default void m_21661_() {
        m_6703_(null);
        m_6925_(null);
        m_6710_(null);
        m_7870_(0);
    }
}
