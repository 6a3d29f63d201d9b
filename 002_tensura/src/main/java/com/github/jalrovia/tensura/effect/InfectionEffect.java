/*
 * Implements a spreading, escalating infection. At every 60th duration value it deals level-based
 * damage and advances an infection age kept in the effects capability; once the age hits a
 * per-level cap, the effect is replaced by one a level higher with a fresh 360-tick duration and
 * the age restarts at 0. Hits pass the effect at level 0 from a carrier to a non-carrier, keeping
 * the recorded player source.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.effects.ITensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.handler.CapabilityHandler;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.items.TensuraConsumableItems;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public final class InfectionEffect extends TensuraMobEffect implements DamageAction {
    /**
     * Fixed modifier ids registered through m_19472_ in m_6385_ once the amplifier is at least 1.
     */
    private static final String INFECTION_SPEED_UUID = "6ebbd768-c4d7-11ed-afa1-0242ac120002";
    private static final String INFECTION_ATTACK_DAMAGE_UUID = "6ebbdb14-c4d7-11ed-afa1-0242ac120002";

    public InfectionEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
    }

    @Override
    public boolean m_6584_(int pDuration, int pAmplifier){
        // True only when pDuration is a multiple of 60, e.g. 120 but not 119.
        return pDuration % 60 == 0;
    }

    @Override
    public double m_7048_(int pAmplifier, AttributeModifier pModifier) {
        // Scales by the amplifier itself, not amplifier+1: at 0 the modifiers contribute nothing,
        // at 2 the -0.15 speed factor becomes -0.30.
        return pModifier.m_22218_() * pAmplifier;
    }

    public void setInfectionAge(LivingEntity pLivingEntity, double age){
        // Does nothing when the capability is absent; otherwise the new age is synced right after
        // being stored.
        TensuraEffectsCapability.getFrom(pLivingEntity).ifPresent(given -> {
            given.setInfectionAge(age);
            TensuraEffectsCapability.sync(pLivingEntity);
        });
    }

    public double getInfectionAge(LivingEntity pLivingEntity){
        ITensuraEffectsCapability effectsCapa = CapabilityHandler.getCapability(pLivingEntity, TensuraEffectsCapability.CAPABILITY);
        // A missing capability reads as age 0.
        if (effectsCapa == null) return 0.0D;
        return effectsCapa.getInfectionAge();
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        // A level-0 application restarts the age; modifiers are registered only from level 1,
        // before the superclass call.
        if (pAmplifier == 0) setInfectionAge(pLivingEntity, 0.0D);
        if (pAmplifier >= 1) {
            this.m_19472_(Attributes.f_22279_, INFECTION_SPEED_UUID, -0.15F, AttributeModifier.Operation.MULTIPLY_TOTAL);
            this.m_19472_(Attributes.f_22281_, INFECTION_ATTACK_DAMAGE_UUID, -2.0, AttributeModifier.Operation.ADDITION);
        }
        super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
    }

    public void m_6742_(LivingEntity entity, int pAmplifier) {
        if (entity.m_21223_() <= 0) return;
        if (SkillUtils.isSkillToggled(entity, ResistanceSkills.ABNORMAL_CONDITION_RESISTANCE.get())) {
            // With the resistance toggled the effective level drops by 2, so levels 0 and 1 are
            // ignored and level 4 acts like level 2.
            pAmplifier = pAmplifier - 2;
            if (pAmplifier < 0) return;
        }
        // Level 4 and up deals damage equal to the full m_21223_ value; levels 1 to 3 deal 2 per
        // level (level 3 gives 6); level 0 deals none but still ages.
        if (pAmplifier >= 4){
            dealInfectionDamage(entity, entity.m_21223_());
        }
        else if (pAmplifier >= 1) dealInfectionDamage(entity, 2.0f * pAmplifier);
        this.increaseInfection(entity, pAmplifier);
    }

    public void dealInfectionDamage(LivingEntity pLivingEntity, float damage){
        @Nullable Player source = TensuraEffectsCapability.getEffectSource(pLivingEntity, this);
        if (source == null) pLivingEntity.m_6469_(TensuraDamageSources.INFECTION, damage);
        else pLivingEntity.m_6469_(TensuraDamageSources.infection(source), damage);
    }

    /**
     * Age caps are 10 at level 0, 5 at level 1 and 3 above; the level here is the possibly
     * resistance-reduced one.
     */
    private void increaseInfection(LivingEntity entity, int pAmplifier){
        int maxInfectionAge = 10;
        if (pAmplifier == 1) maxInfectionAge = 5;
        if (pAmplifier > 1) maxInfectionAge = 3;
        if (this.getInfectionAge(entity) < maxInfectionAge){
            this.setInfectionAge(entity, this.getInfectionAge(entity)+1.0D);
            if (pAmplifier > 1) {
                // Below the cap each step adds 1 to the age; from level 2 it also adds MobEffects
                // f_19604_ for 200 ticks, and from level 3 FRAGILITY at level minus 2 (level 3
                // gives 1).
                entity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 200, 0, false, false, false));
                if (pAmplifier > 2){
                    entity.m_7292_(new MobEffectInstance(TensuraMobEffects.FRAGILITY.get(), 200, pAmplifier-2, false,false ,false));
                }
            }
        } else {
            // Infection has run its course: restart it one level higher
            this.setInfectionAge(entity, 0.0D);
            // Source and current level are read before m_21195_ is called with this effect, so the
            // replacement keeps the player source and rises from the stored level rather than the
            // resistance-reduced one.
            @Nullable Player source = TensuraEffectsCapability.getEffectSource(entity, this);
            MobEffectInstance current = entity.m_21124_(this);
            int level = current != null ? current.m_19564_() : pAmplifier;
            entity.m_21195_(this);
            SkillHelper.checkThenAddEffectSource(entity, source, TensuraMobEffects.INFECTION.get(), 360, level+1, true, false, true, true);
        }
    }

    @Override
    public List<ItemStack> getCurativeItems() {
        ArrayList<ItemStack> itemStacks = new ArrayList<>();
        itemStacks.add(new ItemStack(TensuraConsumableItems.HOLY_MILK.get()));
        itemStacks.add(new ItemStack(TensuraConsumableItems.HOLY_MILK_BUCKET.get()));
        return itemStacks;
    }

    @Override
    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        // Only acts when the source's m_19387_ is false and its m_7640_ is the attacker itself.
        if (e.getSource().m_19387_() || e.getSource().m_7640_() != attacker) return;
        LivingEntity entity = e.getEntity();
        // Spread runs one way: a carrier passes the effect to a non-carrier for 900 ticks at level
        // 0; if both or neither carry it, nothing happens.
        boolean infectingAttacker = entity.m_21023_(this) && !attacker.m_21023_(this);
        boolean infectingAttacked = !entity.m_21023_(this) && attacker.m_21023_(this);
        if (infectingAttacker){
            Player source = TensuraEffectsCapability.getEffectSource(entity, this);
            SkillHelper.checkThenAddEffectSource(attacker, source, this, 20*45, 0, false, false, true);
        } else if (infectingAttacked) {
            Player source = TensuraEffectsCapability.getEffectSource(attacker, this);
            SkillHelper.checkThenAddEffectSource(entity, source, this, 20*45, 0, false, false, true);
        }
    }
}
