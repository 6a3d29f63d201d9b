/*
 * Poison breath that damages, poisons and pushes living targets it hits, while on the server it
 * may also clear tagged blocks ahead of its owner. m_8119_ runs the inherited tick and then
 * removeFire when m_5776_() is false. removeFire needs a non-null owner and the canSkillGrief
 * rule. It casts three jittered rays from the owner and removes qualifying blocks at their hits.
 * spawnParticle emits a cone of poison particles ahead of a living owner.
 */
package com.github.jalrovia.tensura.entity.magic.breath;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

public class PoisonousBreathProjectile extends BreathEntity {

    public PoisonousBreathProjectile(EntityType<? extends PoisonousBreathProjectile> entityType, Level level) {
        super(entityType, level);
        this.m_20242_(true);
    }

    public PoisonousBreathProjectile(Level level, LivingEntity entity) {
        this(TensuraEntityTypes.POISONOUS_BREATH.get(), level);
        this.m_5602_(entity);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.f_19853_.m_5776_()) removeFire();
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity entity = result.m_82443_();
        if (entity instanceof LivingEntity livingEntity) {
            // No harm is done to targets for which the owner's m_7307_ is true; without a living
            // owner this check is skipped.
            if (m_37282_() instanceof LivingEntity attacker && attacker.m_7307_(entity)) return;
            entity.m_6469_(DamageSourceHelper.addSkillAndCost(TensuraDamageSources.poisonousBreath(this, m_37282_()), getMpCost(), getSkill()), getDamage());
            // The poison, with arguments 200 and 0, is applied whatever m_6469_ returned.
            SkillHelper.checkThenAddEffectSource(livingEntity, m_37282_(), TensuraMobEffects.FATAL_POISON.get(), 200, 0, true, true, true);
            if (entity.m_6060_()) entity.m_20095_();
            // Push strength 0.2 from the owner's m_146892_ position; skipped when there is no
            // owner.
            if (m_37282_() != null) SkillHelper.pushBackFromPos(new BlockPos(m_37282_().m_146892_()), entity, 0.2F);
        }
    }

    public void removeFire() {
        if (m_37282_() == null) return;
        if (!TensuraGameRules.canSkillGrief(m_9236_())) return;
        // The arc is 15 degrees. Each random factor in [0,1) maps to an angle in [-arc, arc); for
        // example, 0.5 gives 0 and 0 gives -15 degrees. The rays therefore fan within 30 degrees
        // of the owner's m_20154_() direction.
        float arc = (float) Math.PI / 12;
        for (int i = 0; i < 3; i++) {
            Vec3 target = m_37282_().m_20154_().m_82541_()
                    .m_82496_(m_9236_().f_46441_.m_188501_() * arc * 2.0f - arc)
                    .m_82524_(m_9236_().f_46441_.m_188501_() * arc * 2.0f - arc);

            // Each ray reaches getLength() out from m_146892_, stops at block colliders and
            // ignores fluids.
            HitResult result = m_9236_().m_45547_(new ClipContext(
                    m_37282_().m_146892_(),
                    m_37282_().m_146892_().m_82549_(target.m_82490_(getLength())),
                    ClipContext.Block.COLLIDER,
                    ClipContext.Fluid.NONE,
                    this
            ));
            if (result.m_6662_() == HitResult.Type.BLOCK) {
                // Stepping back 0.5 along the ray moves from the struck face into the cell the ray
                // came from; that cell is tested and cleared.
                Vec3 fire = result.m_82450_().m_82546_(target.m_82490_(0.5));
                BlockPos firePos = new BlockPos(fire.f_82479_, fire.f_82480_, fire.f_82481_);
                if (m_9236_().m_8055_(firePos).m_204336_(BlockTags.f_13076_)) {
                    SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(m_37282_(), this.getSkill(), firePos);
                    // A cancelled Pre event leaves the block in place; Post is posted only after
                    // m_7471_ runs.
                    if (!MinecraftForge.EVENT_BUS.post(preGrief)) {
                        m_9236_().m_7471_(firePos, false);
                        MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(m_37282_(), this.getSkill(), firePos));
                    }
                }
            }
        }
    }

    @Override
    public void spawnParticle() {
        if (!(m_37282_() instanceof LivingEntity living)) return;
        Vec3 vec3 = living.m_20154_().m_82541_();
        Vec3 startPos = living.m_20182_().m_82549_(vec3.m_82490_(1.6));
        final double x = startPos.f_82479_;
        final double y = startPos.f_82480_+living.m_20192_()*0.9F;
        final double z = startPos.f_82481_;
        // speedFac lies in [0.35, 0.70).
        final double speedFac = living.m_217043_().m_188500_() * 0.35 + 0.35;
        for (int i = 0; i <20; i++){
            double box = 0.3;
            double half = box*0.5D;
            // Spawn points sit within ±0.15 on each axis of a start 1.6 ahead of the owner, raised
            // by 0.9 of m_20192_().
            double offsetX = Math.random() * box - half;
            double offsetY = Math.random() * box - half;
            double offsetZ = Math.random() * box - half;

            Vec3 rand = new Vec3(Math.random()-0.5, Math.random()-0.5, Math.random()-0.5).m_82541_();;
            // The look vector is weighted by 3 against a random unit vector before normalising.
            // This keeps each particle within about 19.5 degrees, asin of 1/3, of the look
            // direction.
            Vec3 finalSpeed = vec3.m_82490_(3.0).m_82549_(rand).m_82541_().m_82490_(speedFac);
            // About three in four particles use POISON_EFFECT; the rest use POISON_BUBBLE.
            living.m_9236_().m_7106_(Math.random()<0.75 ? TensuraParticles.POISON_EFFECT.get() : TensuraParticles.POISON_BUBBLE.get(), x + offsetX, y + offsetY, z + offsetZ, finalSpeed.f_82479_, finalSpeed.f_82480_, finalSpeed.f_82481_);
        }
    }
}
