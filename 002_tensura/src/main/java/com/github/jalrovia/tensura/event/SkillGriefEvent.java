/*
 * Describes a skill acting on a block position, with an optional caster and an optional skill
 * instance. The base class is not cancellable; only its Pre subclass is, and Post carries the same
 * data without being cancellable. Three constructors turn raw coordinates, a vector or a ready
 * position into one BlockPos. That position stays replaceable, so listeners can redirect it.
 */
package com.github.jalrovia.tensura.event;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class SkillGriefEvent extends Event {

    @Nullable
    private final Entity skillCaster;
    @Nullable
    private final ManasSkillInstance skillInstance;
    private BlockPos blockPos;

    public SkillGriefEvent(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, double posX, double posY, double posZ) {
        this.skillCaster = entity;
        this.skillInstance = skillInstance;
        // The double constructor of BlockPos floors each coordinate, so 3.7, -0.2, 5.0 becomes 3,
        // -1, 5 rather than rounding toward zero.
        this.blockPos = new BlockPos(posX, posY, posZ);
    }

    public SkillGriefEvent(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, Vec3 position) {
        this.skillCaster = entity;
        this.skillInstance = skillInstance;
        this.blockPos = new BlockPos(position);
    }

    public SkillGriefEvent(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, BlockPos pos) {
        this.skillCaster = entity;
        this.skillInstance = skillInstance;
        // Here the given position is kept directly, with no flooring step.
        this.blockPos = pos;
    }

    @Nullable
    public Entity getSkillCaster() {
        return this.skillCaster;
    }

    @Nullable
    public ManasSkillInstance getSkillInstance() {
        return this.skillInstance;
    }

    public BlockPos getBlockPos(){
        return this.blockPos;
    }

    public void setBlockPos(BlockPos blockPos){
        this.blockPos = blockPos;
    }

    @Cancelable
    public static class Pre extends SkillGriefEvent{
        public Pre(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, double posX, double posY, double posZ) {
            super(entity, skillInstance, posX, posY, posZ);
        }

        public Pre(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, BlockPos position) {
            super(entity, skillInstance, position);
        }
    }

    public static class Post extends SkillGriefEvent{
        public Post(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, double posX, double posY, double posZ) {
            super(entity, skillInstance, posX, posY, posZ);
        }

        public Post(@Nullable Entity entity, @Nullable ManasSkillInstance skillInstance, BlockPos position) {
            super(entity, skillInstance, position);
        }

    }

}
