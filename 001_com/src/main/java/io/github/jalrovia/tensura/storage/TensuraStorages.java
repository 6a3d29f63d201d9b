package io.github.jalrovia.tensura.storage;

public final class TensuraStorages {
}
