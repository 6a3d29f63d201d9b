package com.github.jalrovia.tensura.api.entity.subclass;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * A living body segment of a multipart mob.
 */
public interface ILivingPartEntity {
    @Nullable
    Entity getHead();

    @Nullable
    UUID getHeadId();

    /**
     * Called on the client when the server reports the whole mob was hurt.
     */
    void onServerHurt(LivingEntity parent);

    /**
     * The head of a segment with a living head, otherwise the entity itself, so effects and drains
     * aimed at a segment land on the main body.
     */
    static LivingEntity checkForHead(LivingEntity entity) {
        // A segment whose head is missing or not living returns itself, so a non-null entity
        // always yields a non-null result.
        if (entity instanceof ILivingPartEntity part && part.getHead() instanceof LivingEntity head) return head;
        return entity;
    }
}
