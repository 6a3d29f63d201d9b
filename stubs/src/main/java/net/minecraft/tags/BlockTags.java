// Stand-in for net.minecraft.tags.BlockTags: the vanilla block tag keys the sources name.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_13029_ = bind("sand");
    public static final TagKey<Block> f_13030_ = bind("stairs");
    public static final TagKey<Block> f_13031_ = bind("slabs");
    public static final TagKey<Block> f_13032_ = bind("walls");
    public static final TagKey<Block> f_13035_ = bind("leaves");
    public static final TagKey<Block> f_13038_ = bind("beds");
    public static final TagKey<Block> f_13047_ = bind("snow");
    public static final TagKey<Block> f_13055_ = bind("fence_gates");
    public static final TagKey<Block> f_13061_ = bind("base_stone_overworld");
    public static final TagKey<Block> f_13062_ = bind("base_stone_nether");
    public static final TagKey<Block> f_13066_ = bind("standing_signs");
    public static final TagKey<Block> f_13067_ = bind("wall_signs");
    public static final TagKey<Block> f_13069_ = bind("dragon_immune");
    public static final TagKey<Block> f_13070_ = bind("wither_immune");
    public static final TagKey<Block> f_13073_ = bind("replaceable_plants");
    public static final TagKey<Block> f_13076_ = bind("fire");
    public static final TagKey<Block> f_13077_ = bind("nylium");
    public static final TagKey<Block> f_13078_ = bind("terracotta");
    public static final TagKey<Block> f_13079_ = bind("beacon_base_blocks");
    public static final TagKey<Block> f_13081_ = bind("wall_post_override");
    public static final TagKey<Block> f_13089_ = bind("crops");
    public static final TagKey<Block> f_13090_ = bind("planks");
    public static final TagKey<Block> f_13092_ = bind("wooden_buttons");
    public static final TagKey<Block> f_13095_ = bind("wooden_doors");
    public static final TagKey<Block> f_13096_ = bind("wooden_stairs");
    public static final TagKey<Block> f_13097_ = bind("wooden_slabs");
    public static final TagKey<Block> f_13098_ = bind("wooden_fences");
    public static final TagKey<Block> f_13100_ = bind("wooden_pressure_plates");
    public static final TagKey<Block> f_13102_ = bind("wooden_trapdoors");
    public static final TagKey<Block> f_13104_ = bind("saplings");
    public static final TagKey<Block> f_13105_ = bind("logs_that_burn");
    public static final TagKey<Block> f_13106_ = bind("logs");
    public static final TagKey<Block> f_144274_ = bind("dirt");
    public static final TagKey<Block> f_144279_ = bind("sculk_replaceable");
    public static final TagKey<Block> f_198156_ = bind("moss_replaceable");
    public static final TagKey<Block> f_215839_ = bind("overworld_natural_logs");

    public static final TagKey<Block> INCORRECT_FOR_NETHERITE_TOOL = bind("incorrect_for_netherite_tool");

    private BlockTags() {}

    private static TagKey<Block> bind(String path) {
        return TagKey.create(Registries.BLOCK, new ResourceLocation("minecraft", path));
    }

    public static TagKey<Block> create(ResourceLocation id) {
        return TagKey.create(Registries.BLOCK, id);
    }
}
