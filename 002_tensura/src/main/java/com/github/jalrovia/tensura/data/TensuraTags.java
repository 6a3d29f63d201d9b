/*
 * Declares the tag keys the mod looks up for blocks, items, entity types and structures, grouped
 * into one nested holder class per kind of tag. Each constant is built once, when its nested class
 * is first initialized, by that class's forgeTag helper, which pairs the "forge" namespace with
 * the given path. The keys only name tags; which entries belong to each tag is decided by data
 * packs at load time. The nested classes share no state, so touching one never initializes
 * another.
 */
package com.github.jalrovia.tensura.data;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.Structure;

public class TensuraTags {
    /**
     * Block tag keys, each created through forgeTag and so placed in the forge namespace; for
     * example, MINEABLE_WITH_SICKLE resolves to forge:mineable_with_sickle.
     */
    public static class Blocks {
        public static final TagKey<Block> MINEABLE_WITH_SICKLE = forgeTag("mineable_with_sickle");
        public static final TagKey<Block> NEEDS_MAGISTEEL_TOOL = forgeTag("needs_magisteel_tool");

        /**
         * Paths may contain slashes: "ores/magic" becomes the single location forge:ores/magic,
         * whose tag file sits under an ores folder in a data pack.
         */
        public static final TagKey<Block> ORES_MAGIC = forgeTag("ores/magic");
        public static final TagKey<Block> STORAGE_BLOCKS_MAGIC = forgeTag("storage_blocks/magic");
        public static final TagKey<Block> STORAGE_BLOCKS_RAW_MAGIC = forgeTag("storage_blocks/raw_magic");

        /**
         * These use the same path strings as the silver keys in Items, yet they stay distinct,
         * because a block tag and an item tag at the same location are separate keys of different
         * registries.
         */
        public static final TagKey<Block> ORES_SILVER = forgeTag("ores/silver");
        public static final TagKey<Block> STORAGE_BLOCKS_SILVER = forgeTag("storage_blocks/silver");
        public static final TagKey<Block> STORAGE_BLOCKS_RAW_SILVER = forgeTag("storage_blocks/raw_silver");

        public static final TagKey<Block> BOSS_IMMUNE = forgeTag("boss_immune");
        public static final TagKey<Block> MOBS_SPAWNABLE_ON = forgeTag("mobs_spawnable_on");
        public static final TagKey<Block> BREAKABLE_BY_MONSTER = forgeTag("breakable_by_monster");
        public static final TagKey<Block> DIGGABLE_BY_MONSTER = forgeTag("diggable_by_monster");
        public static final TagKey<Block> SAPLINGS = forgeTag("saplings");
        public static final TagKey<Block> FLOWERS = forgeTag("flowers");
        /**
         * The path strings, not the field names, identify the tags: WEBBED_AVAILABLE points at
         * forge:web_available. Renaming a field leaves the tag untouched, while editing a string
         * detaches the key from any tag file written for the old path.
         */
        public static final TagKey<Block> WEB_REPLACABLE = forgeTag("web_replacable");
        public static final TagKey<Block> WEBBED_AVAILABLE = forgeTag("web_available");
        public static final TagKey<Block> WEB_BLOCKS = forgeTag("web_blocks");
        public static final TagKey<Block> BLACK_FIRE_SOURCE = forgeTag("black_fire_source");
        public static final TagKey<Block> HOLY_FIRE_SOURCE = forgeTag("holy_fire_source");
        /**
         * The skill/ prefix only groups these under a skill folder in the path; to the code they
         * are ordinary tag locations.
         */
        public static final TagKey<Block> EARTH_DOMINATING = forgeTag("skill/earth_dominating");
        public static final TagKey<Block> EARTH_MANIPULATING = forgeTag("skill/earth_manipulating");
        public static final TagKey<Block> TRAP_BLOCKS = forgeTag("skill/trap_blocks");
        public static final TagKey<Block> TREASURE_BLOCKS = forgeTag("skill/treasure_blocks");
        public static final TagKey<Block> LABYRINTH_BLOCKS = forgeTag("labyrinth_blocks");

