package com.github.jalrovia.tensura.entity.magic.breath;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

/**
 * A breath blown from its owner's mouth. It does not fly: every tick it sits at the owner's eyes,
 * lays its parts out along the owner's look up to its length, and hits whatever touches a part.
 * It lives only a few ticks unless the skill keeps renewing it, and goes away with its owner.
 */
public class BreathEntity extends TensuraProjectile {
    private static final int PART_COUNT = 5;
    public final BreathPart[] parts;

    public BreathEntity(EntityType<? extends Projectile> entityType, Level level) {
        super(entityType, level);
        this.life = 5;
        this.parts = new BreathPart[PART_COUNT];
        for (int i = 0; i < PART_COUNT; i++) {
            // Parts grow outward: 1.0, 1.5, 2.0, 2.5 and 3.0 blocks.
            this.parts[i] = new BreathPart(this, "breath_" + i, 1.0F + i * 0.5F, 1.0F + i * 0.5F);
        }
    }

    /**
     * How far the breath reaches from the owner's eyes.
     */
    public float getLength() {
        return 10.0F;
    }

    public boolean shouldDiscardInWater() {
        return false;
    }

    public boolean shouldDiscardInLava() {
        return false;
    }

    public boolean isMultipartEntity() {
        return true;
    }

    public PartEntity<?>[] getParts() {
        return this.parts;
    }

    /**
     * Client-side particles of the breath; subclasses blow their own.
     */
    public void spawnParticle() {
    }

    public void m_8119_() {
        Entity owner = this.m_37282_();
        // Removed with its owner; the client only stops ticking it.
        if (owner == null || !owner.m_6084_()) {
            if (!this.f_19853_.f_46443_) this.m_146870_();
            return;
        }
        this.m_20256_(Vec3.f_82478_);
        // Pinned just below the owner's eyes and turned with them before the base tick.
        this.m_146884_(owner.m_146892_().m_82520_(0.0, -0.2, 0.0));
        this.m_146922_(owner.m_146908_());
        this.m_146926_(owner.m_146909_());
        super.m_8119_();
        if (this.m_213877_()) return;
        Vec3 look = owner.m_20154_().m_82541_();
        for (int i = 0; i < this.parts.length; i++) {
            // Parts are spaced evenly to the tip: length 10 puts them at 2, 4, 6, 8 and 10.
            double distance = this.getLength() * (i + 1) / this.parts.length;
            Vec3 pos = this.m_20182_().m_82549_(look.m_82490_(distance));
            // Lowered by half the part's height so each part is centred on the look line.
            this.parts[i].m_6034_(pos.f_82479_, pos.f_82480_ - this.parts[i].m_20206_() / 2.0, pos.f_82481_);
        }
        // The client only shows particles; all hits happen on the server.
        if (this.f_19853_.f_46443_) {
            this.spawnParticle();
            return;
        }
        for (BreathPart part : this.parts) {
            List<Entity> list = this.f_19853_.m_6249_(owner, part.m_20191_(), this::m_5603_);
            for (Entity target : list) {
                // Its own body and parts fall inside the boxes and are never hit.
                if (target == this || target instanceof BreathPart) continue;
                // A target inside several parts' boxes is passed here once for each of them.
                this.m_5790_(new EntityHitResult(target));
            }
        }
    }

    /**
     * Breath parts do the hitting, so the flight's own ray never hits anything.
     */
    protected void m_5790_(EntityHitResult result) {
        this.hitEntity(result.m_82443_());
    }
}
