/*
 * A breath projectile that lights ordinary fire where its owner's aim meets blocks and sets fire
 * to the entities it hits. Each m_8119_ call with m_5776_ false runs placeFire, which casts three
 * randomly spread rays from the owner. It places fire in front of each struck block whose cell
 * passes a block-state check. m_5790_ calls m_20254_(10) on the target and deals flame-breath
 * damage tagged with the skill and MP cost. spawnParticle sprays red-fire particles ahead of the
 * owner, and it and placeFire do nothing without an owner.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class FlameBreathProjectile extends BreathEntity {
    public FlameBreathProjectile(EntityType<? extends FlameBreathProjectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public FlameBreathProjectile(Level level, LivingEntity entity) {
        // Goes through the registry-type constructor so m_20242_(true) applies, then passes the
        // caster to m_5602_.
        this((EntityType<? extends FlameBreathProjectile>) TensuraEntityTypes.FLAME_BREATH.get(), level);
        this.m_5602_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.m_5776_()) this.placeFire();
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_();
        // Applied to any entity, living or not, and before the damage call.
        entity.m_20254_(10);
        // The source is built from this projectile and m_37282_ as is, with no living-owner check,
        // then given the MP cost and skill.
        entity.m_6469_(DamageSourceHelper.addSkillAndCost(TensuraDamageSources.flameBreath(this, this.m_37282_()),
                this.getMpCost(), getSkill()), getDamage());
    }

    public void placeFire() {
        // No owner means no ray origin; the game rule then decides whether any block may change.
        if (this.m_37282_() == null) return;
        if (!TensuraGameRules.canSkillGrief(this.m_9236_())) return;
        // About 0.2618 radians. Each random factor r in [0,1) gives an angle of r*2*range - range,
        // within ±15 degrees; r = 0.25 gives -7.5 degrees.
        float range = 15 * (float) (Math.PI / 180);
        for (int i = 0; i < 3; i++) {
            Vec3 cast = this.m_37282_().m_20154_().m_82541_().m_82496_(this.m_9236_().f_46441_.m_188501_() * range * 2.0F - range)
                    .m_82524_(this.m_9236_().f_46441_.m_188501_() * range * 2.0F - range);
            HitResult hitResult = this.m_9236_().m_45547_(new ClipContext(this.m_37282_().m_146892_(), this.m_37282_().m_146892_().m_82549_(cast.m_82490_(this.getLength())),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                // Backing off half of cast from the hit point lands in the cell before the struck
                // face. For example, a hit at x = 10.0 with cast (1,0,0) gives 9.5, which is in
                // block 9.
                Vec3 pos = hitResult.m_82450_().m_82546_(cast.m_82490_(0.5));
                BlockPos blockPos = new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                // Only cells whose current state passes m_60795_ are changed. The Pre event can
                // still cancel, and Post fires only after m_46597_.
                if (this.m_9236_().m_8055_(blockPos).m_60795_()) {
                    SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(this.m_37282_(), getSkill(), blockPos);
                    if (!MinecraftForge.EVENT_BUS.post(preGrief)) {
                        // BaseFireBlock.m_49245_ picks the fire state from the level and this
                        // position.
                        this.m_9236_().m_46597_(blockPos, BaseFireBlock.m_49245_(this.m_9236_(), blockPos));
                        MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(this.m_37282_(), getSkill(), blockPos));
                    }
                }
            }
        }
    }

    @Override
    public void spawnParticle() {
        if (!(this.m_37282_() instanceof LivingEntity owner)) return;
        Vec3 rotation = owner.m_20154_().m_82541_();
        Vec3 pos = owner.m_20182_().m_82549_(rotation.m_82490_(1.6));
        double x = pos.f_82479_;
        double y = pos.f_82480_ + (owner.m_20192_() * 0.90f);
        double z = pos.f_82481_;
        double speed = owner.m_217043_().m_188500_() * 0.35 + .35;
        // Uses the same spread as the black-flame breath: twenty particles, each within ±0.15 of
        // the origin, speed in [0.35, 0.70), and direction within about 19.5 degrees of rotation.
        for (int i = 0; i < 20; i++) {
            double ox = Math.random() * .3 -.15;
            double oy = Math.random() * .3 - .15;
            double oz = Math.random() * .3 -.15;
            Vec3 randomVec = new Vec3(Math.random() - .5, Math.random() - .5, Math.random() - .5).m_82541_();
            Vec3 result = rotation.m_82490_(3).m_82549_(randomVec).m_82541_().m_82490_(speed);
            owner.m_9236_().m_7106_(TensuraParticles.RED_FIRE.get(), x + ox, y + oy, z + oz, result.f_82479_, result.f_82480_, result.f_82481_);
        }
    }
}