        public static final TagKey<Block> SKILL_SMELT_EASY = forgeTag("skill/easy_to_smelt");
        public static final TagKey<Block> SKILL_BREAK_EASY = forgeTag("skill/easy_to_break");
        public static final TagKey<Block> SKILL_UNBREAKABLE = forgeTag("skill/unbreakable");
        public static final TagKey<Block> SKILL_UNOBTAINABLE = forgeTag("skill/unobtainable");

        /**
         * Builds a block tag key in the tensura namespace instead of forge, so modTag("x") gives
         * tensura:x. It is package-private, like forgeTag, so only code in this package can call
         * it.
         */
        static TagKey<Block> modTag(String name) {
            return BlockTags.create(new ResourceLocation("tensura", name));
        }

        /**
         * Builds every Blocks constant above. A path that ResourceLocation rejects, such as one
         * with uppercase letters, throws during class initialization, and Blocks then fails to
         * load.
         */
        static TagKey<Block> forgeTag(String name) {
            return BlockTags.create(new ResourceLocation("forge", name));
        }
    }

    /**
     * Item tag keys, built the same way as in Blocks but through ItemTags, so they target items.
     */
    public static class Items {
        public static final TagKey<Item> NUGGETS_SILVER = forgeTag("nuggets/silver");
        public static final TagKey<Item> INGOTS_SILVER = forgeTag("ingots/silver");
        public static final TagKey<Item> RAW_MATERIALS_SILVER = forgeTag("raw_materials/silver");
        /**
         * Same path as Blocks.ORES_SILVER; nothing here links the two keys, so keeping the block
         * and item tags in step is left to the tag files.
         */
        public static final TagKey<Item> ORES_SILVER = forgeTag("ores/silver");
        public static final TagKey<Item> STORAGE_BLOCKS_SILVER = forgeTag("storage_blocks/silver");
        public static final TagKey<Item> STORAGE_BLOCKS_RAW_SILVER = forgeTag("storage_blocks/raw_silver");

        public static final TagKey<Item> NUGGETS_MITHRIL = forgeTag("nuggets/mithril");
        public static final TagKey<Item> INGOTS_MITHRIL = forgeTag("ingots/mithril");
        public static final TagKey<Item> STORAGE_BLOCKS_MITHRIL = forgeTag("storage_blocks/mithril");

        public static final TagKey<Item> NUGGETS_ORICHALCUM = forgeTag("nuggets/orichalcum");
        public static final TagKey<Item> INGOTS_ORICHALCUM = forgeTag("ingots/orichalcum");
        public static final TagKey<Item> STORAGE_BLOCKS_ORICHALCUM = forgeTag("storage_blocks/orichalcum");

        public static final TagKey<Item> NUGGETS_ADAMANTITE = forgeTag("nuggets/adamantite");
        public static final TagKey<Item> INGOTS_ADAMANTITE = forgeTag("ingots/adamantite");
        public static final TagKey<Item> STORAGE_BLOCKS_ADAMANTITE = forgeTag("storage_blocks/adamantite");

        public static final TagKey<Item> NUGGETS_HIHIIROKANE = forgeTag("nuggets/hihiirokane");
        public static final TagKey<Item> INGOTS_HIHIIROKANE = forgeTag("ingots/hihiirokane");
        public static final TagKey<Item> STORAGE_BLOCKS_HIHIIROKANE = forgeTag("storage_blocks/hihiirokane");

        public static final TagKey<Item> ORES_MAGIC = forgeTag("ores/magic");


        /**
         * From here on the fields are not declared final, so code elsewhere could assign them, and
         * reads see whatever key was last stored.
         */
        public static TagKey<Item> SAKURA_LOGS = forgeTag("logs/sakura_logs");
        public static TagKey<Item> PALM_LOGS = forgeTag("logs/palm_logs");
        public static TagKey<Item> CHARYBDIS_ITEMS = forgeTag("charybdis_items");
        public static TagKey<Item> BODY_ARMOR_ITEMS = forgeTag("body_armor_items");
        public static TagKey<Item> HOLY_ARMAMENTS_ITEMS = forgeTag("holy_armaments_items");
        public static TagKey<Item> CAN_TOUCH_DRAGON_EGG = forgeTag("dragon_egg_touchable");
        public static TagKey<Item> MOTH_LAMP = forgeTag("moth_lamp");
        public static TagKey<Item> STRONG_THREAD = forgeTag("strong_thread");
        public static TagKey<Item> NO_DECRAFT = forgeTag("skill/no_decraft");

