package io.github.jalrovia.tensura.race.template;

public abstract class EvolutionRequirement {
}
