package com.github.jalrovia.tensura.entity.template;

import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.entity.projectile.SpearProjectile;
import com.github.jalrovia.tensura.item.templates.custom.SimpleSpearItem;
import com.github.jalrovia.tensura.menu.HumanoidNPCMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.ClientboundNPCScreenOpenPacket;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.PacketDistributor;

/**
 * A humanoid mob that wears and carries gear. Its 18-slot inventory mirrors the six equipment
 * slots in slots 0 to 5 (head, chest, legs, feet, main hand, off hand) and keeps spare items in 6
 * to 17; its owner opens it through the NPC menu. It fights in melee, throws spears, charges
 * crossbows and eats food from its inventory when hurt.
 */
public class HumanoidNPCEntity extends TensuraTamableEntity {
    private static final EntityDataAccessor<Boolean> CHARGING_CROSSBOW = SynchedEntityData.m_135353_(HumanoidNPCEntity.class, EntityDataSerializers.f_135035_);
    /**
     * Index i here is inventory slot i. The tick mirror and armour rolls rely on this order.
     */
    private static final EquipmentSlot[] INVENTORY_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};
    public SimpleContainer inventory;

    protected HumanoidNPCEntity(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // 18 slots: 6 mirrored equipment slots plus 12 spare.
        this.inventory = new SimpleContainer(18);
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHARGING_CROSSBOW, false);
    }

    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        ListTag list = new ListTag();
        for (int i = 0; i < this.inventory.m_6643_(); ++i) {
            ItemStack stack = this.inventory.m_8020_(i);
            // Empty slots are not written, and loading leaves those slots untouched.
            if (stack.m_41619_()) continue;
            CompoundTag tag = new CompoundTag();
            // Stored as a byte; the load side reads it back as unsigned.
            tag.m_128344_("Slot", (byte) i);
            stack.m_41739_(tag);
            list.add(tag);
        }
        compound.m_128365_("Inventory", list);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Type 10 means compound tags. Entries of any other type are not read.
        ListTag list = compound.m_128437_("Inventory", 10);
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag tag = list.m_128728_(i);
            // & 255 reads the byte as 0 to 255. Slots past the inventory size are dropped.
            int slot = tag.m_128445_("Slot") & 255;
            if (slot < this.inventory.m_6643_()) this.inventory.m_6836_(slot, ItemStack.m_41712_(tag));
        }
    }

    /**
     * Whether the NPC menu shows a slot for this equipment slot.
     */
    public boolean canEquipSlots(EquipmentSlot slot) {
        return true;
    }

    /**
     * Whether this stack may go into the given equipment slot.
     */
    public boolean canEquipSlots(EquipmentSlot slot, ItemStack stack) {
        return this.canEquipSlots(slot);
    }

    /**
     * Hook for subclasses that play an animation; the base NPC has none.
     */
    public void setMiscAnimation(int animation) {
    }

    public boolean shouldHeal() {
        // True below half health, for example 9 of 20.
        return this.m_21223_() < this.m_21233_() / 2.0F;
    }

    public boolean shouldSwim() {
        // Only in water and not standing on the ground.
        return this.m_20072_() && !this.m_20096_();
    }

    public boolean isChargingCrossbow() {
        return this.f_19804_.m_135370_(CHARGING_CROSSBOW);
    }

    public void m_6136_(boolean charging) {
        this.f_19804_.m_135381_(CHARGING_CROSSBOW, charging);
    }

    protected boolean isSpearType(ItemStack weapon) {
        return weapon.m_41720_() instanceof TridentItem || weapon.m_41720_() instanceof SimpleSpearItem;
    }

    /**
     * Ranged attack with what the NPC holds: a spear is thrown.
     */
    public void m_6504_(LivingEntity target, float power) {
        ItemStack weapon = this.m_21120_(InteractionHand.MAIN_HAND);
        // Any other held item makes no ranged attack here.
        if (this.isSpearType(weapon)) this.spearThrowAttack(target, weapon);
    }

    /**
     * Throws a copy of the held spear at the target. Returns whether one was thrown.
     */
    protected boolean spearThrowAttack(LivingEntity target, ItemStack weapon) {
        if (this.f_19853_.f_46443_ || weapon.m_41619_()) return false;
        SpearProjectile spear = new SpearProjectile(this.f_19853_, this, weapon, true);
        double dx = target.m_20185_() - this.m_20185_();
        // Aims at a third of the target's height, measured from the spear's own spawn height.
        double dy = target.m_20227_(0.3333333333333333) - spear.m_20186_();
        double dz = target.m_20189_() - this.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Adding 20% of the horizontal distance lifts the arc. Spread is 14 minus 4 times the
        // difficulty id: peaceful 14, easy 10, normal 6, hard 2.
        spear.m_6686_(dx, dy + distance * 0.2, dz, 1.6F, (float) (14 - this.f_19853_.m_46791_().m_19028_() * 4));
        this.f_19853_.m_7967_(spear);
        return true;
    }

    /**
     * Wears down a blocking shield.
     */
    protected void hurtShield(ItemStack stack, float amount) {
        // Blows under 3 do not wear the shield. Wear is 1 plus the whole part of the blow, so 5.7
        // costs 6.
        if (amount < 3.0F || stack.m_41619_()) return;
        int damage = 1 + (int) Math.floor(amount);
        // This compares by identity. Only the exact stack in the off hand gets the off-hand break
        // event; anything else is treated as main hand.
        InteractionHand hand = this.m_21120_(InteractionHand.OFF_HAND) == stack ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
        stack.m_41622_(damage, this, (npc) -> npc.m_21190_(hand));
    }

    protected void m_7909_(float amount) {
        // The item in use is the shield being raised.
        this.hurtShield(this.m_21211_(), amount);
    }

    /**
     * The armour piece to give for a slot at a tier chosen by chance (0 the lowest), or null for
     * none. The base NPC gives none.
     */
    @Nullable
    public Item getEquipmentForArmorSlot(EquipmentSlot slot, int chance) {
        return null;
    }

    /**
     * Rolls armour like a zombie would: a 15% chance at all, then a tier, then each piece in turn,
     * and copies it into the inventory.
     */
    protected void m_213945_(RandomSource random, DifficultyInstance difficulty) {
        super.m_213945_(random, difficulty);
        // Only 15% of spawns get armour at all.
        if (random.m_188501_() >= 0.15F) return;
        // The tier starts at 0 or 1, and two 9.5% rolls can each add one, so it ranges from 0 to
        // 3.
        int chance = random.m_188503_(2);
        if (random.m_188501_() < 0.095F) ++chance;
        if (random.m_188501_() < 0.095F) ++chance;
        for (int i = 0; i < 4; i++) {
            EquipmentSlot slot = INVENTORY_SLOTS[i];
            // Later pieces stop coming once a roll fails.
            if (i > 0 && random.m_188501_() < 0.25F) break;
            // A slot that is already worn is left alone.
            if (!this.m_6844_(slot).m_41619_()) continue;
            Item item = this.getEquipmentForArmorSlot(slot, chance);
            if (item == null) continue;
            ItemStack stack = new ItemStack(item);
            this.m_8061_(slot, stack);
            // The same stack object goes into both places, so the identity check in tick sees them
            // as in step.
            this.inventory.m_6836_(i, stack);
        }
        this.inventory.m_6596_();
    }

    /**
     * Keeps the inventory's equipment slots in step with what the NPC actually wears.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.f_19853_.f_46443_) return;
        for (int i = 0; i < INVENTORY_SLOTS.length; i++) {
            ItemStack worn = this.m_6844_(INVENTORY_SLOTS[i]);
            // This compares by identity. The inventory slot is replaced whenever a different stack
            // object is worn, and the copy only ever runs from worn gear to inventory.
            if (worn != this.inventory.m_8020_(i)) this.inventory.m_6836_(i, worn);
        }
    }

    /**
     * Food is offered first; then the owner gives orders while sneaking, or opens the NPC's
     * inventory with an empty hand.
     */
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        InteractionResult eating = this.handleEating(player, hand, stack);
        // Eating takes precedence over commands and the inventory screen.
        if (eating.m_19077_()) return eating;
        if (this.m_21824_() && this.m_21830_(player)) {
            if (player.m_36341_()) {
                if (!this.f_19853_.f_46443_) this.commanding(player);
                // Succeeds on the client and consumes on the server, so the hand swings only
                // client side.
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
            // A non-sneaking owner holding an item falls through to super.
            if (stack.m_41619_()) {
                this.openCustomInventoryScreen(player);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Opens the NPC menu for the owner: the server side keeps the menu, the client is told to open
     * its screen with the NPC's EP.
     */
    public void openCustomInventoryScreen(Player player) {
        if (!(player instanceof ServerPlayer serverPlayer) || !this.m_21830_(player)) return;
        // Any menu the player already has open is closed first.
        serverPlayer.m_9217_();
        double EP = TensuraEPCapability.getEP(this);
        HumanoidNPCMenu menu = new HumanoidNPCMenu(serverPlayer.f_8940_, serverPlayer.m_150109_(), this.inventory, this, EP);
        // The client gets the container id, slot count, entity id and EP so it can build its
        // matching screen.
        TensuraNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new ClientboundNPCScreenOpenPacket(serverPlayer.f_8940_, this.inventory.m_6643_(), this.m_19879_(), EP));
        // The server-side menu must be set as the player's current menu before it is initialised.
        serverPlayer.f_36096_ = menu;
        serverPlayer.m_143399_(menu);
    }

    /**
     * Raises the base swim speed, as an evolved swimmer gets.
     */
    public static void gainSwimSpeed(LivingEntity entity, double amount) {
        AttributeInstance instance = entity.m_21051_(ForgeMod.SWIM_SPEED.get());
        // This changes the base value, so repeated calls stack.
        if (instance != null) instance.m_22100_(instance.m_22115_() + amount);
    }

    /**
     * Melee for NPCs: only while holding no ranged weapon, and never while sitting.
     */
    public static class NPCMeleeAttackGoal extends MeleeAttackGoal {
        protected final HumanoidNPCEntity npc;

        public NPCMeleeAttackGoal(HumanoidNPCEntity npc, double speedModifier, boolean followingTargetEvenIfNotSeen) {
            super(npc, speedModifier, followingTargetEvenIfNotSeen);
            this.npc = npc;
        }

        public boolean m_8036_() {
            // A sitting NPC never melees, and holding a spear type keeps this goal off.
            if (this.npc.m_21827_() || this.npc.isSpearType(this.npc.m_21120_(InteractionHand.MAIN_HAND))) return false;
            return super.m_8036_();
        }

        public boolean m_8045_() {
            return !this.npc.m_21827_() && super.m_8045_();
        }
    }

    /**
     * Keeps range from the target and throws the held spear every attack interval.
     */
    public static class SpearTypeAttackGoal extends Goal {
        protected final HumanoidNPCEntity npc;
        private final double speedModifier;
        private final int attackInterval;
        private final float attackRadiusSqr;
        private int attackTime = -1;

        public SpearTypeAttackGoal(HumanoidNPCEntity npc, double speedModifier, int attackInterval, float attackRadius) {
            this.npc = npc;
            this.speedModifier = speedModifier;
            this.attackInterval = attackInterval;
            // Squared so it can be compared with squared distance without a square root; a radius
            // of 10 gives 100.
            this.attackRadiusSqr = attackRadius * attackRadius;
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }

        public boolean m_8036_() {
            LivingEntity target = this.npc.m_5448_();
            return target != null && target.m_6084_() && !this.npc.m_21827_() && this.npc.isSpearType(this.npc.m_21120_(InteractionHand.MAIN_HAND));
        }

        public void m_8041_() {
            // Reset so the next run throws on its first tick in range.
            this.attackTime = -1;
        }

        public boolean m_183429_() {
            // The goal ticks every game tick, so attackInterval counts real ticks.
            return true;
        }

        public void m_8037_() {
            LivingEntity target = this.npc.m_5448_();
            if (target == null) return;
            this.npc.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double distance = this.npc.m_20280_(target);
            if (distance > this.attackRadiusSqr) {
                this.npc.m_21573_().m_5624_(target, this.speedModifier);
            } else {
                this.npc.m_21573_().m_26573_();
            }
            // Starting from -1, the first throw comes on the first tick in range. The timer also
            // counts down out of range, but throws happen only in range.
            if (--this.attackTime <= 0 && distance <= this.attackRadiusSqr) {
                this.npc.spearThrowAttack(target, this.npc.m_21120_(InteractionHand.MAIN_HAND));
                this.attackTime = this.attackInterval;
            }
        }
    }

    /**
     * When the test says so, the NPC eats a food item from its spare inventory slots: after 32
     * ticks the item is used up, the NPC heals by healAmount and counts as having eaten.
     */
    public static class EatingItemGoal extends Goal {
        private static final int EAT_TICKS = 32;
        protected final HumanoidNPCEntity npc;
        private final Predicate<HumanoidNPCEntity> shouldEat;
        private final float healAmount;
        private int slot = -1;
        private int ticks;

        public EatingItemGoal(HumanoidNPCEntity npc, Predicate<HumanoidNPCEntity> shouldEat, float healAmount) {
            this.npc = npc;
            this.shouldEat = shouldEat;
            this.healAmount = healAmount;
        }

        private int findFood() {
            // Only spare slots 6 and up are searched, so worn or held gear is never eaten.
            for (int i = 6; i < this.npc.inventory.m_6643_(); i++) {
                ItemStack stack = this.npc.inventory.m_8020_(i);
                if (!stack.m_41619_() && stack.m_41720_().m_41472_()) return i;
            }
            return -1;
        }

        public boolean m_8036_() {
            if (!this.shouldEat.test(this.npc)) return false;
            this.slot = this.findFood();
            // The chosen slot is kept for the whole meal.
            return this.slot >= 0;
        }

        public boolean m_8045_() {
            // Stops early if the slot no longer holds food, for example after the owner empties
            // it.
            return this.ticks < EAT_TICKS && this.slot >= 0 && this.npc.inventory.m_8020_(this.slot).m_41720_().m_41472_();
        }

        public void m_8056_() {
            this.ticks = 0;
        }

        public boolean m_183429_() {
            return true;
        }

        public void m_8037_() {
            ++this.ticks;
        }

        public void m_8041_() {
            // Only a full 32 ticks eats. An interrupted meal consumes nothing and heals nothing.
            if (this.ticks >= EAT_TICKS && this.slot >= 0) {
                ItemStack stack = this.npc.inventory.m_8020_(this.slot);
                if (stack.m_41720_().m_41472_()) {
                    stack.m_41774_(1);
                    this.npc.inventory.m_6596_();
                    this.npc.m_5634_(this.healAmount);
                    this.npc.m_8035_();
                    // A null player means every nearby player hears the sound.
                    this.npc.f_19853_.m_6269_(null, this.npc, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
                }
            }
            // Reset so a later start searches for food again.
            this.slot = -1;
            this.ticks = 0;
        }
    }
}
