// Stand-in for net.minecraft.world.item.component.ItemAttributeModifiers: the attribute modifiers an item gives, per slot (NeoForge era).
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * Unlike the game's, this has no show-in-tooltip flag, and entries take a bare attribute and one
 * slot, not an attribute holder and slot group.
 */
public final class ItemAttributeModifiers {
    public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of());

    private final List<Entry> modifiers;

    public ItemAttributeModifiers(List<Entry> modifiers) {
        this.modifiers = List.copyOf(modifiers);
    }

    public List<Entry> modifiers() { return modifiers; }

    public static Builder builder() { return new Builder(); }

    /** One modifier: the attribute, the modifier and the slot it applies in. */
    public record Entry(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
    }

    public static class Builder {
        private final List<Entry> entries = new ArrayList<>();

        public Builder add(Attribute attribute, AttributeModifier modifier, EquipmentSlot slot) {
            entries.add(new Entry(attribute, modifier, slot));
            return this;
        }

        public ItemAttributeModifiers build() { return new ItemAttributeModifiers(entries); }
    }
}
