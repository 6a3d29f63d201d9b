// Stand-in for net.minecraft.advancements.Advancement: an advancement's id and the names of the criteria that complete it.
package net.minecraft.advancements;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Advancement {
    private final ResourceLocation id;
    private final Set<String> criteria;

    public Advancement(ResourceLocation id, Set<String> criteria) {
        this.id = id;
        this.criteria = new LinkedHashSet<>(criteria);
    }

    /** getId */
    public ResourceLocation m_138327_() { return id; }

    /** getCriteria names */
    public Set<String> criteria() { return criteria; }
}
