package io.github.jalrovia.tensura.util;

public final class EnergyHelper {
    public enum GainType {
        NORMAL
    }
}
