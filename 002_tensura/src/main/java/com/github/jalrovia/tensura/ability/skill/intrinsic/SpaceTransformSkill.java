/*
 * Intrinsic skill for a space transformation. While it is held, it lowers an attribute, charges
 * magicules, builds mastery, shows effects and harms nearby living entities on every call.
 * Learning it grants the low-level space spiritual magic from the skill registry. Mastering it
 * unlocks a follow-up extra skill when the entity has enough EP. The pace of onHeld comes from
 * ticksHeld: the cost check runs every 20 ticks and a mastery point is added every 60.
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
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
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

public class SpaceTransformSkill extends Skill implements Transformation {
    /**
     * Fixed key that the held attribute modifier is registered under.
     */
    private static final String TRANSFORM = "515d42b2-565f-4201-80c7-b5a60e288b02";

    public SpaceTransformSkill() {
        super(SkillType.INTRINSIC);
        // MULTIPLY_TOTAL with -0.5 scales the attribute's total by 1 + (-0.5) = 0.5, so a value of
        // 0.1 becomes 0.05 while the skill is held.
        this.addHeldAttributeModifier(Attributes.f_22279_, TRANSFORM, -0.5, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance instance) {
        // Flat cost, whatever the entity or instance. onHeld also passes this value into the
        // damage source.
        return 30;
    }

    public void onLearnSkill(ManasSkillInstance instance, LivingEntity entity, UnlockSkillEvent event) {
        // Instances with negative mastery and temporary instances grant nothing.
        if (instance.getMastery() < 0 || instance.isTemporarySkill())
            return;

        // Scans every registered skill, so any space spiritual magic added to the registry is
        // picked up without changes here.
        for (ManasSkill manasSkill : SkillAPI.getSkillRegistry().getValues()) {
            if (!(manasSkill instanceof SpiritualMagic skill)) continue;
            // Only the lowest levels qualify: a level id of 2 passes, and 3 is skipped.
            if (skill.getElemental() == MagicElemental.SPACE && skill.getLevel().getId() <= 2) {
                // The gold message is sent only when learnSkill reports success and the entity is
                // a player, so skills that are not granted stay silent.
                if (SkillUtils.learnSkill(entity, skill) && entity instanceof Player player)
                    player.m_5661_(Component.m_237110_("tensura.skill.acquire", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
            }
        }
    }

    @Override
    public void onSkillMastered(ManasSkillInstance instance, LivingEntity entity) {
        // Below 400000 EP, mastering does nothing. Reaching the threshold later does not call this
        // method again.
        if (TensuraEPCapability.getEP(entity) < 400000)
            return;

        SkillStorage storage = SkillAPI.getSkillsFrom(entity);
        ManasSkill skill = ExtraSkills.MAGIC_SPACE_TRANSFORM.get();
        ManasSkillInstance manipulation = new TensuraSkillInstance(skill);
        // The new instance of MAGIC_SPACE_TRANSFORM starts at mastery -100 rather than the
        // default.
        manipulation.setMastery(-100);
        // The "learn_available" notice goes out only if the storage accepted the instance and the
        // entity is a player.
        if (storage.learnSkill(manipulation) && entity instanceof Player player)
            player.m_5661_(Component.m_237110_("tensura.skill.learn_available", skill.getName()).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.DARK_GREEN)), false);
    }

    public boolean onHeld(ManasSkillInstance instance, LivingEntity entity, int ticksHeld) {
        // Checked on every call, before any cost or effect.
        if (this.failedToActivate(entity, null)) return false;
        // The magicule check runs only on ticks 0, 20, 40 and so on. If it reports true, the hold
        // stops with false before any effect.
        if (ticksHeld % 20 == 0 && SkillHelper.outOfMagicule(entity, instance)) return false;

        // The ticksHeld > 0 guard skips tick 0, so mastery points land on ticks 60, 120 and so on.
        if (ticksHeld % 60 == 0 && ticksHeld > 0)
            this.addMasteryPoint(instance, entity);

        entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_12418_, SoundSource.PLAYERS, 1f, 1f);
        // The cast below to ServerLevel requires this method to run on a server level.
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123810_, 1.0D);
        TensuraParticleHelper.addServerParticlesAroundSelf(entity, ParticleTypes.f_123765_, 1.0D);
        ((ServerLevel) entity.m_9236_()).m_8767_(ParticleTypes.f_123789_, entity.m_20185_(), entity.m_20186_() + (double) entity.m_20206_() / 2, entity.m_20189_(), 10, 0.08, 0.08, 0.08,  0.15D);

        // Collects living entities inside the entity's bounding box inflated by 5. The predicate
        // runs three checks against the user and keeps only those that pass.
        List<LivingEntity> list = entity.m_9236_().m_6443_(LivingEntity.class, entity.m_20191_().m_82400_( 5d), livingEntity -> !livingEntity.m_7306_(entity) && livingEntity.m_6084_() && !livingEntity.m_7307_(entity));
        if (!list.isEmpty()) {
            // Built once per call and only when there are targets, then shared by every hit.
            DamageSource damageSource = TensuraDamageSources.elementalAttack("tensura.space_attack", entity, this.magiculeCost(entity, instance), instance, true);
            for (LivingEntity target : list) {
                // 100 ticks, about 5 seconds, at amplifier 0, with the three display flags all
                // false. The effect is applied again on each call, so it is renewed while the
                // skill is held.
                target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 100, 0, false, false, false));
                // Each target takes 2 damage per call.
                target.m_6469_(damageSource, 2f);
            }
        }

        // Returning true means the hold continued this tick.
        return true;
    }
}
