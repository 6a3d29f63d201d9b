/*
 * Declares the mod's status effects through one Forge DeferredRegister. Each static field queues a
 * name and a factory lambda when the class loads. init then hands the register to the mod event
 * bus, so Forge runs the lambdas during the effect registry event. Until that event each
 * RegistryObject is empty, so get() and getReference only succeed afterwards. Each entry passes a
 * MobEffectCategory and a hexadecimal int to the constructor of its effect class.
 */
package com.github.jalrovia.tensura.registry.effects;

import com.github.jalrovia.tensura.effect.FearEffect;
import com.github.jalrovia.tensura.effect.HolyDamageEffect;
import com.github.jalrovia.tensura.effect.InfectionEffect;
import com.github.jalrovia.tensura.effect.InsanityEffect;
import com.github.jalrovia.tensura.effect.MagiculePoisonEffect;
import com.github.jalrovia.tensura.effect.ParalysisEffect;
import com.github.jalrovia.tensura.effect.PetrificationEffect;
import com.github.jalrovia.tensura.effect.RampageEffect;
import com.github.jalrovia.tensura.effect.WebbedEffect;
import com.github.jalrovia.tensura.effect.battlewill.AuraSwordEffect;
import com.github.jalrovia.tensura.effect.battlewill.DiamondPathEffect;
import com.github.jalrovia.tensura.effect.battlewill.OgreGuillotineEffect;
import com.github.jalrovia.tensura.effect.magic.DisintegratingEffect;
import com.github.jalrovia.tensura.effect.magic.ShadowBindEffect;
import com.github.jalrovia.tensura.effect.skill.AllyBoostEffect;
import com.github.jalrovia.tensura.effect.skill.InspirationEffect;
import com.github.jalrovia.tensura.effect.skill.LustDrainEffect;
import com.github.jalrovia.tensura.effect.skill.MadOgreEffect;
import com.github.jalrovia.tensura.effect.skill.MagicAuraEffect;
import com.github.jalrovia.tensura.effect.skill.MagicDarkEffect;
import com.github.jalrovia.tensura.effect.skill.MagicEarthEffect;
import com.github.jalrovia.tensura.effect.skill.MagicFlameEffect;
import com.github.jalrovia.tensura.effect.skill.MagicLightEffect;
import com.github.jalrovia.tensura.effect.skill.MagicSpaceEffect;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds every effect the mod registers under the "tensura" namespace. Entries whose own class
 * exists use it; the others are the plain TensuraMobEffect, which still syncs its presence to
 * clients for the layers that draw it.
 */
public class TensuraMobEffects {
    /**
     * This field must stay declared above every field that calls registry.register. Static fields
     * initialize in source order, so an entry placed above it would see a null register and the
     * class would fail to initialize. The namespace string becomes the first half of each id, so
     * "burden" below is registered as tensura:burden.
     */
    private static final DeferredRegister<MobEffect> registry = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tensura");

