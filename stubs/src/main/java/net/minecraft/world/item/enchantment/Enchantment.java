// Stand-in for net.minecraft.world.item.enchantment.Enchantment: an enchantment kind (rarity, category, slots, level range) with the overridable hooks. Stacks keep enchantments by id (see idOf) in their tag.
package net.minecraft.world.item.enchantment;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.ItemStack;

public class Enchantment {
    /** Ids for enchantments no registry has named, so such stacks can still be saved and read back in one run. */
    private static final Map<String, Enchantment> UNNAMED = new ConcurrentHashMap<>();
    private static final Map<Enchantment, String> UNNAMED_IDS = new ConcurrentHashMap<>();
    private static int nextId;

    private final Rarity rarity;
    public final EnchantmentCategory f_44672_;
    private final EquipmentSlot[] slots;
    @org.jetbrains.annotations.Nullable
    protected String descriptionId;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.f_44672_ = category;
        this.slots = slots;
    }

    // ---- identity ----

    /** The enchantment's registry name, or a stand-in id when no registry holds it. */
    public static String idOf(Enchantment enchantment) {
        net.minecraft.resources.ResourceLocation key = net.minecraft.core.registries.BuiltInRegistries.ENCHANTMENT.getKey(enchantment);
        if (key != null) return key.toString();
        synchronized (Enchantment.class) {
            return UNNAMED_IDS.computeIfAbsent(enchantment, it -> {
                String id = "stand_in:enchantment_" + (nextId++);
                UNNAMED.put(id, it);
                return id;
            });
        }
    }

    @org.jetbrains.annotations.Nullable
    public static Enchantment byId(String id) {
        Enchantment e = UNNAMED.get(id);
        if (e != null) return e;
        net.minecraft.resources.ResourceLocation rl = net.minecraft.resources.ResourceLocation.tryParse(id);
        return rl == null ? null : net.minecraft.core.registries.BuiltInRegistries.ENCHANTMENT.get(rl);
    }

    public String getDescriptionId() { return m_44704_(); }
    public String m_44704_() {
        return descriptionId != null ? descriptionId : "enchantment." + idOf(this).replace(':', '.');
    }

    /** The name with the level appended (level 1 of a one-level enchantment shows no number). */
    public Component getFullname(int level) { return m_44700_(level); }
    public Component m_44700_(int level) {
        MutableComponent name = Component.translatable(m_44704_());
        // Minecraft also styles the name, red for a curse and grey otherwise, but no style is set
        // here. The check calls m_6586_, so a subclass that overrides only getMaxLevel goes unseen
        // here, unlike in Minecraft.
        if (level != 1 || m_6586_() != 1) name.append(" ").append(Component.translatable("enchantment.level." + level));
        return name;
    }

    @Override
    public String toString() { return idOf(this); }

    // ---- properties ----

    public Rarity getRarity() { return m_44699_(); }
    public Rarity m_44699_() { return rarity; }

    public EquipmentSlot[] getSlots() { return slots; }

    public int getMinLevel() { return m_44702_(); }
    public int m_44702_() { return 1; }

    public int getMaxLevel() { return m_6586_(); }
    public int m_6586_() { return 1; }

    public int getMinCost(int level) { return m_6183_(level); }
    public int m_6183_(int level) { return 1 + level * 10; }

    public int getMaxCost(int level) { return m_6175_(level); }
    public int m_6175_(int level) { return m_6183_(level) + 5; }

    public boolean isTreasureOnly() { return m_6591_(); }
    public boolean m_6591_() { return false; }

    public boolean isCurse() { return m_6589_(); }
    public boolean m_6589_() { return false; }

    public boolean isTradeable() { return m_6592_(); }
    public boolean m_6592_() { return true; }

    public boolean isDiscoverable() { return m_6594_(); }
    public boolean m_6594_() { return true; }

    /** Forge: whether books can carry it. */
    public boolean isAllowedOnBooks() { return true; }

    public final boolean isCompatibleWith(Enchantment other) { return m_44695_(other); }
    /**
     * Both sides call m_5975_, so a subclass that overrides only checkCompatibility is ignored
     * here. Minecraft's isCompatibleWith calls checkCompatibility on each side.
     */
    public final boolean m_44695_(Enchantment other) { return m_5975_(other) && other.m_5975_(this); }

    protected boolean checkCompatibility(Enchantment other) { return m_5975_(other); }
    protected boolean m_5975_(Enchantment other) { return this != other; }

    public boolean canEnchant(ItemStack stack) { return m_6081_(stack); }
    public boolean m_6081_(ItemStack stack) { return f_44672_ != null && f_44672_.m_7454_(stack.getItem()); }

    /** Forge: whether the enchanting table may put it on the stack. */
    public boolean canApplyAtEnchantingTable(ItemStack stack) { return m_6081_(stack); }

    // ---- combat hooks ----

    public int getDamageProtection(int level, DamageSource source) { return m_7205_(level, source); }
    public int m_7205_(int level, DamageSource source) { return 0; }

    public float getDamageBonus(int level, MobType mobType) { return m_7335_(level, mobType); }
    public float m_7335_(int level, MobType mobType) { return 0.0F; }

    /** Forge's per-stack form. */
    public float getDamageBonus(int level, MobType mobType, ItemStack enchantedItem) { return m_7335_(level, mobType); }

    public void doPostAttack(LivingEntity attacker, Entity target, int level) { m_7677_(attacker, target, level); }
    public void m_7677_(LivingEntity attacker, Entity target, int level) {
    }

    public void doPostHurt(LivingEntity target, Entity attacker, int level) { m_7675_(target, attacker, level); }
    public void m_7675_(LivingEntity target, Entity attacker, int level) {
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int weight;

        Rarity(int weight) {
            this.weight = weight;
        }

        public int getWeight() { return m_44716_(); }
        public int m_44716_() { return weight; }
    }
}
