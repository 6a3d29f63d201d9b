/*
 * A breath projectile that sets black fire where its owner's aim meets blocks, and burns and
 * damages the entities it hits. On each m_8119_ call with m_5776_ false, placeFire casts three
 * rays, each turned by random angles from the owner's view vector, and places black fire in front
 * of each block they strike. m_5790_ applies BLACK_BURN to living targets and deals split
 * elemental damage that carries the skill and MP cost. spawnParticle sprays black-fire particles
 * ahead of the owner. Both fire placement and particles need an owner and do nothing without one.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.block.BlackFireBlock;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class BlackFlameBreathProjectile extends BreathEntity{
    public BlackFlameBreathProjectile(EntityType<? extends BlackFlameBreathProjectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public BlackFlameBreathProjectile(Level level, LivingEntity entity) {
        // Reuses the registry-type constructor so m_20242_(true) still applies, then hands the
        // caster to m_5602_.
        this((EntityType<? extends BlackFlameBreathProjectile>) TensuraEntityTypes.BLACK_FLAME_BREATH.get(), level);
        this.m_5602_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Fire placement runs only after the base tick and only when m_5776_ is false.
        if (!this.f_19853_.m_5776_()) this.placeFire();
    }

    @Override
    protected void m_5790_(EntityHitResult entityHitResult) {
        Entity entity = entityHitResult.m_82443_();
        // Only living targets get the effect; 200, 0 and the three flags go to SkillHelper
        // unchanged, while non-living entities still take the damage below.
        if (entity instanceof  LivingEntity living) SkillHelper.checkThenAddEffectSource(living, this.m_37282_(), TensuraMobEffects.BLACK_BURN.get(), 200, 0, true, true, true);

        entity.m_146868_(true);
        DamageSource damageSource = TensuraDamageSources.BLACK_FLAME;
        // Falls back to the shared BLACK_FLAME source when m_37282_ is null or not living, so
        // damage is still dealt without a living owner.
        if (this.m_37282_() instanceof LivingEntity owner) damageSource = TensuraDamageSources.blackFlame(owner);
        // The source carries getMpCost() and getSkill(); 0.9f and getDamage() are passed straight
        // to DamageSourceHelper.
        DamageSourceHelper.dealSplitElementalDamage(entity, DamageSourceHelper.addSkillAndCost(damageSource, getMpCost(), getSkill()),
                0.9f, getDamage());
    }

    public void placeFire() {
        // Every ray starts at the owner, so no owner means no fire, and the game rule can switch
        // off all block changes.
        if (this.m_37282_() == null) return;
        if (!TensuraGameRules.canSkillGrief(this.f_19853_)) return;
        // This is 15 degrees in radians, about 0.2618. A random r in [0,1) maps to r*2*range -
        // range, which lies within ±15 degrees; for example, r = 0.75 gives +7.5 degrees.
        float range = 15 * (float) (Math.PI / 180);
        for (int i = 0; i < 3; i++) {
            // Two independent random angles are applied to the normalised m_20154_ vector, so each
            // of the three rays gets its own spread.
            Vec3 cast = this.m_37282_().m_20154_().m_82541_().m_82496_(this.f_19853_.f_46441_.m_188501_() * range * 2.0F - range)
                    .m_82524_(this.f_19853_.f_46441_.m_188501_() * range * 2.0F - range);
            // The ray runs from the owner's m_146892_ along cast, scaled by getLength(); it stops
            // at block colliders and ignores fluids.
            HitResult hitResult = this.f_19853_.m_45547_(new ClipContext(this.m_37282_().m_146892_(), this.m_37282_().m_146892_().m_82549_(cast.m_82490_(this.getLength())),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
            if (hitResult.m_6662_() == HitResult.Type.BLOCK) {
                // Stepping back half of cast moves from the hit point on the block face into the
                // cell in front of it. For example, a hit at x = 10.0 with cast (1,0,0) gives 9.5,
                // which is in block 9.
                Vec3 pos = hitResult.m_82450_().m_82546_(cast.m_82490_(0.5));
                BlockPos blockPos = new BlockPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
                // Placement needs BlackFireBlock's own check first, then the Pre event; a
                // cancelled post returns true and skips the change, and Post fires only after the
                // block is set.
                if (BlackFireBlock.canBePlacedAt(this.f_19853_, blockPos)) {
                    SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(this.m_37282_(), getSkill(), blockPos);
                    if (!MinecraftForge.EVENT_BUS.post(preGrief)) {
                        this.f_19853_.m_46597_(blockPos, TensuraBlocks.BLACK_FIRE.get().m_49966_());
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
        // Each call spawns twenty particles. Each starts within ±0.15 of a point 1.6 ahead of the
        // owner and 0.9 of m_20192_ up, and all share one speed in [0.35, 0.70).
        for (int i = 0; i < 20; i++) {
            double ox = Math.random() * .3 -.15;
            double oy = Math.random() * .3 - .15;
            double oz = Math.random() * .3 -.15;
            Vec3 randomVec = new Vec3(Math.random() - .5, Math.random() - .5, Math.random() - .5).m_82541_();
            // Adding a random unit vector to three times rotation keeps each direction within
            // asin(1/3), about 19.5 degrees, of rotation before it is rescaled to speed.
            Vec3 result = rotation.m_82490_(3).m_82549_(randomVec).m_82541_().m_82490_(speed);
            owner.m_9236_().m_7106_(TensuraParticles.BLACK_FIRE.get(), x + ox, y + oy, z + oz, result.f_82479_, result.f_82480_, result.f_82481_);
        }
    }

}
