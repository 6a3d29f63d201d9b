// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeSupplier: the attribute set (with base values) an entity type
// starts with; built with Builder (002: m_22268_/m_22265_; named add/build also take 001's Holder<Attribute>).
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    /**
     * Map.copyOf keeps no iteration order, so the builder's insertion order is lost; the game's
     * supplier holds an ImmutableMap, which keeps it.
     */
    public AttributeSupplier(Map<Attribute, Double> baseValues) { this.baseValues = Map.copyOf(baseValues); }

    public static Builder builder() { return new Builder(); }

    public boolean hasAttribute(Attribute attribute) { return baseValues.containsKey(attribute); }

    public double getBaseValue(Attribute attribute) {
        Double v = baseValues.get(attribute);
        if (v == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return v;
    }

    /** A fresh instance of attribute at its supplied base value, or null if this set lacks it. */
    @Nullable
    public AttributeInstance createInstance(Consumer<AttributeInstance> onDirty, Attribute attribute) {
        Double v = baseValues.get(attribute);
        if (v == null) return null;
        AttributeInstance instance = new AttributeInstance(attribute, onDirty);
        instance.setBaseValue(v);
        return instance;
    }

    public Map<Attribute, Double> baseValues() { return baseValues; }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder() {}

        public Builder(AttributeSupplier from) { values.putAll(from.baseValues); }

        public Builder add(Attribute attribute) { return add(attribute, attribute.getDefaultValue()); }
        public Builder m_22266_(Attribute attribute) { return add(attribute); }
        public Builder add(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }
        public Builder m_22268_(Attribute attribute, double value) { return add(attribute, value); }
        public Builder add(Holder<Attribute> attribute) { return add(attribute.value()); }
        public Builder add(Holder<Attribute> attribute, double value) { return add(attribute.value(), value); }

        public boolean hasAttribute(Attribute attribute) { return values.containsKey(attribute); }

        public AttributeSupplier build() { return new AttributeSupplier(values); }
        public AttributeSupplier m_22265_() { return build(); }
    }
}
