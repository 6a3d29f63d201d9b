package com.github.jalrovia.tensura.entity.magic.beam;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;

import java.awt.Color;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A beam held from the caster's eyes along its look. It does not fly: each tick it reaches out to
 * its range or to the first block in the way (the collide position), and every 10 ticks whatever
 * stands in the beam takes its damage. It lasts as long as its caster keeps renewing it.
 */
public class BeamProjectile extends TensuraProjectile {
    /**
     * Colour and relative width of each ray the renderer draws, drawn in insertion order.
     */
    public final Map<Color, Float> beamColorAndSize = new LinkedHashMap<>();
    /**
     * End of the beam this tick: full range, or where the first block stopped it.
     */
    public double collidePosX;
    public double collidePosY;
    public double collidePosZ;
    /**
     * Last tick's end point, kept alongside the new one.
     */
    public double prevCollidePosX;
    public double prevCollidePosY;
    public double prevCollidePosZ;
    protected float range = 20.0F;

    public BeamProjectile(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        // A subclass that puts the same Color again replaces its width but keeps the first
        // position in the draw order.
        this.m_20242_(true);
        this.life = 20;
        this.beamColorAndSize.put(new Color(255, 255, 255, 255), 0.5F);
    }

    /**
     * Starts a beam for the skill, or keeps the one it started alive. The beam's id sits in the
     * skill's tag under "BeamID"; each call while held adds life, and every 20 held ticks the
     * caster pays heldMpCost or the beam ends.
     */
    public static <T extends BeamProjectile> void spawnLastingBeam(EntityType<T> type, float damage, float speed, int life, float range, float size, Vec3 pos, LivingEntity owner,
                                                                  ManasSkillInstance instance, double mpCost, double heldMpCost, int heldTicks) {
        Level level = owner.m_9236_();
        // Only the server side starts and tracks beams.
        if (level.f_46443_) return;
        int id = instance.getOrCreateTag().m_128451_("BeamID");
        // An id of 0 means no beam is stored for this skill.
        Entity existing = id == 0 ? null : level.m_6815_(id);
        if (existing instanceof BeamProjectile beam && beam.m_6084_()) {
            // Costs are charged only at 20, 40, 60… held ticks, never at 0; running out ends the
            // beam and clears BeamID so the next call starts a fresh one.
            if (heldTicks > 0 && heldTicks % 20 == 0 && SkillHelper.outOfMagicule(owner, heldMpCost)) {
                beam.m_146870_();
                instance.getOrCreateTag().m_128405_("BeamID", 0);
                instance.markDirty();
                return;
            }
            // Life is pushed to life ticks past the current age, e.g. age 57 and life 5 give 62.
            beam.setLife(beam.age + life);
            return;
        }
        T beam = type.m_20615_(level);
        // With no entity created, nothing spawns and BeamID keeps its old value.
        if (beam == null) return;
        beam.m_5602_(owner);
        beam.setDamage(damage);
        beam.setSpeed(speed);
        beam.setLife(life);
        beam.setRange(range);
        beam.setSize(size);
        beam.setMpCost(mpCost);
        beam.setSkill(instance);
        beam.m_146884_(pos);
        level.m_7967_(beam);
        // Stored so later calls find and renew this same beam instead of spawning another.
        instance.getOrCreateTag().m_128405_("BeamID", beam.m_19879_());
        instance.markDirty();
    }

    public float getRange() {
        return this.range;
    }

    public void setRange(float range) {
        this.range = range;
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    public boolean shouldDiscardInLava() {
        return false;
    }

    /**
     * Nothing runs into the beam by flying; its own reach does the hitting.
     */
    protected boolean m_5603_(Entity target) {
        return false;
    }

    /**
     * Particles where the beam leaves the caster.
     */
    public void startParticles(Vec3 pos) {
    }

    /**
     * Particles along the beam, at the index-th block from the start.
     */
    public void rayParticles(Vec3 pos, int index) {
    }

    public void m_8119_() {
        Entity owner = this.m_37282_();
        // The beam cannot outlive its caster; only the server removes it, the client simply stops.
        if (owner == null || !owner.m_6084_()) {
            if (!this.f_19853_.f_46443_) this.m_146870_();
            return;
        }
        // Velocity is zeroed and the beam pinned to the caster's eyes before the base tick runs,
        // so it never drifts.
        this.m_20256_(Vec3.f_82478_);
        this.m_146884_(owner.m_146892_().m_82520_(0.0, -this.m_20206_() / 2.0, 0.0));
        super.m_8119_();
        // If the base tick ended the beam, no ray or hits are worked out.
        if (this.m_213877_()) return;
        this.prevCollidePosX = this.collidePosX;
        this.prevCollidePosY = this.collidePosY;
        this.prevCollidePosZ = this.collidePosZ;
        Vec3 start = owner.m_146892_();
        Vec3 end = start.m_82549_(owner.m_20154_().m_82490_(this.range));
        // Fluids are ignored, so water and lava neither stop nor end the beam.
        BlockHitResult hit = this.f_19853_.m_45547_(new ClipContext(start, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        Vec3 collide = hit.m_6662_() == HitResult.Type.MISS ? end : hit.m_82450_();
        this.collidePosX = collide.f_82479_;
        this.collidePosY = collide.f_82480_;
        this.collidePosZ = collide.f_82481_;
        // Damage lands only on the server at ticks 1, 11, 21 and so on.
        if (this.f_19853_.f_46443_ || this.f_19797_ % 10 != 1) return;
        // Half the size, at least 0.5: size 3 gives 1.5, size 0.4 gives 0.5.
        double width = Math.max(this.getSize() / 2.0, 0.5);
        // The inflated box is only a rough pass; the distance check below decides.
        List<LivingEntity> list = this.f_19853_.m_6443_(LivingEntity.class, new AABB(start, collide).m_82400_(width), (target) -> target != owner && target.m_6084_() && !target.m_7307_(owner));
        for (LivingEntity target : list) {
            AABB box = target.m_20191_();
            Vec3 center = new Vec3((box.minX + box.maxX) / 2.0, (box.minY + box.maxY) / 2.0, (box.minZ + box.maxZ) / 2.0);
            // A target counts if its centre lies within width plus half its own width of the beam,
            // e.g. 0.5 + 0.3 = 0.8.
            if (distanceToLine(center, start, collide) > width + target.m_20205_() / 2.0) continue;
            if (target instanceof Player player && player.m_7500_()) continue;
            this.hitEntity(target);
        }
        this.hitParticles(this.collidePosX, this.collidePosY, this.collidePosZ);
    }

    /**
     * Distance from point to the segment start–end; t is clamped to 0..1 so points past either end
     * measure to that end.
     */
    private static double distanceToLine(Vec3 point, Vec3 start, Vec3 end) {
        Vec3 line = end.m_82546_(start);
        double length = line.m_82556_();
        // A near-zero beam is measured as a point at start.
        if (length < 1.0E-6) return point.m_82554_(start);
        double t = Math.max(0.0, Math.min(1.0, point.m_82546_(start).dot(line) / length));
        return point.m_82554_(start.m_82549_(line.m_82490_(t)));
    }
}