        public static TagKey<Item> FISHES = forgeTag("foods/fishes");
        public static TagKey<Item> COOKED_FISHES = forgeTag("foods/cooked_fishes");
        public static TagKey<Item> MONSTER_CONSUMABLES = forgeTag("foods/monster_consumables");

        public static TagKey<Item> RAW_MONSTER_CONSUMABLES = forgeTag("foods/raw_monster_consumables");
        public static TagKey<Item> COOKED_MONSTER_CONSUMABLES = forgeTag("foods/cooked_monster_consumables");
        /**
         * These seven keys use numbered paths, dubious_ingredient_1 through dubious_ingredient_7,
         * in field order. The field name is the only thing in the code that ties a number to its
         * role.
         */
        public static TagKey<Item> DUBIOUS_POISON_INGREDIENT = forgeTag("foods/dubious_ingredient_1");
        public static TagKey<Item> DUBIOUS_MAGIC_INGREDIENT = forgeTag("foods/dubious_ingredient_2");
        public static TagKey<Item> DUBIOUS_RAW_INGREDIENT = forgeTag("foods/dubious_ingredient_3");
        public static TagKey<Item> DUBIOUS_EFFECT_INGREDIENT = forgeTag("foods/dubious_ingredient_4");
        public static TagKey<Item> DUBIOUS_CRYSTAL_INGREDIENT = forgeTag("foods/dubious_ingredient_5");
        public static TagKey<Item> DUBIOUS_BREWING_INGREDIENT = forgeTag("foods/dubious_ingredient_6");
        public static TagKey<Item> DUBIOUS_MUSHROOM_INGREDIENT = forgeTag("foods/dubious_ingredient_7");
        public static TagKey<Item> ADDITIONAL_ANT_FOOD = forgeTag("foods/additional_ant_food");
        public static TagKey<Item> BULLDEER_FOOD = forgeTag("foods/bulldeer_food");
        public static TagKey<Item> BEAR_TAMING_FOOD = forgeTag("foods/bear_taming_food");
        public static TagKey<Item> CATERPILLAR_FOOD = forgeTag("foods/caterpillar_food");
        public static TagKey<Item> RABBIT_TAMING_FOOD = forgeTag("foods/horned_rabbit_taming_food");
        public static TagKey<Item> RABBIT_FOOD = forgeTag("foods/horned_rabbit_food");
        public static TagKey<Item> OWL_TAMING_FOOD = forgeTag("foods/owl_taming_food");
        public static TagKey<Item> PEACOCK_TAMING_FOOD = forgeTag("foods/peacock_taming_food");
        public static TagKey<Item> PEACOCK_FOOD = forgeTag("foods/peacock_food");
        public static TagKey<Item> SLIME_TAMING_FOOD = forgeTag("foods/slime_taming_food");
        public static TagKey<Item> SLIME_FOOD = forgeTag("foods/slime_food");
        public static TagKey<Item> SPIRIT_FOOD = forgeTag("foods/spirit_food");

        /**
         * Item counterpart of Blocks.modTag, giving item tags in the tensura namespace.
         */
        static TagKey<Item> modTag(String name) {
            return ItemTags.create(new ResourceLocation("tensura", name));
        }

        /**
         * Like Blocks.forgeTag but through ItemTags; a path repeated in both classes still yields
         * two keys, one per registry.
         */
        static TagKey<Item> forgeTag(String name) {
            return ItemTags.create(new ResourceLocation("forge", name));
        }
    }

    /**
     * Entity type tag keys, built by passing a registry field to create rather than through a tags
     * helper class as in Blocks and Items.
     */
    public static class EntityTypes {
        public static TagKey<EntityType<?>> SLIME_WALKABLE_MOBS = forgeTag("slime_walkable_mobs");
        public static TagKey<EntityType<?>> ANIMAL_PREY = forgeTag("animal_prey");
        public static TagKey<EntityType<?>> OTHERWORLDER_PREY = forgeTag("otherworlder_prey");

