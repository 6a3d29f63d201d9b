/*
 * Generates the mod's global loot modifier data by registering thirty-one entries, each attaching
 * an AddItemModifier to one vanilla chest loot table. Every entry pairs a modifier name with a
 * single LootTableIdCondition, so the modifier only acts while that table is being rolled. Entries
 * are grouped by the item they add: the battlewill manual, the marionette heart, zane blood, demon
 * essence and smithing schematics. Several tables, such as simple_dungeon and ruined_portal,
 * appear in more than one group and so receive two separate modifiers.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.tensura.loot.AddItemModifier;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.items.TensuraSmithingSchematicItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;
import net.minecraftforge.data.event.GatherDataEvent;

public class TensuraGlobalLootModifiersProvider extends GlobalLootModifierProvider {
    /**
     * Fixes the namespace to "tensura", so each name passed to add below becomes an id and output
     * path under that namespace, not under minecraft.
     */
    public TensuraGlobalLootModifiersProvider(GatherDataEvent event) {
        super(event.getGenerator(), "tensura");
    }

    /**
     * Each add call queues one modifier. The names must stay distinct because each name is also
     * the modifier's id and file path, so a repeated name would collide with an earlier entry.
     */
    @Override
    protected void start() {
        // Nine modifiers add the battlewill manual, all with the trailing arguments 5, 0, 1. Every
        // later group passes a fraction below 1 as the first of these instead. The values reach
        // AddItemModifier unchanged, so their meaning is set by that class. The "_battlewill"
        // suffix keeps these names apart from same-table entries further down.
        add("chests/simple_dungeon_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        // A ResourceLocation without a namespace resolves to minecraft, so this matches the
        // vanilla chests/abandoned_mineshaft table. The built condition is the only check the
        // modifier makes before adding its item.
        add("chests/abandoned_mineshaft_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/abandoned_mineshaft")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/bastion_hoglin_stable_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/bastion_hoglin_stable")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/desert_pyramid_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/desert_pyramid")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/igloo_chest_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/igloo_chest")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/ruined_portal_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/ruined_portal")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/stronghold_crossing_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_crossing")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/underwater_ruin_big_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));
        add("chests/woodland_mansion_battlewill", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_()
        }, TensuraMaterialItems.BATTLEWILL_MANUAL.get(), 5, 0, 1));

        // The ancient city gets 0.005f, half the 0.01f used for bastion and end city treasure. The
        // "_heart" suffix is needed because chests/ancient_city and chests/bastion_treasure are
        // reused as names further down.
        add("chests/ancient_city_heart", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city")).m_6409_()
        }, TensuraMaterialItems.MARIONETTE_HEART.get(), 0.005f, 1, 1));
        add("chests/bastion_treasure_heart", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/bastion_treasure")).m_6409_()
        }, TensuraMaterialItems.MARIONETTE_HEART.get(), 0.01f, 1, 1));
        add("chests/end_city_treasure_heart", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/end_city_treasure")).m_6409_()
        }, TensuraMaterialItems.MARIONETTE_HEART.get(), 0.01f, 1, 1));

        // Zane blood entries reuse the loot table path as the modifier name with no suffix. The
        // stronghold library gets 0.4f against 0.3f for the other three tables.
        add("chests/buried_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/buried_treasure")).m_6409_()
        }, TensuraMobDropItems.ZANE_BLOOD.get(), 0.3f, 1, 1));
        add("chests/jungle_temple", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/jungle_temple")).m_6409_()
        }, TensuraMobDropItems.ZANE_BLOOD.get(), 0.3f, 1, 1));
        add("chests/stronghold_library", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/stronghold_library")).m_6409_()
        }, TensuraMobDropItems.ZANE_BLOOD.get(), 0.4f, 1, 1));
        // This table already receives the battlewill manual above. The two modifiers share the
        // same condition but are separate entries, so each is applied on its own.
        add("chests/underwater_ruin_big", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/underwater_ruin_big")).m_6409_()
        }, TensuraMobDropItems.ZANE_BLOOD.get(), 0.3f, 1, 1));

        // Bastion treasure gets 0.2f, twice the 0.1f given to the nether bridge and ruined portal
        // entries.
        add("chests/bastion_treasure", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/bastion_treasure")).m_6409_()
        }, TensuraMobDropItems.DEMON_ESSENCE.get(), 0.2f, 1, 1));
        add("chests/nether_bridge", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/nether_bridge")).m_6409_()
        }, TensuraMobDropItems.DEMON_ESSENCE.get(), 0.1f, 1, 1));
        add("chests/ruined_portal", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/ruined_portal")).m_6409_()
        }, TensuraMobDropItems.DEMON_ESSENCE.get(), 0.1f, 1, 1));

        // The village entries use the full "chests/village/..." path both as the name and as the
        // table id, so the generated name keeps that nested folder.
        add("chests/village/village_weaponsmith", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_weaponsmith")).m_6409_()
        }, TensuraSmithingSchematicItems.GREAT_SWORD.get(), 0.1f, 1, 1));
        add("chests/village/village_toolsmith", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_toolsmith")).m_6409_()
        }, TensuraSmithingSchematicItems.LONG_SWORD.get(), 0.2f, 1, 1));
        add("chests/village/village_tannery", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_tannery")).m_6409_()
        }, TensuraSmithingSchematicItems.SHORT_SWORD.get(), 0.2f, 1, 1));
        add("chests/village/village_butcher", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_butcher")).m_6409_()
        }, TensuraSmithingSchematicItems.HUNTING_KNIFE.get(), 0.2f, 1, 1));
        // Basic bows are registered twice, for the fletcher and the pillager outpost, under
        // different names so neither entry replaces the other.
        add("chests/village/village_fletcher", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_fletcher")).m_6409_()
        }, TensuraSmithingSchematicItems.BASIC_BOWS.get(), 0.2f, 1, 1));
        add("chests/pillager_outpost", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/pillager_outpost")).m_6409_()
        }, TensuraSmithingSchematicItems.BASIC_BOWS.get(), 0.2f, 1, 1));
        // The Japanese sword entries are the only schematic entries with 0 as the middle argument,
        // matching the battlewill entries rather than the 1 used elsewhere.
        add("chests/ancient_city", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city")).m_6409_()
        }, TensuraSmithingSchematicItems.JAPANESE_SWORD.get(), 0.1f, 0, 1));
        add("chests/ancient_city_ice_box", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/ancient_city_ice_box")).m_6409_()
        }, TensuraSmithingSchematicItems.JAPANESE_SWORD.get(), 0.1f, 0, 1));
        add("chests/woodland_mansion", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/woodland_mansion")).m_6409_()
        }, TensuraSmithingSchematicItems.JAPANESE_SWORD.get(), 0.1f, 0, 1));
        add("chests/village/village_armorer", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/village/village_armorer")).m_6409_()
        }, TensuraSmithingSchematicItems.SHIELD.get(), 0.2f, 1, 1));
        add("chests/abandoned_mineshaft", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/abandoned_mineshaft")).m_6409_()
        }, TensuraSmithingSchematicItems.KUNAI.get(), 0.1f, 1, 1));
        // A second modifier on simple_dungeon, which the first battlewill entry also targets.
        add("chests/simple_dungeon", new AddItemModifier(new LootItemCondition[]{
                new LootTableIdCondition.Builder(new ResourceLocation("chests/simple_dungeon")).m_6409_()
        }, TensuraSmithingSchematicItems.PIERROT_MASK.get(), 0.1f, 1, 1));
    }
}
