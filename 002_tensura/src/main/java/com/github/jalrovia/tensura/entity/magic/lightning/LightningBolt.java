/*
 * LightningBolt is the plain TenuraLightningBolt bound to the LIGHTNING_BOLT entity type, with one
 * constructor that takes an owner and one that does not; it overrides nothing.
 */
package com.github.jalrovia.tensura.entity.magic.lightning;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class LightningBolt extends TenuraLightningBolt{
    public LightningBolt(Level pLevel) {
        super(TensuraEntityTypes.LIGHTNING_BOLT.get(), pLevel);
    }

    public LightningBolt(Level pLevel, Entity owner) {
        super(TensuraEntityTypes.LIGHTNING_BOLT.get(), pLevel, owner);
    }
}
