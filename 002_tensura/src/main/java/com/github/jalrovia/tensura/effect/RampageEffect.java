/*
 * Grants six additive attribute bonuses under the BLESS id and acts per entity type: mobs without
 * a m_5448_ value pick a nearby target, while players lose health and spiritual health as the
 * effect nears its end. Landing a hit while carrying it re-adds the effect with a longer duration,
 * and when the recorded source is another player the bonuses are applied in reduced form.
 */
package com.github.jalrovia.tensura.effect;

import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.capability.effects.TensuraEffectsCapability;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.effect.template.TensuraMobEffect;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

public class RampageEffect extends TensuraMobEffect implements DamageAction {
    protected static final String BLESS = "f3c3e634-6bfe-11ee-b962-0242ac120002";

    public RampageEffect(MobEffectCategory pCategory, int pColor) {
        super(pCategory, pColor);
        this.m_19472_(Attributes.f_22284_, BLESS, 10, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22281_, BLESS, 60, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22283_, BLESS, 0.3, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22279_, BLESS, 0.1, AttributeModifier.Operation.ADDITION);
        this.m_19472_(Attributes.f_22278_, BLESS, 0.2, AttributeModifier.Operation.ADDITION);
        this.m_19472_(ForgeMod.SWIM_SPEED.get(), BLESS, 1.0, AttributeModifier.Operation.ADDITION);
    }

    @Override
    public void m_6385_(LivingEntity pLivingEntity, AttributeMap pAttributeMap, int pAmplifier) {
        Player source = TensuraEffectsCapability.getEffectSource(pLivingEntity, this);
        // When the entity is its own recorded source the superclass handles all modifiers; when no
        // source is recorded neither branch runs and nothing is added.
        if (pLivingEntity.equals(source)) super.m_6385_(pLivingEntity, pAttributeMap, pAmplifier);
        else if (source != null){
            // Applied by someone else: skip two attributes and scale attack damage down
            for(Map.Entry<Attribute, AttributeModifier> entry : this.m_19485_().entrySet()) {
                AttributeInstance attributeinstance = pAttributeMap.m_22146_(entry.getKey());
                // Entries for f_22284_ and f_22278_ are skipped; each other modifier goes to
                // m_22130_ first, then is re-added through m_22125_ with the same id and operation
                // and a name ending in the amplifier.
                if (attributeinstance != null && attributeinstance.m_22099_() != Attributes.f_22284_ && attributeinstance.m_22099_() != Attributes.f_22278_) {
                    AttributeModifier attributemodifier = entry.getValue();
                    attributeinstance.m_22130_(attributemodifier);
                    double value = this.m_7048_(pAmplifier, attributemodifier);
                    // Attack damage is cut to a twentieth, e.g. 60 from m_7048_ becomes 3.
                    if (attributeinstance.m_22099_() == Attributes.f_22281_) value = value / 20;
                    attributeinstance.m_22125_(new AttributeModifier(attributemodifier.m_22209_(), this.m_19481_() + " " + pAmplifier, value, attributemodifier.m_22217_()));
                }
            }
        }
    }

    public void m_6742_(LivingEntity pLivingEntity, int pAmplifier) {
        if (pLivingEntity instanceof Mob mob) {
            // Mobs that already have a m_5448_ value or carry INSPIRATION are left alone.
            if (mob.m_5448_() != null) return;
            if (mob.m_21023_(TensuraMobEffects.INSPIRATION.get())) return;
            // Candidates come from the mob's box grown by 15 each way, filtered by targetFilter;
            // only the first in the returned order is passed to m_6710_.
            List<LivingEntity> list = mob.m_9236_().m_6443_(LivingEntity.class, mob.m_20191_().m_82400_(15),
                    (target) -> targetFilter(mob, target, pAmplifier));
            if (list.isEmpty()) return;
            Iterator iterator = list.iterator();
            if (iterator.hasNext()) {
                LivingEntity target = (LivingEntity)iterator.next();
                mob.m_6710_(target);
            }
        } else if (pLivingEntity instanceof Player player){
            MobEffectInstance instance = player.m_21124_(this);
            // Players are only hurt once m_19557_ of their instance is 200 or less.
            if (instance == null || instance.m_19557_() > 200) return;
            if (pLivingEntity.m_21223_() > 1.0F) {
                // Health loss is 10% of m_21233_, capped so m_21223_ stays at 1: with 20 and 1.5,
                // min(2, 0.5) gives 0.5.
                pLivingEntity.m_6469_(TensuraDamageSources.INSANITY, Math.min(player.m_21233_() * 0.1F, pLivingEntity.m_21223_() - 1.0F));
            }
            // Spiritual health follows the same rule: 10% of its maximum attribute, never taking
            // it below 1.
            if (TensuraEPCapability.getSpiritualHealth(player) > 1.0D) {
                double maxSHP = player.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get());
                DamageSourceHelper.directSpiritualHurt(player, player, (float) Math.min(maxSHP * 0.10f, TensuraEPCapability.getSpiritualHealth(player) - 1));
            }
        }
    }

    @Override
    public void onDamagingEntity(LivingEntity attacker, LivingHurtEvent e) {
        MobEffectInstance instance = attacker.m_21124_(this);
        if (instance == null) return;
        // Each hit re-adds the effect at the same level and flags with at least 600 ticks: 100
        // remaining becomes 600, 900 becomes 960.
        int duration = Math.max(instance.m_19557_() + 60, 600);
        Player source = TensuraEffectsCapability.getEffectSource(attacker, this);
        SkillHelper.checkThenAddEffectSource(attacker, source, this, duration, instance.m_19564_(),
                instance.m_19571_(), instance.m_19572_(), instance.m_19575_(), true);
    }

    public boolean m_6584_(int pDuration, int pAmplifier) {
        // Ticks when pDuration is a multiple of 20.
        return pDuration % 20 == 0;
    }
    @Override
    public List<ItemStack> getCurativeItems() {
        return Collections.emptyList();
    }

    private boolean targetFilter(Mob mob, LivingEntity target, int level) {
        // Rejects the mob itself, targets where m_6084_ is false, and players with m_7500_ or
        // m_5833_ true; targets for which m_7307_(mob) holds are allowed only from level 1.
        if (mob == target) return false;
        else if (!target.m_6084_()) return false;
        else if (target instanceof Player player && (player.m_7500_() || player.m_5833_())) return false;
        else return !target.m_7307_(mob) || level >= 1;
    }
}
