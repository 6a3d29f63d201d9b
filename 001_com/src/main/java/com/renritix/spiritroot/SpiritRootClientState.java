/*
 * Keeps the client's copy of the player's spirit root, set by id from sync packets; it is empty
 * when byId finds no match or after clear().
 */
package com.renritix.spiritroot;

import java.util.Optional;

public final class SpiritRootClientState {
    private static Optional<SpiritRootType> currentRoot = Optional.empty();

    private SpiritRootClientState() {
    }

    public static Optional<SpiritRootType> getCurrentRoot() {
        return currentRoot;
    }

    public static void setCurrentRootId(String rootId) {
        currentRoot = SpiritRootType.byId(rootId);
    }

    public static void clear() {
        currentRoot = Optional.empty();
    }
}
