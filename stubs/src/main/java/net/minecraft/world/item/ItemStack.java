// Stand-in for net.minecraft.world.item.ItemStack: an item with a count, an NBT tag, NeoForge data components, damage and a custom name. The CUSTOM_DATA component and the NBT tag are the same data (one backs the other); enchantments live in the tag's "Enchantments" list.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.util.RandomSource;

/**
 * A mutable stack that keeps its count, damage, pop time and custom name in plain fields and its
 * NBT in one compound tag, which also answers the CUSTOM_DATA component, with other components in
 * an identity map. Most behaviour is handed to the Item together with this stack. Unlike the game,
 * damage and the custom name sit outside the tag, and several methods skip the stats and the
 * client-side and creative-mode checks the game makes.
 */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);
    public static final ItemStack f_41583_ = EMPTY;

    /** {"id", "count", "tag"} in any format (see StandInCodecs). */
    public static final com.mojang.serialization.Codec<ItemStack> CODEC = StandInCodecs.itemStackCodec();
    public static final com.mojang.serialization.Codec<ItemStack> f_41582_ = CODEC;
    public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = StandInCodecs.itemStackStreamCodec();

    @org.jetbrains.annotations.Nullable
    private final Item item;
    private int count;
    private int damage;
    @org.jetbrains.annotations.Nullable
    private CompoundTag tag;
    /**
     * Kept apart from the tag and the components, so neither getTag nor get(...) ever shows it,
     * unlike the game, which stores the custom name in the stack's own data.
     */
    @org.jetbrains.annotations.Nullable
    private Component customName;
    /** Data components other than CUSTOM_DATA (which is the NBT tag). */
    private final Map<DataComponentType<?>, Object> components = new IdentityHashMap<>();
    private int popTime;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public ItemStack(ItemLike item, int count, @org.jetbrains.annotations.Nullable CompoundTag tag) {
        this(item, count);
        this.tag = tag;
    }

    // ---- item and count ----

    public Item getItem() { return isEmpty() ? Items.f_41852_ : item; }
    public Item m_41720_() { return getItem(); }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.f_41852_ || count <= 0; }
    public boolean m_41619_() { return isEmpty(); }

    public int getCount() { return isEmpty() ? 0 : count; }
    public int m_41613_() { return getCount(); }

    public void setCount(int count) { if (this != EMPTY) this.count = count; }
    public void m_41764_(int count) { setCount(count); }

    public void grow(int amount) { setCount(this.count + amount); }
    public void m_41769_(int amount) { grow(amount); }

    public void shrink(int amount) { grow(-amount); }
    public void m_41774_(int amount) { shrink(amount); }

    /** Takes up to amount off this stack into a new one. */
    public ItemStack split(int amount) {
        int n = Math.min(amount, getCount());
        ItemStack out = copyWithCount(n);
        shrink(n);
        return out;
    }
    public ItemStack m_41620_(int amount) { return split(amount); }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack out = new ItemStack(item, count);
        out.damage = damage;
        out.tag = tag == null ? null : tag.copy();
        out.customName = customName;
        out.components.putAll(components);
        out.popTime = popTime;
        return out;
    }
    public ItemStack m_41777_() { return copy(); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack out = copy();
        out.setCount(count);
        return out;
    }
    public ItemStack m_255036_(int count) { return copyWithCount(count); }

    public int getMaxStackSize() { return isEmpty() ? 64 : item.getMaxStackSize(this); }
    public int m_41741_() { return getMaxStackSize(); }

    public boolean isStackable() { return getMaxStackSize() > 1 && (!isDamageableItem() || !isDamaged()); }
    public boolean m_41753_() { return isStackable(); }

    public boolean is(Item other) { return getItem() == other; }
    public boolean m_150930_(Item other) { return is(other); }

    /** Tag membership comes from the tags helper's store. */
    public boolean is(TagKey<Item> tagKey) { return !isEmpty() && tagKey.contains(item); }
    public boolean m_204117_(TagKey<Item> tagKey) { return is(tagKey); }

    public int getPopTime() { return popTime; }
    public int m_41612_() { return getPopTime(); }
    public void setPopTime(int popTime) { this.popTime = popTime; }
    public void m_41754_(int popTime) { setPopTime(popTime); }

    // ---- NBT tag (002) ----

    @org.jetbrains.annotations.Nullable
    public CompoundTag getTag() { return tag; }
    @org.jetbrains.annotations.Nullable
    public CompoundTag m_41783_() { return getTag(); }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }
    public CompoundTag m_41784_() { return getOrCreateTag(); }

    public void setTag(@org.jetbrains.annotations.Nullable CompoundTag tag) { this.tag = tag; }
    public void m_41751_(@org.jetbrains.annotations.Nullable CompoundTag tag) { setTag(tag); }

    public boolean hasTag() { return tag != null && !tag.isEmpty(); }
    public boolean m_41782_() { return hasTag(); }

    public CompoundTag getOrCreateTagElement(String key) {
        CompoundTag root = getOrCreateTag();
        if (root.contains(key, Tag.TAG_COMPOUND)) return root.getCompound(key);
        CompoundTag child = new CompoundTag();
        root.put(key, child);
        return child;
    }
    public CompoundTag m_41698_(String key) { return getOrCreateTagElement(key); }

    @org.jetbrains.annotations.Nullable
    public CompoundTag getTagElement(String key) {
        return tag != null && tag.contains(key, Tag.TAG_COMPOUND) ? tag.getCompound(key) : null;
    }
    @org.jetbrains.annotations.Nullable
    public CompoundTag m_41737_(String key) { return getTagElement(key); }

    public void removeTagKey(String key) {
        if (tag != null) {
            tag.remove(key);
            if (tag.isEmpty()) tag = null;
        }
    }
    public void m_41749_(String key) { removeTagKey(key); }

    public void addTagElement(String key, Tag value) { getOrCreateTag().put(key, value); }
    public void m_41700_(String key, Tag value) { addTagElement(key, value); }

    // ---- data components (001) ----

    @SuppressWarnings("unchecked")
    @org.jetbrains.annotations.Nullable
    public <T> T get(DataComponentType<? extends T> type) {
        if (type == DataComponents.CUSTOM_DATA) return hasTag() ? (T) CustomData.of(tag) : null;
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value != null ? value : fallback;
    }

    public boolean has(DataComponentType<?> type) {
        if (type == DataComponents.CUSTOM_DATA) return hasTag();
        return components.containsKey(type);
    }

    @SuppressWarnings("unchecked")
    @org.jetbrains.annotations.Nullable
    public <T> T set(DataComponentType<? super T> type, @org.jetbrains.annotations.Nullable T value) {
        if (type == DataComponents.CUSTOM_DATA) {
            T old = (T) get(DataComponents.CUSTOM_DATA);
            this.tag = value == null ? null : ((CustomData) value).copyTag();
            if (this.tag != null && this.tag.isEmpty()) this.tag = null;
            return old;
        }
        return value == null ? (T) components.remove(type) : (T) components.put(type, value);
    }

    @org.jetbrains.annotations.Nullable
    public <T> T remove(DataComponentType<? extends T> type) {
        @SuppressWarnings("unchecked")
        T old = (T) get(type);
        if (type == DataComponents.CUSTOM_DATA) this.tag = null;
        else components.remove(type);
        return old;
    }

    public <T> T update(DataComponentType<T> type, T fallback, UnaryOperator<T> updater) {
        T value = updater.apply(getOrDefault(type, fallback));
        set(type, value);
        return value;
    }

    // ---- damage ----

    public boolean isDamageableItem() { return !isEmpty() && item.isDamageable(this); }
    public boolean m_41763_() { return isDamageableItem(); }

    public boolean isDamaged() { return isDamageableItem() && damage > 0; }
    public boolean m_41768_() { return isDamaged(); }

    public int getDamageValue() { return damage; }
    public int m_41773_() { return getDamageValue(); }

    public void setDamageValue(int damage) { this.damage = Math.max(0, damage); }
    public void m_41721_(int damage) { setDamageValue(damage); }

    public int getMaxDamage() { return isEmpty() ? 0 : item.getMaxDamage(this); }
    public int m_41776_() { return getMaxDamage(); }

    /** Adds damage; returns true when the stack is used up. */
    public boolean hurt(int amount, RandomSource random, @org.jetbrains.annotations.Nullable net.minecraft.server.level.ServerPlayer player) {
        // The random source and player are ignored, unlike the game, so Unbreaking never spares
        // any damage and no advancement trigger fires. With damage 5, amount 3 and max damage 8,
        // the result is true.
        if (!isDamageableItem() || amount <= 0) return false;
        setDamageValue(damage + amount);
        return damage >= getMaxDamage();
    }
    public boolean m_220157_(int amount, RandomSource random, @org.jetbrains.annotations.Nullable net.minecraft.server.level.ServerPlayer player) { return hurt(amount, random, player); }

    /** Adds damage and, when the stack breaks, runs onBroken and takes one off the stack. */
    public <T extends LivingEntity> void hurtAndBreak(int amount, T entity, Consumer<T> onBroken) {
        // Unlike the game, this breaks and shrinks the stack on the client side and in creative
        // mode too, and it awards no stat for the broken item.
        if (hurt(amount, null, null)) {
            onBroken.accept(entity);
            shrink(1);
            setDamageValue(0);
        }
    }
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) { hurtAndBreak(amount, entity, onBroken); }

    /** NeoForge-era form with the slot instead of a callback. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        // The slot is ignored here, so the entity hears of no broken item, unlike the game, which
        // passes the slot on to report the break. The client-side and creative-mode checks are
        // skipped as in the callback form.
        if (hurt(amount, null, null)) {
            shrink(1);
            setDamageValue(0);
        }
    }

    // ---- names ----

    public Component getHoverName() {
        if (customName != null) return customName;
        return isEmpty() ? Component.translatable("block.minecraft.air") : item.getName(this);
    }
    public Component m_41786_() { return getHoverName(); }

    public ItemStack setHoverName(@org.jetbrains.annotations.Nullable Component name) {
        this.customName = name;
        return this;
    }
    public ItemStack m_41714_(@org.jetbrains.annotations.Nullable Component name) { return setHoverName(name); }

    public boolean hasCustomHoverName() { return customName != null; }
    public boolean m_41788_() { return hasCustomHoverName(); }

    public void resetHoverName() { customName = null; }
    public void m_41787_() { resetHoverName(); }

    /** The hover name in brackets. */
    public Component getDisplayName() { return Component.literal("[").append(getHoverName()).append("]"); }
    /**
     * Like getDisplayName, this gives only the bracketed hover name, without the rarity colour and
     * hover event the game adds.
     */
    public Component m_41611_() { return getDisplayName(); }

    public String getDescriptionId() { return isEmpty() ? "block.minecraft.air" : item.getDescriptionId(this); }
    public String m_41778_() { return getDescriptionId(); }

    public Rarity getRarity() { return isEmpty() ? Rarity.COMMON : item.getRarity(this); }
    public Rarity m_41791_() { return getRarity(); }

    public boolean hasFoil() { return !isEmpty() && item.isFoil(this); }
    public boolean m_41790_() { return hasFoil(); }

    // ---- enchantments (tag "Enchantments") ----

    public boolean isEnchanted() {
        return tag != null && tag.contains("Enchantments", Tag.TAG_LIST) && !tag.getList("Enchantments", Tag.TAG_COMPOUND).isEmpty();
    }
    public boolean m_41793_() { return isEnchanted(); }

    public boolean isEnchantable() { return !isEmpty() && item.isEnchantable(this) && !isEnchanted(); }
    public boolean m_41792_() { return isEnchantable(); }

    public ListTag getEnchantmentTags() {
        return tag != null ? tag.getList("Enchantments", Tag.TAG_COMPOUND) : new ListTag();
    }
    public ListTag m_41785_() { return getEnchantmentTags(); }

    public void enchant(Enchantment enchantment, int level) {
        CompoundTag root = getOrCreateTag();
        if (!root.contains("Enchantments", Tag.TAG_LIST)) root.put("Enchantments", new ListTag());
        ListTag list = root.getList("Enchantments", Tag.TAG_COMPOUND);
        list.add(EnchantmentHelper.storeEnchantment(Enchantment.idOf(enchantment), level));
    }
    public void m_41663_(Enchantment enchantment, int level) { enchant(enchantment, level); }

    public int getEnchantmentLevel(Enchantment enchantment) { return isEmpty() ? 0 : item.getEnchantmentLevel(this, enchantment); }

    public Map<Enchantment, Integer> getAllEnchantments() { return isEmpty() ? new LinkedHashMap<>() : item.getAllEnchantments(this); }

    // ---- food, use ----

    public boolean isEdible() { return !isEmpty() && item.isEdible(); }
    public boolean m_41614_() { return isEdible(); }

    @org.jetbrains.annotations.Nullable
    public FoodProperties getFoodProperties(@org.jetbrains.annotations.Nullable LivingEntity entity) {
        return isEmpty() ? null : item.getFoodProperties(this, entity);
    }

    public int getUseDuration() { return isEmpty() ? 0 : item.getUseDuration(this); }
    public int m_41779_() { return getUseDuration(); }

    public int getUseDuration(LivingEntity entity) { return isEmpty() ? 0 : item.getUseDuration(this, entity); }

    public UseAnim getUseAnimation() { return isEmpty() ? UseAnim.NONE : item.getUseAnimation(this); }
    public UseAnim m_41780_() { return getUseAnimation(); }

    public InteractionResult useOn(UseOnContext context) { return isEmpty() ? InteractionResult.PASS : item.useOn(context); }
    public InteractionResult m_41661_(UseOnContext context) { return useOn(context); }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) { return item.use(level, player, hand); }
    public InteractionResultHolder<ItemStack> m_41682_(Level level, Player player, InteractionHand hand) { return use(level, player, hand); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return isEmpty() ? this : item.finishUsingItem(this, level, entity); }
    public ItemStack m_41671_(Level level, LivingEntity entity) { return finishUsingItem(level, entity); }

    public void releaseUsing(Level level, LivingEntity entity, int timeLeft) { if (!isEmpty()) item.releaseUsing(this, level, entity, timeLeft); }
    public void m_41674_(Level level, LivingEntity entity, int timeLeft) { releaseUsing(level, entity, timeLeft); }

    public void inventoryTick(Level level, Entity entity, int slot, boolean selected) { if (!isEmpty()) item.inventoryTick(this, level, entity, slot, selected); }
    public void m_41666_(Level level, Entity entity, int slot, boolean selected) { inventoryTick(level, entity, slot, selected); }

    public InteractionResult interactLivingEntity(Player player, LivingEntity target, InteractionHand hand) {
        return isEmpty() ? InteractionResult.PASS : item.interactLivingEntity(this, player, target, hand);
    }
    public InteractionResult m_41647_(Player player, LivingEntity target, InteractionHand hand) { return interactLivingEntity(player, target, hand); }

    /**
     * Unlike the game, no item-use stat is awarded when the item reports a hit.
     */
    public void hurtEnemy(LivingEntity target, Player attacker) { if (!isEmpty()) item.hurtEnemy(this, target, (LivingEntity) (Object) attacker); }
    public void m_41640_(LivingEntity target, Player attacker) { hurtEnemy(target, attacker); }

    public boolean isCorrectToolForDrops(BlockState state) { return !isEmpty() && item.isCorrectToolForDrops(this, state); }
    public boolean m_41735_(BlockState state) { return isCorrectToolForDrops(state); }

    public float getDestroySpeed(BlockState state) { return isEmpty() ? 1.0F : item.getDestroySpeed(this, state); }
    public float m_41691_(BlockState state) { return getDestroySpeed(state); }

    public void onCraftedBy(Level level, Player player, int amount) {
        // The amount is ignored and no crafting stat is awarded, unlike the game, which counts the
        // crafted items before calling the item.
        if (!isEmpty()) item.onCraftedBy(this, level, player);
    }
    public void m_41678_(Level level, Player player, int amount) { onCraftedBy(level, player, amount); }

    // ---- Forge / NeoForge extensions ----

    @org.jetbrains.annotations.Nullable
    public EquipmentSlot getEquipmentSlot() { return isEmpty() ? null : item.getEquipmentSlot(this); }

    public int getBurnTime(@org.jetbrains.annotations.Nullable RecipeType<?> recipeType) { return isEmpty() ? 0 : item.getBurnTime(this, recipeType); }

    public boolean hasCraftingRemainingItem() { return !isEmpty() && item.hasCraftingRemainingItem(this); }

    public ItemStack getCraftingRemainingItem() { return isEmpty() ? EMPTY : item.getCraftingRemainingItem(this); }

    public boolean canPerformAction(net.minecraftforge.common.ToolAction action) { return !isEmpty() && item.canPerformAction(this, action); }

    /** Forge: ticks horse armour worn by the mob. */
    public void onHorseArmorTick(Level level, net.minecraft.world.entity.Mob horse) {
        if (!isEmpty()) item.onHorseArmorTick(this, level, horse);
    }

    public boolean canApplyAtEnchantingTable(Enchantment enchantment) { return !isEmpty() && item.canApplyAtEnchantingTable(this, enchantment); }

    // ---- comparison ----

    /** Same item (damage ignored). */
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }
    public static boolean m_41656_(ItemStack a, ItemStack b) { return isSameItem(a, b); }

    /** Same item, damage ignored (Forge-era name). */
    public static boolean isSameIgnoreDurability(ItemStack a, ItemStack b) { return isSameItem(a, b); }
    public static boolean m_41746_(ItemStack a, ItemStack b) { return isSameIgnoreDurability(a, b); }

    /** Same tag (and components, name). */
    public static boolean tagMatches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        if (a.isEmpty() || b.isEmpty()) return false;
        CompoundTag ta = a.hasTag() ? a.tag : null;
        CompoundTag tb = b.hasTag() ? b.tag : null;
        return Objects.equals(ta, tb) && Objects.equals(a.components, b.components) && Objects.equals(a.customName, b.customName);
    }
    public static boolean m_41658_(ItemStack a, ItemStack b) { return tagMatches(a, b); }

    public static boolean isSameItemSameTags(ItemStack a, ItemStack b) { return isSameItem(a, b) && tagMatches(a, b); }
    public static boolean m_150942_(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) { return isSameItemSameTags(a, b); }

    /** Same item, count, damage and tag. */
    public static boolean matches(ItemStack a, ItemStack b) {
        if (a.isEmpty() && b.isEmpty()) return true;
        return a.getCount() == b.getCount() && a.damage == b.damage && isSameItemSameTags(a, b);
    }
    public static boolean m_41728_(ItemStack a, ItemStack b) { return matches(a, b); }

    // ---- saving ----

    /** Writes id, Count, Damage, the tag and the custom name into the given compound. */
    public CompoundTag save(CompoundTag out) {
        out.putString("id", Item.idOf(getItem()));
        out.putByte("Count", (byte) getCount());
        out.putInt("count", getCount());
        // Damage and the custom name are written at the top level beside id and Count, not inside
        // "tag" as the game does. The count is also written twice, as the byte "Count" and the int
        // "count". A stack of 3 with damage 2 gives id, Count 3, count 3 and Damage 2.
        if (damage > 0) out.putInt("Damage", damage);
        if (tag != null) out.put("tag", tag.copy());
        if (customName != null) out.putString("CustomName", customName.getString());
        return out;
    }
    public CompoundTag m_41739_(CompoundTag out) { return save(out); }

    /** NeoForge-era form. */
    public Tag save(HolderLookup.Provider registries, Tag out) {
        if (isEmpty()) throw new IllegalStateException("Cannot encode empty ItemStack");
        return save(out instanceof CompoundTag c ? c : new CompoundTag());
    }

    public Tag save(HolderLookup.Provider registries) { return save(new CompoundTag()); }

    public Tag saveOptional(HolderLookup.Provider registries) { return isEmpty() ? new CompoundTag() : save(new CompoundTag()); }

    /** Reads what save wrote; an unknown id gives the empty stack. */
    public static ItemStack of(CompoundTag in) {
        Item item = Item.byId(in.getString("id"));
        if (item == null) return EMPTY;
        int count = in.contains("count") ? in.getInt("count") : in.getByte("Count");
        ItemStack stack = new ItemStack(item, count);
        stack.damage = in.getInt("Damage");
        if (in.contains("tag", Tag.TAG_COMPOUND)) stack.tag = in.getCompound("tag").copy();
        if (in.contains("CustomName")) stack.customName = Component.literal(in.getString("CustomName"));
        return stack;
    }
    public static ItemStack m_41712_(CompoundTag in) { return of(in); }

    public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag in) {
        return in == null || in.isEmpty() ? EMPTY : of(in);
    }

    public static java.util.Optional<ItemStack> parse(HolderLookup.Provider registries, Tag in) {
        return in instanceof CompoundTag c ? java.util.Optional.of(of(c)).filter(s -> !s.isEmpty()) : java.util.Optional.empty();
    }

    @Override
    public String toString() { return getCount() + " " + getItem(); }
}
