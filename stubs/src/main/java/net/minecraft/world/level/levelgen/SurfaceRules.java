// Stand-in for net.minecraft.world.level.levelgen.SurfaceRules: rules choosing surface blocks by condition (data only).
package net.minecraft.world.level.levelgen;

import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Conditions and rules here only keep a kind and its arguments and cannot pick a block.
 */
public class SurfaceRules {
    public static final ConditionSource f_189375_ = new Condition("on_floor", List.of());
    public static final ConditionSource f_189376_ = new Condition("under_floor", List.of());
    public static final ConditionSource f_189377_ = new Condition("on_ceiling", List.of());
    public static final ConditionSource f_189378_ = new Condition("under_ceiling", List.of());
    public static final ConditionSource f_202169_ = new Condition("deep_under_floor", List.of());
    public static final ConditionSource f_202170_ = new Condition("very_deep_under_floor", List.of());

    /** A condition on a surface position. */
    public interface ConditionSource {
    }

    /** A rule giving a block for a surface position. */
    public interface RuleSource {
    }

    record Condition(String kind, List<Object> args) implements ConditionSource {
    }

    record Rule(String kind, List<Object> args) implements RuleSource {
    }

    public static RuleSource m_189390_(BlockState state) { return new Rule("block", List.of(state)); }

    @SafeVarargs
    public static ConditionSource m_189416_(ResourceKey<Biome>... biomes) { return new Condition("biome", List.of((Object[]) biomes)); }

    public static RuleSource m_189394_(ConditionSource condition, RuleSource then) { return new Rule("condition", List.of(condition, then)); }

    /**
     * An empty sequence is accepted here, while the game's version throws when given no rules.
     */
    public static RuleSource m_198272_(RuleSource... rules) { return new Rule("sequence", List.of((Object[]) rules)); }
}
