package com.github.jalrovia.tensura.ability;

public interface ISpatialStorage {
}
