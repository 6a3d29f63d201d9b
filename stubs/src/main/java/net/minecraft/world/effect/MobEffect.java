// Stand-in for net.minecraft.world.effect.MobEffect: an effect kind (category, colour, attribute modifiers it puts on the
// bearer while active, per-tick hook). Hooks: the named method (001 overrides, the host calls) calls the obfuscated one (002
// overrides) which holds the base behaviour: applyEffectTick -> m_6742_, shouldApplyEffectTickThisTick -> m_6584_,
// getDescriptionId -> m_19481_, addAttributeModifiers -> m_6385_, removeAttributeModifiers -> m_6386_.
// applyEffectTick returns whether the effect stays (001's boolean form); 002's m_6742_ is void.
package net.minecraft.world.effect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
    private final Map<Attribute, AttributeModifier> attributeModifiers = new LinkedHashMap<>();
    private final MobEffectCategory category;
    private final int color;
    @Nullable private String descriptionId;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    public MobEffectCategory getCategory() { return category; }
    public MobEffectCategory m_19483_() { return getCategory(); }
    public int getColor() { return color; }
    public boolean isBeneficial() { return category == MobEffectCategory.BENEFICIAL; }
    public boolean m_19486_() { return isBeneficial(); }

    public boolean m_8093_() { return false; }

    // ------------------------------------------------------------------ ticking hooks

    /** Whether applyEffectTick runs this tick, given the remaining duration. */
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) { return m_6584_(duration, amplifier); }
    public boolean m_6584_(int duration, int amplifier) { return false; }

    /** One tick of the effect on entity; false removes the effect. */
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        m_6742_(entity, amplifier);
        return true;
    }
    public void m_6742_(LivingEntity entity, int amplifier) {}

    public void m_19461_(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity entity, int amplifier, double health) {
        applyEffectTick(entity, amplifier);
    }

    // ------------------------------------------------------------------ names

    public String getDescriptionId() { return m_19481_(); }
    public String m_19481_() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this);
            // An unregistered effect gives "effect.unregistered" here, where Minecraft gives
            // "effect.unregistered_sadface"; Minecraft also turns each '/' in the path into '.',
            // which this stub does not.
            descriptionId = id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
        }
        return descriptionId;
    }

    public Component getDisplayName() { return Component.translatable(getDescriptionId()); }

    // ------------------------------------------------------------------ attribute modifiers

    /** 002's form: the modifier's UUID is given as text. */
    public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(attribute, new AttributeModifier(UUID.fromString(uuid), uuid, amount, op));
        return this;
    }
    public MobEffect m_19472_(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        return addAttributeModifier(attribute, uuid, amount, op);
    }
    /** 001's form: the modifier is keyed by a ResourceLocation. */
    public MobEffect addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation op) {
        attributeModifiers.put(attribute.value(), new AttributeModifier(id, amount, op));
        return this;
    }

    public Map<Attribute, AttributeModifier> getAttributeModifiers() { return Collections.unmodifiableMap(attributeModifiers); }
    public Map<Attribute, AttributeModifier> m_19485_() { return getAttributeModifiers(); }

    /** The modifier amount at an amplifier: amount * (amplifier + 1). */
    public double getAttributeModifierValue(int amplifier, AttributeModifier modifier) { return m_7048_(amplifier, modifier); }
    public double m_7048_(int amplifier, AttributeModifier modifier) { return modifier.getAmount() * (amplifier + 1); }

    /** Puts this effect's modifiers (scaled by amplifier) on the bearer's attributes. */
    public void addAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) { m_6385_(entity, map, amplifier); }
    public void m_6385_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = map.getInstance(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.removeModifier(m.getId());
            instance.addPermanentModifier(m.withAmount(getAttributeModifierValue(amplifier, m)));
        }
    }

    public void removeAttributeModifiers(LivingEntity entity, AttributeMap map, int amplifier) { m_6386_(entity, map, amplifier); }
    public void m_6386_(LivingEntity entity, AttributeMap map, int amplifier) {
        for (Map.Entry<Attribute, AttributeModifier> e : attributeModifiers.entrySet()) {
            AttributeInstance instance = map.getInstance(e.getKey());
            if (instance != null) instance.removeModifier(e.getValue().getId());
        }
    }

    /** Forge: items that cure this effect (a milk bucket). */
    public java.util.List<net.minecraft.world.item.ItemStack> getCurativeItems() {
        java.util.List<net.minecraft.world.item.ItemStack> items = new java.util.ArrayList<>();
        items.add(new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.MILK_BUCKET));
        return items;
    }

    @Override public String toString() { return getDescriptionId(); }
}
