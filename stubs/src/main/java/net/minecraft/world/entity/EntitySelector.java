// Stand-in for net.minecraft.world.entity.EntitySelector: common entity filters.
package net.minecraft.world.entity;

import java.util.function.Predicate;

public final class EntitySelector {
    /** Not a spectator. */
    public static final Predicate<Entity> f_20408_ = e -> !e.isSpectator();

    private EntitySelector() {}
}
