/*
 * Declares constant biome tag keys for terrain traits, structure placement and entity spawns.
 * Every key goes through modTag, which only builds a TagKey for the biome registry and reads no
 * biome list, so a key whose tag has no data matches nothing rather than failing. The spawn keys
 * sit in the nested EntitySpawn class, whose fields are set when that class is first used, apart
 * from the outer ones.
 */
package com.github.jalrovia.tensura.data;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Biome tag keys in the "tensura" namespace, filled by TensuraBiomeTagProvider. The path of each
 * key is its field name in lower case; the spawn tags sit in the "entity_spawn/" folder.
 */
public class TensuraBiomeTags {
    /**
     * Terrain and vegetation keys; for example, is_flat_land becomes tensura:is_flat_land.
     */
    public static final TagKey<Biome> IS_FLAT_LAND = modTag("is_flat_land");
    public static final TagKey<Biome> HAS_PALM = modTag("has_palm");
    public static final TagKey<Biome> HAS_HIPOKUTE = modTag("has_hipokute");
    /**
     * IS_HELL, IS_HELL_STONE and IS_HELL_SAND name three distinct tags, so a biome in one is not
     * in the others unless the tag data puts it there.
     */
    public static final TagKey<Biome> IS_HELL = modTag("is_hell");
    public static final TagKey<Biome> IS_HELL_STONE = modTag("is_hell_stone");
    public static final TagKey<Biome> IS_HELL_SAND = modTag("is_hell_sand");

    /**
     * Biomes a structure of the mod may generate in.
     */
    public static final TagKey<Biome> ANT_NEST = modTag("ant_nest");
    /**
     * More structure keys; HELL_SAND_RUIN and HELL_RED_SAND_RUIN are two tags, so the two ruins
     * can be placed in different sets of biomes.
     */
    public static final TagKey<Biome> CHARYBDIS_CAVE = modTag("charybdis_cave");
    public static final TagKey<Biome> GOBLIN_VILLAGE = modTag("goblin_village");
    public static final TagKey<Biome> HELL_GATE = modTag("hell_gate");
    public static final TagKey<Biome> HELL_SAND_RUIN = modTag("hell_sand_ruin");
    public static final TagKey<Biome> HELL_RED_SAND_RUIN = modTag("hell_red_sand_ruin");
    public static final TagKey<Biome> LABYRINTH_TREE = modTag("labyrinth_tree");
    public static final TagKey<Biome> LIZARDMAN_VILLAGE = modTag("lizardman_village");
    /**
     * The last structure key; it is distinct from the spawn key entity_spawn/black_spider, so nest
     * placement and spider spawning are set apart.
     */
    public static final TagKey<Biome> BLACK_SPIDER_NEST = modTag("black_spider_nest");

    /**
     * Package-private and static, so the nested class and this package build keys in the same
     * namespace; name becomes the path, so "orc" gives tensura:orc and "entity_spawn/orc" gives
     * tensura:entity_spawn/orc.
     */
    static TagKey<Biome> modTag(String name) {
        return TagKey.m_203882_(ForgeRegistries.Keys.BIOMES, new ResourceLocation("tensura", name));
    }

    /**
     * Biomes each of the mod's entities spawns in.
     */
    public static class EntitySpawn {
        /**
         * Holds 37 keys, each path being entity_spawn/ plus the entity's lower-case name, in
         * alphabetical order from aqua_frog to winged_cat.
         */
        public static final TagKey<Biome> AQUA_FROG = modTag("entity_spawn/aqua_frog");
        public static final TagKey<Biome> ARMOURSAURUS = modTag("entity_spawn/armoursaurus");
        public static final TagKey<Biome> ARMY_WASP = modTag("entity_spawn/army_wasp");
        public static final TagKey<Biome> BARGHEST = modTag("entity_spawn/barghest");
        public static final TagKey<Biome> BEAST_GNOME = modTag("entity_spawn/beast_gnome");
        public static final TagKey<Biome> BLACK_SPIDER = modTag("entity_spawn/black_spider");
        public static final TagKey<Biome> BLADE_TIGER = modTag("entity_spawn/blade_tiger");
        public static final TagKey<Biome> BULLDEER = modTag("entity_spawn/bulldeer");
        public static final TagKey<Biome> DIREWOLF = modTag("entity_spawn/direwolf");
        public static final TagKey<Biome> DRAGON_PEACOCK = modTag("entity_spawn/dragon_peacock");
        public static final TagKey<Biome> EVIL_CENTIPEDE = modTag("entity_spawn/evil_centipede");
        public static final TagKey<Biome> FEATHERED_SERPENT = modTag("entity_spawn/feathered_serpent");
        public static final TagKey<Biome> GIANT_ANT = modTag("entity_spawn/giant_ant");
        public static final TagKey<Biome> GIANT_BAT = modTag("entity_spawn/giant_bat");
        public static final TagKey<Biome> GIANT_BEAR = modTag("entity_spawn/giant_bear");
        /**
         * GIANT_COD and GIANT_SALMON are separate keys, so the two giant fish can spawn in
         * different biomes.
         */
        public static final TagKey<Biome> GIANT_COD = modTag("entity_spawn/giant_cod");
        public static final TagKey<Biome> GIANT_SALMON = modTag("entity_spawn/giant_salmon");
        public static final TagKey<Biome> HELL_CATERPILLAR = modTag("entity_spawn/hell_caterpillar");
        public static final TagKey<Biome> HELL_MOTH = modTag("entity_spawn/hell_moth");
        public static final TagKey<Biome> HORNED_BEAR = modTag("entity_spawn/horned_bear");
        public static final TagKey<Biome> HORNED_RABBIT = modTag("entity_spawn/horned_rabbit");
        public static final TagKey<Biome> HOUND_DOG = modTag("entity_spawn/hound_dog");
        public static final TagKey<Biome> HOVER_LIZARD = modTag("entity_spawn/hover_lizard");
        public static final TagKey<Biome> KNIGHT_SPIDER = modTag("entity_spawn/knight_spider");
        public static final TagKey<Biome> LANDFISH = modTag("entity_spawn/landfish");
        public static final TagKey<Biome> LEECH_LIZARD = modTag("entity_spawn/leech_lizard");
        public static final TagKey<Biome> MEGALODON = modTag("entity_spawn/megalodon");
        public static final TagKey<Biome> ONE_EYED_OWL = modTag("entity_spawn/one_eyed_owl");
        public static final TagKey<Biome> ORC = modTag("entity_spawn/orc");
        public static final TagKey<Biome> OTHERWORLDER = modTag("entity_spawn/otherworlder");
        public static final TagKey<Biome> SALAMANDER = modTag("entity_spawn/salamander");
        public static final TagKey<Biome> SISSIE = modTag("entity_spawn/sissie");
        public static final TagKey<Biome> SLIME = modTag("entity_spawn/slime");
        public static final TagKey<Biome> SPEAR_TORO = modTag("entity_spawn/spear_toro");
        public static final TagKey<Biome> TEMPEST_SERPENT = modTag("entity_spawn/tempest_serpent");
        public static final TagKey<Biome> UNICORN = modTag("entity_spawn/unicorn");
        public static final TagKey<Biome> WINGED_CAT = modTag("entity_spawn/winged_cat");
    }
}
