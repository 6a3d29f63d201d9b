// Stand-in for net.minecraft.world.level.levelgen.synth.NormalNoise: noise, here only its parameters (data).
package net.minecraft.world.level.levelgen.synth;

import it.unimi.dsi.fastutil.doubles.DoubleList;

public class NormalNoise {
    // Stand-in for net.minecraft.world.level.levelgen.synth.NormalNoise.NoiseParameters: first octave and amplitudes.
    public static class NoiseParameters {
        private final int firstOctave;
        private final DoubleList amplitudes;

        public NoiseParameters(int firstOctave, DoubleList amplitudes) {
            this.firstOctave = firstOctave;
            this.amplitudes = amplitudes;
        }

        public int f_192851_() { return firstOctave; }

        public DoubleList f_192852_() { return amplitudes; }
    }
}
