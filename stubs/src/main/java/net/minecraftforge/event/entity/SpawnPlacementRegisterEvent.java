// Stand-in for net.minecraftforge.event.entity.SpawnPlacementRegisterEvent: mod-bus event collecting spawn placement rules per entity type (placement type, heightmap, predicate, how it joins earlier rules).
package net.minecraftforge.event.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.eventbus.api.Event;

public class SpawnPlacementRegisterEvent extends Event {
    private final List<Entry<?>> entries = new ArrayList<>();

    public SpawnPlacementRegisterEvent() {
    }

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        entries.add(new Entry<>(entityType, placementType, heightmap, predicate, operation));
    }

    public List<Entry<?>> getEntries() {
        return Collections.unmodifiableList(entries);
    }

    public record Entry<T extends Entity>(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
    }

    /** How a new predicate joins one already registered: both must pass, either may pass, or it replaces the old one. */
    public enum Operation {
        OR,
        AND,
        REPLACE
    }
}
