package io.github.jalrovia.tensura.storage.spirit;

import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;

import org.jetbrains.annotations.Nullable;

/**
 * The spirits a player has bonded with: one spirit level per element.
 */
public interface ISpiritWielder {
    /**
     * Null when the stored number maps to no spirit level.
     */
    @Nullable
    SpiritualMagic.SpiritLevel getSpiritLevel(MagicElemental element);

    /**
     * False when the change was refused.
     */
    boolean setSpiritLevel(MagicElemental element, SpiritualMagic.SpiritLevel level);

    /**
     * Sends the changed levels to the client.
     */
    void markDirty();
}
