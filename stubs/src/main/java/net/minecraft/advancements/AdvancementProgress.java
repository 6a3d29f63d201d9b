// Stand-in for net.minecraft.advancements.AdvancementProgress: which criteria of one advancement a player has still to meet.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
    private final boolean hasCriteria;
    /**
     * All must be met here; vanilla needs one per requirement group.
     */
    private final Set<String> remaining;

    public AdvancementProgress(Set<String> criteria) {
        this.hasCriteria = !criteria.isEmpty();
        this.remaining = new LinkedHashSet<>(criteria);
    }

    /** isDone: every criterion met (an advancement without criteria is never done). */
    public boolean m_8193_() { return hasCriteria && remaining.isEmpty(); }

    /** getRemainingCriteria */
    public Iterable<String> m_8219_() { return new LinkedHashSet<>(remaining); }

    /** grantProgress: false when the criterion was unknown or already met. */
    public boolean m_8196_(String criterion) { return remaining.remove(criterion); }
}
