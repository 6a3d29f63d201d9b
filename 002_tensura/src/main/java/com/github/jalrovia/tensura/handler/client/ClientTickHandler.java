/*
 * Runs client-side per-tick work for players and living entities. A player tick forwards to
 * FearEffect.onClientTick, and a living tick draws BLACK_FIRE particles at both hands of an entity
 * that has BLACK_FLAME toggled. getArmPosition finds each hand's position by reading the arm
 * angles on the entity's humanoid renderer model. It then passes them through transform3rdPerson
 * and rotateRoll, which turn a fixed hand offset into a world position. spawnParticle scatters
 * particles on a small sphere around each point.
 */
package com.github.jalrovia.tensura.handler.client;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.effect.FearEffect;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class ClientTickHandler {
    /**
     * Radius of the sphere around a hand point on which spawnParticle places particles; direction
     * is a unit vector, so each particle lands exactly 0.2 blocks from pos.
     */
    private static final float PARTICLE_SIZE = 0.2f;

    @SubscribeEvent
    public static void clientTick(TickEvent.PlayerTickEvent e) {
        // Returning on END means the work runs once per tick, in the START phase only.
        if (e.phase == TickEvent.Phase.END) return;
        if (e.side.isServer()) return;

        Player player = e.player;
        // Players for whom m_5833_ is true get no fear handling.
        if (player.m_5833_()) return;
        FearEffect.onClientTick(player, 10);
    }

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent e) {
        LivingEntity entity = e.getEntity();
        // Only entities whose f_19853_ has f_46443_ set go on, since the arm lookups below go
        // through the client's render dispatcher.
        if (!entity.f_19853_.f_46443_) return;
        if (SkillUtils.isSkillToggled(entity, ExtraSkills.BLACK_FLAME.get())) {
            // Both hand points are lifted by 0.1 on y before particles are spawned there.
            Vec3 right = getArmPosition(entity, HumanoidArm.RIGHT).m_82520_(0, 0.1f, 0);
            Vec3 left = getArmPosition(entity, HumanoidArm.LEFT).m_82520_(0, 0.1f, 0);
            spawnParticle(entity.f_19853_, left, TensuraParticles.BLACK_FIRE.get());
            spawnParticle(entity.f_19853_, right, TensuraParticles.BLACK_FIRE.get());
        }
    }

    public static void spawnParticle(Level level, Vec3 pos, ParticleOptions options) {
        int count = Math.round(2);
        for (int i = 0; i < count; i++) {
            double theta = RandomSource.m_216327_().m_188500_() * Math.PI * 2; // Random angle between 0 and 2π
            double phi = RandomSource.m_216327_().m_188500_() * Math.PI; // Random angle between 0 and π

            // Spherical to Cartesian: sin²φ(cos²θ+sin²θ)+cos²φ = 1, so the vector has unit length;
            // e.g. φ=π/2, θ=0 gives (1,0,0), and the particle sits at pos+(0.2,0,0).
            Vec3 direction = new Vec3(Math.sin(phi) * Math.cos(theta), Math.sin(phi) * Math.sin(theta), Math.cos(phi));

            // Scale the direction to the desired size
            Vec3 start = pos.m_82549_(direction.m_82490_(PARTICLE_SIZE));

            level.m_6493_(options, true, start.f_82479_, start.f_82480_, start.f_82481_, 0, 0, 0);
        }
    }

    public static Vec3 getArmPosition(LivingEntity entity, HumanoidArm arm) {
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderDispatcher dispatcher = mc.m_91290_();
        EntityRenderer<?> renderer = dispatcher.m_114382_(entity);
        // Only a LivingEntityRenderer whose model is a HumanoidModel has arm parts to read; any
        // other renderer gets Vec3.f_82478_ from the fallback below.
        if (renderer instanceof LivingEntityRenderer<?, ?> living &&
                living.m_7200_() instanceof HumanoidModel<?> humanoid)
            return switch (arm) {
                // Both arms start from the same local offset (0, -0.7, 0) and differ only in which
                // model part supplies the angles and which side transform3rdPerson shifts to.
                case RIGHT -> transform3rdPerson(new Vec3(0d, -0.7d, 0d),
                        new Vec3(humanoid.f_102811_.f_104203_, humanoid.f_102811_.f_104204_, humanoid.f_102811_.f_104205_),
                        entity, HumanoidArm.RIGHT, mc.getPartialTick());
                case LEFT -> transform3rdPerson(new Vec3(0d, -0.7d, 0d),
                        new Vec3(humanoid.f_102812_.f_104203_, humanoid.f_102812_.f_104204_, humanoid.f_102812_.f_104205_),
                        entity, HumanoidArm.LEFT, mc.getPartialTick());
            };
        return Vec3.f_82478_;
    }

    /**
     * Applies the arm angles negated in z, x, y order, shifts into body space, turns by the body
     * angle and adds the entity position. The side shift is 0.0586 × ∓6 = ∓0.3516 (right negative,
     * left positive). Height is 1.3, or 1.0 when m_6144_ is true, unless the entity is a Player
     * whose m_150110_().f_35935_ is set. 0.017453292 is π/180, turning the degree value taken from
     * f_20884_ and f_20883_ with partialTicks into radians.
     */
    private static Vec3 transform3rdPerson(Vec3 pos, Vec3 angles, LivingEntity entity, HumanoidArm arm, float partialTicks) {
        return rotateRoll((pos), (float) -angles.f_82481_)
                .m_82496_((float) -angles.f_82479_)
                .m_82524_((float) -angles.f_82480_)
                .m_82520_(0.0586f * (arm == HumanoidArm.RIGHT ? -6 : 6), 1.3f - (entity.m_6144_() &&
                        !(entity instanceof Player player && player.m_150110_().f_35935_) ? 0.3f : 0), -0.05f)
                .m_82524_(-Mth.m_14179_(partialTicks, entity.f_20884_, entity.f_20883_) * 0.017453292F)
                .m_82520_(Mth.m_14139_(partialTicks, entity.f_19790_, entity.m_20185_()), Mth.m_14139_(partialTicks, entity.f_19791_, entity.m_20186_()),
                        Mth.m_14139_(partialTicks, entity.f_19792_, entity.m_20189_()));
    }

    /**
     * Rotates pos about the z axis by roll radians, leaving z as is; e.g. (0, -0.7, 0) with roll
     * π/2 has cos 0 and sin 1, so x = 0.7 and y = 0.
     */
    private static Vec3 rotateRoll(Vec3 pos, float roll) {
        float cos = Mth.m_14089_(roll);
        float sin = Mth.m_14031_(roll);
        double x = pos.f_82479_ * cos - pos.f_82480_ * sin;
        double y = pos.f_82480_ * cos + pos.f_82479_ * sin;
        double z = pos.f_82481_;
        return new Vec3(x, y, z);
    }
}
