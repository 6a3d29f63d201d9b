// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher: hands out the renderer of an entity's type, made once
// from the provider registered for the type (EntityRenderers) with the client's renderer context; none for a type without one.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

    /** getRenderer: null when no renderer is registered for the entity's type. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        EntityRendererProvider<?> provider = EntityRenderers.getProvider(entity.getType());
        if (provider == null) return null;
        Minecraft minecraft = Minecraft.getInstance();
        // Made on first request; Minecraft builds every renderer when resources reload.
        return (EntityRenderer<? super T>) renderers.computeIfAbsent(entity.getType(),
                type -> provider.m_174009_(new EntityRendererProvider.Context(minecraft.m_91291_(), minecraft.m_167973_())));
    }
}
