// Stand-in for net.minecraft.world.item.Item: an item kind with its properties (stack size, durability, rarity, food) and the overridable hooks; named (NeoForge) hooks default to the obfuscated (Forge) ones.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    /** Ids for items no registry has named, so such stacks can still be saved and read back in one run. */
    private static final Map<String, Item> UNNAMED = new ConcurrentHashMap<>();
    private static final Map<Item, String> UNNAMED_IDS = new ConcurrentHashMap<>();
    private static final java.util.Set<Item> ALL = java.util.Collections.newSetFromMap(new ConcurrentHashMap<>());
    private static int nextId;

    /** Ids of the attack damage and attack speed modifiers items give in the main hand. */
    protected static final java.util.UUID BASE_ATTACK_DAMAGE_UUID = java.util.UUID.nameUUIDFromBytes("stand_in:base_attack_damage".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    protected static final java.util.UUID f_41374_ = BASE_ATTACK_DAMAGE_UUID;
    protected static final java.util.UUID BASE_ATTACK_SPEED_UUID = java.util.UUID.nameUUIDFromBytes("stand_in:base_attack_speed".getBytes(java.nio.charset.StandardCharsets.UTF_8));
    protected static final java.util.UUID f_41375_ = BASE_ATTACK_SPEED_UUID;

    protected final int maxStackSize;
    protected final int maxDamage;
    protected final Rarity rarity;
    protected final boolean fireResistant;
    @org.jetbrains.annotations.Nullable
    protected final FoodProperties foodProperties;
    @org.jetbrains.annotations.Nullable
    protected final Item craftingRemainingItem;
    @org.jetbrains.annotations.Nullable
    protected final CreativeModeTab category;
    protected final ItemAttributeModifiers attributeModifiers;
    @org.jetbrains.annotations.Nullable
    private String descriptionId;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.rarity = properties.rarity;
        this.fireResistant = properties.fireResistant;
        this.foodProperties = properties.foodProperties;
        this.craftingRemainingItem = properties.craftingRemainingItem;
        this.category = properties.category;
        this.attributeModifiers = properties.attributeModifiers;
        ALL.add(this);
    }

    // ---- identity ----

    /** The item's registry name, or a stand-in id when no registry holds it. */
    public static String idOf(Item item) {
        if (item == null) return "minecraft:air";
        net.minecraft.resources.ResourceLocation key = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item);
        if (key != null) return key.toString();
        synchronized (Item.class) {
            return UNNAMED_IDS.computeIfAbsent(item, it -> {
                String id = "stand_in:item_" + (nextId++);
                UNNAMED.put(id, it);
                return id;
            });
        }
    }

    @org.jetbrains.annotations.Nullable
    public static Item byId(String id) {
        Item item = UNNAMED.get(id);
        if (item != null) return item;
        net.minecraft.resources.ResourceLocation rl = net.minecraft.resources.ResourceLocation.tryParse(id);
        return rl == null ? null : net.minecraft.core.registries.BuiltInRegistries.ITEM.get(rl);
    }

    /** Every item made so far. */
    public static java.util.Collection<Item> allItems() { return java.util.Collections.unmodifiableSet(ALL); }

    @Override
    public Item asItem() { return this; }

    public String getDescriptionId() { return m_5524_(); }
    public String m_5524_() {
        return descriptionId != null ? descriptionId : "item." + idOf(this).replace(':', '.');
    }

    public String getDescriptionId(ItemStack stack) { return m_5671_(stack); }
    public String m_5671_(ItemStack stack) { return m_5524_(); }


    public Component getName(ItemStack stack) { return m_7626_(stack); }
    public Component m_7626_(ItemStack stack) { return Component.translatable(getDescriptionId(stack)); }

    @Override
    public String toString() { return idOf(this); }

    // ---- properties ----

    public int getMaxStackSize() { return m_41459_(); }
    public int m_41459_() { return maxStackSize; }

    /** Forge's per-stack form. */
    public int getMaxStackSize(ItemStack stack) { return m_41459_(); }

    public int getMaxDamage() { return m_41462_(); }
    public int m_41462_() { return maxDamage; }

    /** Forge's per-stack form. */
    public int getMaxDamage(ItemStack stack) { return m_41462_(); }

    public boolean canBeDepleted() { return m_41465_(); }
    public boolean m_41465_() { return maxDamage > 0; }

    public boolean isDamageable(ItemStack stack) { return m_41465_(); }

    public boolean isFireResistant() { return m_41475_(); }
    public boolean m_41475_() { return fireResistant; }

    public boolean isEdible() { return m_41472_(); }
    public boolean m_41472_() { return foodProperties != null; }

    @org.jetbrains.annotations.Nullable
    public FoodProperties getFoodProperties() { return m_41473_(); }
    @org.jetbrains.annotations.Nullable
    public FoodProperties m_41473_() { return foodProperties; }

    /** Forge's per-stack, per-eater form. */
    @org.jetbrains.annotations.Nullable
    public FoodProperties getFoodProperties(ItemStack stack, @org.jetbrains.annotations.Nullable LivingEntity entity) { return m_41473_(); }

    @org.jetbrains.annotations.Nullable
    public Item getCraftingRemainingItem() { return m_41469_(); }
    @org.jetbrains.annotations.Nullable
    public Item m_41469_() { return craftingRemainingItem; }

    public boolean hasCraftingRemainingItem() { return m_41470_(); }
    public boolean m_41470_() { return craftingRemainingItem != null; }

    /** Forge's per-stack forms. */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.EMPTY : new ItemStack(craftingRemainingItem);
    }
    public boolean hasCraftingRemainingItem(ItemStack stack) { return m_41470_(); }

    @org.jetbrains.annotations.Nullable
    public CreativeModeTab getItemCategory() { return m_41471_(); }
    @org.jetbrains.annotations.Nullable
    public CreativeModeTab m_41471_() { return category; }

    public ItemAttributeModifiers getDefaultAttributeModifiers() { return attributeModifiers; }

    public Rarity getRarity(ItemStack stack) { return m_41460_(stack); }
    public Rarity m_41460_(ItemStack stack) {
        if (!stack.isEnchanted()) return rarity;
        if (rarity == Rarity.COMMON || rarity == Rarity.UNCOMMON) return Rarity.RARE;
        if (rarity == Rarity.RARE) return Rarity.EPIC;
        return rarity;
    }

    public ItemStack getDefaultInstance() { return m_7968_(); }
    public ItemStack m_7968_() { return new ItemStack(this); }

    public boolean isEnchantable(ItemStack stack) { return m_8120_(stack); }
    public boolean m_8120_(ItemStack stack) { return m_41459_() == 1 && m_41465_(); }

    public int getEnchantmentValue() { return m_6473_(); }
    public int m_6473_() { return 0; }

    /** Forge's per-stack form. */
    public int getEnchantmentValue(ItemStack stack) { return m_6473_(); }

    /** Forge: the level of an enchantment on a stack of this item. */
    public int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return net.minecraft.world.item.enchantment.EnchantmentHelper.getTagEnchantmentLevel(enchantment, stack);
    }

    /** Forge: every enchantment on a stack of this item. */
    public Map<Enchantment, Integer> getAllEnchantments(ItemStack stack) {
        return net.minecraft.world.item.enchantment.EnchantmentHelper.m_44831_(stack);
    }

    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        return enchantment.canApplyAtEnchantingTable(stack);
    }

    public boolean isValidRepairItem(ItemStack toRepair, ItemStack repair) { return m_6832_(toRepair, repair); }
    public boolean m_6832_(ItemStack toRepair, ItemStack repair) { return false; }

    public boolean canFitInsideContainerItems() { return m_142095_(); }
    public boolean m_142095_() { return true; }

    public boolean isFoil(ItemStack stack) { return m_5812_(stack); }
    public boolean m_5812_(ItemStack stack) { return stack.isEnchanted(); }

    public boolean isCorrectToolForDrops(BlockState state) { return m_8096_(state); }
    public boolean m_8096_(BlockState state) { return false; }

    /** Forge's per-stack form. */
    public boolean isCorrectToolForDrops(ItemStack stack, BlockState state) { return m_8096_(state); }

    public float getDestroySpeed(ItemStack stack, BlockState state) { return m_8102_(stack, state); }
    public float m_8102_(ItemStack stack, BlockState state) { return 1.0F; }

    // ---- attribute modifiers ----

    public Multimap<Attribute, AttributeModifier> getDefaultAttributeModifiers(EquipmentSlot slot) { return m_7167_(slot); }
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }

    /** Forge's per-stack form. */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    // ---- use ----

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return m_7203_(level, player, hand); }
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (m_41472_()) {
            if (!player.canEat(stack.getFoodProperties(player).canAlwaysEat())) return InteractionResultHolder.fail(stack);
            player.startUsingItem(hand);
            return InteractionResultHolder.consume(stack);
        }
        return InteractionResultHolder.pass(stack);
    }

    public InteractionResult useOn(UseOnContext context) { return m_6225_(context); }
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }


    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return m_6880_(stack, player, target, hand); }
    public InteractionResult m_6880_(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) { return InteractionResult.PASS; }

    /** Food is eaten (LivingEntity.eat: one is used up; a player is fed and counts it). */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) { return m_5922_(stack, level, entity); }
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.eat(level, stack) : stack;
    }

    public void releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { m_5551_(stack, level, entity, timeLeft); }
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) { m_5929_(level, entity, stack, remainingUseDuration); }
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
    }

    /** NeoForge-era form with the user. */
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return m_8105_(stack); }
    public int getUseDuration(ItemStack stack) { return m_8105_(stack); }
    public int m_8105_(ItemStack stack) { return m_41472_() ? (m_41473_().isFastFood() ? 16 : 32) : 0; }

    public UseAnim getUseAnimation(ItemStack stack) { return m_6164_(stack); }
    public UseAnim m_6164_(ItemStack stack) { return m_41472_() ? UseAnim.EAT : UseAnim.NONE; }

    public boolean useOnRelease(ItemStack stack) { return m_41463_(stack); }
    public boolean m_41463_(ItemStack stack) { return false; }

    /** The sound of putting this on, or null. */
    @org.jetbrains.annotations.Nullable
    public net.minecraft.sounds.SoundEvent getEquipSound() { return m_142602_(); }
    @org.jetbrains.annotations.Nullable
    public net.minecraft.sounds.SoundEvent m_142602_() { return null; }

    /** What the player looks at within reach (5 blocks), blocks and the given fluids stopping the ray. */
    protected static net.minecraft.world.phys.BlockHitResult getPlayerPOVHitResult(Level level, Player player, net.minecraft.world.level.ClipContext.Fluid fluid) { return m_41435_(level, player, fluid); }
    protected static net.minecraft.world.phys.BlockHitResult m_41435_(Level level, Player player, net.minecraft.world.level.ClipContext.Fluid fluid) {
        net.minecraft.world.phys.Vec3 from = player.getEyePosition();
        net.minecraft.world.phys.Vec3 to = from.add(player.getViewVector(1.0F).scale(5.0D));
        return level.clip(new net.minecraft.world.level.ClipContext(from, to, net.minecraft.world.level.ClipContext.Block.OUTLINE, fluid, player));
    }

    // ---- ticking, combat, crafting ----

    public void inventoryTick(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) { m_6883_(stack, level, entity, slotId, selected); }
    public void m_6883_(ItemStack stack, Level level, Entity entity, int slotId, boolean selected) {
    }

    public boolean hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) { return m_7579_(stack, target, attacker); }
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }



    public void onCraftedBy(ItemStack stack, Level level, Player player) { m_7836_(stack, level, player); }
    public void m_7836_(ItemStack stack, Level level, Player player) {
    }

    // ---- tooltip ----

    /** NeoForge-era tooltip hook; by default hands over to the Forge-era one with the context's level. */
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        m_7373_(stack, context == null ? null : context.level(), tooltip, flag);
    }
    public void m_7373_(ItemStack stack, @org.jetbrains.annotations.Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    public void fillItemCategory(CreativeModeTab tab, NonNullList<ItemStack> items) { m_6787_(tab, items); }
    public void m_6787_(CreativeModeTab tab, NonNullList<ItemStack> items) {
        if (m_220152_(tab)) items.add(new ItemStack(this));
    }

    /** Whether this item shows in the tab (its own Forge-era tab). */
    protected boolean allowedIn(CreativeModeTab tab) { return m_220152_(tab); }
    /**
     * Matches only the item's own tab; Minecraft's check also lets every item that has a tab into
     * the search tab.
     */
    protected boolean m_220152_(CreativeModeTab tab) { return tab != null && tab == category; }

    // ---- Forge / NeoForge extension hooks ----

    public int getBurnTime(ItemStack stack, @org.jetbrains.annotations.Nullable RecipeType<?> recipeType) { return -1; }

    @org.jetbrains.annotations.Nullable
    public EquipmentSlot getEquipmentSlot(ItemStack stack) { return null; }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) { return false; }

    public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) { return false; }

    public boolean canPerformAction(ItemStack stack, net.minecraftforge.common.ToolAction toolAction) { return false; }

    /** Forge: called each tick for armour worn by a player. */
    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    /** Forge: whether this worn item keeps endermen from getting angry at the player's gaze. */
    public boolean isEnderMask(ItemStack stack, Player player, net.minecraft.world.entity.monster.EnderMan enderMan) {
        // Always false here; Forge's default is true for a carved pumpkin.
        return false;
    }

    /** Forge: called each tick for horse armour worn by a mob. */
    public void onHorseArmorTick(ItemStack stack, Level level, net.minecraft.world.entity.Mob horse) {
    }

    public void initializeClient(Consumer<net.minecraftforge.client.extensions.common.IClientItemExtensions> consumer) {
    }

    /** The builder the item constructor reads. */
    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        Rarity rarity = Rarity.COMMON;
        boolean fireResistant;
        FoodProperties foodProperties;
        Item craftingRemainingItem;
        CreativeModeTab category;
        ItemAttributeModifiers attributeModifiers = ItemAttributeModifiers.EMPTY;

        public Properties() {
        }

        public Properties stacksTo(int max) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }
        public Properties m_41487_(int max) { return stacksTo(max); }

        /** Durability also limits the stack to one. */
        public Properties durability(int damage) {
            this.maxDamage = damage;
            this.maxStackSize = 1;
            return this;
        }
        public Properties m_41503_(int damage) { return durability(damage); }

        public Properties defaultDurability(int damage) { return maxDamage == 0 ? durability(damage) : this; }
        public Properties m_41499_(int damage) { return defaultDurability(damage); }

        public Properties rarity(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
        public Properties m_41497_(Rarity rarity) { return rarity(rarity); }

        public Properties fireResistant() {
            this.fireResistant = true;
            return this;
        }
        public Properties m_41486_() { return fireResistant(); }

        public Properties food(FoodProperties food) {
            this.foodProperties = food;
            return this;
        }
        public Properties m_41489_(FoodProperties food) { return food(food); }

        public Properties craftRemainder(Item item) {
            this.craftingRemainingItem = item;
            return this;
        }
        public Properties m_41495_(Item item) { return craftRemainder(item); }

        /** Forge-era creative tab. */
        public Properties tab(CreativeModeTab tab) {
            this.category = tab;
            return this;
        }
        public Properties m_41491_(CreativeModeTab tab) { return tab(tab); }

        public Properties attributes(ItemAttributeModifiers modifiers) {
            this.attributeModifiers = modifiers;
            return this;
        }

        /**
         * Changes nothing here; in Forge it marks the item as not repairable.
         */
        public Properties setNoRepair() { return this; }
    }

    /** NeoForge-era tooltip context: the level the tooltip is shown in, when there is one. */
    public interface TooltipContext {
        TooltipContext EMPTY = () -> null;

        @org.jetbrains.annotations.Nullable
        Level level();

        static TooltipContext of(@org.jetbrains.annotations.Nullable Level level) {
            return () -> level;
        }
    }
}
