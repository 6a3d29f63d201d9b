// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeModifier: an amount applied to an attribute by one of three
// operations. Both eras on one class: Forge's (UUID, name, amount, op) / getId() -> UUID, and NeoForge's (ResourceLocation,
// amount, op) / id() -> ResourceLocation. Every modifier has both keys: a UUID-made one gets id "minecraft:<uuid>", a
// ResourceLocation-made one gets the name-based UUID of its id, so lookups by either key find the same modifier.
// Operation: one enum holding ADD_VALUE / ADD_MULTIPLIED_BASE / ADD_MULTIPLIED_TOTAL; the Forge names ADDITION /
// MULTIPLY_BASE / MULTIPLY_TOTAL are the same constants.
package net.minecraft.world.entity.ai.attributes;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.resources.ResourceLocation;

public class AttributeModifier {
    public enum Operation {
        ADD_VALUE, ADD_MULTIPLIED_BASE, ADD_MULTIPLIED_TOTAL;

        public static final Operation ADDITION = ADD_VALUE;
        public static final Operation MULTIPLY_BASE = ADD_MULTIPLIED_BASE;
        public static final Operation MULTIPLY_TOTAL = ADD_MULTIPLIED_TOTAL;

        public int toValue() { return ordinal(); }

        /**
         * An out-of-range value throws ArrayIndexOutOfBoundsException here; the game throws
         * IllegalArgumentException.
         */
        public static Operation fromValue(int value) { return values()[value]; }
    }

    private final UUID uuid;
    private final ResourceLocation id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID uuid, String name, double amount, Operation operation) {
        this(uuid, new ResourceLocation("minecraft", uuid.toString()), name, amount, operation);
    }

    public AttributeModifier(String name, double amount, Operation operation) {
        this(UUID.randomUUID(), name, amount, operation);
    }

    public AttributeModifier(ResourceLocation id, double amount, Operation operation) {
        this(uuidOf(id), id, id.toString(), amount, operation);
    }

    private AttributeModifier(UUID uuid, ResourceLocation id, String name, double amount, Operation operation) {
        this.uuid = uuid;
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    /** The UUID a ResourceLocation-keyed modifier is known by. */
    public static UUID uuidOf(ResourceLocation id) {
        return UUID.nameUUIDFromBytes(id.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The same modifier (same keys and name) with another amount; used when an effect scales its modifiers. */
    public AttributeModifier withAmount(double amount) { return new AttributeModifier(uuid, id, name, amount, operation); }

    public UUID getId() { return uuid; }
    public UUID m_22209_() { return getId(); }
    public ResourceLocation id() { return id; }
    public String getName() { return name; }
    public double getAmount() { return amount; }
    public double amount() { return amount; }
    public double m_22218_() { return getAmount(); }
    public Operation getOperation() { return operation; }
    public Operation operation() { return operation; }
    public Operation m_22217_() { return getOperation(); }

    @Override public boolean equals(Object o) { return o instanceof AttributeModifier m && m.uuid.equals(uuid); }
    @Override public int hashCode() { return uuid.hashCode(); }
    @Override public String toString() { return "AttributeModifier{amount=" + amount + ", operation=" + operation + ", name='" + name + "', id=" + id + "}"; }
}
