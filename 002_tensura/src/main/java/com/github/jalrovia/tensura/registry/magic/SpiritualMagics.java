/*
 * Declares the spiritual magics as static RegistryObjects, all queued on one DeferredRegister for
 * the skill registry, grouped by element (earth, flame, light, space, water, wind) and then the
 * two summons. Loading the class queues every supplier. init attaches the register to the mod
 * event bus, and the suppliers run only when the registry event fires.
 */
package com.github.jalrovia.tensura.registry.magic;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.magic.Magic;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.light.LightMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.light.SolarFlareMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.light.SolarWaveMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.water.WaterCutterMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.water.WaterMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.wind.AerialBladeMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.wind.ElectroBlastMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.wind.LightningLanceMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.wind.WindBladeMagic;
import com.github.jalrovia.tensura.ability.magic.spiritual.wind.WindMagic;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds the spiritual magics registered under the "tensura" namespace, in the one skill registry.
 * A magic with no class of its own is a plain SpiritualMagic of its element and spirit level; the
 * two elemental summons are plain summoning magic. Each entry is built when the registry event
 * fires, so get() works only after that.
 */
@SuppressWarnings("unused")
public class SpiritualMagics {
    /**
     * Must stay above every entry: static fields initialize in textual order.
     */
    private static final DeferredRegister<ManasSkill> registry = DeferredRegister.create(SkillAPI.getSkillRegistryKey(), "tensura");

    /**
     * The key is the path of the entry's id, so this one is tensura:earth, and renaming a key
     * changes the id. Registering the same key twice on this register throws an
     * IllegalArgumentException.
     */
    public static final RegistryObject<SpiritualMagic> EARTH = registry.register("earth", () -> new SpiritualMagic(MagicElemental.EARTH, SpiritualMagic.SpiritLevel.LESSER));
    public static final RegistryObject<SpiritualMagic> EARTH_SPIKES = registry.register("earth_spikes", () -> new SpiritualMagic(MagicElemental.EARTH, SpiritualMagic.SpiritLevel.MEDIUM));
    /**
     * Earth has one entry at each spirit level, in the order LESSER, MEDIUM, GREATER.
     */
    public static final RegistryObject<SpiritualMagic> EARTH_JAIL = registry.register("earth_jail", () -> new SpiritualMagic(MagicElemental.EARTH, SpiritualMagic.SpiritLevel.GREATER));

    public static final RegistryObject<SpiritualMagic> FIRE = registry.register("fire", () -> new SpiritualMagic(MagicElemental.FLAME, SpiritualMagic.SpiritLevel.LESSER));
    public static final RegistryObject<SpiritualMagic> FIRE_BOLT = registry.register("fire_bolt", () -> new SpiritualMagic(MagicElemental.FLAME, SpiritualMagic.SpiritLevel.MEDIUM));
    /**
     * Flame has two GREATER entries, this one and HELLFIRE below. They share element and level and
     * differ only by id.
     */
    public static final RegistryObject<SpiritualMagic> FLARE_CIRCLE = registry.register("flare_circle", () -> new SpiritualMagic(MagicElemental.FLAME, SpiritualMagic.SpiritLevel.GREATER));
    public static final RegistryObject<SpiritualMagic> HELLFIRE = registry.register("hellfire", () -> new SpiritualMagic(MagicElemental.FLAME, SpiritualMagic.SpiritLevel.GREATER));

    /**
     * From here on the field type is the entry's own class, so get() returns it without a cast.
     * The method reference calls the no-argument constructor at registration.
     */
    public static final RegistryObject<LightMagic> LIGHT = registry.register("light", LightMagic::new);
    public static final RegistryObject<SolarWaveMagic> SOLAR_WAVE = registry.register("solar_wave", SolarWaveMagic::new);
    public static final RegistryObject<SolarFlareMagic> SOLAR_FLARE = registry.register("solar_flare", SolarFlareMagic::new);

    /**
     * Space has only LESSER and MEDIUM entries and none at GREATER.
     */
    public static final RegistryObject<SpiritualMagic> SPACE = registry.register("space", () -> new SpiritualMagic(MagicElemental.SPACE, SpiritualMagic.SpiritLevel.LESSER));
    public static final RegistryObject<SpiritualMagic> TELEPORT = registry.register("teleport", () -> new SpiritualMagic(MagicElemental.SPACE, SpiritualMagic.SpiritLevel.MEDIUM));

    public static final RegistryObject<WaterMagic> WATER = registry.register("water", WaterMagic::new);
    public static final RegistryObject<WaterCutterMagic> WATER_CUTTER = registry.register("water_cutter", WaterCutterMagic::new);
    /**
     * Water mixes kinds: its first two entries have classes of their own, while both of its
     * GREATER entries are plain SpiritualMagic.
     */
    public static final RegistryObject<SpiritualMagic> ACID_RAIN = registry.register("acid_rain", () -> new SpiritualMagic(MagicElemental.WATER, SpiritualMagic.SpiritLevel.GREATER));
    public static final RegistryObject<SpiritualMagic> BLIZZARD = registry.register("blizzard", () -> new SpiritualMagic(MagicElemental.WATER, SpiritualMagic.SpiritLevel.GREATER));

    /**
     * Each wind entry has its own class, so no element or level is passed here.
     */
    public static final RegistryObject<WindMagic> WIND = registry.register("wind", WindMagic::new);
    public static final RegistryObject<WindBladeMagic> WIND_BLADE = registry.register("wind_blade", WindBladeMagic::new);
    public static final RegistryObject<LightningLanceMagic> LIGHTNING_LANCE = registry.register("lightning_lance", LightningLanceMagic::new);
    public static final RegistryObject<AerialBladeMagic> AERIAL_BLADE = registry.register("aerial_blade", AerialBladeMagic::new);
    public static final RegistryObject<ElectroBlastMagic> ELECTRO_BLAST = registry.register("electro_blast", ElectroBlastMagic::new);

    /**
     * Both summons are typed as Magic rather than SpiritualMagic and take only the SUMMONING type.
     * They differ only by id.
     */
    public static final RegistryObject<Magic> SUMMON_MEDIUM_ELEMENTAL = registry.register("summon_medium_elemental", () -> new Magic(Magic.MagicType.SUMMONING));
    public static final RegistryObject<Magic> SUMMON_GREATER_ELEMENTAL = registry.register("summon_greater_elemental", () -> new Magic(Magic.MagicType.SUMMONING));

    /**
     * Call once during mod construction with the mod event bus.
     */
    public static void init(IEventBus modEventBus) {
        // Until this runs, no entry binds, and get() on any field fails.
        registry.register(modEventBus);
    }
}
