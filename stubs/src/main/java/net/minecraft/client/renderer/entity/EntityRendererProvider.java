// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider: makes an entity renderer from the shared renderer context.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> m_174009_(Context context);

    /**
     * This context holds only the item renderer and model set, while Minecraft's also carries the
     * render dispatcher, resource manager and font.
     */
    class Context {
        private final ItemRenderer itemRenderer;
        private final EntityModelSet modelSet;

        public Context(ItemRenderer itemRenderer, EntityModelSet modelSet) {
            this.itemRenderer = itemRenderer;
            this.modelSet = modelSet;
        }

        /** getItemRenderer */
        public ItemRenderer m_174025_() {
            return this.itemRenderer;
        }

        /** getModelSet */
        public EntityModelSet m_174027_() {
            return this.modelSet;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return this.m_174023_(location);
        }

        /** bakeLayer */
        public ModelPart m_174023_(ModelLayerLocation location) {
            return this.modelSet.m_171103_(location);
        }
    }
}
