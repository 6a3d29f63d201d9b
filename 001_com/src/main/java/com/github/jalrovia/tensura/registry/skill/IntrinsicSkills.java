package com.github.jalrovia.tensura.registry.skill;

import dev.architectury.registry.registries.RegistrySupplier;

import com.github.jalrovia.tensura.ability.TensuraSkill;

public final class IntrinsicSkills {
    /**
     * Same supplier as the io.github registry, exposed under this package path.
     */
    public static final RegistrySupplier<? extends TensuraSkill> SCALE_ARMOR = com.github.jalrovia.tensura.registry.skill.IntrinsicSkills.SCALE_ARMOR;

    private IntrinsicSkills() {
    }
}
