/*
 * Builds views over an entity's capabilities so callers can read and change its existence and
 * spirit data through the IExistence and ISpiritWielder interfaces. The existence view routes
 * magicule, aura and soul points by entity kind. Players use the player capability, while other
 * entities share one current-EP pool, and EP, kills and owners always use the EP capability. The
 * spirit view reads and writes levels in the skill capability. Writes reach clients only when
 * markDirty is called.
 */
package io.github.jalrovia.tensura.storage;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.capability.ep.ITensuraEPCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.capability.race.ITensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;

import io.github.jalrovia.tensura.storage.ep.IExistence;
import io.github.jalrovia.tensura.storage.spirit.ISpiritWielder;

import java.util.AbstractList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

/**
 * Views of an entity's stored data. They keep nothing of their own: EP, owners and kills are read
 * from and written to the EP capability, a player's magicule, aura and soul points to the player
 * capability, and spirit levels to the skill capability.
 */
public final class TensuraStorages {
    private TensuraStorages() {
    }

    /**
     * Each call returns a new view that holds only the entity, so it is cheap to make and always
     * shows the capability's current values.
     */
    public static IExistence getExistenceFrom(LivingEntity entity) {
        return new Existence(entity);
    }

    public static ISpiritWielder getSpiritFrom(Player player) {
        return new SpiritWielder(player);
    }

    private record Existence(LivingEntity entity) implements IExistence {
        public double getEP() {
            return TensuraEPCapability.getEP(this.entity);
        }

        public void setEP(double ep) {
            TensuraEPCapability.getFrom(this.entity).ifPresent(cap -> cap.setEP(this.entity, ep));
        }

        /**
         * For a non-player, magicule and aura are the same current-EP value. With the EP
         * capability present, setMagicule(50) followed by getAura() reads 50.
         */
        public double getMagicule() {
            if (this.entity instanceof Player player) return TensuraPlayerCapability.getMagicule(player);
            return TensuraEPCapability.getCurrentEP(this.entity);
        }

        public void setMagicule(double magicule) {
            if (this.entity instanceof Player player) {
                TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setMagicule(magicule));
            } else {
                TensuraEPCapability.getFrom(this.entity).ifPresent(cap -> cap.setCurrentEP(this.entity, magicule));
            }
        }

        public double getAura() {
            if (this.entity instanceof Player player) return TensuraPlayerCapability.getAura(player);
            return TensuraEPCapability.getCurrentEP(this.entity);
        }

        public void setAura(double aura) {
            if (this.entity instanceof Player player) {
                TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setAura(aura));
            } else {
                TensuraEPCapability.getFrom(this.entity).ifPresent(cap -> cap.setCurrentEP(this.entity, aura));
            }
        }

        public int getSoulPoints() {
            // Only players have soul points: others read 0, and setSoulPoints ignores them.
            return this.entity instanceof Player player ? TensuraPlayerCapability.getSoulPoints(player) : 0;
        }

        public void setSoulPoints(int soulPoints) {
            if (this.entity instanceof Player player) {
                TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setSoulPoints(soulPoints));
            }
        }

        public int getHumanKill() {
            return TensuraEPCapability.getFrom(this.entity).map(ITensuraEPCapability::getHumanKill).orElse(0);
        }

        @Nullable
        public UUID getPermanentOwner() {
            return TensuraEPCapability.getPermanentOwner(this.entity);
        }

        /**
         * Only the permanent owner can be set; this view gives read access alone to the temporary
         * owner.
         */
        public void setPermanentOwner(@Nullable UUID owner) {
            TensuraEPCapability.getFrom(this.entity).ifPresent(cap -> cap.setPermanentOwner(owner));
        }

        @Nullable
        public UUID getTemporaryOwner() {
            return TensuraEPCapability.getTemporaryOwner(this.entity);
        }

        /**
         * Player data is synced first for players, then EP data for every entity. Spirit levels
         * are not included here; they are synced by the spirit view's markDirty.
         */
        public void markDirty() {
            if (this.entity instanceof Player player) TensuraPlayerCapability.sync(player);
            TensuraEPCapability.sync(this.entity);
        }
    }

    /**
     * Caches nothing; each read and write goes straight to the player's skill capability.
     */
    private static final class SpiritWielder implements ISpiritWielder {
        private final Player player;
        /**
         * The levels by element id, read from and written to the skill capability.
         */
        private final List<Integer> spiritLevels;

        private SpiritWielder(Player player) {
            this.player = player;
            // The list is built once per view and indexed by element id, so getSpiritLevel reads a
            // level with a plain get.
            this.spiritLevels = new AbstractList<>() {
                public Integer get(int element) {
                    ITensuraSkillCapability cap = TensuraSkillCapability.getFrom(player).resolve().orElse(null);
                    // A player without the skill capability reads level 0 for every element.
                    return cap == null ? 0 : cap.getSpiritLevel(element);
                }

                /**
                 * Writes the stored level directly (through the capability's saved data), as a
                 * write to the backing list would: no update event, and 0 (no spirit) is allowed.
                 */
                public Integer set(int element, Integer level) {
                    // The old level is read before the write because List.set must return the
                    // previous value. It is returned even when no capability was there to write
                    // to.
                    int old = this.get(element);
                    TensuraSkillCapability.getFrom(player).ifPresent(cap -> {
                        // The whole saved tag makes a round trip: it is serialized, one entry is
                        // changed, and it is loaded back. The key is "spirit" plus the element id,
                        // so element 2 writes "spirit2".
                        CompoundTag tag = cap.serializeNBT();
                        ListTag spirits = tag.m_128437_("spiritList", Tag.TAG_COMPOUND);
                        spirits.m_128728_(element).m_128405_("spirit" + element, level);
                        cap.deserializeNBT(tag);
                    });
                    return old;
                }

                public int size() {
                    return MagicElemental.values().length;
                }
            };
        }

        @Nullable
        public SpiritualMagic.SpiritLevel getSpiritLevel(MagicElemental element) {
            // The lookup goes through the list view, so a missing capability reads as 0 before
            // byId maps it. byId's result is returned unchanged and may be null.
            return SpiritualMagic.SpiritLevel.byId(this.spiritLevels.get(element.getId()));
        }

        public boolean setSpiritLevel(MagicElemental element, SpiritualMagic.SpiritLevel level) {
            // Unlike the list's set, this goes through the capability's own setter. It returns
            // false when the player has no skill capability or the setter refuses the change.
            ITensuraSkillCapability cap = TensuraSkillCapability.getFrom(this.player).resolve().orElse(null);
            return cap != null && cap.setSpiritLevel(this.player, element.getId(), level.getId());
        }

        public void markDirty() {
            // Only the skill capability is synced here; existence values need
            // IExistence.markDirty.
            TensuraSkillCapability.sync(this.player);
        }
    }
}
