// Stand-in for net.minecraft.sounds.SoundEvent: a sound, by id (nothing is played in the stand-in host).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
    private final ResourceLocation location;
    private final float range;
    private final boolean newSystem;

    /** Forge-era constructor. */
    public SoundEvent(ResourceLocation location) {
        this(location, 16.0F, false);
    }

    private SoundEvent(ResourceLocation location, float range, boolean fixedRange) {
        this.location = location;
        this.range = range;
        this.newSystem = fixedRange;
    }

    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location, 16.0F, false); }
    public static SoundEvent m_262824_(ResourceLocation location) { return createVariableRangeEvent(location); }

    public static SoundEvent createFixedRangeEvent(ResourceLocation location, float range) { return new SoundEvent(location, range, true); }
    public static SoundEvent m_262856_(ResourceLocation location, float range) { return createFixedRangeEvent(location, range); }

    public ResourceLocation getLocation() { return m_11660_(); }
    public ResourceLocation m_11660_() { return location; }

    public float getRange(float volume) { return m_215668_(volume); }
    public float m_215668_(float volume) { return newSystem ? range : (volume > 1.0F ? 16.0F * volume : 16.0F); }

    @Override
    public String toString() { return String.valueOf(location); }
}
