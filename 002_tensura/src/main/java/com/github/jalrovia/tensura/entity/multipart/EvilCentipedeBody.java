/*
 * Makes one body segment of a multipart centipede rideable and able to carry a chest. A synced
 * chested flag and an 18-slot container are written to and read from the compound tag, shown
 * through a two-row chest menu, and emptied when the chest is taken off or the segment dies.
 * Player interaction tries eating first, then, if the head passes its m_21824_ check, commanding,
 * attaching or removing the chest, opening the inventory or mounting. setChested raises a change
 * flag that the per-tick method clears once it has dropped the items in slots 3 to 17. A GeckoLib
 * controller picks the hold, walk, idle or swim animation from the segment's state.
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

public class EvilCentipedeBody extends LivingMultipartBody implements IAnimatable, PlayerRideable {
    /**
     * Synced boolean that defaults to false in m_8097_; m_7350_ watches changes to it so the
     * segment's dimensions are recomputed.
     */
    private static final EntityDataAccessor<Boolean> CHESTED = SynchedEntityData.m_135353_(EvilCentipedeBody.class, EntityDataSerializers.f_135035_);
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    /**
     * Always 18 slots; initInventory replaces the instance but carries the previous stacks over by
     * slot index.
     */
    public SimpleContainer inventory;
    public MenuProvider inventoryMenu;
    /**
     * Set on every setChested call, even one that does not change the value, and cleared in
     * m_8119_ only after a tick in which the segment is unchested.
     */
    private boolean hasChestVarChanged = false;

    public EvilCentipedeBody(EntityType<? extends EvilCentipedeBody> type, Level worldIn) {
        super(type, worldIn);
        // Building the container in the constructor means the loading code and the interaction
        // paths normally find a non-null inventory.
        this.initInventory();
    }

    public EvilCentipedeBody(EntityType<? extends EvilCentipedeBody> type, LivingEntity parent) {
        super(type, parent);
        this.initInventory();
    }

    @NotNull
    @Override
    public MobType m_6336_() {
        return MobType.f_21642_;
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(CHESTED, false);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128379_("Chested", this.isChested());
        // Only non-empty stacks are written, each tagged with its slot index as a byte, so the
        // list can hold fewer than 18 entries; an item in slot 5 is stored with Slot 5.
        if (this.inventory != null) {
            ListTag listnbt = new ListTag();

            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    CompoundTag compoundnbt = new CompoundTag();
                    compoundnbt.m_128344_("Slot", (byte) i);
                    itemstack.m_41739_(compoundnbt);
                    listnbt.add(compoundnbt);
                }
            }

            compound.m_128365_("Items", listnbt);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.setChested(compound.m_128471_("Chested"));
        // Both branches read the list of compound entries (tag type 10), rebuild the container
        // from its current contents and then overwrite the listed slots.
        if (this.inventory != null) {
            ListTag listNBT = compound.m_128437_("Items", 10);
            // initInventory copies any stacks already present, so slots missing from the saved
            // list keep what they held before loading.
            this.initInventory();

            for (int i = 0; i < listNBT.size(); ++i) {
                CompoundTag compoundnbt = listNBT.m_128728_(i);
                // The mask turns the signed stored byte back into 0 to 255, so a byte read as -1
                // becomes 255.
                int j = compoundnbt.m_128445_("Slot") & 255;
                this.inventory.m_6836_(j, ItemStack.m_41712_(compoundnbt));
            }
        } else {
            ListTag listnbt = compound.m_128437_("Items", 10);
            this.initInventory();

            for (int i = 0; i < listnbt.size(); ++i) {
                CompoundTag compoundnbt = listnbt.m_128728_(i);
                int j = compoundnbt.m_128445_("Slot") & 255;
                this.initInventory();
                this.inventory.m_6836_(j, ItemStack.m_41712_(compoundnbt));
            }
        }
    }

    public boolean isChested() {
        return this.f_19804_.m_135370_(CHESTED);
    }

    public void setChested(boolean isChested) {
        this.f_19804_.m_135381_(CHESTED, isChested);
        // Raising the flag here is what lets m_8119_ see that the chest state was touched.
        this.hasChestVarChanged = true;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> pKey) {
        if (CHESTED.equals(pKey)) {
            // Dimensions depend on isChested, so they must be recomputed as soon as the synced
            // value arrives.
            this.m_6210_();
        }
        super.m_7350_(pKey);
    }

    @Override
    public EntityDimensions m_6972_(Pose pPose) {
        EntityDimensions entitysize = super.m_6972_(pPose);
        if (this.isChested()) {
            // Width is kept and height is scaled by 1.25, so a 1.0 by 0.8 segment becomes 1.0 by
            // 1.0.
            return entitysize.m_20390_(1.0F, 1.25F);
        }
        return entitysize;
    }

    @Override
    public boolean m_7301_(MobEffectInstance pEffectInstance) {
        // PARALYSIS is refused outright; every other effect goes through the normal check.
        if (pEffectInstance.m_19544_().equals(TensuraMobEffects.PARALYSIS.get())) return false;
        return super.m_7301_(pEffectInstance);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // Chest removed: drop everything outside the first three slots
        if (this.hasChestVarChanged && this.inventory != null && !isChested()) {
            for (int i = 3; i < 3 + 15; i++) {
                if (!this.inventory.m_8020_(i).m_41619_()) {
                    if (!f_19853_.f_46443_) {
                        this.m_5552_(this.inventory.m_8020_(i), 1.0F);
                    }

                    this.inventory.m_8016_(i);
                }
            }
            this.hasChestVarChanged = false;
        }
    }

    private void initInventory() {
        SimpleContainer original = this.inventory;
        this.inventory = new SimpleContainer(18) {
            @Override
            public boolean m_6542_(Player player) {
                // The container stays usable only while m_6084_ holds and f_19817_ is false.
                return EvilCentipedeBody.this.m_6084_() && !EvilCentipedeBody.this.f_19817_;
            }
        };
        // Copies up to the smaller size, which is 18 when both containers are 18 slots, using
        // copies of the stacks so the new container does not share them with the old one.
        if (original != null) {
            int j = Math.min(original.m_6643_(), this.inventory.m_6643_());

            for (int k = 0; k < j; ++k) {
                ItemStack itemstack = original.m_8020_(k);
                if (!itemstack.m_41619_()) {
                    this.inventory.m_6836_(k, itemstack.m_41777_());
                }
            }
        }
    }

    public void openCustomInventoryScreen(Player pPlayer) {
        // Without a chest or a container there is nothing to show, so the call does nothing.
        if (!this.isChested()) return;
        if (inventory == null) return;
        pPlayer.m_5893_(this.getMenu());
        if (!pPlayer.f_19853_.f_46443_) {
            this.m_146852_(GameEvent.f_157803_, pPlayer);
        }
    }

    public MenuProvider getMenu() {
        // The provider is built once and cached; it reads this.inventory each time a menu is
        // created, so it picks up containers that initInventory swapped in later.
        if (this.inventoryMenu == null) {
            this.inventoryMenu = new MenuProvider() {
                @Override
                public AbstractContainerMenu m_7208_(int menu, Inventory inventory, Player player) {
                    // Two rows of nine slots match the 18-slot container exactly.
                    return new ChestMenu(MenuType.f_39958_, menu, inventory, EvilCentipedeBody.this.inventory, 2);
                }

                @NotNull
                @Override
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
            // Drops a chest block and every stack, then clears the container and unsets the chest;
            // because the slots are already empty, the tick handler that setChested triggers finds
            // nothing left to drop.
            if (!this.f_19853_.m_5776_()) {
                this.m_19998_(Blocks.f_50087_);

                for (int i = 0; i < this.inventory.m_6643_(); i++) {
                    this.m_19983_(this.inventory.m_8020_(i));
                }
            }

            this.inventory.m_6211_();
            this.setChested(false);
        }
    }

    @Override
    public void m_6667_(@NotNull DamageSource cause) {
        super.m_6667_(cause);
        // Stacks drop only after the death handling has left m_6084_ false, and the container
        // itself is not cleared here.
        if (this.f_19853_.m_5776_()) return;
        if (this.m_6084_()) return;
        if (this.inventory != null) {
            for (int i = 0; i < this.inventory.m_6643_(); ++i) {
                ItemStack itemstack = this.inventory.m_8020_(i);
                if (!itemstack.m_41619_()) {
                    this.m_5552_(itemstack, 0.0F);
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
        // The segment at index 0 never accepts passengers; the same index is also barred from
        // taking a chest.
        if (this.getBodyIndex() == 0) return false;
        return super.m_7310_(pPassenger);
    }

    @NotNull
    @Override
    public InteractionResult m_6071_(Player player, @NotNull InteractionHand hand) {
        ItemStack handStack = player.m_21120_(hand);
        // Healing potions skip all of this segment's handling and go straight to the parent class.
        if (handStack.m_41720_() instanceof HealingPotionItem) {
            return super.m_6071_(player, hand);
        }
        // Feeding the head comes before every other action, so food held by any player is tried
        // there first.
        InteractionResult result = this.handleEating(player, hand, handStack);
        if (result.m_19077_()) {
            return result;
        }
        // The head is cast without a type check; when there is no head, or it fails m_21824_, the
        // result is PASS.
        EvilCentipedeEntity head = (EvilCentipedeEntity) this.getHead();
        if (head != null && head.m_21824_()) {
            if (head.m_21830_(player)) {
                if (player.m_36341_()) {
                    head.commanding(player);
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }
                // A chest is added only to an unchested segment that is not index 0, using any
                // item in the wooden-chest tag; the item is used up unless the player's f_35937_
                // flag is set.
                if (!this.isChested() && this.getBodyIndex() != 0 && handStack.m_204117_(Tags.Items.CHESTS_WOODEN)) {
                    this.setChested(true);
                    // The two random floats each lie in [0, 1), so their difference times 0.2 plus
                    // 1 gives a pitch between 0.8 and 1.2.
                    this.m_5496_(SoundEvents.f_11811_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    if (!player.m_150110_().f_35937_) {
                        handStack.m_41774_(1);
                    }

                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }

                if (this.isChested() && handStack.m_150930_(Items.f_42574_)) {
                    this.m_5496_(SoundEvents.f_12344_, 1.0F, (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 1.0F);
                    // Holding Items.f_42574_ on a chested segment takes the chest off through the
                    // same drop path.
                    m_5907_();
                    return InteractionResult.m_19078_(this.f_19853_.f_46443_);
                }

                return this.nonTameInteract(player);
            }
            // The owner without a special item and every other player both fall through to opening
            // the chest or mounting.
            return this.nonTameInteract(player);
        }
        return InteractionResult.PASS;
    }

    protected InteractionResult nonTameInteract(Player player) {
        if (this.isChested()) {
            this.openCustomInventoryScreen(player);
            return InteractionResult.m_19078_(this.f_19853_.f_46443_);
        } else {
            // Mounting requires no current passenger and m_7310_'s approval, so segment 0 can
            // never be ridden.
            if (this.m_146895_() == null && this.m_7310_(player)) {
                player.m_7998_(this, false);
                return InteractionResult.m_19078_(this.f_19853_.f_46443_);
            }
            return InteractionResult.PASS;
        }
    }

    @Override
    public InteractionResult handleEating(Player player, InteractionHand hand, ItemStack handStack) {
        EvilCentipedeEntity head = (EvilCentipedeEntity) this.getHead();
        // The head eats only an item that m_6898_ accepts and only while its health is below the
        // maximum; the sound plays at the head, not at this segment.
        if (head != null && head.m_6898_(handStack) && head.m_21223_() < head.m_21233_()) {
            if (!player.m_7500_()) handStack.m_41774_(1);
            head.m_8035_();
            this.m_9236_().m_6269_(null, head, TensuraSoundEvents.EATING.get(), SoundSource.NEUTRAL, 1.0F, 1.0F);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        // An end segment with m_21825_ set always holds; otherwise a moving segment that passes
        // the m_20072_ check and has an empty fluid state in the block below walks when the limb
        // swing is at least 0.6 (0.5 gives idle), and swims otherwise.
        if (this.isEndSegment() && this.m_21825_()) {
            event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.evil_centipede.hold", ILoopType.EDefaultLoopTypes.LOOP));
        } else if (event.isMoving()) {
            if (!this.m_20072_() && this.m_9236_().m_6425_(this.m_20183_().m_7495_()).m_76178_()) {
                if (event.getLimbSwingAmount() >= 0.6) {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.evil_centipede.walk", ILoopType.EDefaultLoopTypes.LOOP));
                } else {
                    event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.evil_centipede.idle", ILoopType.EDefaultLoopTypes.LOOP));
                }
            } else {
                event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.evil_centipede.swim", ILoopType.EDefaultLoopTypes.LOOP));
            }
        }
        // When neither branch runs, no new animation is set, so the controller goes on with its
        // last one.
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        // The transition length of 0 switches between animations at once, with no blending.
        data.addAnimationController(new AnimationController(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }

}
