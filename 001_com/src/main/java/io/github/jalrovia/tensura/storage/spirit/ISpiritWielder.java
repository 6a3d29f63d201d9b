package io.github.jalrovia.tensura.storage.spirit;

public interface ISpiritWielder {
}
