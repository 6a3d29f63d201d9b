/*
 * Declares the mod's custom races as deferred entries in the ManasCore race registry, grouped by
 * cultivation path: right way, literal translation, demonic, one special race, and the monkey
 * line. Loading the class runs each static RACES.register call in declaration order, and each call
 * only queues a name and a constructor reference, so no race object exists yet.
 * register(IEventBus) then hooks that queue to the mod event bus. When the registry's register
 * event fires, the queued suppliers are invoked and each result is bound to its holder, which
 * other code reads instead of constructing races itself.
 */
package com.renritix.registry.race;

import com.renritix.race.demonic_cultivator.DemonicFoundationRace;
import com.renritix.race.demonic_cultivator.DemonicGoldenCoreRace;
import com.renritix.race.demonic_cultivator.DemonicGreatAscensionRace;
import com.renritix.race.demonic_cultivator.DemonicNascentSoulRace;
import com.renritix.race.demonic_cultivator.DemonicSpiritTransformationRace;
import com.renritix.race.demonic_cultivator.DemonicTribulationTranscendenceRace;
import com.renritix.race.demonic_cultivator.DemonicTrueImmortalRace;
import com.renritix.race.demonic_cultivator.DemonicUnityRace;
import com.renritix.race.demonic_cultivator.DemonicVoidRefinementRace;
import com.renritix.race.demonic_cultivator.DemonicVoidReturnRace;
import com.renritix.race.literal_translation.SigilImmortalRealmRace;
import com.renritix.race.literal_translation.SigilMasterRace;
import com.renritix.race.literal_translation.SigilSaintRace;
import com.renritix.race.literal_translation.TalismanApprenticeRace;
import com.renritix.race.literal_translation.TalismanMasterRace;
import com.renritix.race.monkey.CosmicMindApeRace;
import com.renritix.race.monkey.DemonMonkeyRace;
import com.renritix.race.monkey.EnlightenedStoneMonkeyRace;
import com.renritix.race.monkey.ImmortalApeRace;
import com.renritix.race.monkey.MonkeyRace;
import com.renritix.race.monkey.RedButtockedHorseMonkeyRace;
import com.renritix.race.monkey.SixEaredMacaqueRace;
import com.renritix.race.monkey.SoundwaveImmortalApeRace;
import com.renritix.race.monkey.SpiritMonkeyRace;
import com.renritix.race.monkey.SunWukongHeavenlyEqualRace;
import com.renritix.race.monkey.SunWukongRace;
import com.renritix.race.monkey.SunWukongVictoriousBuddhaRace;
import com.renritix.race.right_way.DaoBreakingRace;
import com.renritix.race.right_way.FoundationEstablishmentRace;
import com.renritix.race.right_way.GoldenCoreRace;
import com.renritix.race.right_way.GreatAscensionRace;
import com.renritix.race.right_way.HeavenlyDaoRace;
import com.renritix.race.right_way.NascentSoulRace;
import com.renritix.race.right_way.SpiritTransformationRace;
import com.renritix.race.right_way.TribulationTranscendenceRace;
import com.renritix.race.right_way.TrueImmortalRace;
import com.renritix.race.right_way.UnityRace;
import com.renritix.race.right_way.VoidRefinementRace;
import com.renritix.race.special.WastelanderRace;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.RaceAPI;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * The class keeps only static state and serves as a namespace for the register and its holders.
 * Its static initializer runs on first access, such as the call to register below. That
 * initializer executes every RACES.register line before any method body, so the queue is complete
 * by the time it is handed to the bus.
 */
public class CultivationRaces {
    /**
     * Entries go into the race registry owned by ManasCore, not a vanilla registry. Each name
     * below becomes the path of a "renritix:<name>" id. Those ids are what saved data
     * and commands refer to, so renaming a registered string orphans existing references.
     */
    public static final DeferredRegister<ManasRace> RACES = DeferredRegister.create(RaceAPI.getRaceRegistryKey(), "renritix");

