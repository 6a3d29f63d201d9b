// Stand-in for net.minecraft.client.model.ChestedHorseModel: a horse model with chest parts.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;

public class ChestedHorseModel<T extends AbstractChestedHorse> extends HorseModel<T> {
    public ChestedHorseModel(ModelPart root) {
        super(root);
    }
}
