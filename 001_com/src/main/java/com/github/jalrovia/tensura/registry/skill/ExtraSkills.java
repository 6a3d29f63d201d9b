package com.github.jalrovia.tensura.registry.skill;

import dev.architectury.registry.registries.RegistrySupplier;

import com.github.jalrovia.tensura.ability.TensuraSkill;

public final class ExtraSkills {
    /**
     * Re-exports the suppliers held under the io.github package path, so callers using this
     * package see the same registry entries.
     */
    public static final RegistrySupplier<? extends TensuraSkill> HEAVENLY_EYE = com.github.jalrovia.tensura.registry.skill.ExtraSkills.HEAVENLY_EYE;
    public static final RegistrySupplier<? extends TensuraSkill> DANGER_SENSE = com.github.jalrovia.tensura.registry.skill.ExtraSkills.DANGER_SENSE;

    private ExtraSkills() {
    }
}
