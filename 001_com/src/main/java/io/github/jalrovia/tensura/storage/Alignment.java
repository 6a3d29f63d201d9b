package io.github.jalrovia.tensura.storage;

public enum Alignment {
    CENTER, MAJIN
}
