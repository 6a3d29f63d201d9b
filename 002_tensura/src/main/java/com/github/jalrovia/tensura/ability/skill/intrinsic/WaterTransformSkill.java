/*
 * Intrinsic skill for a water transformation. It follows the same flow as the space variant but
 * uses water magic, water particles and a water damage key. Holding it scales an attribute by
 * half, checks the magicule cost every 20 ticks, adds mastery every 60 and hits surrounding living
 * entities on every call. Learning it grants low-level water spiritual magic from the registry.
 * Mastering it with enough EP adds MAGIC_WATER_TRANSFORM to the entity's skill storage.
 */
package com.github.jalrovia.tensura.ability.skill.intrinsic;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.api.skills.event.UnlockSkillEvent;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.effect.template.Transformation;
import com.github.jalrovia.tensura.registry.particle.TensuraParticles;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class WaterTransformSkill extends Skill implements Transformation {
    /**
     * Fixed key for this skill's held attribute modifier.
     */
    private static final String TRANSFORM = "1214dfe2-208f-4ea6-abfc-9c8c7291eec3";

    public WaterTransformSkill() {
        super(SkillType.INTRINSIC);
        // -0.5 with MULTIPLY_TOTAL halves the attribute's final value while the skill is held, for
        // example 0.2 becomes 0.1.
        this.addHeldAttributeModifier(Attributes.f_22279_, TRANSFORM, -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance instance) {
        // Constant cost per check. It is reused as the magnitude argument of the damage source in
        // onHeld.
        return 30;
    }

    public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
        // Negative-mastery or temporary instances return before any magic is granted.
        if (instance.getMastery() < 0 || instance.isTemporarySkill())
            return;

        // Walks the full skill registry and keeps only spiritual magic entries.
        for (ManasSkill manasSkill : SkillAPI.getSkillRegistry().getValues()) {
            if (!(manasSkill instanceof SpiritualMagic skill)) continue;
            // Water elemental with a level id of at most 2: ids 0 to 2 pass, higher ids are
            // skipped.
            if (skill.getElemental() == MagicElemental.WATER && skill.getLevel().getId() <= 2) {
                // Players get a gold acquire message only for skills that learnSkill newly
                // accepted.
                if (SkillUtils.learnSkill(entity, skill) && entity instanceof Player player)
                    player.m_5661_(Component.m_237110_("tensura.skill.acquire", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
            }
        }
    }

    @Override
    public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
        // Mastery gives nothing unless EP is at least 400000.
        if (TensuraEPCapability.getEP(entity) < 400000)
            return;

        SkillStorage storage = SkillAPI.getSkillsFrom(entity);
        ManasSkill skill = ExtraSkills.MAGIC_WATER_TRANSFORM.get();
        ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
        // The unlocked instance is stored with mastery -100.
        manipulation.setMastery(-100);
        // A dark green notice is sent only on a successful add, and only to players.
        if (storage.learnSkill(manipulation) && entity instanceof Player player)
            player.m_5661_(Component.m_237110_("tensura.skill.learn_available", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int ticksHeld) {
        // The activation check comes first, so a failure stops the tick with no cost or effect.
        if (this.failedToActivate(entity, null)) return false;
        // Magicules are checked on ticks divisible by 20. A true result ends the hold by returning
        // false.
        if (ticksHeld % 20 == 0 && SkillHelper.outOfMagicule(entity, instance)) return false;

        // Ticks 60, 120 and so on add a mastery point. Tick 0 is excluded even though 0 % 60 == 0.
        if (ticksHeld % 60 == 0 && ticksHeld > 0)
            this.addMasteryPoint(instance, entity);

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12324_, SoundSource.PLAYERS, 1f, 1f);
        // The server-particle call below casts the level to ServerLevel, so this must run
        // server-side.
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, TensuraParticles.WATER_BUBBLE.get(), 1.0D);
        ((ServerLevel) entity.m_9236_()).m_8767_(TensuraParticles.WATER_EFFECT.get(), entity.m_20185_(), entity.m_20186_() + (double) entity.m_20206_() / 2, entity.m_20189_(), 10, 0.08, 0.08, 0.08,  0.15D);

        // Gathers living entities in the user's box inflated by 5 that pass the predicate's three
        // checks against the user.
        List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_( 5d), livingEntity -> !livingEntity.m_7306_(entity) && livingEntity.m_6084_() && !livingEntity.m_7307_(entity));
        if (!list.isEmpty()) {
            // The damage source is created only when targets exist and is shared by all of them.
            DamageSource damageSource = TensuraDamageSources.elementalAttack("tensura.water_attack", entity, this.magiculeCost(entity, instance), instance, true);
            for (LivingEntity target : list) {
                // Applies a 100-tick effect at amplifier 0 with every display flag off, re-applied
                // on each call.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0, false, false, false));
                // 2 damage per target per call. Over 20 calls of the hold, one target takes 40
                // before any reductions.
                target.m_6469_(damageSource, 2f);
            }
        }

        // True tells the caller the hold succeeded this tick.
        return true;
    }
}
