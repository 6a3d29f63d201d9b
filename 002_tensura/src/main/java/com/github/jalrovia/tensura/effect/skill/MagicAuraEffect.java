/*
 * Implements a skill effect that, when onPlayerAttack runs, deals an extra hit of 1.5 times the
 * attacker's non-critical attack damage, typed by the mode of the attacker's MAGIC_AURA skill. The
 * hit is skipped if the player lacks that skill or if the stack from m_21205_ has any slotting
 * content weight. auraSource turns the mode into a damage source. m_6584_ returns false in every
 * case.
 */
package com.github.jalrovia.tensura.effect.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.SkillMobEffect;
import com.github.jalrovia.tensura.enchantment.SlottingEnchantment;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSource;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;
import com.github.jalrovia.tensura.util.damage.TensuraEntityDamageSource;

import java.util.Optional;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class MagicAuraEffect extends SkillMobEffect implements DamageAction {
    public MagicAuraEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    public void onPlayerAttack(Player attacker, Entity entity) {
        SkillStorage storage = SkillAPI.getSkillsFrom(attacker);
        Optional<ManasSkillInstance> optional = storage.getSkill((ManasSkill) ExtraSkills.MAGIC_AURA.get());
        // Without the MAGIC_AURA skill there is no mode to choose a damage type from, so no extra
        // hit is made.
        if (optional.isEmpty()) {
            return;
        }

        ManasSkillInstance instance = optional.get();
        ItemStack stack = attacker.m_21205_();
        // Any positive content weight on this stack cancels the extra hit, while a weight of 0
        // lets it through.
        if (SlottingEnchantment.getContentWeight(stack) > 0) {
            return;
        }

        // The amount is the non-critical attack damage times 1.5, so 8.0 becomes 12.0.
        float amount = SkillHelper.noCritAttackDamage(attacker, entity) * 1.5F;
        entity.m_6469_(this.auraSource(instance, attacker), amount);
        // f_19802_ on the target is set to 0 right after the extra hit is dealt.
        entity.f_19802_ = 0;
    }

    public boolean m_6584_(int duration, int amplifier) {
        return false;
    }

    private DamageSource auraSource(ManasSkillInstance instance, LivingEntity attacker) {
        // Modes 1 and 2 return helper sources from TensuraDamageSources, and every other mode
        // builds a TensuraEntityDamageSource below.
        if (instance.getMode() == 1) {
            return TensuraDamageSources.genericMagic(attacker);
        } else if (instance.getMode() == 2) {
            return TensuraDamageSources.holyDamage(attacker);
        } else {
            String attackType;
            // Modes 3 to 6 select earth, fire, space and water. Any other value, such as 0, 7 or a
            // negative mode, falls through to wind.
            switch (instance.getMode()) {
                case 3:
                    attackType = "tensura.earth_attack";
                    break;
                case 4:
                    attackType = "tensura.fire_attack";
                    break;
                case 5:
                    attackType = "tensura.space_attack";
                    break;
                case 6:
                    attackType = "tensura.water_attack";
                    break;
                default:
                    attackType = "tensura.wind_attack";
            }

            String element = attackType;
            // The built source records the skill instance, an mp cost of 1000.0 and the
            // not-Tensura-magic flag before the final calls.
            TensuraDamageSource damageSource = ((TensuraDamageSource) (new TensuraEntityDamageSource(element, attacker)).setSkill(instance)).setMpCost(1000.0D).setNotTensuraMagic();
            // Both branches apply m_19380_ and m_19389_, and only mode 4, the fire type, also gets
            // m_19383_.
            return instance.getMode() == 4 ? damageSource.m_19380_().m_19389_().m_19383_() : damageSource.m_19380_().m_19389_();
        }
    }
}
