// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute: a named numeric stat kind with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;
    private boolean syncable;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() { return defaultValue; }
    public double m_22082_() { return getDefaultValue(); }

    public Attribute setSyncable(boolean syncable) { this.syncable = syncable; return this; }
    public Attribute m_22084_(boolean syncable) { return setSyncable(syncable); }

    /** Clamps a computed value into the allowed range (unbounded here). */
    public double sanitizeValue(double value) { return value; }
    public double m_6740_(double value) { return sanitizeValue(value); }

    public String getDescriptionId() { return descriptionId; }
    public String m_22087_() { return getDescriptionId(); }

    @Override public String toString() { return descriptionId; }
}