        public static TagKey<EntityType<?>> MEGALODON_NEUTRAL = forgeTag("megalodon_neutral");
        public static TagKey<EntityType<?>> HUMAN = forgeTag("human");
        public static TagKey<EntityType<?>> NAMEABLE = forgeTag("can_be_named");
        public static TagKey<EntityType<?>> DROP_CRYSTAL = forgeTag("drop_crystal");
        public static TagKey<EntityType<?>> MONSTER = forgeTag("monster");
        public static TagKey<EntityType<?>> HERO_BOSS = forgeTag("boss_for_hero");
        public static TagKey<EntityType<?>> NO_FEAR = forgeTag("no_fear");
        public static TagKey<EntityType<?>> FULL_GRAVITY_CONTROL = forgeTag("full_gravity_control");

        //Status
        public static TagKey<EntityType<?>> NO_POSSESSION = forgeTag("no_possession");
        /**
         * Path strings and field names differ in places: NO_ENERGY_DRAIN reads
         * forge:no_current_ep_drain and NO_EP_PLUNDER reads forge:no_max_ep_plunder.
         */
        public static TagKey<EntityType<?>> NO_MIND_CONTROL = forgeTag("no_mind_control");
        public static TagKey<EntityType<?>> NO_CHARISMA = forgeTag("no_charisma");
        public static TagKey<EntityType<?>> NO_ENERGY_DRAIN = forgeTag("no_current_ep_drain");
        public static TagKey<EntityType<?>> NO_EP_PLUNDER = forgeTag("no_max_ep_plunder");
        public static TagKey<EntityType<?>> NO_SKILL_PLUNDER = forgeTag("no_skill_plunder");
        public static TagKey<EntityType<?>> NO_SPIRITUAL_DAMAGE = forgeTag("no_spiritual_damage");
        public static TagKey<EntityType<?>> CAN_DIE_IN_LABYRINTH = forgeTag("can_die_in_labyrinth");
        public static TagKey<EntityType<?>> SPIRITUAL = forgeTag("spiritual");
        public static TagKey<EntityType<?>> UNDEAD = forgeTag("undead");
        public static TagKey<EntityType<?>> NO_SOUND = forgeTag("no_sound");
        public static TagKey<EntityType<?>> NO_BLOOD = forgeTag("no_blood");
        public static TagKey<EntityType<?>> COLD_BLOODED = forgeTag("cold_blooded");
        public static TagKey<EntityType<?>> COLD_SOURCE = forgeTag("cold_source");
        public static TagKey<EntityType<?>> CAN_STAY_INVISIBLE = forgeTag("can_stay_invisible");
        public static TagKey<EntityType<?>> CAN_EVAPORATE = forgeTag("can_evaporate");
        public static TagKey<EntityType<?>> CAN_DISTINGUISH = forgeTag("can_distinguish");

        /**
         * Wraps the path in a forge location and defers to create, so the registry for every key
         * in this class is set in create alone.
         */
        static TagKey<EntityType<?>> forgeTag(String name) {
            return create(new ResourceLocation("forge", name));
        }

        /**
         * Passes the registry field and the location to TagKey's static method, which returns the
         * key; the registry argument fixes which kind of entry the tag can hold.
         */
        static TagKey<EntityType<?>> create(ResourceLocation name) {
            return TagKey.m_203882_(Registry.f_122903_, name);
        }
    }

    /**
     * Structure tag keys, built through the same forgeTag and create pair as EntityTypes but with
     * a different registry field.
     */
    public static class Structures {
        /**
         * Qualifying forgeTag with Structures changes nothing; it calls the same helper as the two
         * lines below and gives forge:no_winged_cat.
         */
        public static TagKey<Structure> NO_WINGED_CAT = Structures.forgeTag("no_winged_cat");
        public static TagKey<Structure> ON_LABYRINTH_EXPLORER_MAPS = forgeTag("on_labyrinth_explorer_maps");
        public static TagKey<Structure> ON_HELL_GATE_EXPLORER_MAPS = forgeTag("on_hell_gate_explorer_maps");

        /**
         * Forge-namespace helper for structures; this class has no modTag, so every structure key
         * in it lands under forge.
         */
        static TagKey<Structure> forgeTag(String name) {
            return create(new ResourceLocation("forge", name));
        }

        /**
         * Same shape as EntityTypes.create; only the registry field passed differs, and that field
         * makes these structure tags rather than entity type tags.
         */
        static TagKey<Structure> create(ResourceLocation name) {
            return TagKey.m_203882_(Registry.f_235725_, name);
        }
    }
}
