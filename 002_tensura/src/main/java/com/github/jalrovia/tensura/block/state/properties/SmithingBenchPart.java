/*
 * Two values, bench and anvil, for a block state property; each constant's lowercase string is
 * what every accessor returns, toString included, so all three always agree.
 */
package com.github.jalrovia.tensura.block.state.properties;

import net.minecraft.util.StringRepresentable;

import org.jetbrains.annotations.NotNull;

public enum SmithingBenchPart implements StringRepresentable {
    BENCH("bench"), ANVIL("anvil");

    private final String name;

    SmithingBenchPart(String name) {
        this.name = name;
    }

    @NotNull
    public String m_7912_() {
        return this.name;
    }

    public String toString() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }
}
