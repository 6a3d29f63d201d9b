/*
 * A unique skill that mixes passive and active effects. While toggled on, each tick gives
 * Inspiration to allies within 15 blocks that are not the user's subordinates. While isInSlot
 * holds, it gives a roughly 25% chance to dodge direct attacks and most projectiles. Pressing the
 * skill runs one of three helpers from other skill classes, chosen by the current mode. Toggling
 * on and off passes a fixed UUID to ThoughtAccelerationSkill.onToggle.
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.ability.skill.common.ThoughtCommunicationSkill;
import com.github.jalrovia.tensura.ability.skill.extra.ThoughtAccelerationSkill;
import com.github.jalrovia.tensura.ability.skill.intrinsic.CharmSkill;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class CommanderSkill extends Skill {
    /**
     * The same constant goes to both the toggle-on and toggle-off calls, so both calls use one
     * matching key.
     */
    protected static final UUID ACCELERATION = UUID.fromString("7e146680-f7ea-4f90-a68e-a414b9ac3971");

    public CommanderSkill() {
        super(SkillType.UNIQUE);
    }

    @Override
    public double getObtainingEpCost() {
        return 20000;
    }

    @Override
    public double learningCost() {
        return 10000;
    }

    @Override
    public int modes() {
        return 3;
    }

    @Override
    public int nextMode(LivingEntity entity, TensuraSkillInstance skillInstance, boolean reverse) {
        // Modes cycle through 1 to 3 and wrap at both ends. Going forward, 3 becomes 1; going in
        // reverse, 1 becomes 3; otherwise the mode moves by one, so 2 becomes 3 going forward.
        if (reverse) return skillInstance.getMode() == 1 ? 3 : skillInstance.getMode() - 1;
        return skillInstance.getMode() == 3 ? 1 : skillInstance.getMode() + 1;
    }

    @Override
    public Component getModeName(int mode) {
        MutableComponent name = switch (mode) {
            case 1 -> Component.m_237115_("tensura.skill.mode.commander.movement_communication");
            case 2 -> Component.m_237115_("tensura.skill.mode.commander.targeting_communication");
            case 3 -> Component.m_237115_("tensura.skill.mode.commander.thought_domination");
            // Any mode outside 1 to 3 gets an empty name instead of an exception.
            default -> Component.m_237119_();
        };
        return name;
    }

    @Override
    public boolean canBeToggled(ManasSkillInstance instance, LivingEntity entity) {
        // Toggling is allowed whenever mastery is zero or above.
        return instance.getMastery() >= 0;
    }

    @Override
    public boolean canTick(ManasSkillInstance instance, LivingEntity entity) {
        return instance.isToggled();
    }

    @Override
    public void onTick(ManasSkillInstance instance, LivingEntity entity) {
        // Allies within 15 blocks receive Inspiration
        List<LivingEntity> inspirationTargets = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_(15.0D),
                (living) -> !living.m_7306_(entity) && living.m_6084_() && living.m_7307_(entity));
        // With no matching entities, the tick ends before the mastery check runs.
        if (inspirationTargets.isEmpty()) return;
        int lvl = 0;
        // The amplifier is 0 before mastery and 2 after, which shows as effect level III.
        if (instance.isMastered(entity)) lvl = 2;
        for (LivingEntity living : inspirationTargets){
            // Subordinates are skipped, so only allies not ranked under the user get the effect.
            if (SkillHelper.isSubordinate(living, entity)) continue;
            // Lasts 240 ticks at the amplifier chosen above. The three false flags make it
            // non-ambient, hide its particles and hide its icon. The user is recorded as the
            // effect's source.
            living.m_147207_(new MobEffectInstance(TensuraMobEffects.INSPIRATION.get(), 240, lvl, false,false, false), entity);
        }
    }

    @Override
    public void onBeingDamaged(ManasSkillInstance instance, LivingAttackEvent event) {
        // Stops if an earlier handler has already cancelled the attack.
        if (event.isCanceled()) return;
        LivingEntity target = event.getEntity();

        if (!isInSlot(target)) return;

        DamageSource source = event.getSource();
        if (source.m_19378_() || source.m_19387_()) return;

        // Only direct attacks can be dodged, with a 25% chance
        if (source.m_7640_() == null || source.m_7640_() != source.m_7639_()) return;
        // The random float is in [0, 1), so the dodge happens only when it is 0.25 or less, about
        // one time in four.
        if (target.m_217043_().m_188501_() > 0.25F) return;

        target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 2.0F, 1.0F);
        event.setCanceled(true);

        // This check runs after the sound has played, so a negated dodge still plays the sound,
        // but the attack goes through.
        if (SkillUtils.canNegateDodge(target, source)) event.setCanceled(false);
    }

    @Override
    public void onProjectileHit(ManasSkillInstance instance, LivingEntity target, ProjectileImpactEvent event) {
        if (!isInSlot(target)) return;
        Projectile projectile = event.getProjectile();
        // Projectiles marked as always hitting skip the roll. Unlike melee, there is no check here
        // for direct attacks.
        if (SkillUtils.isProjectileAlwaysHit(projectile)) return;

        if (target.m_217043_().m_188501_() > 0.25F) return;
        target.m_9236_().m_6263_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), SoundEvents.f_12318_, SoundSource.PLAYERS, 2.0F, 1.0F);
        event.setCanceled(true);
    }

    @Override
    public void onPressed(ManasSkillInstance instance, LivingEntity living) {
        // Modes other than 1 to 3 do nothing when pressed.
        switch (instance.getMode()) {
            case 1 -> ThoughtCommunicationSkill.movementBehaviour(instance, living);
            case 2 -> ThoughtCommunicationSkill.targetingBehaviour(instance, living);
            case 3 -> CharmSkill.charm(instance, living);
        }
    }

    @Override
    public void onToggleOn(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, true);
    }

    @Override
    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        ThoughtAccelerationSkill.onToggle(instance, entity, ACCELERATION, false);
    }
}
