/*
 * Hands one event bus to every Tensura content group so each can attach its entries, from items
 * and blocks through world generation, skills, magic, entities and loot to stats. The class holds
 * no state: each group owns its entries and needs only the bus. For the attribute group, the call
 * hooks a deferred register onto the bus. Its entries are then built later, when the game's
 * attribute registry is filled, not at the moment register runs.
 */
package com.github.jalrovia.tensura.registry;

import com.github.jalrovia.tensura.loot.TensuraLootModifiers;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.battlewill.MeleeArts;
import com.github.jalrovia.tensura.registry.battlewill.ProjectileArts;
import com.github.jalrovia.tensura.registry.battlewill.UtilityArts;
import com.github.jalrovia.tensura.registry.biome.TensuraBiomes;
import com.github.jalrovia.tensura.registry.biome.TensuraConfiguredFeatures;
import com.github.jalrovia.tensura.registry.biome.TensuraFeatures;
import com.github.jalrovia.tensura.registry.biome.TensuraFoliagePlacers;
import com.github.jalrovia.tensura.registry.biome.TensuraPlacedFeatures;
import com.github.jalrovia.tensura.registry.biome.TensuraTrunkPlacer;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlockEntities;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.command.TensuraArgumentTypes;
import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;
import com.github.jalrovia.tensura.registry.dimensions.TensuraNoises;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.entity.TensuraVillagers;
import com.github.jalrovia.tensura.registry.event.TensuraGameEvents;
import com.github.jalrovia.tensura.registry.fluids.TensuraFluidTypes;
import com.github.jalrovia.tensura.registry.fluids.TensuraFluids;
import com.github.jalrovia.tensura.registry.items.TensuraArmorItems;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.items.TensuraPaintingVariants;
import com.github.jalrovia.tensura.registry.items.TensuraPotions;
import com.github.jalrovia.tensura.registry.items.TensuraSmithingSchematicItems;
import com.github.jalrovia.tensura.registry.items.TensuraSpawnEggs;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.registry.magic.SpiritualMagics;
import com.github.jalrovia.tensura.registry.magicule.TensuraBiomeMagiculeModifier;
import com.github.jalrovia.tensura.registry.magicule.TensuraLevelMagiculeModifier;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.recipe.TensuraRecipeTypes;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;
import com.github.jalrovia.tensura.registry.structure.TensuraProcessors;
import com.github.jalrovia.tensura.registry.structure.TensuraStructureTypes;

import net.minecraftforge.eventbus.api.IEventBus;

public class TensuraRegistry {

    /**
     * Takes the bus that delivers registry events. The attribute group's entries are only created
     * when that bus fires the attribute registry event, so this must run before registration takes
     * place.
     */
    public static void register(IEventBus eventBus){
        // Every group receives the same bus. The first block covers items: tools, armor, mob
        // drops, consumables, materials, spawn eggs, painting variants, potions and smithing
        // schematics.
        TensuraToolItems.init(eventBus);
        TensuraArmorItems.init(eventBus);
        TensuraMobDropItems.init(eventBus);
        TensuraConsumableItems.init(eventBus);
        TensuraMaterialItems.init(eventBus);
        TensuraSpawnEggs.init(eventBus);
        TensuraPaintingVariants.init(eventBus);
        TensuraPotions.init(eventBus);
        TensuraSmithingSchematicItems.init(eventBus);

        // Covers blocks and block entities, fluids and their fluid types, and world-generation
        // pieces (features, foliage and trunk placers, placed and configured features, biomes,
        // noises, dimensions). It then covers menus, races, the five skill groups, the three
        // battlewill art groups and spiritual magic.
        TensuraBlocks.init(eventBus);
        TensuraBlockEntities.init(eventBus);
        TensuraFluids.init(eventBus);
        TensuraFluidTypes.init(eventBus);
        TensuraFeatures.init(eventBus);
        TensuraFoliagePlacers.init(eventBus);
        TensuraTrunkPlacer.init(eventBus);
        TensuraPlacedFeatures.init(eventBus);
        TensuraConfiguredFeatures.init(eventBus);
        TensuraBiomes.init(eventBus);
        TensuraNoises.init(eventBus);
        TensuraDimensions.init(eventBus);
        TensuraMenuTypes.init(eventBus);
        TensuraRaces.init(eventBus);
        ResistanceSkills.init(eventBus);
        IntrinsicSkills.init(eventBus);
        CommonSkills.init(eventBus);
        ExtraSkills.init(eventBus);
        UniqueSkills.init(eventBus);
        MeleeArts.init(eventBus);
        ProjectileArts.init(eventBus);
        UtilityArts.init(eventBus);
        SpiritualMagics.init(eventBus);

        // TensuraAttributeRegistry.init attaches its deferred register here, so the barrier,
        // magicule, aura, size and spiritual-health attributes exist once the attribute registry
        // fills.
        TensuraAttributeRegistry.init(eventBus);
        TensuraRecipeTypes.init(eventBus);
        TensuraSoundEvents.init(eventBus);
        TensuraEntityTypes.init(eventBus);
        TensuraVillagers.init(eventBus);
        TensuraMobEffects.init(eventBus);
        TensuraParticles.init(eventBus);
        TensuraEnchantments.init(eventBus);
        TensuraArgumentTypes.init(eventBus);

        // Level and biome magicule modifiers, loot modifiers, structure processors and types, and
        // game events close the sequence.
        TensuraLevelMagiculeModifier.init(eventBus);
        TensuraBiomeMagiculeModifier.init(eventBus);
        TensuraLootModifiers.init(eventBus);
        TensuraProcessors.init(eventBus);
        TensuraStructureTypes.init(eventBus);
        TensuraGameEvents.init(eventBus);
        // TensuraStats lives in this same package, which is why it needs no import, unlike every
        // other group called here.
        TensuraStats.init(eventBus);
    }
}
