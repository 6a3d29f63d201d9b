// Stand-in for net.minecraftforge.client.event.EntityRenderersEvent: client mod-bus events for entity rendering; RegisterLayerDefinitions collects model layer definitions by layer location (nothing is baked).
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public abstract class EntityRenderersEvent extends Event implements IModBusEvent {
    protected EntityRenderersEvent() {
    }

    public static class RegisterLayerDefinitions extends EntityRenderersEvent {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> definitions = new LinkedHashMap<>();

        public RegisterLayerDefinitions() {
        }

        public void registerLayerDefinition(ModelLayerLocation layerLocation, Supplier<LayerDefinition> supplier) {
            definitions.put(layerLocation, supplier);
        }

        /**
         * This getter exists only in this stub; Forge's event has no getDefinitions and hands each
         * definition to its client hooks instead.
         */
        public Map<ModelLayerLocation, Supplier<LayerDefinition>> getDefinitions() {
            return definitions;
        }
    }
}
