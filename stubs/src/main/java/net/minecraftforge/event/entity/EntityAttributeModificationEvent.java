// Stand-in for net.minecraftforge.event.entity.EntityAttributeModificationEvent: mod-bus event, posted after the attribute
// sets are made, in which mods add attributes to existing entity types; each add goes straight into DefaultAttributes.
package net.minecraftforge.event.entity;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class EntityAttributeModificationEvent extends Event implements IModBusEvent {
    private final List<EntityType<? extends LivingEntity>> types;

    public EntityAttributeModificationEvent() {
        this.types = List.copyOf(DefaultAttributes.types());
    }

    /** Adds (or resets) the attribute with this base value on the type's set. */
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute, double value) {
        // Forge instead gathers adds in per-type builders and merges them after the event.
        DefaultAttributes.put(type, new AttributeSupplier.Builder(DefaultAttributes.getSupplier(type)).add(attribute, value).build());
    }

    /** Adds the attribute at its default value. */
    public void add(EntityType<? extends LivingEntity> type, Attribute attribute) {
        add(type, attribute, attribute.getDefaultValue());
    }

    public boolean has(EntityType<? extends LivingEntity> type, Attribute attribute) {
        return DefaultAttributes.getSupplier(type).hasAttribute(attribute);
    }

    /** The entity types with an attribute set, as they were when the event was made. */
    public List<EntityType<? extends LivingEntity>> getTypes() {
        return types;
    }
}
