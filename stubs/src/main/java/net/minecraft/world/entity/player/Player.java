// Stand-in for net.minecraft.world.entity.player.Player: a player: game profile, inventory, abilities, food, cooldowns, open menu and game-mode flags, sleep counter, in both eras' names; chat to the player is printed to the console.
// Its tick posts the player tick events (Forge PlayerTickEvent START/END, NeoForge PlayerTickEvent Pre/Post) around the living tick; eating awards
// the player and awards the item's ITEM_USED stat; worn armour takes wear from a hurt; attacking posts Forge's AttackEntityEvent, then hurts the target by the attack damage attribute and the held stack's enchantment bonus, then runs the enchantment hooks.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.Optional;
import java.util.OptionalInt;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.stats.Stats;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends net.minecraft.world.entity.LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final FoodData foodData = new FoodData();
    private final GameProfile gameProfile;
    /** The player's own inventory menu, open while no other menu is. */
    protected final InventoryMenu inventoryMenu;
    /** containerMenu: the menu the player has open (at first and after closing another, the inventory menu). Two names, one value: set together by setOpenMenu. */
    public AbstractContainerMenu f_36096_;
    public AbstractContainerMenu containerMenu;
    private boolean creative;
    private boolean spectator;
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private int sleepCounter;

    public Player(Level level, BlockPos pos, float yRot, GameProfile gameProfile) {
        super(net.minecraft.world.entity.EntityType.f_20532_, level);
        this.gameProfile = gameProfile;
        // With no profile id Minecraft derives an offline UUID from the name; this stub keeps the
        // entity's own.
        if (gameProfile.getId() != null) {
            this.setUUID(gameProfile.getId());
        }
        // Minecraft places the player one block higher, at pos.getY() + 1.
        this.moveTo(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D, yRot, 0.0F);
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        setOpenMenu(inventoryMenu);
    }

    public GameProfile getGameProfile() { return gameProfile; }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }

    public Inventory getInventory() { return m_150109_(); }

    /** getAbilities */
    public Abilities m_150110_() {
        abilities.reconcile();
        return abilities;
    }

    public Abilities getAbilities() { return m_150110_(); }

    /** onUpdateAbilities: the host has no client to tell; the two eras' flags are made to agree. */
    public void m_6885_() { abilities.reconcile(); }

    public void onUpdateAbilities() { m_6885_(); }

    public FoodData getFoodData() { return foodData; }

    /** Sets the game-mode flags and the abilities that go with them (used by ServerPlayer's game mode). */
    protected void applyGameMode(boolean creative, boolean spectator) {
        this.creative = creative;
        this.spectator = spectator;
        abilities.set(creative || spectator, spectator, creative || spectator, creative);
    }

    /** isCreative */
    public boolean m_7500_() { return creative; }

    public boolean isCreative() { return m_7500_(); }

    /** isSpectator */
    @Override
    public boolean m_5833_() { return spectator; }

    /** getName: the profile's name. */
    @Override
    public Component m_7755_() { return Component.literal(gameProfile.getName()); }

    /** getScoreboardName: the profile's name. */
    @Override
    public String getScoreboardName() { return gameProfile.getName(); }

    /** displayClientMessage: printed to the console (action-bar messages marked as such). */
    public void m_5661_(Component message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "") + message.getString());
    }

    public void displayClientMessage(Component message, boolean actionBar) { m_5661_(message, actionBar); }

    /** sendSystemMessage: printed to the console. */
    public void m_213846_(Component message) { System.out.println(message.getString()); }

    public void sendSystemMessage(Component message) { m_213846_(message); }

    public void refreshDisplayName() {}

    /** drop: the stack thrown from the player's eyes as an item entity (null for an empty stack). */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.isEmpty()) {
            return null;
        }
        // The thrower flag is ignored; Minecraft marks the player as thrower when it is true.
        ItemEntity item = new ItemEntity(this.level(), this.getX(), this.getEyeY() - 0.3D, this.getZ(), stack);
        item.m_32010_(40);
        item.setDeltaMovement(this.getLookAngle().scale(0.3D));
        this.level().addFreshEntity(item);
        return item;
    }

    @Nullable
    public ItemEntity drop(ItemStack stack, boolean includeThrowerName) { return m_36176_(stack, includeThrowerName); }

    /** getProjectile: the first arrow in the inventory; a creative player always has one. */
    public ItemStack m_6298_(ItemStack weapon) {
        // The weapon is ignored; Minecraft checks the hands first and takes only what the weapon
        // can fire.
        for (int i = 0; i < inventory.m_6643_(); ++i) {
            ItemStack stack = inventory.m_8020_(i);
            if (stack.getItem() instanceof ArrowItem) {
                return stack;
            }
        }
        return this.m_7500_() ? new ItemStack(Items.f_42412_) : ItemStack.EMPTY;
    }

    /** getItemBySlot: main hand is the selected hotbar slot, off hand and armour their inventory slots. */
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.getIndex());
        };
    }

    /** setItemSlot: into the matching inventory slot. */
    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        ItemStack value = stack == null ? ItemStack.EMPTY : stack;
        switch (slot) {
            case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, value);
            case OFFHAND -> inventory.f_35976_.set(0, value);
            default -> inventory.f_35975_.set(slot.getIndex(), value);
        }
    }

    /** stopSleepInBed */
    public void m_6145_(boolean wakeImmediately, boolean updateLevelForSleepingPlayers) { this.stopSleeping(); }

    /** findRespawnPositionAndUseSpawnBlock: with no beds or anchors here, the respawn point is the block's bottom centre. */
    public static Optional<Vec3> m_36130_(ServerLevel level, @Nullable BlockPos pos, float angle, boolean forced, boolean keepSpawn) {
        return pos == null ? Optional.empty() : Optional.of(new Vec3(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D));
    }

    /** addItem: into the inventory. */
    public boolean m_36356_(ItemStack stack) { return inventory.m_36054_(stack); }

    /** mayUseItemAt */
    public boolean m_36204_(BlockPos pos, Direction facing, ItemStack stack) { return true; }

    /** getAttackStrengthScale: attacks are always fully charged here. */
    public float m_36403_(float adjustTicks) { return 1.0F; }

    /** hasCorrectToolForDrops: by the held item. */
    public boolean hasCorrectToolForDrops(BlockState state) { return inventory.getSelected().isCorrectToolForDrops(state); }

    /** openMenu: only a server player opens menus (ServerPlayer overrides this). */
    public OptionalInt m_5893_(@Nullable MenuProvider provider) {
        return OptionalInt.empty();
    }

    public OptionalInt openMenu(@Nullable MenuProvider provider) { return m_5893_(provider); }

    /** closeContainer: back to the inventory menu. */
    public void m_6915_() { setOpenMenu(inventoryMenu); }

    /** Makes the menu the open one under both names. */
    protected void setOpenMenu(@Nullable AbstractContainerMenu menu) {
        this.f_36096_ = menu;
        this.containerMenu = menu;
    }

    /** awardStat: counted by the server player. */
    public void m_36246_(Stat<?> stat) {}

    /** playNotifySound: no sound here. */
    public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** isSecondaryUseActive */
    public boolean m_36341_() { return this.isShiftKeyDown(); }

    /** getCooldowns */
    public ItemCooldowns m_36335_() { return cooldowns; }

    public ItemCooldowns getCooldowns() { return m_36335_(); }

    /**
     * tick, between the player tick events (Forge START/END, NeoForge Pre/Post): the living tick, the sleep counter (up to 100
     * while asleep, else 0), the item cooldowns, and each worn armour item's armour tick (Forge).
     */
    @Override
    public void m_8119_() {
        TickEvent.LogicalSide side = this.level().isClientSide() ? TickEvent.LogicalSide.CLIENT : TickEvent.LogicalSide.SERVER;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this, side));
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Pre(this));
        super.m_8119_();
        // Drops to 0 on waking; Minecraft keeps counting to 110 before it resets.
        sleepCounter = this.isSleeping() ? Math.min(100, sleepCounter + 1) : 0;
        cooldowns.tick();
        for (net.minecraft.world.item.ItemStack armor : inventory.f_35975_) {
            if (!armor.isEmpty()) armor.getItem().onArmorTick(armor, this.level(), this);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this, side));
        NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.tick.PlayerTickEvent.Post(this));
    }

    /** Ticks asleep so far (at most 100). */
    public int getSleepTimer() { return sleepCounter; }

    /** Whether the player may start eating: a food always edible, a bar not full, or an invulnerable player. */
    public boolean canEat(boolean canAlwaysEat) { return getAbilities().invulnerable || canAlwaysEat || foodData.needsFood(); }

    /** eat: feeds by the food's nutrition and saturation, counted in the ITEM_USED stat of the item. */
    @Override
    public ItemStack m_5584_(Level level, ItemStack stack) {
        FoodProperties food = stack.getFoodProperties(this);
        if (food != null) foodData.eat(food.getNutrition(), food.getSaturationModifier());
        this.m_36246_(Stats.f_12982_.get(stack.getItem()));
        return super.m_5584_(level, stack);
    }

    /** hurtArmor: each worn armour piece takes a quarter of the damage as wear (at least 1). */
    @Override
    protected void m_6472_(DamageSource source, float amount) {
        if (amount <= 0.0F) return;
        int wear = Math.max(1, (int) (amount / 4.0F));
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack armor = m_6844_(slot);
            // Minecraft spares fire-resistant armour from fire damage; this stub wears it
            // regardless.
            if (slot.isArmor() && armor.getItem() instanceof ArmorItem) armor.hurtAndBreak(wear, this, p -> p.broadcastBreakEvent(slot));
        }
    }

    /** attack: unless Forge's AttackEntityEvent is cancelled, hurts an attackable target by the attack damage attribute and the held
     *  stack's enchantment bonus against its mob type; a hit that lands runs the target's post-hurt and this player's post-attack enchantment hooks. */
    public void m_5706_(net.minecraft.world.entity.Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)) || !target.isAttackable()) return;
        ItemStack weapon = this.getMainHandItem();
        float bonus = EnchantmentHelper.m_44833_(weapon, target instanceof net.minecraft.world.entity.LivingEntity living ? living.m_6336_() : MobType.f_21640_);
        // No critical hits, knockback, sweeping or exhaustion, unlike Minecraft's attack.
        if (target.hurt(new EntityDamageSource("player", this), (float) this.getAttributeValue(Attributes.f_22281_) + bonus)) {
            this.setLastHurtMob(target);
            if (target instanceof net.minecraft.world.entity.LivingEntity living) EnchantmentHelper.m_44823_(living, this);
            EnchantmentHelper.m_44896_(this, target);
            if (target instanceof net.minecraft.world.entity.LivingEntity living && !weapon.isEmpty()) weapon.getItem().hurtEnemy(weapon, living, this);
        }
    }

    public void attack(net.minecraft.world.entity.Entity target) { m_5706_(target); }
}
