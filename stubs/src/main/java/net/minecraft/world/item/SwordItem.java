// Stand-in for net.minecraft.world.item.SwordItem: a tiered weapon with attack damage (tier bonus plus its own) and attack speed. Both eras' constructors.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends TieredItem implements Vanishable {
    private final float attackDamage;
    private final float attackSpeed;

    /** Forge era: damage bonus and speed given here. */
    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        super(tier, properties);
        this.attackDamage = (float) attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }

    /** NeoForge era: attributes come through the properties (see createAttributes). */
    public SwordItem(Tier tier, Properties properties) {
        super(tier, properties);
        this.attackDamage = tier.m_6631_();
        this.attackSpeed = 0.0F;
    }

    /** NeoForge era: the attribute modifiers a sword of this tier gives. */
    public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
        // Gives no modifiers in this stub, unlike Minecraft, which adds attack damage (the tier
        // bonus plus attackDamage) and attack speed.
        return ItemAttributeModifiers.EMPTY;
    }

    public float getDamage() { return m_43299_(); }
    public float m_43299_() { return attackDamage; }

    public float getAttackSpeed() { return attackSpeed; }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        stack.hurtAndBreak(1, attacker, e -> { });
        return true;
    }

    /** In the main hand: attack damage and attack speed (additions). */
    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return com.google.common.collect.ImmutableMultimap.<Attribute, AttributeModifier>builder()
                .put(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION))
                .put(net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION))
                .build();
    }
}
