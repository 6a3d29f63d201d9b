// Stand-in for net.minecraft.client.model.BoatModel: a boat model (with or without a chest).
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.vehicle.Boat;

public class BoatModel extends EntityModel<Boat> {
    /**
     * Both arguments are ignored here; the game's model takes its parts from root.
     */
    public BoatModel(ModelPart root, boolean chestBoat) {
    }
}
