package io.github.jalrovia.tensura.registry.attribute;

public final class TensuraAttributes {
}
