// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeMap: an entity's attribute instances, made from its supplier
// (an attribute the supplier lacks has no instance: getInstance gives null, as in the game). Holder forms serve 001.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class AttributeMap {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> instances = new LinkedHashMap<>();

    public AttributeMap(AttributeSupplier supplier) {
        this.supplier = supplier;
        // This builds an instance for each supplied attribute up front, where the game creates
        // them lazily, so save() here writes every supplied attribute, not just those accessed.
        for (Attribute a : supplier.baseValues().keySet()) getInstance(a);
    }

    @Nullable
    public AttributeInstance getInstance(Attribute attribute) {
        AttributeInstance i = instances.get(attribute);
        if (i == null) {
            // The callback does nothing: unlike the game, changed attributes are not recorded for
            // syncing to clients.
            i = supplier.createInstance(x -> {}, attribute);
            if (i != null) instances.put(attribute, i);
        }
        return i;
    }
    @Nullable public AttributeInstance m_22146_(Attribute attribute) { return getInstance(attribute); }
    @Nullable public AttributeInstance getInstance(Holder<Attribute> attribute) { return getInstance(attribute.value()); }

    public boolean hasAttribute(Attribute attribute) { return instances.containsKey(attribute) || supplier.hasAttribute(attribute); }
    public boolean hasAttribute(Holder<Attribute> attribute) { return hasAttribute(attribute.value()); }

    private AttributeInstance required(Attribute attribute) {
        AttributeInstance i = getInstance(attribute);
        if (i == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return i;
    }

    public double getValue(Attribute attribute) { return required(attribute).getValue(); }
    public double getValue(Holder<Attribute> attribute) { return getValue(attribute.value()); }
    public double getBaseValue(Attribute attribute) { return required(attribute).getBaseValue(); }
    public double getBaseValue(Holder<Attribute> attribute) { return getBaseValue(attribute.value()); }

    public Collection<AttributeInstance> getAttributes() { return instances.values(); }

    /** The instance kept for attribute, made if need be even when the supplier lacks it (used when adding an effect's modifier). */
    public AttributeInstance getOrCreate(Attribute attribute) {
        return instances.computeIfAbsent(attribute, a -> {
            AttributeInstance i = supplier.createInstance(x -> {}, a);
            return i != null ? i : new AttributeInstance(a, x -> {});
        });
    }

    /** Saved base values and permanent modifiers, by registry id. */
    public ListTag save() {
        ListTag list = new ListTag();
        for (AttributeInstance i : instances.values()) {
            ResourceLocation id = BuiltInRegistries.ATTRIBUTE.getKey(i.getAttribute());
            if (id == null) continue;
            CompoundTag t = new CompoundTag();
            t.putString("Name", id.toString());
            t.putDouble("Base", i.getBaseValue());
            ListTag mods = new ListTag();
            for (AttributeModifier m : i.getPermanentModifiers()) {
                CompoundTag mt = new CompoundTag();
                mt.putUUID("UUID", m.getId());
                mt.putString("Id", m.id().toString());
                mt.putString("Name", m.getName());
                mt.putDouble("Amount", m.getAmount());
                mt.putInt("Operation", m.getOperation().toValue());
                mods.add(mt);
            }
            t.put("Modifiers", mods);
            list.add(t);
        }
        return list;
    }

    public void load(ListTag list) {
        for (int n = 0; n < list.size(); n++) {
            CompoundTag t = list.getCompound(n);
            ResourceLocation id = ResourceLocation.tryParse(t.getString("Name"));
            Attribute a = id == null ? null : BuiltInRegistries.ATTRIBUTE.get(id);
            if (a == null) continue;
            AttributeInstance i = getInstance(a);
            if (i == null) continue;
            i.setBaseValue(t.getDouble("Base"));
            ListTag mods = t.getList("Modifiers", Tag.TAG_COMPOUND);
            for (int k = 0; k < mods.size(); k++) {
                CompoundTag mt = mods.getCompound(k);
                // An Operation value out of range throws here and stops the whole load, where the
                // game skips just that modifier.
                AttributeModifier.Operation op = AttributeModifier.Operation.fromValue(mt.getInt("Operation"));
                ResourceLocation rl = ResourceLocation.tryParse(mt.getString("Id"));
                AttributeModifier m = rl != null && AttributeModifier.uuidOf(rl).equals(mt.getUUID("UUID"))
                        ? new AttributeModifier(rl, mt.getDouble("Amount"), op)
                        : new AttributeModifier(mt.getUUID("UUID"), mt.getString("Name"), mt.getDouble("Amount"), op);
                i.removeModifier(m.getId());
                i.addPermanentModifier(m);
            }
        }
    }
}
