package com.github.jalrovia.manascore.api.skills.capability;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import java.util.Collection;
import java.util.Optional;

/**
 * The skills an entity holds, one instance per skill, saved with the entity.
 */
public interface SkillStorage {
    /**
     * SkillStorageCapability gives a read-only view in learning order.
     */
    Collection<ManasSkillInstance> getLearnedSkills();

    /**
     * Empty when the skill is not held.
     */
    Optional<ManasSkillInstance> getSkill(ManasSkill skill);

    /**
     * Adds the instance unless the skill is already held or an
     * {@link com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent} listener refuses
     * it; true when it was added.
     */
    boolean learnSkill(ManasSkillInstance instance);

    /**
     * Learns a fresh instance of the skill.
     */
    boolean learnSkill(ManasSkill skill);

    /**
     * Puts the instance in place of the one held of the same skill; with sync the change is taken
     * in at once.
     */
    void updateSkill(ManasSkillInstance instance, boolean sync);

    void forgetSkill(ManasSkill skill);

    /**
     * Forgets by the instance's skill, so whatever instance of that skill is held goes, even a
     * different one.
     */
    void forgetSkill(ManasSkillInstance instance);

    /**
     * Marks the held skills as changed.
     */
    void markDirty();

    /**
     * Takes in the changes made since the last call; on the server, the instances changed since
     * are counted as saved.
     */
    void syncChanges();
}
