package com.github.jalrovia.tensura.world;

import com.github.jalrovia.tensura.registry.dimensions.TensuraDimensions;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

/**
 * The mod's game rules. They are registered when this class loads, so init must run before any
 * level reads them.
 */
public class TensuraGameRules {
    /**
     * Caps for base aura and base magicule; the setters clamp to these.
     */
    public static final GameRules.Key<GameRules.IntegerValue> MAX_AP = GameRules.m_46189_("maxAuraPoints", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(1000000000));
    /**
     * The two caps default to one billion, which stays inside int range with room to spare.
     */
    public static final GameRules.Key<GameRules.IntegerValue> MAX_MP = GameRules.m_46189_("maxMagiculePoints", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(1000000000));
    /**
     * The floor for base EP; half of it goes to aura and half to magicule.
     */
    public static final GameRules.Key<GameRules.IntegerValue> MIN_EP = GameRules.m_46189_("minimumEP", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(100));
    /**
     * Read as half a percent of base aura, base magicule and soul points lost on death, so 20 keeps 90 percent.
     */
    public static final GameRules.Key<GameRules.IntegerValue> EP_DEATH_PENALTY = GameRules.m_46189_("epDeathPenalty", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(20));
    /**
     * Thousands of soul points a Demon Lord Seed spends to awaken.
     */
    public static final GameRules.Key<GameRules.IntegerValue> DEMON_LORD_AWAKEN = GameRules.m_46189_("demonLordAwakening", GameRules.Category.PLAYER, GameRules.IntegerValue.m_46312_(10));
    /**
     * These four rules default to off. Skill griefing is the only rule that defaults to on. A
     * saved world keeps rule values under the string names, so renaming one drops its stored
     * value.
     */
    public static final GameRules.Key<GameRules.BooleanValue> RIMURU_MODE = GameRules.m_46189_("rimuruMode", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
    public static final GameRules.Key<GameRules.BooleanValue> SKILL_BEFORE_RACE = GameRules.m_46189_("skillBeforeRace", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
    public static final GameRules.Key<GameRules.BooleanValue> HARDCORE_RACE = GameRules.m_46189_("hardcoreRace", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));
    public static final GameRules.Key<GameRules.BooleanValue> SKILL_GRIEFING = GameRules.m_46189_("skillGriefing", GameRules.Category.MISC, GameRules.BooleanValue.m_46250_(true));
    public static final GameRules.Key<GameRules.BooleanValue> LABYRINTH_PVP = GameRules.m_46189_("labyrinthPvp", GameRules.Category.PLAYER, GameRules.BooleanValue.m_46250_(false));

    /**
     * Loads the class, which registers the rules above.
     */
    public static void init() {
    }

    /**
     * Rules are read from the given level's own game rules, so callers must pass the level the
     * effect happens in.
     */
    public static boolean canSkillGrief(Level level) {
        return level.m_46469_().m_46207_(SKILL_GRIEFING);
    }

    public static int getMinEp(Level level) {
        return level.m_46469_().m_46215_(MIN_EP);
    }

    /**
     * True when a player would hurt another player inside the labyrinth while its PvP rule is off.
     */
    public static boolean isLabyrinthPvpOff(Level level, LivingEntity target, @Nullable Entity source) {
        // Outside the labyrinth this rule has no say, whatever its value.
        if (level.m_46472_() != TensuraDimensions.LABYRINTH) return false;
        // A null source fails the instanceof test. Damage with no entity and damage a player deals
        // to itself are never held back by this rule.
        if (!(target instanceof Player) || !(source instanceof Player) || source == target) return false;
        // The rule is read last, so only player-on-player hits inside the labyrinth depend on it.
        return !level.m_46469_().m_46207_(LABYRINTH_PVP);
    }
}
