// Stand-in for net.minecraft.client.renderer.entity.EntityRenderDispatcher: hands out entity renderers; none are built here, so it has none to give.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public class EntityRenderDispatcher {
    /** getRenderer: no renderers exist without a client, so null. */
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        return null;
    }
}
