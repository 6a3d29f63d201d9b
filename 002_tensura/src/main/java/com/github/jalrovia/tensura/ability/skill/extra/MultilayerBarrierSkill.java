/*
 * Toggles a barrier on a living entity by adding or removing one ADDITION modifier on the BARRIER
 * attribute, keyed by a fixed UUID. A press first checks magicule. It then either strips an
 * existing modifier or adds a new one and starts a cooldown. Toggling off strips the modifier too.
 * Both paths rely on the same UUID to find the one modifier this skill owns.
 */
package com.github.jalrovia.tensura.ability.skill.extra;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;

import java.util.Objects;
import java.util.UUID;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MultilayerBarrierSkill extends Skill {
    /**
     * The UUID lets a press or a toggle-off find and remove exactly the modifier this skill added;
     * changing it would stop later calls from finding modifiers added under the old value.
     */
    protected static final UUID MULTILAYER = UUID.fromString("2c03b682-5705-11ee-8c99-0242ac120002");

    public MultilayerBarrierSkill() {
        super(SkillType.EXTRA);
    }

    @Override
    public double magiculeCost(LivingEntity entity, ManasSkillInstance instance) {
        return 0;
    }

    public void onToggleOff(ManasSkillInstance instance, LivingEntity entity) {
        AttributeInstance attribute = entity.m_21051_((Attribute) TensuraAttributeRegistry.BARRIER.get());
        // An entity without the barrier attribute is left alone here, whereas onPressed throws for
        // such an entity through requireNonNull.
        if (attribute == null) return;
        // Removal happens only when this skill's modifier is present, so toggling off with no
        // active barrier does nothing.
        if (attribute.m_22111_(MULTILAYER) != null)
            attribute.m_22127_(MULTILAYER);
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        if(SkillHelper.outOfMagicule(entity, instance)) return;

        // Pressing again removes an active barrier; otherwise a new one worth 1.5x max health is added
        AttributeInstance attributeInstance = Objects.requireNonNull(entity.m_21051_((Attribute) TensuraAttributeRegistry.BARRIER.get()));
        // The removing branch gives no mastery and sets no cooldown; only raising a barrier does.
        if (attributeInstance.m_22111_(MULTILAYER) != null) {
            attributeInstance.m_22127_(MULTILAYER);
            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11738_, SoundSource.PLAYERS, 1.0F, 1.0F);
        } else {
            // Mastery and the cooldown of 10 apply only when a new barrier is raised, so toggling
            // the barrier off again never earns mastery.
            this.addMasteryPoint(instance, entity);
            instance.setCoolDown(10);
            // The amount is fixed when the barrier is raised: 20 max health gives a modifier of
            // 30. A later change to max health does not resize it until the barrier is removed and
            // added again.
            double barrierPoints = entity.m_21233_() * 1.5;
            attributeInstance.m_22125_(new AttributeModifier(MULTILAYER, "Multilayer Barrier", barrierPoints, AttributeModifier.Operation.ADDITION));

            entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11736_, SoundSource.PLAYERS, 1.0F, 1.0F);
        }
    }
}
