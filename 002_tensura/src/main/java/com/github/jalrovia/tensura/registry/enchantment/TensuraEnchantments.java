package com.github.jalrovia.tensura.registry.enchantment;

import com.github.jalrovia.tensura.enchantment.BarrierPiercingEnchantment;
import com.github.jalrovia.tensura.enchantment.BreathingSupportEnchantment;
import com.github.jalrovia.tensura.enchantment.CrushingEnchantment;
import com.github.jalrovia.tensura.enchantment.DeadEndRainbowEnchantment;
import com.github.jalrovia.tensura.enchantment.ElementalBoostEnchantment;
import com.github.jalrovia.tensura.enchantment.ElementalResistanceEnchantment;
import com.github.jalrovia.tensura.enchantment.EnergyStealEnchantment;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.enchantment.SlottingEnchantment;
import com.github.jalrovia.tensura.enchantment.SoulEaterEnchantment;
import com.github.jalrovia.tensura.enchantment.SturdyEnchantment;
import com.github.jalrovia.tensura.enchantment.SwiftEnchantment;
import com.github.jalrovia.tensura.enchantment.TsukumogamiEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The mod's enchantments. Besides the fields callers read, the engraving tiers in
 * EnchantmentsConfig name their entries by id ("tensura:crushing", ...), and
 * EngravingEnchantment.loadConfig looks each one up, so every id listed there is registered here.
 */
public class TensuraEnchantments {
    /**
     * Each name registered below becomes the id "tensura:<name>". The engraving tiers in
     * EnchantmentsConfig refer to entries by that id, so renaming an entry here means renaming it
     * there too. This field is declared above every entry because static initialisers run in
     * textual order and each entry registers through it.
     */
    private static final DeferredRegister<Enchantment> registry = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "tensura");

    /**
     * Common engravings
     */
    public static final RegistryObject<Enchantment> CRUSHING = registry.register("crushing", CrushingEnchantment::new);
    /**
     * Entries may be listed in any order. Each enchantment is built only when the registry event
     * runs its supplier, not where it is declared.
     */
    public static final RegistryObject<Enchantment> STURDY = registry.register("sturdy", SturdyEnchantment::new);
    public static final RegistryObject<Enchantment> SWIFT = registry.register("swift", SwiftEnchantment::new);

    /**
     * Uncommon engravings. Magic Weapon and Holy Weapon have no class of their own.
     */
    public static final RegistryObject<Enchantment> MAGIC_WEAPON = registry.register("magic_weapon", () -> new EngravingEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND) {});
    /**
     * The trailing {} makes each supplier build an anonymous subclass of EngravingEnchantment.
     * Magic Weapon and Holy Weapon share rarity, category and slot, so only their ids tell them
     * apart.
     */
    public static final RegistryObject<Enchantment> HOLY_WEAPON = registry.register("holy_weapon", () -> new EngravingEnchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND) {});
    public static final RegistryObject<Enchantment> SLOTTING = registry.register("slotting", SlottingEnchantment::new);
    public static final RegistryObject<Enchantment> BREATHING_SUPPORT = registry.register("breathing_support", BreathingSupportEnchantment::new);
    public static final RegistryObject<Enchantment> ELEMENTAL_BOOST = registry.register("elemental_boost", ElementalBoostEnchantment::new);
    public static final RegistryObject<Enchantment> ELEMENTAL_RESISTANCE = registry.register("elemental_resistance", ElementalResistanceEnchantment::new);

    /**
     * Rare engravings
     */
    public static final RegistryObject<Enchantment> ENERGY_STEAL = registry.register("energy_steal", EnergyStealEnchantment::new);
    public static final RegistryObject<Enchantment> BARRIER_PIERCING = registry.register("barrier_piercing", BarrierPiercingEnchantment::new);

    /**
     * Very rare engravings. Severance has no class of its own.
     */
    public static final RegistryObject<Enchantment> SEVERANCE = registry.register("severance", () -> new EngravingEnchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, EquipmentSlot.MAINHAND) {});
    public static final RegistryObject<Enchantment> SOUL_EATER = registry.register("soul_eater", SoulEaterEnchantment::new);

    /**
     * Inherent engravings, put on their items by the mod only.
     */
    public static final RegistryObject<Enchantment> DEAD_END_RAINBOW = registry.register("dead_end_rainbow", DeadEndRainbowEnchantment::new);
    public static final RegistryObject<Enchantment> TSUKUMOGAMI = registry.register("tsukumogami", TsukumogamiEnchantment::new);

    /**
     * Read on a weapon by RangedBarrierEntity; a plain enchantment.
     */
    public static final RegistryObject<Enchantment> MAGIC_INTERFERENCE = registry.register("magic_interference", () -> new Enchantment(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}) {});

    /**
     * Call once, with the mod event bus, while the mod is being constructed.
     */
    public static void init(IEventBus modEventBus) {
        // Calling it loads this class, so every entry above is queued before the register is
        // attached.
        registry.register(modEventBus);
    }
}
