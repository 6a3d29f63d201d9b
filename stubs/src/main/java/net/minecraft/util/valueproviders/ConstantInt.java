// Stand-in for net.minecraft.util.valueproviders.ConstantInt: a whole-number provider that always gives the same value.
package net.minecraft.util.valueproviders;

public class ConstantInt {
    private final int value;

    private ConstantInt(int value) {
        this.value = value;
    }

    public static ConstantInt of(int value) { return new ConstantInt(value); }

    public int getValue() { return value; }
}
