/*
 * Defines a chested, ownable horse-like mob with a sit, follow and wander command cycle, a
 * four-step combat stance and horse-armor handling on top of its parent class. Command, stance,
 * sitting flag and wander point are kept in synced entity data, written to and read from NBT, and
 * read back by the nested goal classes when they decide whether to follow the owner, sit still,
 * roam near the wander point or pick a target. The owner's UUID is taken from the EP capability
 * first (temporary, then permanent) and only then from the parent's own field. That owner drives
 * team, alliance, leashing and targeting checks. Armor held in container slot 1 is copied into the
 * chest equipment slot and turned into an armor attribute bonus.
 */
package com.github.jalrovia.tensura.entity.template;

import com.github.jalrovia.tensura.api.entity.ai.BetterWanderAroundGoal;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.entity.HoverLizardEntity;

import java.util.EnumSet;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HorseArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.WalkNodeEvaluator;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.Team;

public class TensuraHorseEntity extends AbstractChestedHorse implements OwnableEntity {
   // 0 = follow / stay, 1 = wander around the wander position
   private static final EntityDataAccessor<Integer> CUSTOM_OWNER_COMMAND;
   // 0 = neutral, 1 = passive, 2 = aggressive, 3 = protect
   private static final EntityDataAccessor<Integer> CUSTOM_BEHAVIOUR;
   /**
    * Read by HorseSitWhenOrderedToGoal and by m_6107_, which reports the mob as immobile while
    * this flag is set.
    */
   private static final EntityDataAccessor<Boolean> SITTING;
   /**
    * Centre of the area used by commanding, WanderAroundPosGoal and TargetingBehaviourGoal while
    * the owner command is 1.
    */
   private static final EntityDataAccessor<BlockPos> WANDER_POS;
   /**
    * Fixed id for the armor bonus modifier, so setArmorEquipment can remove the previous bonus by
    * id before adding a new one; without it, bonuses would pile up on every equipment update.
    */
   private static final UUID ARMOR_MODIFIER_UUID;
   /**
    * Only ever read and written through its getter and setter; m_7380_ does not save it, so it
    * starts at 0 after every load.
    */
   protected int additionalTemper;

   public TensuraHorseEntity(EntityType<? extends AbstractChestedHorse> entityType, Level level) {
      super(entityType, level);
      // Registers TargetingBehaviourGoal at priority 7 for every instance, so subclasses get
      // stance-based targeting without adding it themselves.
      this.f_21346_.m_25352_(7, new TargetingBehaviourGoal(this));
   }

   protected void m_8097_() {
      // Each accessor needs a default here before any get or set on it; reading an accessor that
      // has no default fails at runtime.
      super.m_8097_();
      this.f_19804_.m_135372_(SITTING, false);
      this.f_19804_.m_135372_(CUSTOM_OWNER_COMMAND, 0);
      this.f_19804_.m_135372_(CUSTOM_BEHAVIOUR, 0);
      this.f_19804_.m_135372_(WANDER_POS, BlockPos.f_121853_);
   }

   /**
    * Saves the armor stack and the four custom data values next to the parent's data; m_7378_
    * reads back the same keys.
    */
   public void m_7380_(CompoundTag compound) {
      super.m_7380_(compound);
      // Slot 1 of the horse container holds the armor, and an empty slot writes no "ArmorItem" key
      // at all.
      if (!this.f_30520_.m_8020_(1).m_41619_()) {
         compound.m_128365_("ArmorItem", this.f_30520_.m_8020_(1).m_41739_(new CompoundTag()));
      }

      // Removes any "Owner" entry the parent wrote when neither the capability nor the parent
      // supplies an owner.
      if (this.m_21805_() == null) {
         compound.m_128473_("Owner");
      }

      compound.m_128379_("Sitting", this.isSitting());
      compound.m_128405_("OwnerCommand", this.getOwnerCommand());
      compound.m_128405_("Behaviour", this.getBehaviour());
      // The wander point is stored as three separate ints rather than as one packed value.
      compound.m_128405_("WanderPosX", this.getWanderPos().m_123341_());
      compound.m_128405_("WanderPosY", this.getWanderPos().m_123342_());
      compound.m_128405_("WanderPosZ", this.getWanderPos().m_123343_());
   }

   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      // The number 10 is the NBT type id for a compound tag, so a missing key or one of another
      // type is ignored.
      if (compound.m_128425_("ArmorItem", 10)) {
         ItemStack itemstack = ItemStack.m_41712_(compound.m_128469_("ArmorItem"));
         // Only a stack that passes m_6010_ (a HorseArmorItem) is put back into slot 1; anything
         // else from the tag is dropped silently.
         if (!itemstack.m_41619_() && this.m_6010_(itemstack)) {
            this.f_30520_.m_6836_(1, itemstack);
         }
      }

