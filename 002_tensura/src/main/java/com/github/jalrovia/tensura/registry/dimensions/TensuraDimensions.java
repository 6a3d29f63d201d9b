/*
 * Declares the keys and deferred registrations for two custom dimensions, labyrinth and hell. It
 * also builds the hell dimension's noise generator settings from a density-function router and a
 * biome-keyed surface rule. Registration entries are created lazily: the noise settings supplier
 * reads GenerationNoises.HELL, whose static initialization calls hell() for the router and reads
 * Rules.HELL_DIMENSION, which runs Rules.hell(). The router needs TensuraNoises.HELL already
 * bound, and the portal point-of-interest entries need the portal blocks registered, so those
 * registers must be active before these suppliers run.
 */
package com.github.jalrovia.tensura.registry.dimensions;

import com.github.jalrovia.tensura.registry.biome.TensuraBiomes;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.data.BuiltinRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.DensityFunction;
import net.minecraft.world.level.levelgen.DensityFunctions;
import net.minecraft.world.level.levelgen.NoiseGeneratorSettings;
import net.minecraft.world.level.levelgen.NoiseRouter;
import net.minecraft.world.level.levelgen.NoiseRouterData;
import net.minecraft.world.level.levelgen.NoiseSettings;
import net.minecraft.world.level.levelgen.Noises;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.level.levelgen.synth.NormalNoise;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TensuraDimensions {
    public static final DeferredRegister<PoiType> POI = DeferredRegister.create(ForgeRegistries.POI_TYPES, "tensura");
    public static final DeferredRegister<NoiseGeneratorSettings> NOISE = DeferredRegister.create(Registry.f_122878_, "tensura");

    public static final ResourceKey<Level> LABYRINTH = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("tensura", "labyrinth"));
    /**
     * The type key is built from LABYRINTH's own location through m_135782_, so the dimension type
     * and the level share the tensura:labyrinth id under different registries.
     */
    public static final ResourceKey<DimensionType> LABYRINTH_TYPE = ResourceKey.m_135785_(Registry.f_122818_, LABYRINTH.m_135782_());
    /**
     * The supplier calls TensuraBlocks.LABYRINTH_PORTAL.get(), so the portal block must already be
     * registered when this entry is created; the set is an ImmutableSet copy of what m_61056_
     * returns at that moment.
     */
    public static final RegistryObject<PoiType> LABYRINTH_PORTAL = POI.register("labyrinth_portal", ()-> new PoiType(ImmutableSet.copyOf(TensuraBlocks.LABYRINTH_PORTAL.get().m_49965_().m_61056_()), 0, 1));

    public static final ResourceKey<Level> HELL = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("tensura", "hell"));
    public static final ResourceKey<DimensionType> HELL_TYPE = ResourceKey.m_135785_(Registry.f_122818_, HELL.m_135782_());
    /**
     * Reading GenerationNoises.HELL inside the supplier delays that class's static initialization,
     * and with it the lookup of TensuraNoises.HELL, until this entry is actually registered.
     */
    public static final RegistryObject<NoiseGeneratorSettings> HELL_NOISE = NOISE.register("hell", () -> GenerationNoises.HELL);
    public static final RegistryObject<PoiType> HELL_PORTAL = POI.register("hell_portal", ()-> new PoiType(ImmutableSet.copyOf(TensuraBlocks.HELL_PORTAL.get().m_49965_().m_61056_()), 0, 1));

    /**
     * Both registers must be attached to the mod bus or none of the entries above are added;
     * TensuraNoises.init is separate and must also run, since HELL_NOISE's router needs that
     * noise.
     */
    public static void init(IEventBus modEventBus) {
        POI.register(modEventBus);
        NOISE.register(modEventBus);
    }

    /**
     * Static fields here initialize in textual order, so ZERO is set before HELL calls hell().
     */
    public static class GenerationNoises extends NoiseRouterData {
        /**
         * Resolves a noise key against the builtin registry f_194654_ with m_206081_, giving the
         * holder form the density functions below take.
         */
        private static Holder<NormalNoise.NoiseParameters> m_209542_(ResourceKey<NormalNoise.NoiseParameters> key) {
            return BuiltinRegistries.f_194654_.m_206081_(key);
        }

        private static final DensityFunction ZERO = DensityFunctions.m_208263_();

        // Blends the density towards the given targets near the top and the bottom of the world
        private static DensityFunction m_224443_(DensityFunction density, int minY, int height, int topStartOffset, int topEndOffset, double topTarget, int bottomStartOffset, int bottomEndOffset, double bottomTarget) {
            DensityFunction result = density;
            // Top gradient spans absolute Y from (minY+height)-topStartOffset to
            // (minY+height)-topEndOffset; with minY 0, height 128 and offsets 72 and -184 that is
            // 56 to 312, so its upper end lies above the world.
            DensityFunction topGradient = DensityFunctions.m_208266_((minY + height) - topStartOffset, (minY + height) - topEndOffset, 1.0D, 0.0D);
            result = DensityFunctions.m_224030_(topGradient, topTarget, result);
            // Bottom gradient spans minY+bottomStartOffset to minY+bottomEndOffset, 4 to 32 for
            // minY 0, with its 0.0 and 1.0 ends reversed relative to the top one.
            DensityFunction bottomGradient = DensityFunctions.m_208266_(minY + bottomStartOffset, minY + bottomEndOffset, 0.0D, 1.0D);
            // Applied last, so the bottom step wraps the result of the top step.
            result = DensityFunctions.m_224030_(bottomGradient, bottomTarget, result);
            return result;
        }

        private static DensityFunction m_224439_(DensityFunction density, int minY, int height) {
            // Fixed offsets and targets: top from 72 below the ceiling to 184 above it toward
            // -23.4375, bottom from 4 to 32 above minY toward -0.234375.
            return m_224443_(density, minY, height, 72, -184, -23.4375D, 4, 32, -0.234375D);
        }

        private static NoiseRouter hell() {
            // uFunc1 and uFunc2 come from the same noise f_189286_ and are reused as the first two
            // inputs of all four climate functions below.
            DensityFunction uFunc1 = DensityFunctions.m_208361_(DensityFunctions.m_208373_(DensityFunctions.m_208366_(m_209542_(Noises.f_189286_))));
            DensityFunction uFunc2 = DensityFunctions.m_208361_(DensityFunctions.m_208373_(DensityFunctions.m_208378_(m_209542_(Noises.f_189286_))));
            // The four climate functions share the 0.25 factor and differ only in their noise key.
            DensityFunction temperature = DensityFunctions.m_208361_(DensityFunctions.m_208296_(uFunc1, uFunc2, 0.25D, m_209542_(Noises.f_189269_)));
            DensityFunction vegetation = DensityFunctions.m_208361_(DensityFunctions.m_208296_(uFunc1, uFunc2, 0.25D, m_209542_(Noises.f_189278_)));
            DensityFunction continentalness = DensityFunctions.m_208361_(DensityFunctions.m_208296_(uFunc1, uFunc2, 0.25D, m_209542_(Noises.f_189279_)));
            DensityFunction erosion = DensityFunctions.m_208361_(DensityFunctions.m_208296_(uFunc1, uFunc2, 0.25D, m_209542_(Noises.f_189280_)));

            // orElseThrow fails with NoSuchElementException if TensuraNoises.HELL has no holder
            // yet, so that register must be filled before HELL_NOISE's supplier runs.
            DensityFunction uFunc3 = DensityFunctions.m_208293_(DensityFunctions.m_208264_(0.05), DensityFunctions.m_208368_((Holder<NormalNoise.NoiseParameters>)TensuraNoises.HELL.getHolder().orElseThrow(), 0.6, 1));
            // Constants 0.05, 0.4, -0.2, 0.1, -0.1 and -0.05 are joined in one per step with
            // m_208293_, interleaved with two m_208363_ steps against Y gradients over 16–128 and
            // 0–48; each step takes the previous function, so reordering changes which constants
            // the gradients act on.
            DensityFunction uFunc4 = DensityFunctions.m_208293_(DensityFunctions.m_208264_(0.4), uFunc3);
            DensityFunction uFunc5 = DensityFunctions.m_208363_(DensityFunctions.m_208266_(16, 128, 1.0, 0.0), uFunc4);
            DensityFunction uFunc6 = DensityFunctions.m_208293_(DensityFunctions.m_208264_(-0.2), uFunc5);
            DensityFunction uFunc7 = DensityFunctions.m_208293_(DensityFunctions.m_208264_(0.1), uFunc6);
            DensityFunction uFunc8 = DensityFunctions.m_208363_(DensityFunctions.m_208266_(0, 48, 0, 1.0), uFunc7);
            DensityFunction uFunc9 = DensityFunctions.m_208293_(DensityFunctions.m_208264_(-0.1), uFunc8);
            DensityFunction uFunc10 = DensityFunctions.m_208293_(DensityFunctions.m_208264_(-0.05), uFunc9);
            // The chain is passed to m_224439_ with minY 0 and height 128, the same values
            // NoiseSettings gets in HELL below, then through m_208389_, m_208281_ and m_208234_.
            DensityFunction finalDensity = DensityFunctions.m_208281_(DensityFunctions.m_208389_(m_224439_(uFunc10, 0, 128))).m_208234_();

            // Only temperature, vegetation, continentalness, erosion and finalDensity carry real
            // functions; the other ten router slots all share ZERO.
            return new NoiseRouter(ZERO, ZERO, ZERO, ZERO, temperature, vegetation, continentalness, erosion, ZERO, ZERO, ZERO, finalDensity, ZERO, ZERO, ZERO);
        }

        /**
         * Built during class initialization, which also triggers Rules' initialization through
         * Rules.HELL_DIMENSION.
         */
        public static final NoiseGeneratorSettings HELL = new NoiseGeneratorSettings(NoiseSettings.m_224525_(0, 128, 2, 1), Blocks.f_152491_.m_49966_(), Blocks.f_50016_.m_49966_(), hell(), Rules.HELL_DIMENSION, List.of(), 0, false, false, false, false);
    }

    public static class Rules {
        private static SurfaceRules.RuleSource makeStateRule(Block block) {
            // Wraps the block's m_49966_ state in a rule so each block constant below stays a
            // one-liner.
            return SurfaceRules.m_189390_(block.m_49966_());
        }

        private static SurfaceRules.RuleSource hell() {
            SurfaceRules.ConditionSource onCeilingLayer = SurfaceRules.f_189377_;
            SurfaceRules.ConditionSource underCeilingLayer = SurfaceRules.f_189378_;
            SurfaceRules.ConditionSource topLayer = SurfaceRules.f_189375_;
            SurfaceRules.ConditionSource middleLayer = SurfaceRules.f_189376_;
            SurfaceRules.ConditionSource preBottomLayer = SurfaceRules.f_202169_;
            SurfaceRules.ConditionSource bottomLayer = SurfaceRules.f_202170_;

            SurfaceRules.ConditionSource barrens = SurfaceRules.m_189416_(TensuraBiomes.UNDERWORLD_BARRENS.getKey());
            // Each biome gets a rule for top, middle and bottom layers, with the unconditioned
            // last entry covering every other position.
            SurfaceRules.RuleSource barrensSurface = SurfaceRules.m_198272_(
                    SurfaceRules.m_189394_(topLayer, STONE),
                    SurfaceRules.m_189394_(middleLayer, GRANITE),
                    SurfaceRules.m_189394_(bottomLayer, DIORITE),
                    ANDESITE
            );

            SurfaceRules.ConditionSource spikes = SurfaceRules.m_189416_(TensuraBiomes.UNDERWORLD_SPIKES.getKey());
            SurfaceRules.RuleSource spikesSurface = SurfaceRules.m_198272_(
                    SurfaceRules.m_189394_(topLayer, ANDESITE),
                    SurfaceRules.m_189394_(middleLayer, STONE),
                    SurfaceRules.m_189394_(bottomLayer, GRANITE),
                    DIORITE
            );

            SurfaceRules.ConditionSource sands = SurfaceRules.m_189416_(TensuraBiomes.UNDERWORLD_SANDS.getKey());
            // Sand biomes set only a top layer; everything beneath falls to the matching
            // sandstone.
            SurfaceRules.RuleSource sandsSurface = SurfaceRules.m_198272_(
                    SurfaceRules.m_189394_(topLayer, SAND),
                    SANDSTONE
            );

            SurfaceRules.ConditionSource redSands = SurfaceRules.m_189416_(TensuraBiomes.UNDERWORLD_RED_SANDS.getKey());
            SurfaceRules.RuleSource redSandSurface = SurfaceRules.m_198272_(
                    SurfaceRules.m_189394_(topLayer, RED_SAND),
                    RED_SANDSTONE
            );

            // Biome rules are collected in this fixed order and passed as one array to m_198272_.
            ImmutableList.Builder<SurfaceRules.RuleSource> builder = ImmutableList.builder();
            builder.add(SurfaceRules.m_189394_(barrens, barrensSurface));
            builder.add(SurfaceRules.m_189394_(spikes, spikesSurface));
            builder.add(SurfaceRules.m_189394_(sands, sandsSurface));
            builder.add(SurfaceRules.m_189394_(redSands, redSandSurface));

            return SurfaceRules.m_198272_(builder.build().toArray(SurfaceRules.RuleSource[]::new));
        }

        /**
         * These constants must stay declared above HELL_DIMENSION: static fields initialize in
         * textual order and hell() reads them, so moving HELL_DIMENSION up would give it null
         * rules.
         */
        private static final SurfaceRules.RuleSource SAND = makeStateRule(Blocks.f_49992_);
        private static final SurfaceRules.RuleSource RED_SAND = makeStateRule(Blocks.f_49993_);
        private static final SurfaceRules.RuleSource SANDSTONE = makeStateRule(Blocks.f_50062_);
        private static final SurfaceRules.RuleSource RED_SANDSTONE = makeStateRule(Blocks.f_50394_);
        private static final SurfaceRules.RuleSource STONE = makeStateRule(Blocks.f_50069_);
        private static final SurfaceRules.RuleSource DIORITE = makeStateRule(Blocks.f_50228_);
        private static final SurfaceRules.RuleSource GRANITE = makeStateRule(Blocks.f_50122_);
        private static final SurfaceRules.RuleSource ANDESITE = makeStateRule(Blocks.f_50334_);
        public static final SurfaceRules.RuleSource HELL_DIMENSION = hell();
    }
}
