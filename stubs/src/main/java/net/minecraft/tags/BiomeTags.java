// Stand-in for net.minecraft.tags.BiomeTags: the vanilla biome tag keys the sources name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> f_207591_ = bind("is_badlands");
    public static final TagKey<Biome> f_207595_ = bind("is_deep_ocean");
    public static final TagKey<Biome> f_207601_ = bind("is_beach");
    public static final TagKey<Biome> f_207602_ = bind("is_river");
    public static final TagKey<Biome> f_207603_ = bind("is_ocean");
    public static final TagKey<Biome> f_207604_ = bind("is_hill");
    public static final TagKey<Biome> f_207605_ = bind("is_mountain");
    public static final TagKey<Biome> f_207606_ = bind("is_taiga");
    public static final TagKey<Biome> f_207607_ = bind("is_jungle");
    public static final TagKey<Biome> f_207608_ = bind("is_savanna");
    public static final TagKey<Biome> f_207609_ = bind("is_nether");
    public static final TagKey<Biome> f_207610_ = bind("is_end");
    public static final TagKey<Biome> f_207611_ = bind("is_forest");
    public static final TagKey<Biome> f_207612_ = bind("is_overworld");
    public static final TagKey<Biome> f_207620_ = bind("has_structure/swamp_hut");
    public static final TagKey<Biome> f_215815_ = bind("allows_surface_slime_spawns");
    public static final TagKey<Biome> f_215816_ = bind("is_overworld_plains");
    public static final TagKey<Biome> f_215817_ = bind("has_structure/village_plains");

    private BiomeTags() {}

    private static TagKey<Biome> bind(String path) {
        return TagKey.create(Registries.BIOME, new ResourceLocation("minecraft", path));
    }
}
