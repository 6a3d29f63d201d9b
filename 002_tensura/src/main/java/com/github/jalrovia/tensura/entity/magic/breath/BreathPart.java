/*
 * A fixed-size sub-entity tied to one BreathEntity; it stores no data of its own and compares as
 * the same entity as its parent breath.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.Pose;
import net.minecraftforge.entity.PartEntity;

public class BreathPart extends PartEntity<BreathEntity> {
    public final BreathEntity breath;
    public final String id;
    private final EntityDimensions size;

    public BreathPart(BreathEntity breath, String name, float width, float height) {
        super(breath);
        this.breath = breath;
        this.id = name;
        this.size = EntityDimensions.m_20395_(width, height);
        this.m_6210_();
    }

    /**
     * The three data hooks are empty, so the part registers nothing and neither reads nor writes
     * the tag.
     */
    protected void m_8097_() {
    }

    protected void m_7378_(CompoundTag compoundTag) {
    }

    protected void m_7380_(CompoundTag compoundTag) {
    }

    /**
     * True for the part itself or its parent breath, so the two compare as one entity.
     */
    public boolean m_7306_(Entity entity) {
        return this == entity || this.breath == entity;
    }

    /**
     * The pose is ignored; every pose gets the width and height given to the constructor.
     */
    public EntityDimensions m_6972_(Pose pose) {
        return this.size;
    }

    public boolean m_142391_() {
        return false;
    }
}
