/*
 * Fills the mod's biome tags during data generation from one method, `m_6577_`. Each `m_206424_`
 * call opens a builder for one tag constant. Chained `m_211101_` calls receive single biome keys,
 * and `m_206428_` calls receive other tag constants. Composite tags such as `CHARYBDIS_CAVE` and
 * `HELL_GATE` are therefore built from `IS_FLAT_LAND`, `IS_HELL` and vanilla or Forge tags, not
 * from repeated biome lists. The four underworld biomes appear here and, with the same ids, in the
 * magicule modifier provider.
 */
package com.github.jalrovia.tensura.data.gen;

import com.github.jalrovia.tensura.data.TensuraBiomeTags;
import com.github.jalrovia.tensura.registry.biome.TensuraBiomes;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;

import org.jetbrains.annotations.Nullable;

public class TensuraBiomeTagProvider extends BiomeTagsProvider {
    /**
     * `existingFileHelper` may be null; the generator, mod id and helper go to the superclass
     * unchanged.
     */
    public TensuraBiomeTagProvider(DataGenerator generator, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        super(generator, modId, existingFileHelper);
    }

    /**
     * Fixes the mod id to "tensura" and takes the generator and file helper from the gather event.
     */
    public TensuraBiomeTagProvider(GatherDataEvent gatherDataEvent) {
        this(gatherDataEvent.getGenerator(), "tensura", gatherDataEvent.getExistingFileHelper());
    }

