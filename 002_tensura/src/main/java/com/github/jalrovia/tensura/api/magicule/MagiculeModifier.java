package com.github.jalrovia.tensura.api.magicule;

/**
 * Changes the maximum magicule at a position. Listeners of {@link MagiculeEvent.RegisterModifier}
 * add these; a chunk applies them in list order, each one getting the previous one's result.
 */
public interface MagiculeModifier {
    /**
     * Returns the new maximum; returning the argument leaves it unchanged.
     */
    double getMaxMagicule(double maxMagicule);
}