      // Runs after the armor is back in slot 1 so the chest slot and the armor modifier match the
      // loaded stack.
      this.m_7493_();
      this.setSitting(compound.m_128471_("Sitting"));
      this.setOwnerCommand(compound.m_128451_("OwnerCommand"));
      this.setBehaviour(compound.m_128451_("Behaviour"));
      this.setWanderPos(new BlockPos(compound.m_128451_("WanderPosX"), compound.m_128451_("WanderPosY"), compound.m_128451_("WanderPosZ")));
   }

   public int getOwnerCommand() {
      return (Integer)this.f_19804_.m_135370_(CUSTOM_OWNER_COMMAND);
   }

   public void setOwnerCommand(int command) {
      this.f_19804_.m_135381_(CUSTOM_OWNER_COMMAND, command);
   }

   public int getBehaviour() {
      return (Integer)this.f_19804_.m_135370_(CUSTOM_BEHAVIOUR);
   }

   public void setBehaviour(int behaviour) {
      this.f_19804_.m_135381_(CUSTOM_BEHAVIOUR, behaviour);
   }

   /**
    * True only for command 1; command 0 covers both following and staying, which are told apart by
    * the sitting flag.
    */
   public boolean isWandering() {
      return this.getOwnerCommand() == 1;
   }

   /**
    * Writes the same data slot as setOwnerCommand, so turning wandering off always sets command 0.
    */
   public void setWandering(boolean wandering) {
      int mode = wandering ? 1 : 0;
      this.f_19804_.m_135381_(CUSTOM_OWNER_COMMAND, mode);
   }

   public void setWanderPos(BlockPos pos) {
      this.f_19804_.m_135381_(WANDER_POS, pos);
   }

   public BlockPos getWanderPos() {
      return (BlockPos)this.f_19804_.m_135370_(WANDER_POS);
   }

   /**
    * A null UUID clears the owner and the flag passed to m_30651_, while any other UUID sets both.
    * Either way, sitting, stance, wandering and the current target are reset, so a new owner
    * starts from a following, neutral horse.
    */
   public void resetOwner(@Nullable UUID ownerUUID) {
      if (ownerUUID == null) {
         this.m_30651_(false);
         this.m_30586_((UUID)null);
      } else {
         this.m_30651_(true);
         this.m_30586_(ownerUUID);
      }

      this.setSitting(false);
      this.setBehaviour(0);
      this.setWandering(false);
      this.m_6710_((LivingEntity)null);
   }

   /**
    * Refused while m_21523_ is true; otherwise only the owner found by isOwnedBy may do it.
    */
   public boolean m_6573_(Player player) {
      return !this.m_21523_() && this.isOwnedBy(player);
   }

   /**
    * Pairs only with another TensuraHorseEntity, never with itself, and both sides must pass
    * m_30628_.
    */
   public boolean m_7848_(Animal otherAnimal) {
      if (otherAnimal == this) {
         return false;
      } else if (!(otherAnimal instanceof TensuraHorseEntity)) {
         return false;
      } else {
         TensuraHorseEntity horse = (TensuraHorseEntity)otherAnimal;
         if (!this.m_30628_() || !horse.m_30628_()) {
            return false;
         }

         return true;
      }
   }

   /**
    * Sitting adds to the parent's conditions instead of replacing them.
    */
   protected boolean m_6107_() {
      return super.m_6107_() || this.isSitting();
   }

   public int getAdditionalTemper() {
      return this.additionalTemper;
   }

   public void setAdditionalTemper(int temper) {
      this.additionalTemper = temper;
   }

   /**
    * Ignores the distance argument: the answer depends only on m_30614_.
    */
   public boolean m_6785_(double distance) {
      return !this.m_30614_();
   }

   public boolean m_7482_() {
      return true;
   }

   public boolean m_6010_(ItemStack stack) {
      return stack.m_41720_() instanceof HorseArmorItem;
   }

   /**
    * Reads the chest equipment slot, which setArmor keeps in step with container slot 1.
    */
   public ItemStack getArmor() {
      return this.m_6844_(EquipmentSlot.CHEST);
   }

   private void setArmor(ItemStack stack) {
      // The drop chance of 0 for the chest slot applies to the copy put in that slot; the
      // container stack is handled separately.
      this.m_8061_(EquipmentSlot.CHEST, stack);
      this.m_21409_(EquipmentSlot.CHEST, 0.0F);
   }

   /**
    * Skipped when f_46443_ is true, so the chest slot and the modifier are changed only on one
    * side and reach the other through normal syncing.
    */
   protected void m_7493_() {
      if (!this.f_19853_.f_46443_) {
         super.m_7493_();
         this.setArmorEquipment(this.f_30520_.m_8020_(1));
         this.m_21409_(EquipmentSlot.CHEST, 0.0F);
      }
   }

   private void setArmorEquipment(ItemStack stack) {
      this.setArmor(stack);
      if (!this.f_19853_.f_46443_) {
         ((AttributeInstance)Objects.requireNonNull(this.m_21051_(Attributes.f_22284_))).m_22120_(ARMOR_MODIFIER_UUID);
         if (this.m_6010_(stack)) {
            // The armor item's own value becomes a flat ADDITION modifier; for example, a value of
            // 5 adds 5 armor points, while 0 adds no modifier at all.
            int i = ((HorseArmorItem)stack.m_41720_()).m_41368_();
            if (i != 0) {
               ((AttributeInstance)Objects.requireNonNull(this.m_21051_(Attributes.f_22284_))).m_22118_(new AttributeModifier(ARMOR_MODIFIER_UUID, "Horse armor bonus", (double)i, AttributeModifier.Operation.ADDITION));
            }
         }
      }

   }

   protected int m_7506_() {
      // Gives 18 container columns while m_30502_ is true; otherwise the parent's count applies.
      return this.m_30502_() ? 18 : super.m_7506_();
   }

   /**
    * Compares the chest-slot stack before and after the parent updates the container.
    */
   public void m_5757_(Container container) {
      ItemStack oldArmor = this.getArmor();
      super.m_5757_(container);
      ItemStack newArmor = this.getArmor();
      // The f_19797_ > 20 check keeps the sound from playing in the first ticks after spawning or
      // loading. The comparison is by reference, so any new stack object of armor counts as a
      // change.
      if (this.f_19797_ > 20 && this.m_6010_(newArmor) && oldArmor != newArmor) {
         this.m_5496_(SoundEvents.f_11973_, 0.5F, 1.0F);
      }

   }

   /**
    * Drops the chest block, then walks container slots from index 2 upward, past the slots below 2
    * that include armor slot 1.
    */
   protected void dropChest() {
      if (this.m_30502_()) {
         this.m_19998_(Blocks.f_50087_);

         for(int i = 2; i < this.f_30520_.m_6643_(); ++i) {
            ItemStack itemstack = this.f_30520_.m_8020_(i);
            // Empty stacks and those for which EnchantmentHelper.m_44924_ is true are not dropped,
            // but the loop still clears every slot from index 2.
            if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack)) {
               this.m_19983_(itemstack);
            }

            this.f_30520_.m_8016_(i);
         }

      }
   }

   public void m_7564_() {
      // Lowers the value from m_30624_ by 5 and clamps at zero before the parent runs; for
      // example, 3 becomes -2 and is stored as 0, and 12 becomes 7.
      int i = this.m_30624_() - 5;
      this.m_30649_(Math.max(i, 0));
      super.m_7564_();
   }

   /**
    * Each owner sneak-click moves the horse one step through the cycle: sitting goes to follow,
    * following goes to wander, and wandering goes to stay. The player gets an aqua action-bar
    * message for the new state.
    */
   public void commanding(Player player) {
      MutableComponent message;
      if (this.isSitting()) {
         message = Component.m_237110_("tensura.message.pet.follow", new Object[]{this.m_5446_()});
         this.setSitting(false);
         this.setWandering(false);
      } else if (!this.isWandering()) {
         message = Component.m_237110_("tensura.message.pet.wander", new Object[]{this.m_5446_()});
         this.setSitting(false);
         this.m_6710_((LivingEntity)null);
         this.setWandering(true);
         // Anchors the wander area to a block position derived from where the player is standing
         // at the moment of the command.
         this.setWanderPos(player.m_20097_().m_7494_());
      } else {
         message = Component.m_237110_("tensura.message.pet.stay", new Object[]{this.m_5446_()});
         // Stops the current path so the horse halts where it is before sitting.
         this.m_21573_().m_26573_();
         this.setSitting(true);
         this.setWandering(false);
         this.m_6710_((LivingEntity)null);
      }

      player.m_5661_(message.m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)), true);
   }

   /**
    * Picks the next stance from the current one: 0 goes to 1 (passive), 1 to 2 (aggressive), 2 to
    * 3 (protect), and 3 wraps to 0 (neutral). Every step except the move to aggressive also clears
    * the current target, so an old fight does not carry into a calmer stance.
    */
   public void cycleBehaviour(LivingEntity entity) {
      int behaviour = this.getBehaviour() + 1;
      MutableComponent message;
      switch (this.getBehaviour()) {
         case 1:
            message = Component.m_237110_("tensura.message.pet.aggressive", new Object[]{this.m_5446_()});
            break;
         case 2:
            this.m_6710_((LivingEntity)null);
            message = Component.m_237110_("tensura.message.pet.protect", new Object[]{this.m_5446_()});
            break;
         case 3:
            behaviour = 0;
            this.m_6710_((LivingEntity)null);
            message = Component.m_237110_("tensura.message.pet.neutral", new Object[]{this.m_5446_()});
            break;
         default:
            this.m_6710_((LivingEntity)null);
            message = Component.m_237110_("tensura.message.pet.passive", new Object[]{this.m_5446_()});
      }

      this.setBehaviour(behaviour);
      // Only players get the message; any other caller still changes the stance.
      if (entity instanceof Player) {
         Player player = (Player)entity;
         player.m_5661_(message.m_6270_(Style.f_131099_.m_131140_(ChatFormatting.AQUA)), true);
      }

   }

   /**
    * Handles a right-click in a fixed order. With an empty hand, a mounted horse passes, the
    * owner's sneak-click on the server runs commanding, and otherwise the owner (or anyone while
    * m_30614_ is false) goes through m_6835_. With an item, it checks in turn for food via
    * m_6898_, the untamed reaction, chest attaching, shears removing the chest, and armor or
    * saddle opening the inventory.
    */
   public InteractionResult m_6071_(Player player, InteractionHand hand) {
      ItemStack itemstack = player.m_21120_(hand);
      if (itemstack.m_41619_()) {
         if (this.m_20160_()) {
            return InteractionResult.PASS;
         }

         // The server-only check keeps commanding from stepping the cycle twice, once per side.
         if (this.m_30614_() && this.isOwnedBy(player) && player.m_36341_() && !this.f_19853_.f_46443_) {
            this.commanding(player);
            return InteractionResult.SUCCESS;
         }

         // Because || binds looser than &&, this reads as owner-and-m_30614_ or not m_30614_ at
         // all; a non-owner of a horse for which m_30614_ is true falls through to PASS.
         if (this.m_30614_() && this.isOwnedBy(player) || !this.m_30614_()) {
            this.m_6835_(player);
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
         }
      } else {
         if (this.m_6898_(itemstack)) {
            return this.m_30580_(player, itemstack);
         }

         // Any non-food item used on a horse for which m_30614_ is false runs m_7564_ instead of
         // any of the later item checks.
         if (!this.m_30614_()) {
            if (this instanceof HoverLizardEntity && ((HoverLizardEntity)this).m_5803_()) {
               return InteractionResult.PASS;
            }

            this.m_7564_();
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
         }

         if (!this.m_30502_() && itemstack.m_150930_(Blocks.f_50087_.m_5456_())) {
            this.m_30504_(true);
            // The pitch is two random draws subtracted, scaled by 0.2 and added to 1.0, so it
            // varies evenly around the normal pitch.
            this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            // The chest item is used up only when the player's abilities flag f_35937_ is false.
            if (!player.m_150110_().f_35937_) {
               itemstack.m_41774_(1);
            }

            this.m_30625_();
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
         }

         // Shears take the chest off: dropChest runs before the chest flag is cleared, because
         // dropChest does nothing once m_30502_ is false.
         if (this.m_30502_() && itemstack.m_150930_(Items.f_42574_)) {
            this.dropChest();
            this.m_30504_(false);
            this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
         }

         // A saddle counts only when neither m_6162_ nor m_6254_ is true; armor items always open
         // the inventory.
         boolean saddling = !this.m_6162_() && !this.m_6254_() && itemstack.m_150930_(Items.f_42450_);
         if (this.m_6010_(itemstack) || saddling) {
            this.m_213583_(player);
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
         }
      }

      return InteractionResult.PASS;
   }

   protected void m_5877_(SoundType soundType) {
      super.m_5877_(soundType);
      // m_188503_(10) returns one of ten values, so the extra gallop sound plays about one time in
      // ten at 60% of the step volume.
      if (this.f_19796_.m_188503_(10) == 0) {
         this.m_5496_(SoundEvents.f_11974_, soundType.m_56773_() * 0.6F, soundType.m_56774_());
      }

      ItemStack stack = this.f_30520_.m_8020_(1);
      // Lets the armor item in container slot 1 run its own per-step tick logic with this horse
      // and level.
      if (this.m_6010_(stack)) {
         stack.onHorseArmorTick(this.f_19853_, this);
      }

   }

   protected SoundEvent m_7515_() {
      // The parent result is discarded; only the fixed sound below is returned. The same holds for
      // the other sound overrides.
      super.m_7515_();
      return SoundEvents.f_11971_;
   }

   protected SoundEvent m_5592_() {
      super.m_5592_();
      return SoundEvents.f_11975_;
   }

   @Nullable
   protected SoundEvent m_7872_() {
      return SoundEvents.f_11976_;
   }

   protected SoundEvent m_7975_(DamageSource damageSource) {
      super.m_7975_(damageSource);
      return SoundEvents.f_11978_;
   }

   protected SoundEvent m_7871_() {
      super.m_7871_();
      return SoundEvents.f_11972_;
   }

   @Nullable
   public UUID m_21805_() {
      // Lookup order is the capability's temporary owner, then its permanent owner, then the
      // parent's stored UUID; the first non-null one wins.
      UUID temporary = TensuraEPCapability.getTemporaryOwner(this);
      if (temporary != null) {
         return temporary;
      } else {
         UUID permanent = TensuraEPCapability.getPermanentOwner(this);
         return permanent != null ? permanent : super.m_30615_();
      }
   }

   @Nullable
   public LivingEntity getOwner() {
      // No owner is reported while m_30614_ is false, even if a UUID is stored, so every caller of
      // getOwner treats such a horse as ownerless.
      if (!this.m_30614_()) {
         return null;
      } else {
         UUID uuid = this.m_21805_();
         // m_46003_ looks the UUID up in this level, so an owner who is offline or in another
         // level yields null.
         return uuid == null ? null : this.f_19853_.m_46003_(uuid);
      }
   }

   /**
    * A missing or unloaded owner makes this false for every entity, including the real owner.
    */
   public boolean isOwnedBy(LivingEntity entity) {
      if (this.getOwner() == null) {
         return false;
      } else {
         return entity == this.getOwner();
      }
   }

   public Team m_5647_() {
      // When an owner is found, the horse shares the owner's team; otherwise it falls back to its
      // own.
      if (this.m_30614_()) {
         LivingEntity livingentity = this.getOwner();
         if (livingentity != null) {
            return livingentity.m_5647_();
         }
      }

      return super.m_5647_();
   }

   public boolean m_7307_(Entity entity) {
      if (this.m_30614_()) {
         LivingEntity livingentity = this.getOwner();
         // The horse counts the owner as an ally, then takes on every alliance the owner has.
         if (entity == livingentity) {
            return true;
         }

         if (livingentity != null) {
            return livingentity.m_7307_(entity);
         }
      }

      return super.m_7307_(entity);
   }

   public void m_6667_(DamageSource cause) {
      // The death message is read before the parent's death handling runs, then sent to the owner
      // only if f_20890_ is set, the code runs on the server, the owner is a ServerPlayer and game
      // rule f_46142_ is on.
      Component deathMessage = this.m_21231_().m_19293_();
      super.m_6667_(cause);
      if (this.f_20890_ && !this.f_19853_.f_46443_ && this.getOwner() instanceof ServerPlayer && this.f_19853_.m_46469_().m_46207_(GameRules.f_46142_)) {
         this.getOwner().m_213846_(deathMessage);
      }

   }

   public boolean isSitting() {
      return (Boolean)this.f_19804_.m_135370_(SITTING);
   }

   public void setSitting(boolean sitting) {
      this.f_19804_.m_135381_(SITTING, sitting);
   }

   @Nullable
   public Entity m_21826_() {
      return this.getOwner();
   }

   static {
      // Each accessor gets an id in declaration order within this class, after the ids the parent
      // classes register.
      CUSTOM_OWNER_COMMAND = SynchedEntityData.m_135353_(TensuraHorseEntity.class, EntityDataSerializers.f_135028_);
      CUSTOM_BEHAVIOUR = SynchedEntityData.m_135353_(TensuraHorseEntity.class, EntityDataSerializers.f_135028_);
      SITTING = SynchedEntityData.m_135353_(TensuraHorseEntity.class, EntityDataSerializers.f_135035_);
      WANDER_POS = SynchedEntityData.m_135353_(TensuraHorseEntity.class, EntityDataSerializers.f_135038_);
      ARMOR_MODIFIER_UUID = UUID.fromString("556E1665-8B10-40C8-8F9D-CF9B1667F295");
   }

   /**
    * Keeps a horse still while its sitting flag is set, holding the JUMP and MOVE flags so other
    * goals that need them cannot run.
    */
   public static class HorseSitWhenOrderedToGoal extends Goal {
      private final TensuraHorseEntity mob;

      public HorseSitWhenOrderedToGoal(TensuraHorseEntity mob) {
         this.mob = mob;
         this.m_7021_(EnumSet.of(Goal.Flag.JUMP, Goal.Flag.MOVE));
      }

      public boolean m_8045_() {
         return this.mob.isSitting();
      }

      public boolean m_8036_() {
         if (!this.mob.m_30614_()) {
            return false;
         } else if (this.mob.m_20072_()) {
            return false;
         } else if (!this.mob.m_20096_()) {
            return false;
         } else {
            LivingEntity livingentity = this.mob.getOwner();
            if (livingentity == null) {
               return false;
            } else {
               // Refuses to start when the owner is within 12 blocks (144 is 12 squared) and
               // m_21188_ on the owner is not null; in every other case it follows the sitting
               // flag.
               return this.mob.m_20280_(livingentity) < 144.0 && livingentity.m_21188_() != null ? false : this.mob.isSitting();
            }
         }
      }

      public void m_8056_() {
         // Stops any path in progress the moment the goal starts.
         this.mob.m_21573_().m_26573_();
      }
   }

   /**
    * Walks the horse back toward its owner, and teleports it near the owner once it is 20 blocks
    * or more away. Start and stop distances are compared as squares, so a start distance of 10
    * means the goal starts at a squared distance of 100 or more.
    */
   public static class HorseFollowOwnerGoal extends Goal {
      private final TensuraHorseEntity horse;
      /**
       * Set in m_8036_ and cleared in m_8041_; m_8037_ and the teleport helpers rely on it being
       * non-null in between.
       */
      private LivingEntity owner;
      private final LevelReader level;
      private final double speedModifier;
      private final PathNavigation navigation;
      private int timeToRecalcPath;
      private final float stopDistance;
      private final float startDistance;
      private float oldWaterCost;
      private final boolean canFly;

      public HorseFollowOwnerGoal(TensuraHorseEntity unicorn, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
         this.horse = unicorn;
         this.level = unicorn.f_19853_;
         this.speedModifier = speedModifier;
         this.navigation = unicorn.m_21573_();
         this.startDistance = startDistance;
         this.stopDistance = stopDistance;
         this.canFly = canFly;
         this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
         // Only ground and flying navigation are accepted; any other kind throws at construction
         // rather than later while moving.
         if (!(unicorn.m_21573_() instanceof GroundPathNavigation) && !(unicorn.m_21573_() instanceof FlyingPathNavigation)) {
            throw new IllegalArgumentException("Unsupported Path Navigation for HorseFollowOwnerGoal");
         }
      }

      public boolean m_8036_() {
         if (!this.horse.m_30614_()) {
            return false;
         } else {
            LivingEntity livingentity = this.horse.getOwner();
            if (livingentity == null) {
               return false;
            } else if (livingentity.m_5833_()) {
               return false;
            } else if (this.horse.isSitting()) {
               return false;
            } else if (this.horse.isWandering()) {
               return false;
            } else if (this.horse.m_6162_()) {
               return false;
            } else if (this.horse.m_20280_(livingentity) < (double)(this.startDistance * this.startDistance)) {
               return false;
            } else {
               // The owner is cached so that m_8045_ and m_8037_ keep using the same entity until
               // the goal stops.
               this.owner = (LivingEntity)livingentity;
               return true;
            }
         }
      }

      public boolean m_8045_() {
         if (this.navigation.m_26571_()) {
            return false;
         } else if (this.horse.isSitting()) {
            return false;
         } else if (this.horse.isWandering()) {
            return false;
         } else {
            // Keeps going while the navigation has a path and the horse is farther than the stop
            // distance; for example, a stop distance of 2 ends the goal at a squared distance of 4
            // or less.
            return !(this.horse.m_20280_(this.owner) <= (double)(this.stopDistance * this.stopDistance));
         }
      }

      public void m_8056_() {
         this.timeToRecalcPath = 0;
         // Water is made free to path through while following, and the old cost is saved so
         // m_8041_ can restore it.
         this.oldWaterCost = this.horse.m_21439_(BlockPathTypes.WATER);
         this.horse.m_21441_(BlockPathTypes.WATER, 0.0F);
      }

      public void m_8041_() {
         this.owner = null;
         this.navigation.m_26573_();
         this.horse.m_21441_(BlockPathTypes.WATER, this.oldWaterCost);
      }

      public void m_8037_() {
         // Keeps looking at the owner on every tick, even between path recalculations.
         this.horse.m_21563_().m_24960_(this.owner, 10.0F, (float)this.horse.m_8132_());
         --this.timeToRecalcPath;
         if (this.timeToRecalcPath <= 0) {
            // Path work is spaced out by the tick count from m_183277_(10) instead of running
            // every tick.
            this.timeToRecalcPath = this.m_183277_(10);
            // Leashed or riding horses only keep looking; they are neither moved nor teleported.
            if (this.horse.m_21523_() || this.horse.m_20159_()) {
               return;
            }

            // 400 is 20 squared, so at 20 blocks or more the horse jumps to the owner instead of
            // pathing.
            if (this.horse.m_20280_(this.owner) >= 400.0) {
               this.teleportToOwner();
            } else {
               this.navigation.m_5624_(this.owner, this.speedModifier);
            }
         }

      }

      private void teleportToOwner() {
         BlockPos blockpos = this.owner.m_20183_();

         // Tries up to ten random spots within 3 blocks sideways and 1 block up or down of the
         // owner, stopping at the first that works; if none works, the horse stays where it is.
         for(int i = 0; i < 10; ++i) {
            int j = this.randomIntInclusive(-3, 3);
            int k = this.randomIntInclusive(-1, 1);
            int l = this.randomIntInclusive(-3, 3);
            boolean teleported = this.maybeTeleportTo(blockpos.m_123341_() + j, blockpos.m_123342_() + k, blockpos.m_123343_() + l);
            if (teleported) {
               return;
            }
         }

      }

      private boolean maybeTeleportTo(int x, int y, int z) {
         // Rejects spots within 2 blocks of the owner on both x and z, so the horse doesn't land
         // right on top of the owner.
         if (Math.abs((double)x - this.owner.m_20185_()) < 2.0 && Math.abs((double)z - this.owner.m_20189_()) < 2.0) {
            return false;
         } else if (!this.canTeleportTo(new BlockPos(x, y, z))) {
            return false;
         } else {
            // Adds 0.5 on x and z to centre the horse on the block, and keeps its current
            // rotation.
            this.horse.m_7678_((double)x + 0.5, (double)y, (double)z + 0.5, this.horse.m_146908_(), this.horse.m_146909_());
            this.navigation.m_26573_();
            return true;
         }
      }

      private boolean canTeleportTo(BlockPos pos) {
         // Only a walkable path type is accepted; m_122032_ gives a mutable copy of the position
         // for the evaluator.
         BlockPathTypes blockpathtypes = WalkNodeEvaluator.m_77604_(this.level, pos.m_122032_());
         if (blockpathtypes != BlockPathTypes.WALKABLE) {
            return false;
         } else {
            BlockState blockstate = this.level.m_8055_(pos.m_7495_());
            // Leaves under the spot are refused unless the goal was built with canFly.
            if (!this.canFly && blockstate.m_60734_() instanceof LeavesBlock) {
               return false;
            } else {
               BlockPos blockpos = pos.m_121996_(this.horse.m_20183_());
               // Shifts the horse's current bounding box by the offset to the target and checks
               // that the shifted box has no collisions.
               return this.level.m_45756_(this.horse, this.horse.m_20191_().m_82338_(blockpos));
            }
         }
      }

      private int randomIntInclusive(int min, int max) {
         // Turns a closed range into a bound for m_188503_: for min -3 and max 3 the bound is 7,
         // giving 0 to 6, and then -3 to 3.
         return this.horse.m_217043_().m_188503_(max - min + 1) + min;
      }
   }

   public static class TensuraHurtByTargetGoal extends HurtByTargetGoal {
      private final TensuraHorseEntity entity;

      public TensuraHurtByTargetGoal(TensuraHorseEntity entity, Class<?>... toIgnoreDamage) {
         super(entity, toIgnoreDamage);
         this.entity = entity;
      }

      public TensuraHurtByTargetGoal(TensuraHorseEntity entity) {
         super(entity, new Class[0]);
         this.entity = entity;
      }

      /**
       * A passive horse (stance 1) never strikes back; every other stance uses the parent's
       * hurt-by logic.
       */
      public boolean m_8036_() {
         if (this.entity.getBehaviour() == 1) {
            return false;
         } else {
            return super.m_8036_();
         }
      }
   }

   public static class WanderAroundPosGoal extends BetterWanderAroundGoal {
      private final TensuraHorseEntity entity;

      public WanderAroundPosGoal(TensuraHorseEntity mob, int interval, double speed, int xzRange, int yRange) {
         super(mob, interval, speed, xzRange, yRange);
         this.entity = mob;
      }

      public WanderAroundPosGoal(TensuraHorseEntity mob, double speed, int xzRange, int yRange) {
         super(mob, speed, xzRange, yRange);
         this.entity = mob;
      }

      public WanderAroundPosGoal(TensuraHorseEntity mob, double speed) {
         super(mob, speed);
         this.entity = mob;
      }

      public WanderAroundPosGoal(TensuraHorseEntity mob) {
         super(mob);
         this.entity = mob;
      }

      /**
       * While wandering too far with no passengers, the goal is forced to keep running so the
       * horse heads back to the wander point.
       */
      public boolean m_8045_() {
         if (this.isWanderingTooFar() && !this.entity.m_20160_()) {
            return true;
         } else {
            return super.m_8045_();
         }
      }

      private boolean isWanderingTooFar() {
         Vec3 pos = Vec3.m_82512_(this.entity.getWanderPos());
         // The radius comes from the config and is compared as a square; for example, a radius of
         // 16 counts as too far at a squared distance of 256 or more.
         double distance = (Double)TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
         return this.entity.isWandering() && this.entity.m_20238_(pos) >= distance * distance;
      }

      @Nullable
      protected Vec3 m_7037_() {
         // When too far, the next destination is the centre of the wander block instead of a
         // random spot, which pulls the horse back inside the radius.
         if (this.isWanderingTooFar() && !this.entity.m_20160_()) {
            return Vec3.m_82512_(this.entity.getWanderPos());
         } else {
            return super.m_7037_();
         }
      }
   }

   /**
    * Chooses targets by stance: aggressive (2) attacks anything not allied to the horse or its
    * owner, and protect (3) goes only after mobs fighting an ally of the horse or after the
    * owner's recent attackers and victims. Neutral and passive never start this goal.
    */
   public static class TargetingBehaviourGoal extends NearestAttackableTargetGoal<LivingEntity> {
      private final TensuraHorseEntity entity;
      private boolean shouldStop;

      public TargetingBehaviourGoal(TensuraHorseEntity entity) {
         super(entity, LivingEntity.class, true, (target) -> {
            if (target instanceof Player) {
               Player player = (Player)target;
               // Players for whom m_7500_ or m_5833_ is true are never picked.
               if (player.m_7500_() || player.m_5833_()) {
                  return false;
               }
            }

            double distance;
            // While wandering, targets outside the squared config radius around the wander point
            // are ignored.
            if (entity.isWandering()) {
               distance = (Double)TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
               if (target.m_20238_(Vec3.m_82512_(entity.getWanderPos())) > distance * distance) {
                  return false;
               }
            }

            if (entity.getBehaviour() == 2) {
               if (entity.getOwner() != null && target.m_7307_(entity.getOwner())) {
                  return false;
               } else {
                  return target != entity && !entity.m_7307_(target);
               }
            } else if (entity.getBehaviour() == 3) {
               if (target.m_7307_(entity)) {
                  return false;
               } else {
                  // A mob that already has a target is chosen exactly when that target is an ally
                  // of the horse; the owner checks below are then skipped.
                  if (target instanceof Mob) {
                     Mob mobTarget = (Mob)target;
                     if (mobTarget.m_5448_() != null) {
                        return entity.m_7307_(mobTarget.m_5448_());
                     }
                  }

                  if (entity.getOwner() != null) {
                     if (target.m_7307_(entity.getOwner())) {
                        return false;
                     } else {
                        // Without such a target, only the owner's m_21214_ or m_21188_ entity
                        // qualifies.
                        return entity.getOwner().m_21214_() == target || entity.getOwner().m_21188_() == target;
                     }
                  } else {
                     return false;
                  }
               }
            } else {
               // Stances 0 and 1 reject every candidate, though m_8036_ already refuses to start
               // for them.
               return false;
            }
         });
         this.entity = entity;
      }

      public boolean m_8036_() {
         if (!this.entity.m_30614_()) {
            return false;
         } else if (this.entity.getBehaviour() < 2) {
            return false;
         } else if (super.m_8036_()) {
            // shouldStop is cleared on every fresh start so a stop flag from the last run doesn't
            // end the new one at once.
            this.shouldStop = false;
            return true;
         } else {
            return false;
         }
      }

      public boolean m_8045_() {
         if (!this.entity.m_30614_()) {
            return false;
         } else if (this.entity.getBehaviour() < 2) {
            return false;
         } else {
            // Continuation depends on the shouldStop flag set in m_8037_ rather than on the
            // parent's continue check.
            return !this.shouldStop;
         }
      }

      public boolean m_183429_() {
         return true;
      }

      public void m_8037_() {
         // The parent's continue test is run here each tick; when it fails, the stop flag ends the
         // goal on the next m_8045_ call.
         if (!super.m_8045_()) {
            this.shouldStop = true;
         } else if (this.isWanderingTooFar()) {
            // A horse that has chased too far from its wander point drops the target and is sent
            // back toward the point's centre at speed 2.0.
            this.entity.m_6710_((LivingEntity)null);
            Vec3 pos = Vec3.m_82512_(this.entity.getWanderPos());
            this.entity.m_21566_().m_6849_(pos.f_82479_, pos.f_82480_, pos.f_82481_, 2.0);
            this.shouldStop = true;
         }

      }

      private boolean isWanderingTooFar() {
         Vec3 pos = Vec3.m_82512_(this.entity.getWanderPos());
         double distance = (Double)TensuraConfig.INSTANCE.entitiesConfig.tamedWanderRadius.get();
         return this.entity.isWandering() && this.entity.m_20238_(pos) >= distance * distance;
      }
   }
}