    @Override
    protected void m_6577_() {
        // Puts `SAKURA_FOREST` into vanilla tag `f_207611_`, so every tag below that includes
        // `f_207611_` (for example `CHARYBDIS_CAVE`, `BARGHEST`, `BLADE_TIGER`, `GIANT_BEAR`) also
        // covers the sakura forest through that reference.
        m_206424_(BiomeTags.f_207611_).m_211101_(TensuraBiomes.SAKURA_FOREST.getKey());

        // Six vanilla biome keys; `CHARYBDIS_CAVE` and `HELL_GATE` both include this tag, so edits
        // here change both.
        m_206424_(TensuraBiomeTags.IS_FLAT_LAND)
                .m_211101_(Biomes.f_48202_)
                .m_211101_(Biomes.f_186761_)
                .m_211101_(Biomes.f_48176_)
                .m_211101_(Biomes.f_186754_)
                .m_211101_(Biomes.f_48203_)
                .m_211101_(Biomes.f_48159_);

        m_206424_(TensuraBiomeTags.HAS_PALM)
                .m_211101_(Biomes.f_48217_)
                .m_211101_(Biomes.f_48208_);

        // Holds no biomes of its own, only vanilla tag `f_215817_`, so it follows whatever that
        // tag contains.
        m_206424_(TensuraBiomeTags.HAS_HIPOKUTE).m_206428_(BiomeTags.f_215817_);

        // All four underworld biomes. `IS_HELL_STONE` and `IS_HELL_SAND` below split them into two
        // disjoint pairs whose union is this tag, so adding an underworld biome means updating
        // `IS_HELL` and one sub-tag.
        m_206424_(TensuraBiomeTags.IS_HELL)
                .m_211101_(TensuraBiomes.UNDERWORLD_BARRENS.getKey())
                .m_211101_(TensuraBiomes.UNDERWORLD_SPIKES.getKey())
                .m_211101_(TensuraBiomes.UNDERWORLD_RED_SANDS.getKey())
                .m_211101_(TensuraBiomes.UNDERWORLD_SANDS.getKey());
        // Barrens and spikes only; `HOUND_DOG` uses this tag, so it covers those two but neither
        // sands biome.
        m_206424_(TensuraBiomeTags.IS_HELL_STONE)
                .m_211101_(TensuraBiomes.UNDERWORLD_BARRENS.getKey())
                .m_211101_(TensuraBiomes.UNDERWORLD_SPIKES.getKey());

        // The sands pair; the two ruin tags further down each take exactly one of these biomes.
        m_206424_(TensuraBiomeTags.IS_HELL_SAND)
                .m_211101_(TensuraBiomes.UNDERWORLD_RED_SANDS.getKey())
                .m_211101_(TensuraBiomes.UNDERWORLD_SANDS.getKey());

        m_206424_(TensuraBiomeTags.ANT_NEST)
                .m_211101_(Biomes.f_48157_)
                .m_211101_(Biomes.f_48205_)
                .m_211101_(Biomes.f_48149_);

        // Union of `IS_FLAT_LAND` with five vanilla tags; since `f_207611_` is among them, the
        // sakura forest is included too.
        m_206424_(TensuraBiomeTags.CHARYBDIS_CAVE).m_206428_(TensuraBiomeTags.IS_FLAT_LAND)
                .m_206428_(BiomeTags.f_207611_)
                .m_206428_(BiomeTags.f_207610_)
                .m_206428_(BiomeTags.f_207609_)
                .m_206428_(BiomeTags.f_207607_)
                .m_206428_(BiomeTags.f_215816_);

        // Lists the sakura forest directly, since the three vanilla biome keys alone would not
        // cover it.
        m_206424_(TensuraBiomeTags.GOBLIN_VILLAGE)
                .m_211101_(TensuraBiomes.SAKURA_FOREST.getKey())
                .m_211101_(Biomes.f_48206_)
                .m_211101_(Biomes.f_48205_)
                .m_211101_(Biomes.f_48149_);

        // Includes `IS_HELL`, so all four underworld biomes are covered besides the flat-land and
        // vanilla tags.
        m_206424_(TensuraBiomeTags.HELL_GATE).m_206428_(TensuraBiomeTags.IS_FLAT_LAND)
                .m_206428_(TensuraBiomeTags.IS_HELL)
                .m_206428_(BiomeTags.f_207607_)
                .m_206428_(BiomeTags.f_215816_);

        m_206424_(TensuraBiomeTags.HELL_SAND_RUIN).m_211101_(TensuraBiomes.UNDERWORLD_SANDS.getKey());

        m_206424_(TensuraBiomeTags.HELL_RED_SAND_RUIN).m_211101_(TensuraBiomes.UNDERWORLD_RED_SANDS.getKey());

        m_206424_(TensuraBiomeTags.LABYRINTH_TREE).m_211101_(Biomes.f_48202_).m_211101_(Biomes.f_48157_);

        m_206424_(TensuraBiomeTags.LIZARDMAN_VILLAGE)
                .m_211101_(Biomes.f_48207_)
                .m_211101_(Biomes.f_220595_);

        m_206424_(TensuraBiomeTags.BLACK_SPIDER_NEST).m_211101_(Biomes.f_48202_).m_211101_(Biomes.f_48151_);

        // Mixes one direct biome key (`f_186760_`) with three tags; the two methods can be chained
        // in any order on the same builder.
        m_206424_(TensuraBiomeTags.EntitySpawn.AQUA_FROG).m_211101_(Biomes.f_186760_)
                .m_206428_(Tags.Biomes.IS_SWAMP).m_206428_(BiomeTags.f_215815_).m_206428_(BiomeTags.f_207620_);

        // Same two entries as `BEAST_GNOME`: Forge `IS_UNDERGROUND` plus `f_207607_`.
        m_206424_(TensuraBiomeTags.EntitySpawn.ARMOURSAURUS).m_206428_(Tags.Biomes.IS_UNDERGROUND).m_206428_(BiomeTags.f_207607_);

        m_206424_(TensuraBiomeTags.EntitySpawn.ARMY_WASP).m_211101_(Biomes.f_48179_)
                .m_211101_(Biomes.f_48179_)
                .m_211101_(TensuraBiomes.SAKURA_FOREST.getKey());

        m_206424_(TensuraBiomeTags.EntitySpawn.BARGHEST).m_206428_(BiomeTags.f_207591_).m_206428_(BiomeTags.f_207611_).m_206428_(BiomeTags.f_207609_);

        m_206424_(TensuraBiomeTags.EntitySpawn.BEAST_GNOME).m_206428_(Tags.Biomes.IS_UNDERGROUND).m_206428_(BiomeTags.f_207607_);

        m_206424_(TensuraBiomeTags.EntitySpawn.BLACK_SPIDER).m_206428_(Tags.Biomes.IS_CAVE).m_206428_(BiomeTags.f_207595_);

        m_206424_(TensuraBiomeTags.EntitySpawn.BLADE_TIGER).m_206428_(BiomeTags.f_207611_);

        m_206424_(TensuraBiomeTags.EntitySpawn.BULLDEER).m_206428_(Tags.Biomes.IS_PLAINS)
                .m_206428_(BiomeTags.f_207611_)
                .m_206428_(BiomeTags.f_215816_)
                .m_206428_(BiomeTags.f_207609_);

        // Nine entries identical to the `SLIME` tag below; the two tags are written separately, so
        // a change to one does not carry over to the other.
        m_206424_(TensuraBiomeTags.EntitySpawn.DIREWOLF).m_206428_(Tags.Biomes.IS_PLAINS)
                .m_206428_(BiomeTags.f_207611_)
                .m_206428_(BiomeTags.f_215816_)
                .m_206428_(BiomeTags.f_207609_)
                .m_206428_(BiomeTags.f_207608_)
                .m_206428_(BiomeTags.f_207607_)
                .m_206428_(BiomeTags.f_207606_)
                .m_206428_(Tags.Biomes.IS_CAVE)
                .m_206428_(Tags.Biomes.IS_SWAMP);

        m_206424_(TensuraBiomeTags.EntitySpawn.DRAGON_PEACOCK).m_206428_(BiomeTags.f_207610_)
                .m_206428_(BiomeTags.f_215816_)
                .m_206428_(BiomeTags.f_207611_);

        m_206424_(TensuraBiomeTags.EntitySpawn.EVIL_CENTIPEDE)
                .m_206428_(BiomeTags.f_207610_)
                .m_206428_(BiomeTags.f_207609_)
                .m_206428_(Tags.Biomes.IS_SWAMP)
                .m_206428_(Tags.Biomes.IS_CAVE);

        m_206424_(TensuraBiomeTags.EntitySpawn.FEATHERED_SERPENT)
                .m_206428_(BiomeTags.f_207606_)
                .m_206428_(BiomeTags.f_207608_);

        m_206424_(TensuraBiomeTags.EntitySpawn.GIANT_ANT).m_206428_(BiomeTags.f_207611_).m_206428_(BiomeTags.f_215816_);

        m_206424_(TensuraBiomeTags.EntitySpawn.GIANT_BAT).m_206428_(BiomeTags.f_207608_)
                .m_206428_(BiomeTags.f_207606_)
                .m_206428_(BiomeTags.f_207607_)
                .m_206428_(BiomeTags.f_207595_);

        m_206424_(TensuraBiomeTags.EntitySpawn.GIANT_BEAR).m_206428_(BiomeTags.f_207611_).m_206428_(BiomeTags.f_207609_);

        // `GIANT_COD` and `GIANT_SALMON` share the same pair of vanilla tags.
        m_206424_(TensuraBiomeTags.EntitySpawn.GIANT_COD).m_206428_(BiomeTags.f_207605_).m_206428_(BiomeTags.f_207603_);

        m_206424_(TensuraBiomeTags.EntitySpawn.GIANT_SALMON).m_206428_(BiomeTags.f_207605_).m_206428_(BiomeTags.f_207603_);

        // `HELL_CATERPILLAR` and `HELL_MOTH` both contain only vanilla tag `f_207595_`.
        m_206424_(TensuraBiomeTags.EntitySpawn.HELL_CATERPILLAR).m_206428_(BiomeTags.f_207595_);

        m_206424_(TensuraBiomeTags.EntitySpawn.HELL_MOTH).m_206428_(BiomeTags.f_207595_);

        m_206424_(TensuraBiomeTags.EntitySpawn.HORNED_BEAR).m_206428_(BiomeTags.f_207608_).m_206428_(BiomeTags.f_207609_);

        m_206424_(TensuraBiomeTags.EntitySpawn.HORNED_RABBIT).m_206428_(BiomeTags.f_207595_).m_206428_(BiomeTags.f_207609_);

        // Mixes Forge and vanilla tags with the mod's own `IS_HELL_STONE`, reaching two underworld
        // biomes as well as overworld ones.
        m_206424_(TensuraBiomeTags.EntitySpawn.HOUND_DOG)
                .m_206428_(Tags.Biomes.IS_PLAINS)
                .m_206428_(BiomeTags.f_207611_)
                .m_206428_(TensuraBiomeTags.IS_HELL_STONE);

        m_206424_(TensuraBiomeTags.EntitySpawn.HOVER_LIZARD)
                .m_206428_(Tags.Biomes.IS_SWAMP)
                .m_206428_(BiomeTags.f_207605_);

        // Same pair as `ORC` below: Forge `IS_DESERT` plus `f_207607_`.
        m_206424_(TensuraBiomeTags.EntitySpawn.KNIGHT_SPIDER)
                .m_206428_(Tags.Biomes.IS_DESERT)
                .m_206428_(BiomeTags.f_207607_);

        m_206424_(TensuraBiomeTags.EntitySpawn.LANDFISH)
                .m_206428_(BiomeTags.f_207605_)
                .m_206428_(BiomeTags.f_207604_);

        m_206424_(TensuraBiomeTags.EntitySpawn.LEECH_LIZARD)
                .m_206428_(BiomeTags.f_207611_)
                .m_206428_(BiomeTags.f_207609_)
                .m_206428_(Tags.Biomes.IS_PLAINS);

        // Only `IS_HELL`, so this tag covers exactly the four underworld biomes and no overworld
        // biome.
        m_206424_(TensuraBiomeTags.EntitySpawn.MEGALODON)
                .m_206428_(TensuraBiomeTags.IS_HELL);

        m_206424_(TensuraBiomeTags.EntitySpawn.ONE_EYED_OWL)
                .m_206428_(Tags.Biomes.IS_PLAINS)
                .m_206428_(BiomeTags.f_207595_);

        m_206424_(TensuraBiomeTags.EntitySpawn.ORC)
                .m_206428_(Tags.Biomes.IS_DESERT)
                .m_206428_(BiomeTags.f_207607_);

        // Six entries mixing Forge plains, mountain and desert tags with three vanilla tags.
        m_206424_(TensuraBiomeTags.EntitySpawn.OTHERWORLDER)
                .m_206428_(Tags.Biomes.IS_PLAINS)
                .m_206428_(BiomeTags.f_207608_)
                .m_206428_(Tags.Biomes.IS_MOUNTAIN)
                .m_206428_(BiomeTags.f_215816_)
                .m_206428_(Tags.Biomes.IS_DESERT)
                .m_206428_(BiomeTags.f_207607_);

        m_206424_(TensuraBiomeTags.EntitySpawn.SALAMANDER).m_206428_(BiomeTags.f_207612_);

        m_206424_(TensuraBiomeTags.EntitySpawn.SISSIE).m_206428_(BiomeTags.f_207602_);

        // Identical entry list to `DIREWOLF`; keep both in step if they are meant to match.
        m_206424_(TensuraBiomeTags.EntitySpawn.SLIME).m_206428_(Tags.Biomes.IS_PLAINS)
                .m_206428_(BiomeTags.f_207611_)
                .m_206428_(BiomeTags.f_215816_)
                .m_206428_(BiomeTags.f_207609_)
                .m_206428_(BiomeTags.f_207608_)
                .m_206428_(BiomeTags.f_207607_)
                .m_206428_(BiomeTags.f_207606_)
                .m_206428_(Tags.Biomes.IS_CAVE)
                .m_206428_(Tags.Biomes.IS_SWAMP);

        m_206424_(TensuraBiomeTags.EntitySpawn.SPEAR_TORO).m_206428_(BiomeTags.f_207603_);

        m_206424_(TensuraBiomeTags.EntitySpawn.TEMPEST_SERPENT)
                .m_206428_(BiomeTags.f_207595_)
                .m_206428_(Tags.Biomes.IS_CAVE);

        // A single biome key (`f_48179_`) sits between two tag references; order within the chain
        // has no effect on tag membership.
        m_206424_(TensuraBiomeTags.EntitySpawn.UNICORN)
                .m_206428_(BiomeTags.f_207606_)
                .m_211101_(Biomes.f_48179_)
                .m_206428_(BiomeTags.f_207595_);

        // Two vanilla tags only; `f_207610_` is also used by `CHARYBDIS_CAVE`, `DRAGON_PEACOCK`
        // and `EVIL_CENTIPEDE`.
        m_206424_(TensuraBiomeTags.EntitySpawn.WINGED_CAT)
                .m_206428_(BiomeTags.f_207610_)
                .m_206428_(BiomeTags.f_207601_);


    }
}