    // Right Way cultivation path races (正途修行路径)
    public static final DeferredHolder<ManasRace, FoundationEstablishmentRace> FOUNDATION_ESTABLISHMENT_RACE =
            RACES.register("foundation_establishment_race", FoundationEstablishmentRace::new);
    /**
     * The second type parameter of each holder is the concrete race class. As a result, get()
     * returns a GoldenCoreRace without a cast, even though the registry itself stores ManasRace.
     * Calling get() before the register event has bound the holder throws, so holders must not be
     * dereferenced during class loading or other static setup.
     */
    public static final DeferredHolder<ManasRace, GoldenCoreRace> GOLDEN_CORE_RACE =
            RACES.register("golden_core_race", GoldenCoreRace::new);
    public static final DeferredHolder<ManasRace, NascentSoulRace> NASCENT_SOUL_RACE =
            RACES.register("nascent_soul_race", NascentSoulRace::new);
    public static final DeferredHolder<ManasRace, SpiritTransformationRace> SPIRIT_TRANSFORMATION_RACE =
            RACES.register("spirit_transformation_race", SpiritTransformationRace::new);
    public static final DeferredHolder<ManasRace, VoidRefinementRace> VOID_REFINEMENT_RACE =
            RACES.register("void_refinement_race", VoidRefinementRace::new);
    public static final DeferredHolder<ManasRace, UnityRace> UNITY_RACE =
            RACES.register("unity_race", UnityRace::new);
    public static final DeferredHolder<ManasRace, GreatAscensionRace> GREAT_ASCENSION_RACE =
            RACES.register("great_ascension_race", GreatAscensionRace::new);
    /**
     * The holder's id is fixed by this call. getId() therefore already works before the register
     * event, unlike get().
     */
    public static final DeferredHolder<ManasRace, TribulationTranscendenceRace> TRIBULATION_TRANSCENDENCE_RACE =
            RACES.register("tribulation_transcendence_race", TribulationTranscendenceRace::new);
    public static final DeferredHolder<ManasRace, TrueImmortalRace> TRUE_IMMORTAL_RACE =
            RACES.register("true_immortal_race", TrueImmortalRace::new);
    public static final DeferredHolder<ManasRace, HeavenlyDaoRace> HEAVENLY_DAO_RACE =
            RACES.register("heavenly_dao_race", HeavenlyDaoRace::new);
    /**
     * This entry closes the right way group, which has eleven entries. The demonic group below has
     * ten and no heavenly_dao or dao_breaking counterpart; it ends instead at
     * demonic_void_return_race.
     */
    public static final DeferredHolder<ManasRace, DaoBreakingRace> DAO_BREAKING_RACE =
            RACES.register("dao_breaking_race", DaoBreakingRace::new);

    // Literal Translation cultivation path races (字面翻译流)
    public static final DeferredHolder<ManasRace, TalismanApprenticeRace> TALISMAN_APPRENTICE_RACE =
            RACES.register("talisman_apprentice_race", TalismanApprenticeRace::new);
    /**
     * Names must be unique within one DeferredRegister. Registering a string already used here,
     * for example a second "talisman_master_race", throws during class initialization.
     */
    public static final DeferredHolder<ManasRace, TalismanMasterRace> TALISMAN_MASTER_RACE =
            RACES.register("talisman_master_race", TalismanMasterRace::new);
    public static final DeferredHolder<ManasRace, SigilMasterRace> SIGIL_MASTER_RACE =
            RACES.register("sigil_master_race", SigilMasterRace::new);
    public static final DeferredHolder<ManasRace, SigilSaintRace> SIGIL_SAINT_RACE =
            RACES.register("sigil_saint_race", SigilSaintRace::new);
    public static final DeferredHolder<ManasRace, SigilImmortalRealmRace> SIGIL_IMMORTAL_REALM_RACE =
            RACES.register("sigil_immortal_realm_race", SigilImmortalRealmRace::new);

    // Demonic Cultivator cultivation path races (妖魔修行路径)
    public static final DeferredHolder<ManasRace, DemonicFoundationRace> DEMONIC_FOUNDATION_RACE =
            RACES.register("demonic_foundation_race", DemonicFoundationRace::new);
    /**
     * The demonic entries reuse tier words from the right way group, but the demonic_ prefix keeps
     * the paths apart. For example, renritix:golden_core_race and
     * renritix:demonic_golden_core_race are two separate ids.
     */
    public static final DeferredHolder<ManasRace, DemonicGoldenCoreRace> DEMONIC_GOLDEN_CORE_RACE =
            RACES.register("demonic_golden_core_race", DemonicGoldenCoreRace::new);
    public static final DeferredHolder<ManasRace, DemonicNascentSoulRace> DEMONIC_NASCENT_SOUL_RACE =
            RACES.register("demonic_nascent_soul_race", DemonicNascentSoulRace::new);
    public static final DeferredHolder<ManasRace, DemonicSpiritTransformationRace> DEMONIC_SPIRIT_TRANSFORMATION_RACE =
            RACES.register("demonic_spirit_transformation_race", DemonicSpiritTransformationRace::new);
    public static final DeferredHolder<ManasRace, DemonicVoidRefinementRace> DEMONIC_VOID_REFINEMENT_RACE =
            RACES.register("demonic_void_refinement_race", DemonicVoidRefinementRace::new);
    public static final DeferredHolder<ManasRace, DemonicUnityRace> DEMONIC_UNITY_RACE =
            RACES.register("demonic_unity_race", DemonicUnityRace::new);
    /**
     * A constructor reference works as the supplier only because each race class has a no-argument
     * constructor. A race whose constructor needs arguments would need a lambda that passes them.
     */
    public static final DeferredHolder<ManasRace, DemonicGreatAscensionRace> DEMONIC_GREAT_ASCENSION_RACE =
            RACES.register("demonic_great_ascension_race", DemonicGreatAscensionRace::new);
    public static final DeferredHolder<ManasRace, DemonicTribulationTranscendenceRace> DEMONIC_TRIBULATION_TRANSCENDENCE_RACE =
            RACES.register("demonic_tribulation_transcendence_race", DemonicTribulationTranscendenceRace::new);
    public static final DeferredHolder<ManasRace, DemonicTrueImmortalRace> DEMONIC_TRUE_IMMORTAL_RACE =
            RACES.register("demonic_true_immortal_race", DemonicTrueImmortalRace::new);
    /**
     * New entries belong here, as static fields evaluated before register(IEventBus) runs. A
     * register call made after the register event has fired is rejected by DeferredRegister.
     */
    public static final DeferredHolder<ManasRace, DemonicVoidReturnRace> DEMONIC_VOID_RETURN_RACE =
            RACES.register("demonic_void_return_race", DemonicVoidReturnRace::new);

