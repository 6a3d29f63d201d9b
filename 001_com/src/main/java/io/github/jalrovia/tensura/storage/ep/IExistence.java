package io.github.jalrovia.tensura.storage.ep;

public interface IExistence {
}
