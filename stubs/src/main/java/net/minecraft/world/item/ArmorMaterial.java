// Stand-in for net.minecraft.world.item.ArmorMaterial: an armour material (durability, defense, enchantability, sound, repair ingredient, name, toughness, knockback resistance).
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.crafting.Ingredient;

public interface ArmorMaterial {
    int m_7366_(EquipmentSlot slot);

    int m_7365_(EquipmentSlot slot);

    int m_6646_();

    SoundEvent m_7344_();

    Ingredient m_6230_();

    String m_6082_();

    float m_6651_();

    float m_6649_();

    default int getDurabilityForSlot(EquipmentSlot slot) { return m_7366_(slot); }

    default int getDefenseForSlot(EquipmentSlot slot) { return m_7365_(slot); }

    default int getEnchantmentValue() { return m_6646_(); }

    default SoundEvent getEquipSound() { return m_7344_(); }

    default Ingredient getRepairIngredient() { return m_6230_(); }

    default String getName() { return m_6082_(); }

    default float getToughness() { return m_6651_(); }

    default float getKnockbackResistance() { return m_6649_(); }
}
