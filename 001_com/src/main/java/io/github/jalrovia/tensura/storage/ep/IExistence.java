package io.github.jalrovia.tensura.storage.ep;

import java.util.UUID;

import org.jetbrains.annotations.Nullable;

/**
 * An entity's existence: EP, magicule, aura, soul points, kills and owners. A player's magicule,
 * aura and soul points are its own; any other entity has one pool, its current EP, that both
 * magicule and aura read and write.
 */
public interface IExistence {
    /**
     * For a non-player this is the maximum. The current EP behind magicule and aura is a separate
     * value.
     */
    double getEP();

    void setEP(double ep);

    double getMagicule();

    void setMagicule(double magicule);

    double getAura();

    void setAura(double aura);

    int getSoulPoints();

    void setSoulPoints(int soulPoints);

    /**
     * 0 when the entity keeps no kill count.
     */
    int getHumanKill();

    @Nullable
    UUID getPermanentOwner();

    void setPermanentOwner(@Nullable UUID owner);

    @Nullable
    UUID getTemporaryOwner();

    /**
     * Sends the changed values to the clients.
     */
    void markDirty();
}
