// Stand-in for net.minecraft.world.level.storage.loot.providers.number.ConstantValue: always the same number.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public final class ConstantValue implements NumberProvider {
    private final float value;

    private ConstantValue(float value) {
        this.value = value;
    }

    public static ConstantValue m_165692_(float value) { return new ConstantValue(value); }

    public float value() { return value; }

    @Override
    public float m_142688_(RandomSource random) { return value; }

    @Override
    public String toString() { return "constant(" + value + ")"; }
}
