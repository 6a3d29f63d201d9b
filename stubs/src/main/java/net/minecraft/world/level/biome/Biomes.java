// Stand-in for net.minecraft.world.level.biome.Biomes: keys of the vanilla biomes the sources name (ids of the form
// biome_NNNNN stand for vanilla biomes whose name the sources do not show), each registered as a plain biome when this
// class loads; plains is the biome a level reports.
package net.minecraft.world.level.biome;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Biomes {
    public static final ResourceKey<Biome> f_186754_ = key("biome_186754");
    public static final ResourceKey<Biome> f_186760_ = key("biome_186760");
    public static final ResourceKey<Biome> f_186761_ = key("biome_186761");
    public static final ResourceKey<Biome> f_220594_ = key("biome_220594");
    public static final ResourceKey<Biome> f_220595_ = key("biome_220595");
    public static final ResourceKey<Biome> f_48149_ = key("biome_48149");
    public static final ResourceKey<Biome> f_48151_ = key("biome_48151");
    public static final ResourceKey<Biome> f_48157_ = key("biome_48157");
    public static final ResourceKey<Biome> f_48159_ = key("biome_48159");
    public static final ResourceKey<Biome> f_48163_ = key("biome_48163");
    public static final ResourceKey<Biome> f_48164_ = key("biome_48164");
    public static final ResourceKey<Biome> f_48165_ = key("biome_48165");
    public static final ResourceKey<Biome> f_48175_ = key("biome_48175");
    public static final ResourceKey<Biome> f_48176_ = key("biome_48176");
    public static final ResourceKey<Biome> f_48179_ = key("biome_48179");
    public static final ResourceKey<Biome> f_48200_ = key("biome_48200");
    public static final ResourceKey<Biome> f_48201_ = key("biome_48201");
    public static final ResourceKey<Biome> f_48202_ = key("plains");
    public static final ResourceKey<Biome> f_48203_ = key("biome_48203");
    public static final ResourceKey<Biome> f_48205_ = key("biome_48205");
    public static final ResourceKey<Biome> f_48206_ = key("biome_48206");
    public static final ResourceKey<Biome> f_48207_ = key("biome_48207");
    public static final ResourceKey<Biome> f_48208_ = key("biome_48208");
    public static final ResourceKey<Biome> f_48209_ = key("biome_48209");
    public static final ResourceKey<Biome> f_48217_ = key("biome_48217");

    private static final Holder<Biome> DEFAULT = Registry.getOrCreate(Registries.BIOME).getHolder(f_48202_.location()).orElseThrow();

    /** The biome a level reports everywhere (no biome map here). */
    public static Holder<Biome> defaultHolder() { return DEFAULT; }

    private static ResourceKey<Biome> key(String name) {
        ResourceKey<Biome> key = ResourceKey.create(Registries.BIOME, new ResourceLocation("minecraft", name));
        // The game's Biomes only creates keys, but here each key also registers a biome with rain,
        // temperature 0.8 and downfall 0.4, so every key resolves to the same settings.
        Registry.getOrCreate(Registries.BIOME).register(key.location(), new Biome.BiomeBuilder().m_47597_(Biome.Precipitation.RAIN).m_47609_(0.8F).m_47611_(0.4F).m_47592_());
        return key;
    }
}
