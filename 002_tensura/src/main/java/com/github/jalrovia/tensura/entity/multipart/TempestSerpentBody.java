/*
 * One body segment of a multipart serpent that can carry a chest, be ridden, and pass food to its
 * head. Taming, ownership, food and commanding are checked on the head entity, while chest state
 * and an 18-slot container live on each segment. The chested flag is synced data: setting it marks
 * a pending change that the tick loop acts on, and its sync triggers a size refresh. Damage is not
 * kept by the segment but passed at half strength to the parent. The container is saved as a list
 * of slot-tagged stacks and rebuilt on load.
 */
package com.github.jalrovia.tensura.entity.multipart;

import com.github.jalrovia.tensura.item.food.HealingPotionItem;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;
import com.github.jalrovia.tensura.registry.sound.TensuraSoundEvents;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PlayerRideable;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.Tags;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

public class TempestSerpentBody extends LivingMultipartBody implements IAnimatable, PlayerRideable {
    /**
     * Synced so clients see the chested state, which changes both the segment's size and whether a
     * chest can be added or opened.
     */
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(TempestSerpentBody.class, EntityDataSerializers.f_135035_);

    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);
    public SimpleContainer inventory;
    public MenuProvider inventoryMenu;
    /**
     * Set by every setChested call, including loading; the tick loop clears it after pruning slots
     * when the segment is no longer chested.
     */
    private boolean hasChestVarChanged = false;

    public TempestSerpentBody(EntityType<? extends TempestSerpentBody> type, Level worldIn) {
        super(type, worldIn);
        this.initInventory();
    }

    public TempestSerpentBody(EntityType<? extends TempestSerpentBody> type, LivingEntity parent) {
        super(type, parent);
        this.initInventory();
    }

    @Override
    @NotNull
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Segments start without a chest; the saved "Chested" value is applied later, on load.
        this.f_19804_.m_135372_(CHESTED, Boolean.FALSE);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Chested", this.isChested());
        // Only non-empty stacks are written, each tagged with its index stored as a byte, so the
        // 18 slot indexes fit.
        if (this.inventory != null) {
            ListTag listTag = new ListTag();

            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag itemTag = new CompoundTag();
                    itemTag.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(itemTag);
                    listTag.add(itemTag);
                }
            }

            compound.m_128365_("Items", listTag);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setChested(compound.m_128471_("Chested"));
        // initInventory replaces the container first, carrying over any stacks it already holds,
        // and each saved slot is then overwritten; "& 255" reads the stored byte back as 0 to 255
        // instead of a negative number.
        if (this.inventory != null) {
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag itemTag = listTag.m_128728_(i);
                int j = itemTag.m_128445_("Slot") & 255;
                this.inventory.m_6836_(j, ItemStack.m_41712_(itemTag));
            }
        } else {
            ListTag listTag = compound.m_128437_("Items", 10);
            this.initInventory();

            for(int i = 0; i < listTag.size(); ++i) {
                CompoundTag itemTag = listTag.m_128728_(i);
                int j = itemTag.m_128445_("Slot") & 255;
                this.initInventory();
                this.inventory.m_6836_(j, ItemStack.m_41712_(itemTag));
            }
        }
    }

    public boolean isChested() {
        return this.f_19804_.m_135370_(CHESTED);
    }

    public void setChested(boolean chested) {
        this.f_19804_.m_135381_(CHESTED, chested);
        this.hasChestVarChanged = true;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        // Calls m_6210_ when CHESTED syncs so the size from m_6972_ is taken up again after the
        // flag flips.
        if (CHESTED.equals(pKey)) {
            this.m_6210_();
        }
        super.m_7350_(pKey);
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        EntityDimensions dimensions = super.m_6972_(pPose);
        // A chested segment keeps its width and grows taller by a quarter, for example a height of
        // 2.0 becomes 2.5.
        return this.isChested() ? dimensions.m_20390_(1f, 1.25f) : dimensions;
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // Both the vanilla effect f_19614_ and FATAL_POISON are refused outright, before the
        // parent's rules are consulted.
        if (pEffectInstance.m_19544_().equals(MobEffects.f_19614_)) return false;
        if (pEffectInstance.m_19544_().equals(TensuraMobEffects.FATAL_POISON.get())) return false;
        return super.m_7301_(pEffectInstance);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource source, float damage) {
        Entity parent = this.getParent();
        if (parent != null) {
            // The segment never takes damage itself: a hit of 10 reaches the parent as 5, and with
            // no parent the hit is ignored.
            return parent.m_6469_(source, damage * 0.5f);
        }
        return false;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // After the chest is removed, slots 3 through 17 are passed to m_5552_ on the server and
        // then emptied on both sides; slots 0 to 2 are left as they are.
        if (this.hasChestVarChanged && inventory != null && !this.isChested()) {
            for(int i = 3; i < 18; ++i) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!this.f_19853_.f_46443_) {
                        this.m_5552_(this.inventory.m_8020_(i), 1.0F);
                    }

                    this.inventory.m_8016_(i);
                }
            }
            this.hasChestVarChanged = false;
        }
    }

    /**
     * Builds a fresh 18-slot container and copies stacks from the previous one, up to the smaller
     * of the two sizes, so calling it again keeps the existing contents.
     */
    private void initInventory() {
        SimpleContainer chest = this.inventory;
        this.inventory = new SimpleContainer(18) {
            @Override
            public boolean m_6542_(Player player) {
                // The container stays usable only while the segment is alive and its f_19817_ flag
                // is false.
                return TempestSerpentBody.this.m_6084_() && !TempestSerpentBody.this.f_19817_;
            }
        };
        if (chest != null) {
            int i = Math.min(chest.m_6643_(), this.inventory.m_6643_());

            for(int j = 0; j < i; ++j) {
                ItemStack itemstack = chest.m_8020_(j);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(j, itemstack.m_41777_());
                }
            }
        }
    }

    public void openCustomInventoryScreen(Player pPlayer) {
        // Opening needs a chest and a container; the game event is sent only on the server.
        if (!this.isChested()) return;
        if (this.inventory == null) return;
        pPlayer.m_5893_(this.getMenu());
        if (!pPlayer.f_19853_.f_46443_) {
            this.m_146852_(GameEvent.f_157803_, pPlayer);
        }
    }

    public MenuProvider getMenu() {
        // The provider is built once and reused; it reads the segment's inventory field each time
        // a menu is created, so a container swapped in by initInventory is still the one shown.
        if (this.inventoryMenu == null) {
            this.inventoryMenu = new MenuProvider() {
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    // Two rows of nine match the container's 18 slots.
                    return new ChestMenu(MenuType.f_39958_, menu, inventory, TempestSerpentBody.this.inventory, 2);
                }

                @NotNull
                public Component m_5446_() {
                    return Component.m_237115_("container.chest");
                }
            };
        }
        return this.inventoryMenu;
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        if (this.isChested()) {
            // The chest block and the stacks are handed out only on the server, but the container
            // is cleared and the flag reset on both sides so the client state matches.
            if (!this.f_19853_.m_5776_()) {
                this.m_19998_(Blocks.f_50087_);
                for(int i = 0; i < inventory.m_6643_(); i++) {
                    this.m_19983_(inventory.m_8020_(i));
                }
            }

            this.inventory.m_6211_();
            this.setChested(false);
        }
    }

    @Override
    public void m_6667_(@NotNull DamageSource cause) {
        super.m_6667_(cause);
        // Drops happen once, on the server, and only when the segment is no longer alive; each
        // non-empty slot is passed with a 0 offset.
        if (this.f_19853_.m_5776_()) {
            return;
        }
        if (this.m_6084_()) {
            return;
        }
        if (inventory != null) {
            for(int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    this.m_5552_(itemstack, 0.f);
                }
            }
        }
    }

    @Override
    public boolean m_6146_() {
        return true;
    }

    @Override
    protected boolean m_7310_(Entity pPassenger) {
        // The segment with body index 0 never takes a passenger.
        if (this.getBodyIndex() == 0) return false;
        return super.m_7310_(pPassenger);
    }

    @Override
    @NotNull
    public InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);
        // Healing potions go straight to the parent handling, before any food or chest logic.
        if (itemstack.m_41720_() instanceof HealingPotionItem) {
            return super.m_6071_(player, hand);
        }
        InteractionResult eating = this.handleEating(player, hand, itemstack);
        // A successful feeding ends the interaction, so food is checked before taming and
        // ownership.
        if (eating.m_19077_()) return eating;
        TempestSerpentEntity head = (TempestSerpentEntity) this.getHead();
        // Everything below needs a tamed head; with no head or an untamed one the result is PASS.
        if (head != null && head.m_21824_()) {
            if (head.m_21830_(player)) {
                // Sneaking owners issue a command through the head rather than interacting with
                // the segment.
                if (player.m_36341_()) {
                    head.commanding(player);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }
                // A wooden chest can be fitted only on an unchested segment that is neither index
                // 0 nor the end segment; one chest is consumed unless the player has instant
                // build.
                if (!this.isChested() && this.getBodyIndex() != 0 && !this.isEndSegment() && itemstack.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                    this.setChested(true);
                    // The pitch is 1.0 plus a fifth of the difference of two random floats, so it
                    // lies between 0.8 and 1.2; for example 0.7 and 0.2 give 1.1.
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F);
                    if (!player.m_150110_().f_35937_)
                        itemstack.m_41774_(1);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                } else if (this.isChested() && itemstack.m_150930_(Items.f_42574_)) {
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + 1.0F);
                    this.m_5907_();
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }
                // Owners whose item did nothing here, and players who are not owners, fall through
                // to opening the chest or mounting.
                return nonTameInteract(player);
            } else {
                return nonTameInteract(player);
            }
        }
        return InteractionResult.PASS;
    }

    protected InteractionResult nonTameInteract(Player player) {
        // Any player reaching this path can open a chested segment, and chested segments cannot be
        // mounted this way.
        if (this.isChested()) {
            openCustomInventoryScreen(player);
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        } else {
            // Mounting needs no current passenger and m_7310_ to allow it, which refuses segment
            // 0.
            if (this.m_146895_() == null && this.m_7310_(player)) {
                player.m_7998_(this, false);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
            return InteractionResult.PASS;
        }
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack itemstack) {
        TempestSerpentEntity head = (TempestSerpentEntity) this.getHead();
        // Feeding applies only when the head accepts the item and is below its maximum health; one
        // item is used unless the player is in creative mode.
        if (head != null && head.m_6898_(itemstack) && head.m_21223_() < head.m_21233_()) {
            if (!player.m_7500_()) {
                itemstack.m_41774_(1);
            }
            head.m_8035_();
            // A null player makes the eating sound play for everyone nearby, centred on the head
            // instead of this segment.
            this.m_9236_().m_6269_(
                    (Player) null,
                    head,
                    TensuraSoundEvents.EATING.get(),
                    SoundSource.NEUTRAL,
                    1.0f,
                    1.0f
            );
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    //Animations
    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // The end segment uses the stay animation while m_21825_ is true, ahead of the moving
        // check; other segments choose between sway when moving and idle, all looping.
        if (this.isEndSegment() && this.m_21825_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.tempest_serpent.stay", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.isMoving()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.tempest_serpent.sway", ILoopType.EDefaultLoopTypes.LOOP));
        } else {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.tempest_serpent.idle", ILoopType.EDefaultLoopTypes.LOOP));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The single controller has no transition time and reruns predicate to choose the looping
        // animation.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return factory;
    }
}
