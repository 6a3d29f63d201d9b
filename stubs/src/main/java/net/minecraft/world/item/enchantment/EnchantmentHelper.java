// Stand-in for net.minecraft.world.item.enchantment.EnchantmentHelper: reads and writes the enchantments kept in a stack's tag ("Enchantments": [{id, lvl}]) and sums their effects.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    /** One {id, lvl} entry of the tag list. */
    public static CompoundTag storeEnchantment(String id, int level) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", id);
        tag.putShort("lvl", (short) level);
        return tag;
    }
    public static CompoundTag m_182443_(String id, int level) { return storeEnchantment(id, level); }

    /** The level written for the enchantment in the stack's tag (0 when absent). */
    public static int getTagEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        if (stack.isEmpty() || enchantment == null) return 0;
        String id = Enchantment.idOf(enchantment);
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            if (entry.getString("id").equals(id)) return Math.max(0, Math.min(255, entry.getInt("lvl")));
        }
        return 0;
    }

    /** Forge: the level through the item (which may override it). */
    public static int getItemEnchantmentLevel(Enchantment enchantment, ItemStack stack) {
        return stack.isEmpty() ? 0 : stack.getItem().getEnchantmentLevel(stack, enchantment);
    }
    public static int m_44843_(Enchantment enchantment, ItemStack stack) { return getItemEnchantmentLevel(enchantment, stack); }

    /** NeoForge-era form with a holder. */
    public static int getItemEnchantmentLevel(Holder<Enchantment> enchantment, ItemStack stack) {
        return getItemEnchantmentLevel(enchantment.value(), stack);
    }

    /** Every enchantment in the stack's tag with its level, in tag order. */
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) { return m_44831_(stack); }
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> out = new LinkedHashMap<>();
        ListTag list = stack.getEnchantmentTags();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.getCompound(i);
            Enchantment e = Enchantment.byId(entry.getString("id"));
            // The level is not clamped here. The real method limits it to 0–255, as
            // getTagEnchantmentLevel does.
            if (e != null) out.put(e, entry.getInt("lvl"));
        }
        return out;
    }

    /** Replaces the stack's enchantment list with the map (levels above 0 only). */
    public static void setEnchantments(Map<Enchantment, Integer> enchantments, ItemStack stack) { m_44865_(enchantments, stack); }
    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        ListTag list = new ListTag();
        for (Map.Entry<Enchantment, Integer> e : enchantments.entrySet()) {
            // Unlike the real method, this drops levels of 0 or below and treats enchanted books
            // like any stack. The real one keeps every level and puts a book's entries under
            // StoredEnchantments.
            if (e.getKey() != null && e.getValue() > 0) list.add(storeEnchantment(Enchantment.idOf(e.getKey()), e.getValue()));
        }
        if (list.isEmpty()) stack.removeTagKey("Enchantments");
        else stack.getOrCreateTag().put("Enchantments", list);
    }

    /** Sum of the damage bonuses of the stack's enchantments against the mob type. */
    public static float getDamageBonus(ItemStack stack, MobType mobType) { return m_44833_(stack, mobType); }
    public static float m_44833_(ItemStack stack, MobType mobType) {
        float sum = 0.0F;
        for (Map.Entry<Enchantment, Integer> e : stack.getAllEnchantments().entrySet()) {
            sum += e.getKey().getDamageBonus(e.getValue(), mobType, stack);
        }
        return sum;
    }

    /** Sum of the protection the stacks' enchantments give against the source. */
    public static int m_44856_(Iterable<ItemStack> stacks, net.minecraft.world.damagesource.DamageSource source) {
        int sum = 0;
        for (ItemStack stack : stacks) {
            for (Map.Entry<Enchantment, Integer> e : stack.getAllEnchantments().entrySet()) sum += e.getKey().getDamageProtection(e.getValue(), source);
        }
        return sum;
    }

    /** Runs the post-hurt hooks of the target's enchantments. Equipment is read through the entity helper. */
    public static void doPostHurtEffects(LivingEntity target, Entity attacker) { m_44823_(target, attacker); }
    public static void m_44823_(LivingEntity target, Entity attacker) {
        if (target == null) return;
        for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) {
            ItemStack stack = target.getItemBySlot(slot);
            for (Map.Entry<Enchantment, Integer> e : stack.getAllEnchantments().entrySet()) e.getKey().doPostHurt(target, attacker, e.getValue());
        }
    }

    /** Runs the post-attack hooks of the attacker's enchantments. */
    public static void doPostDamageEffects(LivingEntity attacker, Entity target) { m_44896_(attacker, target); }
    public static void m_44896_(LivingEntity attacker, Entity target) {
        if (attacker == null) return;
        for (net.minecraft.world.entity.EquipmentSlot slot : net.minecraft.world.entity.EquipmentSlot.values()) {
            ItemStack stack = attacker.getItemBySlot(slot);
            for (Map.Entry<Enchantment, Integer> e : stack.getAllEnchantments().entrySet()) e.getKey().doPostAttack(attacker, target, e.getValue());
        }
    }

    /** The fire-setting enchantment's level on the main hand. */
    public static int getFireAspect(LivingEntity entity) { return m_44914_(entity); }
    public static int m_44914_(LivingEntity entity) {
        return entity == null ? 0 : getItemEnchantmentLevel(Enchantments.f_44981_, entity.getMainHandItem());
    }

    public static boolean hasVanishingCurse(ItemStack stack) { return m_44924_(stack); }
    public static boolean m_44924_(ItemStack stack) { return getItemEnchantmentLevel(Enchantments.VANISHING_CURSE, stack) > 0; }

    public static int getLoyalty(ItemStack stack) { return m_44928_(stack); }
    public static int m_44928_(ItemStack stack) { return getItemEnchantmentLevel(Enchantments.LOYALTY, stack); }

    public static int getRiptide(ItemStack stack) { return m_44932_(stack); }
    public static int m_44932_(ItemStack stack) { return getItemEnchantmentLevel(Enchantments.RIPTIDE, stack); }
}
