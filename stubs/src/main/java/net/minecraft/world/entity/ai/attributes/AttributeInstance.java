// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance: one attribute's base value and modifiers on an entity;
// getValue() = (base + sum of ADD_VALUE) * (1 + sum of ADD_MULTIPLIED_BASE) * product of (1 + each ADD_MULTIPLIED_TOTAL),
// then clamped by the attribute. Modifiers are keyed by UUID (Forge) and found by ResourceLocation too (NeoForge), see
// AttributeModifier. Permanent modifiers are the ones saved.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final Set<UUID> permanent = new HashSet<>();
    private final Consumer<AttributeInstance> onDirty;
    private double baseValue;

    public AttributeInstance(Attribute attribute, Consumer<AttributeInstance> onDirty) {
        this.attribute = attribute;
        this.onDirty = onDirty;
        this.baseValue = attribute.getDefaultValue();
    }

    public Attribute getAttribute() { return attribute; }
    public Attribute m_22099_() { return getAttribute(); }

    public double getBaseValue() { return baseValue; }
    public double m_22115_() { return getBaseValue(); }
    public void setBaseValue(double value) {
        if (value != baseValue) {
            baseValue = value;
            onDirty.accept(this);
        }
    }
    public void m_22100_(double value) { setBaseValue(value); }

    public Set<AttributeModifier> getModifiers() { return Set.copyOf(modifiers.values()); }
    public Set<AttributeModifier> getModifiers(AttributeModifier.Operation op) {
        Set<AttributeModifier> out = new HashSet<>();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == op) out.add(m);
        return Collections.unmodifiableSet(out);
    }

    @Nullable public AttributeModifier getModifier(UUID id) { return modifiers.get(id); }
    @Nullable public AttributeModifier m_22111_(UUID id) { return getModifier(id); }
    @Nullable public AttributeModifier getModifier(ResourceLocation id) { return getModifier(AttributeModifier.uuidOf(id)); }

    public boolean hasModifier(AttributeModifier modifier) { return modifiers.containsKey(modifier.getId()); }
    public boolean m_22109_(AttributeModifier modifier) { return hasModifier(modifier); }
    public boolean hasModifier(ResourceLocation id) { return getModifier(id) != null; }

    private void add(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.getId(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        onDirty.accept(this);
    }

    public void addTransientModifier(AttributeModifier modifier) { add(modifier); }
    public void m_22118_(AttributeModifier modifier) { addTransientModifier(modifier); }
    public void addPermanentModifier(AttributeModifier modifier) {
        add(modifier);
        permanent.add(modifier.getId());
    }
    public void m_22125_(AttributeModifier modifier) { addPermanentModifier(modifier); }

    public void removeModifier(AttributeModifier modifier) { removeModifier(modifier.getId()); }
    public void m_22130_(AttributeModifier modifier) { removeModifier(modifier); }
    public boolean removeModifier(ResourceLocation id) { return removeById(AttributeModifier.uuidOf(id)); }
    public void removeModifier(UUID id) { removeById(id); }
    public void m_22120_(UUID id) { removeModifier(id); }
    /**
     * This also removes a transient modifier with this id and returns true; the game removes a
     * modifier and returns true only when it is permanent.
     */
    public boolean removePermanentModifier(UUID id) { return removeById(id); }
    public boolean m_22127_(UUID id) { return removePermanentModifier(id); }

    private boolean removeById(UUID id) {
        permanent.remove(id);
        if (modifiers.remove(id) == null) return false;
        onDirty.accept(this);
        return true;
    }


    public Set<AttributeModifier> getPermanentModifiers() {
        Set<AttributeModifier> out = new HashSet<>();
        for (UUID id : permanent) out.add(modifiers.get(id));
        return out;
    }

    public double getValue() {
        double v = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADD_VALUE) v += m.getAmount();
        double r = v;
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) r += v * m.getAmount();
        for (AttributeModifier m : modifiers.values()) if (m.getOperation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) r *= 1.0 + m.getAmount();
        return attribute.sanitizeValue(r);
    }

}
