package com.github.jalrovia.manascore.api.data.gen;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.minecraft.advancements.critereon.EntityFlagsPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Base of an entity loot table set: loadTables adds one table per entity type, which is handed to
 * the loot table provider under the type's loot table id (namespace:entities/path).
 */
public abstract class EntityLoot implements Consumer<BiConsumer<ResourceLocation, LootTable.Builder>> {
    /**
     * Matches an entity that is on fire, for drops that come out cooked.
     */
    protected static final EntityPredicate.Builder f_124366_ = EntityPredicate.Builder.m_36633_()
            .m_36642_(EntityFlagsPredicate.Builder.m_33713_().m_33714_(true).m_33716_());
    /**
     * Insertion order is kept, so the output sees tables in the order loadTables set them.
     */
    private final Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();

    protected abstract void loadTables();

    /**
     * Builds the tables and hands each to the output.
     */
    @Override
    public void accept(BiConsumer<ResourceLocation, LootTable.Builder> output) {
        // Cleared first, so a second accept call neither hands over stale tables nor repeats them.
        this.tables.clear();
        this.loadTables();
        this.tables.forEach(output);
    }

    /**
     * Sets the loot table of the entity type; a type given twice keeps the later table.
     */
    protected void m_124371_(EntityType<?> type, LootTable.Builder table) {
        ResourceLocation id = EntityType.m_20613_(type);
        // put overwrites, so a later table for the same type wins. Example: type id mymod:slime
        // gives table id mymod:entities/slime.
        this.tables.put(new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_()), table);
    }
}