    /**
     * Conditions
     */
    public static final RegistryObject<MobEffect> BLACK_BURN = registry.register("black_burn", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x1A1A1A));
    /**
     * The lambda is not run here. DeferredRegister stores it and calls it when Forge fires the
     * registry event, so the effect object is built then, not when the class loads. The name must
     * be a valid resource path (lowercase letters, digits, underscores and the like) and unique
     * within this register, since DeferredRegister rejects a second entry with the same name.
     */
    public static final RegistryObject<MobEffect> BURDEN = registry.register("burden", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x6B4F2A));
    public static final RegistryObject<MobEffect> CHILL = registry.register("chill", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0xA6E3FF));
    /**
     * New entries belong in static fields like these. DeferredRegister refuses additions once the
     * registry event has fired, and static initializers run before init can pass the register to
     * the bus.
     */
    public static final RegistryObject<MobEffect> CORROSION = registry.register("corrosion", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x7A8C2E));
    public static final RegistryObject<MobEffect> CURSE = registry.register("curse", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x4B0F4F));
    /**
     * Entries built from their own class, like this one, take whatever that class adds. Swapping
     * in TensuraMobEffect would keep the id, category and number but drop the subclass.
     */
    public static final RegistryObject<MobEffect> DISINTEGRATING = registry.register("disintegrating", () -> new DisintegratingEffect(MobEffectCategory.HARMFUL, 0x9E9E9E));
    public static final RegistryObject<MobEffect> FATAL_POISON = registry.register("fatal_poison", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x2E7D32));
    public static final RegistryObject<MobEffect> FEAR = registry.register("fear", () -> new FearEffect(MobEffectCategory.HARMFUL, 0x3C2A4D));
    /**
     * The registered name, not the field name, is what the game uses to find the effect. Renaming
     * "fragility" changes the id tensura:fragility that commands and data refer to, even if the
     * field keeps its name.
     */
    public static final RegistryObject<MobEffect> FRAGILITY = registry.register("fragility", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0xC9B79C));
    public static final RegistryObject<MobEffect> FROST = registry.register("frost", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0xDDF6FF));
    /**
     * Passes the same hexadecimal value as MAGIC_LIGHT further down. Nothing in this class
     * requires these values to differ between entries.
     */
    public static final RegistryObject<MobEffect> HOLY_DAMAGE = registry.register("holy_damage", () -> new HolyDamageEffect(MobEffectCategory.HARMFUL, 0xFFF59D));
    public static final RegistryObject<MobEffect> INFECTION = registry.register("infection", () -> new InfectionEffect(MobEffectCategory.HARMFUL, 0x5E7C16));
    public static final RegistryObject<MobEffect> INSANITY = registry.register("insanity", () -> new InsanityEffect(MobEffectCategory.HARMFUL, 0x8E24AA));
    public static final RegistryObject<MobEffect> MAGICULE_POISON = registry.register("magicule_poison", () -> new MagiculePoisonEffect(MobEffectCategory.HARMFUL, 0x5E35B1));
    public static final RegistryObject<MobEffect> PARALYSIS = registry.register("paralysis", () -> new ParalysisEffect(MobEffectCategory.HARMFUL, 0xF4E04D));
    /**
     * Category and number are fixed when the lambda runs. Changing either here changes every
     * instance of the effect, since the registry holds the single object the lambda returns.
     */
    public static final RegistryObject<MobEffect> PETRIFICATION = registry.register("petrification", () -> new PetrificationEffect(MobEffectCategory.HARMFUL, 0x8A8A8A));
    public static final RegistryObject<MobEffect> RAMPAGE = registry.register("rampage", () -> new RampageEffect(MobEffectCategory.HARMFUL, 0xB71C1C));
    public static final RegistryObject<MobEffect> SILENCE = registry.register("silence", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0xE0E0E0));
    public static final RegistryObject<MobEffect> WEBBED = registry.register("webbed", () -> new WebbedEffect(MobEffectCategory.HARMFUL, 0xF5F5F5));

    /**
     * Blockades and control
     */
    public static final RegistryObject<MobEffect> ANTI_SKILL = registry.register("anti_skill", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x455A64));
    /**
     * This group runs from ANTI_SKILL, just above, through WARPING. Every entry in it is a plain
     * TensuraMobEffect, and all but WARPING are HARMFUL.
     */
    public static final RegistryObject<MobEffect> ENERGY_BLOCKADE = registry.register("energy_blockade", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x37474F));
    public static final RegistryObject<MobEffect> INFINITE_IMPRISONMENT = registry.register("infinite_imprisonment", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x0D47A1));
    public static final RegistryObject<MobEffect> MAGIC_INTERFERENCE = registry.register("magic_interference", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x5C6BC0));
    public static final RegistryObject<MobEffect> MIND_CONTROL = registry.register("mind_control", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0xD81B60));
    public static final RegistryObject<MobEffect> MOVEMENT_INTERFERENCE = registry.register("movement_interference", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x546E7A));
    public static final RegistryObject<MobEffect> OPPRESSION = registry.register("oppression", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x4E342E));
    public static final RegistryObject<MobEffect> SPATIAL_BLOCKADE = registry.register("spatial_blockade", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0x311B92));
    /**
     * The only NEUTRAL entry in the class, so code that sorts effects by category sees it as
     * neither harmful nor beneficial.
     */
    public static final RegistryObject<MobEffect> WARPING = registry.register("warping", () -> new TensuraMobEffect(MobEffectCategory.NEUTRAL, 0x7C4DFF));

    /**
     * Senses
     */
    public static final RegistryObject<MobEffect> ALL_SEEING = registry.register("all_seeing", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xFFD54F));
    /**
     * All eight entries from ALL_SEEING through REAPER_RECON are BENEFICIAL and use the plain
     * TensuraMobEffect, so none of them gets behaviour from a subclass of its own.
     */
    public static final RegistryObject<MobEffect> AUDITORY_SENSE = registry.register("auditory_sense", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x80CBC4));
    public static final RegistryObject<MobEffect> DANGER_DETECTION = registry.register("danger_detection", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xFFB300));
    public static final RegistryObject<MobEffect> FUTURE_VISION = registry.register("future_vision", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x26C6DA));
    public static final RegistryObject<MobEffect> HEAT_SENSE = registry.register("heat_sense", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xFF7043));
    public static final RegistryObject<MobEffect> PRESENCE_CONCEALMENT = registry.register("presence_concealment", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x263238));
    public static final RegistryObject<MobEffect> PRESENCE_SENSE = registry.register("presence_sense", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x29B6F6));
    public static final RegistryObject<MobEffect> REAPER_RECON = registry.register("reaper_recon", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x616161));

    /**
     * Rest and recovery
     */
    public static final RegistryObject<MobEffect> MAGICULE_REGENERATION = registry.register("magicule_regeneration", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x42A5F5));
    /**
     * REST and SLEEP_MODE, with MAGICULE_REGENERATION above, are also plain BENEFICIAL entries.
     * Like every entry, each is built exactly once when its supplier is called during
     * registration.
     */
    public static final RegistryObject<MobEffect> REST = registry.register("rest", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xA5D6A7));
    public static final RegistryObject<MobEffect> SLEEP_MODE = registry.register("sleep_mode", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x9FA8DA));

    /**
     * Skills
     */
    public static final RegistryObject<MobEffect> ALLY_BOOST = registry.register("ally_boost", () -> new AllyBoostEffect(MobEffectCategory.BENEFICIAL, 0xF06292));
    /**
     * The Skills group mixes dedicated classes (ALLY_BOOST, INSPIRATION, LUST_DRAIN, MAD_OGRE)
     * with plain TensuraMobEffect entries such as this one.
     */
    public static final RegistryObject<MobEffect> BEAST_TRANSFORMATION = registry.register("beast_transformation", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x8D6E63));
    public static final RegistryObject<MobEffect> DRAGON_MODE = registry.register("dragon_mode", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x00897B));
    public static final RegistryObject<MobEffect> HAKI_COAT = registry.register("haki_coat", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x212121));
    public static final RegistryObject<MobEffect> INSPIRATION = registry.register("inspiration", () -> new InspirationEffect(MobEffectCategory.BENEFICIAL, 0xFFCA28));
    public static final RegistryObject<MobEffect> LUST_DRAIN = registry.register("lust_drain", () -> new LustDrainEffect(MobEffectCategory.BENEFICIAL, 0xFFEB3B));
    /**
     * The one HARMFUL entry in the Skills group, while LUST_DRAIN just above is BENEFICIAL. The
     * category comes from this argument, not from the heading the field sits under.
     */
    public static final RegistryObject<MobEffect> LUST_EMBRACEMENT = registry.register("lust_embracement", () -> new TensuraMobEffect(MobEffectCategory.HARMFUL, 0xEC407A));
    public static final RegistryObject<MobEffect> MAD_OGRE = registry.register("mad_ogre", () -> new MadOgreEffect(MobEffectCategory.BENEFICIAL, 0xD32F2F));
    public static final RegistryObject<MobEffect> OGRE_BERSERKER = registry.register("ogre_berserker", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xC62828));
    public static final RegistryObject<MobEffect> SEVERANCE_BLADE = registry.register("severance_blade", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xB0BEC5));
    public static final RegistryObject<MobEffect> STRENGTHEN = registry.register("strengthen", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0xEF6C00));

    /**
     * Magic elements
     */
    public static final RegistryObject<MobEffect> MAGIC_AURA = registry.register("magic_aura", () -> new MagicAuraEffect(MobEffectCategory.BENEFICIAL, 0x7E57C2));
    /**
     * The field and the id both read magic_darkness while the class is MagicDarkEffect. Lookups by
     * id must use magic_darkness.
     */
    public static final RegistryObject<MobEffect> MAGIC_DARKNESS = registry.register("magic_darkness", () -> new MagicDarkEffect(MobEffectCategory.BENEFICIAL, 0x4A148C));
    public static final RegistryObject<MobEffect> MAGIC_EARTH = registry.register("magic_earth", () -> new MagicEarthEffect(MobEffectCategory.BENEFICIAL, 0x795548));
    public static final RegistryObject<MobEffect> MAGIC_FLAME = registry.register("magic_flame", () -> new MagicFlameEffect(MobEffectCategory.BENEFICIAL, 0xFF5722));
    /**
     * Passes the same hexadecimal value as HOLY_DAMAGE among the conditions above.
     */
    public static final RegistryObject<MobEffect> MAGIC_LIGHT = registry.register("magic_light", () -> new MagicLightEffect(MobEffectCategory.BENEFICIAL, 0xFFF59D));
    public static final RegistryObject<MobEffect> MAGIC_SPACE = registry.register("magic_space", () -> new MagicSpaceEffect(MobEffectCategory.BENEFICIAL, 0x6A1B9A));
    /**
     * MAGIC_WATER and MAGIC_WIND are the only magic element entries built from the plain
     * TensuraMobEffect rather than a class of their own.
     */
    public static final RegistryObject<MobEffect> MAGIC_WATER = registry.register("magic_water", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x1E88E5));
    public static final RegistryObject<MobEffect> MAGIC_WIND = registry.register("magic_wind", () -> new TensuraMobEffect(MobEffectCategory.BENEFICIAL, 0x81C784));
    /**
     * HARMFUL although it sits among BENEFICIAL element entries. Its category is set by this
     * argument alone.
     */
    public static final RegistryObject<MobEffect> SHADOW_BIND = registry.register("shadow_bind", () -> new ShadowBindEffect(MobEffectCategory.HARMFUL, 0x1B1B2F));

    /**
     * Battlewill
     */
    public static final RegistryObject<MobEffect> AURA_SWORD = registry.register("aura_sword", () -> new AuraSwordEffect(MobEffectCategory.BENEFICIAL, 0x4FC3F7));
    /**
     * All three battlewill entries, AURA_SWORD above through OGRE_GUILLOTINE, use their own
     * classes and are BENEFICIAL.
     */
    public static final RegistryObject<MobEffect> DIAMOND_PATH = registry.register("diamond_path", () -> new DiamondPathEffect(MobEffectCategory.BENEFICIAL, 0xB3E5FC));
    public static final RegistryObject<MobEffect> OGRE_GUILLOTINE = registry.register("ogre_guillotine", () -> new OgreGuillotineEffect(MobEffectCategory.BENEFICIAL, 0x8E0000));

    /**
     * The registry's holder for an entry, for callers that take a Holder; it exists only once the
     * effect registry event has run.
     */
    public static Holder<MobEffect> getReference(RegistryObject<MobEffect> effect) {
        // getHolder yields an Optional that stays empty until the registry event has bound this
        // entry. In that case orElseThrow throws NoSuchElementException, so calling this from a
        // static initializer or during mod construction fails. Any RegistryObject<MobEffect> is
        // accepted, not only the fields of this class.
        return effect.getHolder().orElseThrow();
    }

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Subscribes the register to the bus. Without this call none of the lambdas above ever run
        // and every RegistryObject stays empty. Passing the Forge game bus instead of the mod bus
        // would leave them empty too, because the registry event is fired on the mod bus.
        registry.register(modEventBus);
    }
}
