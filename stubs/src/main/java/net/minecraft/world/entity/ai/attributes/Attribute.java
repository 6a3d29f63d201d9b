// Stand-in for net.minecraft.world.entity.ai.attributes.Attribute: a named numeric stat kind with a default value.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final double defaultValue;
    private final String descriptionId;

    protected Attribute(String descriptionId, double defaultValue) {
        this.descriptionId = descriptionId;
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() { return defaultValue; }

    /** Client syncing: nothing is sent here, so only the builder call remains. */
    public Attribute setSyncable(boolean syncable) { return this; }
    /**
     * The flag is dropped here; the game keeps it for isClientSyncable.
     */
    public Attribute m_22084_(boolean syncable) { return setSyncable(syncable); }

    /** Clamps a computed value into the allowed range (unbounded here). */
    public double sanitizeValue(double value) { return value; }

    public String getDescriptionId() { return descriptionId; }

    @Override public String toString() { return descriptionId; }
}
