package com.github.jalrovia.manascore.api.data.gen;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.advancements.critereon.EntityFlagsPredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Base of an entity loot table set: loadTables adds one table per entity type.
 */
public abstract class EntityLoot {
    /**
     * Matches an entity that is on fire, for drops that come out cooked.
     */
    protected static final EntityPredicate.Builder f_124366_ = EntityPredicate.Builder.m_36633_()
            .m_36642_(EntityFlagsPredicate.Builder.m_33713_().m_33714_(true).m_33716_());
    private final Map<ResourceLocation, LootTable.Builder> tables = new LinkedHashMap<>();

    protected abstract void loadTables();

    /**
     * Sets the loot table of the entity type; a type given twice keeps the later table.
     */
    protected void m_124371_(EntityType<?> type, LootTable.Builder table) {
        this.tables.put(EntityType.m_20613_(type), table);
    }
}
