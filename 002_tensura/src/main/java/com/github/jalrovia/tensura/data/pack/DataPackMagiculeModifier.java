package com.github.jalrovia.tensura.data.pack;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Arrays;

/**
 * One step of a data-pack magicule modifier: a mode and the amount it works with.
 */
public class DataPackMagiculeModifier {
    /**
     * Written as {"mode": "ADD", "value": 1500.0}; the mode is the enum constant's name (any other name is a codec error).
     */
    public static final Codec<DataPackMagiculeModifier> CODEC = RecordCodecBuilder.create(instance -> instance.group(
                    Codec.STRING.comapFlatMap(name -> Arrays.stream(Mode.values()).filter(mode -> mode.name().equals(name)).findFirst()
                            .map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown magicule modifier mode: " + name)), Mode::name)
                            .fieldOf("mode").forGetter(DataPackMagiculeModifier::getMode),
                    Codec.DOUBLE.fieldOf("value").forGetter(DataPackMagiculeModifier::getValue))
            .apply(instance, DataPackMagiculeModifier::new));

    private final Mode mode;
    private final double value;

    public DataPackMagiculeModifier(Mode mode, double value) {
        this.mode = mode;
        this.value = value;
    }

    public Mode getMode() {
        return this.mode;
    }

    public double getValue() {
        return this.value;
    }

    public double apply(double amount) {
        return this.mode.apply(amount, this.value);
    }

    /**
     * Runs the modifiers in list order, each on the previous one's result.
     */
    public static double applyAll(Iterable<DataPackMagiculeModifier> modifiers, double amount) {
        // An empty list returns the amount unchanged. The list order is the order in which the
        // modifiers are applied.
        for (DataPackMagiculeModifier modifier : modifiers) amount = modifier.apply(amount);
        return amount;
    }

    /**
     * A mode is looked up by its exact, case-sensitive constant name, so renaming a constant
     * breaks every data file that uses the old name.
     */
    public enum Mode {
        /**
         * Adds the value, so ADD 1500 turns 1000 into 2500.
         */
        ADD {
            @Override
            public double apply(double amount, double value) {
                return amount + value;
            }
        };

        /**
         * Every new constant must implement this; it receives the running amount and the entry's
         * own value.
         */
        public abstract double apply(double amount, double value);
    }
}
