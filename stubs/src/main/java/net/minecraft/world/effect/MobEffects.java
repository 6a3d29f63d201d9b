// Stand-in for net.minecraft.world.effect.MobEffects: the vanilla effects the sources use, registered in the shared registry
// store. Two eras, two types: 002's constants (f_19596_ ...) are the MobEffect itself, 001's named constants (MOVEMENT_SPEED ...)
// are the registry Holder of that same effect (smallest form serving both: LivingEntity and MobEffectInstance take either).
// Vanilla speed/slowness/haste/mining fatigue/strength/weakness carry their attribute modifiers; other vanilla effects have no
// per-tick action here.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MobEffects {
    public static final MobEffect f_19596_ = register("speed", new MobEffect(MobEffectCategory.BENEFICIAL, 0x33EBFF) {}
            .addAttributeModifier(Attributes.f_22279_, "91AEAA56-376B-4498-935B-2F7F68070635", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19597_ = register("slowness", new MobEffect(MobEffectCategory.HARMFUL, 0x8BAFE0) {}
            .addAttributeModifier(Attributes.f_22279_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19598_ = register("haste", new MobEffect(MobEffectCategory.BENEFICIAL, 0xD9C043) {}
            .addAttributeModifier(Attributes.f_22283_, "AF8B6E3F-3328-4C0A-AA36-5BA2BB9DBEF3", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19599_ = register("mining_fatigue", new MobEffect(MobEffectCategory.HARMFUL, 0x4A4217) {}
            .addAttributeModifier(Attributes.f_22283_, "55FCED67-E92A-486E-9800-B47F202C4386", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));
    public static final MobEffect f_19600_ = register("strength", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFFC700) {}
            .addAttributeModifier(Attributes.f_22281_, "648D7064-6A60-4F59-8ABE-C2C23A6DD7A9", 3.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19603_ = register("jump_boost", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFDFF84) {});
    public static final MobEffect f_19604_ = register("nausea", new MobEffect(MobEffectCategory.HARMFUL, 0x551D4A) {});
    public static final MobEffect f_19605_ = register("regeneration", new MobEffect(MobEffectCategory.BENEFICIAL, 0xCD5CAB) {});
    public static final MobEffect f_19606_ = register("resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0x9146F0) {});
    public static final MobEffect f_19607_ = register("fire_resistance", new MobEffect(MobEffectCategory.BENEFICIAL, 0xFF9900) {});
    public static final MobEffect f_19608_ = register("water_breathing", new MobEffect(MobEffectCategory.BENEFICIAL, 0x98DAC0) {});
    private static final MobEffect INVISIBILITY_EFFECT = register("invisibility", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF6F6F6) {});
    public static final MobEffect f_19610_ = register("blindness", new MobEffect(MobEffectCategory.HARMFUL, 0x1F1F23) {});
    public static final MobEffect f_19612_ = register("hunger", new MobEffect(MobEffectCategory.HARMFUL, 0x587653) {});
    public static final MobEffect f_19613_ = register("weakness", new MobEffect(MobEffectCategory.HARMFUL, 0x484D48) {}
            .addAttributeModifier(Attributes.f_22281_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0, AttributeModifier.Operation.ADDITION));
    public static final MobEffect f_19614_ = register("poison", new MobEffect(MobEffectCategory.HARMFUL, 0x87A363) {});
    public static final MobEffect f_19615_ = register("wither", new MobEffect(MobEffectCategory.HARMFUL, 0x736156) {});
    /**
     * Gives no absorption hearts here, unlike Minecraft's absorption, which adds 4 per level when
     * the effect starts.
     */
    public static final MobEffect f_19617_ = register("absorption", new MobEffect(MobEffectCategory.BENEFICIAL, 0x2552A5) {});
    public static final MobEffect f_19618_ = register("saturation", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF82423) {});
    public static final MobEffect f_19619_ = register("glowing", new MobEffect(MobEffectCategory.NEUTRAL, 0x94A061) {});
    /**
     * Luck carries no attribute modifier here, unlike Minecraft's luck, which adds 1 to the luck
     * attribute. Unluck below likewise lacks its -1.
     */
    public static final MobEffect f_19621_ = register("luck", new MobEffect(MobEffectCategory.BENEFICIAL, 0x59C106) {});
    public static final MobEffect f_19590_ = register("unluck", new MobEffect(MobEffectCategory.HARMFUL, 0xC0A44D) {});
    public static final MobEffect f_19591_ = register("slow_falling", new MobEffect(MobEffectCategory.BENEFICIAL, 0xF3CFB9) {});
    public static final MobEffect f_19595_ = register("hero_of_the_village", new MobEffect(MobEffectCategory.BENEFICIAL, 0x44FF44) {});
    public static final MobEffect f_216964_ = register("darkness", new MobEffect(MobEffectCategory.HARMFUL, 0x292721) {});

    public static final Holder<MobEffect> MOVEMENT_SPEED = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19596_);
    public static final Holder<MobEffect> DAMAGE_BOOST = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19600_);
    public static final Holder<MobEffect> JUMP = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19603_);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19606_);
    public static final Holder<MobEffect> FIRE_RESISTANCE = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19607_);
    public static final Holder<MobEffect> INVISIBILITY = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(INVISIBILITY_EFFECT);
    public static final Holder<MobEffect> WEAKNESS = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19613_);
    public static final Holder<MobEffect> ABSORPTION = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19617_);
    public static final Holder<MobEffect> SLOW_FALLING = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(f_19591_);

    private static MobEffect register(String path, MobEffect effect) {
        BuiltInRegistries.MOB_EFFECT.register(new ResourceLocation("minecraft", path), effect);
        return effect;
    }
}