    // Special races (特殊种族)
    public static final DeferredHolder<ManasRace, WastelanderRace> WASTELANDER_RACE =
            RACES.register("wastelander_race", WastelanderRace::new);

    // ==================== Monkey cultivation line races ====================
    // 凡胎肉眼 - Mortal Flesh Eye
    public static final DeferredHolder<ManasRace, MonkeyRace> MONKEY_RACE =
            RACES.register("monkey_race", MonkeyRace::new);

    // 有灵之猴 - Spiritual Monkey
    public static final DeferredHolder<ManasRace, SpiritMonkeyRace> SPIRIT_MONKEY_RACE =
            RACES.register("spirit_monkey_race", SpiritMonkeyRace::new);

    // 妖猴 - Demon Monkey
    public static final DeferredHolder<ManasRace, DemonMonkeyRace> DEMON_MONKEY_RACE =
            RACES.register("demon_monkey_race", DemonMonkeyRace::new);

    // 赤屁马猴 - Red-Buttocked Horse Monkey
    public static final DeferredHolder<ManasRace, RedButtockedHorseMonkeyRace> RED_BUTTOCKED_HORSE_MONKEY_RACE =
            RACES.register("red_buttocked_horse_monkey_race", RedButtockedHorseMonkeyRace::new);

    // 禺狨 - Immortal Ape
    public static final DeferredHolder<ManasRace, ImmortalApeRace> IMMORTAL_APE_RACE =
            RACES.register("immortal_ape_race", ImmortalApeRace::new);

    // 心猿石猴 - Enlightened Stone Monkey
    public static final DeferredHolder<ManasRace, EnlightenedStoneMonkeyRace> ENLIGHTENED_STONE_MONKEY_RACE =
            RACES.register("enlightened_stone_monkey_race", EnlightenedStoneMonkeyRace::new);

    // 孙悟空 - Sun Wukong
    public static final DeferredHolder<ManasRace, SunWukongRace> SUN_WUKONG_RACE =
            RACES.register("sun_wukong_race", SunWukongRace::new);

    // 齐天大圣 - Heavenly Equal/Great Sage Equaling Heaven
    public static final DeferredHolder<ManasRace, SunWukongHeavenlyEqualRace> SUN_WUKONG_HEAVENLY_EQUAL_RACE =
            RACES.register("sun_wukong_heavenly_equal_race", SunWukongHeavenlyEqualRace::new);

    // 战胜佛 - Victorious Buddha
    public static final DeferredHolder<ManasRace, SunWukongVictoriousBuddhaRace> SUN_WUKONG_VICTORIOUS_BUDDHA_RACE =
            RACES.register("sun_wukong_victorious_buddha_race", SunWukongVictoriousBuddhaRace::new);

    // 六耳猕猴 - Six-Eared Macaque
    public static final DeferredHolder<ManasRace, SixEaredMacaqueRace> SIX_EARED_MACAQUE_RACE =
            RACES.register("six_eared_macaque_race", SixEaredMacaqueRace::new);

    // 声波仙猿 - Soundwave Immortal Ape
    public static final DeferredHolder<ManasRace, SoundwaveImmortalApeRace> SOUNDWAVE_IMMORTAL_APE_RACE =
            RACES.register("soundwave_immortal_ape_race", SoundwaveImmortalApeRace::new);

    // 心念仙猿 - Cosmic Mind Ape
    public static final DeferredHolder<ManasRace, CosmicMindApeRace> COSMIC_MIND_APE_RACE =
            RACES.register("cosmic_mind_ape_race", CosmicMindApeRace::new);

    /**
     * Call this once during mod construction with the mod event bus, not the game event bus,
     * because the register event that fills the holders is posted on the mod bus.
     */
    public static void register(IEventBus modEventBus) {
        // Subscribes the register to registry events on that bus. When the event for
        // RaceAPI.getRaceRegistryKey() fires, each queued constructor reference runs and its
        // result is bound to the matching holder. Events for other registries are ignored by this
        // register, so race constructors run only at that point and never at class load.
        RACES.register(modEventBus);
    }
}
