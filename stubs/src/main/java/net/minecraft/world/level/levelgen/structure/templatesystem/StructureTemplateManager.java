// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: templates by id
// (made empty on first request: no structure files are read here).
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new ConcurrentHashMap<>();

    public StructureTemplate m_230359_(ResourceLocation id) { return templates.computeIfAbsent(id, k -> new StructureTemplate()); }
}
