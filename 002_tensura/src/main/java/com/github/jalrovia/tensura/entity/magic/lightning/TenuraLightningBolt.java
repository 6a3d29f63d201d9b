/*
 * Adds a one-shot area strike to the vanilla bolt. On the server, the first call to m_8119_ runs
 * doAoEDamage. That gathers entities that pass canHit and lie within reach, hurts each with a
 * wind-element source tagged with the skill and MP cost, and calls placeFireAndMeltGlass when the
 * skill-grief game rule allows. The ticksLeft counter then removes the bolt on its third call.
 * Owner, damage, radius, cost and skill are read only during that first call, so their setters
 * must run before it.
 */
package com.github.jalrovia.tensura.entity.magic.lightning;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A lightning strike cast by a skill. It strikes once, on its first tick: everything within its
 * radius but its owner takes the damage and is struck, and where griefing is allowed fire is set
 * around the strike and sand there turns to glass. Then it fades.
 */
public class TenuraLightningBolt extends LightningBolt {
    @Nullable
    private Entity owner;
    /**
     * Used as a float reach for hits but cast to an int for fire and glass, so a radius of 3.5
     * hurts out to 3.5 blocks yet burns only within 3.
     */
    private float radius = 3.0F;
    private float tensuraDamage = 10.0F;
    private double mpCost = 0.0;
    private int additionalVisual = 0;
    /**
     * Counts down from 3; the value 3 marks the damaging call, so anything that reset it to 3
     * would strike again.
     */
    private int ticksLeft = 3;
    @Nullable
    private ManasSkillInstance skill;

    public TenuraLightningBolt(EntityType<? extends LightningBolt> entityType, Level level) {
        super(entityType, level);
    }

    public TenuraLightningBolt(EntityType<? extends LightningBolt> entityType, Level level, @Nullable Entity owner) {
        this(entityType, level);
        this.owner = owner;
    }

    @Nullable
    public Entity getOwner() {
        return this.owner;
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    public float getRadius() {
        return this.radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getTensuraDamage() {
        return this.tensuraDamage;
    }

    public void setTensuraDamage(float damage) {
        this.tensuraDamage = damage;
    }

    public double getMpCost() {
        return this.mpCost;
    }

    public void setMpCost(double mpCost) {
        this.mpCost = mpCost;
    }

    /**
     * Extra strikes drawn around the real one; they only show.
     */
    public int getAdditionalVisual() {
        return this.additionalVisual;
    }

    public void setAdditionalVisual(int additionalVisual) {
        this.additionalVisual = additionalVisual;
    }

    @Nullable
    public ManasSkillInstance getSkill() {
        return this.skill;
    }

    public void setSkill(@Nullable ManasSkillInstance skill) {
        this.skill = skill;
    }

    /**
     * The fire the strike leaves behind.
     */
    protected BlockState getFireBlock() {
        return Blocks.f_50083_.m_49966_();
    }

    /**
     * Neither the owner nor what is already gone is hit.
     */
    protected boolean canHit(Entity entity) {
        return entity.m_6084_() && entity != this.owner && !entity.m_5833_();
    }

    public void m_8119_() {
        super.m_8119_();
        // Client copies stop here, so damage, block changes and removal happen only where f_46443_
        // is false.
        if (this.f_19853_.f_46443_) return;
        // Damage runs before the decrement, so only the first call deals it; the third call brings
        // ticksLeft to 0 and removes the bolt.
        if (this.ticksLeft == 3) this.doAoEDamage();
        if (--this.ticksLeft <= 0) this.m_146870_();
    }

    protected void doAoEDamage() {
        // With radius 3, reach is 4.5 when m_20072_ is true and 3 otherwise.
        float reach = this.m_20072_() ? this.getRadius() * 1.5F : this.getRadius();
        // The box is grown by reach on every side, then the m_20270_ check trims it to a round
        // range around the bolt.
        List<Entity> list = this.f_19853_.m_6249_(this, this.m_20191_().m_82400_(reach), (candidate) -> this.canHit(candidate) && candidate.m_20270_(this) < reach);
        DamageSource source = TensuraDamageSources.indirectElementalAttack("tensura.wind_attack", this, this.owner, true);
        for (Entity entity : list) {
            entity.m_6469_(DamageSourceHelper.addSkillAndCost(source, this.mpCost, this.skill), this.tensuraDamage);
            if (this.f_19853_ instanceof ServerLevel level) entity.m_8038_(level, this);
        }
        // Uses the unscaled radius, so the 1.5 widening of reach never widens the burned area.
        if (com.github.jalrovia.tensura.world.TensuraGameRules.canSkillGrief(this.f_19853_)) this.placeFireAndMeltGlass(this.m_20182_(), (int) this.getRadius());
    }

    /**
     * Sets fire on the air blocks above solid ground within the radius, and turns sand there into
     * glass.
     */
    protected void placeFireAndMeltGlass(Vec3 center, int radius) {
        BlockPos origin = new BlockPos(center.f_82479_, center.f_82480_, center.f_82481_);
        Block glass = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("minecraft", "glass"));
        for (int x = -radius; x <= radius; x++) {
            // Only three layers are scanned: the strike's own block layer and one above and one
            // below it.
            for (int y = -1; y <= 1; y++) {
                for (int z = -radius; z <= radius; z++) {
                    // Keeps columns inside a circle: with radius 3, x=2 z=2 gives 8 and is kept,
                    // while x=3 z=1 gives 10 and is skipped.
                    if (x * x + z * z > radius * radius) continue;
                    BlockPos pos = origin.m_7918_(x, y, z);
                    BlockState state = this.f_19853_.m_8055_(pos);
                    // The null check keeps a failed registry lookup from writing a null block.
                    if (state.m_60713_(Blocks.f_49992_) && glass != null) {
                        this.f_19853_.m_46597_(pos, glass.m_49966_());
                    } else if (state.m_60795_() && !this.f_19853_.m_8055_(pos.m_7495_()).m_60795_() && this.f_19796_.m_188503_(3) == 0) {
                        this.f_19853_.m_46597_(pos, this.getFireBlock());
                    }
                }
            }
        }
    }
}
