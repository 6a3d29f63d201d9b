// Stand-in for com.lowdragmc.photon.client.fx.EntityEffect: a Photon effect bound to an entity.
package com.lowdragmc.photon.client.fx;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class EntityEffect extends FXEffect {
    private final Entity entity;

    public EntityEffect(FX fx, Level level, Entity entity) {
        super(fx, level);
        this.entity = entity;
    }
}
