/*
 * Defines a two-mode extra skill that toggles between its modes through nextMode. In mode 1, each
 * press spends magicules and fires one heat sphere projectile. In mode 2, holding the skill
 * damages living entities within 5 blocks of the caster on every held tick. The magicule cost
 * depends on the mode.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.entity.magic.skill.HeatSphereProjectile;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.RequestFxSpawningPacket;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.network.PacketDistributor;

public class HeatWaveSkill extends Skill {
    public HeatWaveSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public double learningCost() {
        return 200;
    }

    @Override
    public int modes() {
        return 2;
    }

    @Override
    public int nextMode(LivingEntity livingEntity, TensuraSkillInstance skillInstance, boolean reverse) {
        // The reverse flag is ignored because there are only two modes; mode 1 goes to 2, and any
        // other value, including 2, goes back to 1.
        return skillInstance.getMode() == 1 ? 2 : 1;
    }

    @Override
    public Component getModeName(int mode) {
        MutableComponent component = switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.heat_wave.sphere");
            case 2 -> Component.m_237115_("tensura.skill.mode.heat_wave.storm");
            // An unknown mode gets an empty component rather than null.
            default -> Component.m_237119_();
        };
        return component;
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance){
        return switch (instance.getMode()) {
            case 1 -> 40;
            case 2 -> 20;
            default -> 0;
        };
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int heldTicks) {
        if (instance.getMode() != 2) return false;
        // Magicules are only checked on ticks divisible by 15 (0, 15, 30…), so the storm keeps
        // running between checks without one.
        if (heldTicks % 15 == 0 && SkillHelper.outOfMagicule(entity, instance)) return false;
        // The heldTicks > 0 test skips tick 0, so mastery points come at ticks 100, 200 and so on.
        if (heldTicks % 100 == 0 && heldTicks > 0) addMasteryPoint(instance, entity);

        float range = 5;
        // The expanded box only gathers candidates; the filter then keeps those within a real
        // distance of 5 and drops the caster and any entity for which m_5825_ is true.
        entity.f_19853_.m_45976_(LivingEntity.class, entity.m_20191_().m_82400_(range)).stream()
                .filter(target -> !target.m_7306_(entity) && !target.m_5825_() && target.m_20270_(entity) <= range)
                .forEach(target -> {
                    target.m_6469_(sourceWithMP(TensuraDamageSources.heatWave(entity), entity, instance), 5);
                    target.m_20254_(10);
                });
        entity.f_19853_.m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11936_, SoundSource.PLAYERS, 1, 1);
        // The effect request goes to the caster and to every client tracking it, once for each
        // held tick.
        TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> entity), new RequestFxSpawningPacket(new ResourceLocation("tensura:heat_storm"), entity.m_19879_(), 0, 1, 0, true));
        return true;
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        if (instance.getMode() != 1) return;
        if (SkillHelper.outOfMagicule(entity, instance)) return;
        // A mastery point is added only after the magicule check passes, once per press.
        addMasteryPoint(instance, entity);

        HeatSphereProjectile sphere = new HeatSphereProjectile(entity.m_9236_(), entity);
        sphere.setDamage(30);
        sphere.setSpeed(1);
        sphere.setEffectRange(2.5f);
        sphere.setBurnTicks(20);
        sphere.m_20242_(true);
        // The mode is 1 here, so the sphere is given a cost of 40.
        sphere.setMpCost(magiculeCost(entity, instance));
        sphere.setSkill(instance);
        sphere.setPosAndShoot(entity);
        entity.m_9236_().m_7967_(sphere);
        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11896_, SoundSource.PLAYERS, 1, 1);
    }
}
