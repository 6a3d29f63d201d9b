// Stand-in for net.minecraft.world.item.RecordItem: a music disc.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.sounds.SoundEvent;

/**
 * Unlike the game's disc, this stub has no use-on-block override to put it into a jukebox.
 */
public class RecordItem extends Item {
    private final int analogOutput;
    private final Supplier<SoundEvent> soundSupplier;
    private final int lengthInTicks;

    public RecordItem(int comparatorValue, Supplier<SoundEvent> soundSupplier, Properties properties, int lengthInTicks) {
        super(properties);
        this.analogOutput = comparatorValue;
        this.soundSupplier = soundSupplier;
        this.lengthInTicks = lengthInTicks;
    }

    public int getAnalogOutput() { return m_43049_(); }
    public int m_43049_() { return analogOutput; }

    public SoundEvent getSound() { return m_43051_(); }
    public SoundEvent m_43051_() { return soundSupplier.get(); }

    public int getLengthInTicks() { return m_43036_(); }
    public int m_43036_() { return lengthInTicks; }
}
