// Stand-in for net.minecraft.world.item.DiggerItem: a tiered mining tool with attack damage and speed.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class DiggerItem extends TieredItem implements Vanishable {
    protected final float attackDamageBaseline;
    protected final float attackSpeed;

    /**
     * Ignores the blocks tag, which in Minecraft picks the blocks mined at tier speed and
     * harvested; here every block mines at speed 1.
     */
    public DiggerItem(float attackDamageModifier, float attackSpeedModifier, Tier tier, net.minecraft.tags.TagKey<net.minecraft.world.level.block.Block> blocks, Properties properties) {
        super(tier, properties);
        this.attackDamageBaseline = attackDamageModifier + tier.m_6631_();
        this.attackSpeed = attackSpeedModifier;
    }

    /** In the main hand: attack damage and attack speed (additions). */
    @Override
    public com.google.common.collect.Multimap<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier> m_7167_(net.minecraft.world.entity.EquipmentSlot slot) {
        if (slot != net.minecraft.world.entity.EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return com.google.common.collect.ImmutableMultimap.<net.minecraft.world.entity.ai.attributes.Attribute, net.minecraft.world.entity.ai.attributes.AttributeModifier>builder()
                .put(net.minecraft.world.entity.ai.attributes.Attributes.f_22281_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(f_41374_, "Tool modifier", attackDamageBaseline, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION))
                .put(net.minecraft.world.entity.ai.attributes.Attributes.f_22283_, new net.minecraft.world.entity.ai.attributes.AttributeModifier(f_41375_, "Tool modifier", attackSpeed, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADDITION))
                .build();
    }

    public float getAttackDamage() { return m_41008_(); }
    public float m_41008_() { return attackDamageBaseline; }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The break callback does nothing; Minecraft's broadcasts the main-hand break.
        stack.hurtAndBreak(2, attacker, e -> { });
        return true;
    }
}
