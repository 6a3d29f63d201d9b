// Stand-in for net.minecraft.world.level.block.SoundType: volume, pitch and the sounds of a block.
package net.minecraft.world.level.block;

import net.minecraft.sounds.SoundEvent;

public class SoundType {
    /** grass */
    public static final SoundType f_56740_ = new SoundType(1.0F, 1.0F);
    /** stone */
    public static final SoundType f_56742_ = new SoundType(1.0F, 1.0F);
    /** glass */
    public static final SoundType f_56744_ = new SoundType(1.0F, 1.0F);
    /** wool */
    public static final SoundType f_56745_ = new SoundType(1.0F, 1.0F);
    /** amethyst */
    public static final SoundType f_154654_ = new SoundType(1.0F, 1.0F);

    private final float volume;
    private final float pitch;
    private final SoundEvent breakSound;
    private final SoundEvent stepSound;
    private final SoundEvent placeSound;
    private final SoundEvent hitSound;
    private final SoundEvent fallSound;

    /**
     * The presets use this, so all their sounds are null; Minecraft's presets carry real sound
     * events.
     */
    public SoundType(float volume, float pitch) {
        this(volume, pitch, null, null, null, null, null);
    }

    public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.breakSound = breakSound;
        this.stepSound = stepSound;
        this.placeSound = placeSound;
        this.hitSound = hitSound;
        this.fallSound = fallSound;
    }

    public SoundEvent m_56775_() { return breakSound; }

    public SoundEvent m_56777_() { return placeSound; }

    public SoundEvent m_56778_() { return hitSound; }

    public SoundEvent m_56779_() { return fallSound; }

    public float m_56773_() { return volume; }

    public float m_56774_() { return pitch; }

    public SoundEvent m_56776_() { return stepSound; }
}
