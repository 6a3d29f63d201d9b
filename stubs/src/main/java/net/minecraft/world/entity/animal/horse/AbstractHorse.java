// Stand-in for net.minecraft.world.entity.animal.horse.AbstractHorse: a horse-like mount: its inventory (saddle slot 0, armour slot 1), tamed flag and owner, temper, jump state.
package net.minecraft.world.entity.animal.horse;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;

public class AbstractHorse extends net.minecraft.world.entity.animal.Animal implements ContainerListener {
    /** inventory */
    protected SimpleContainer f_30520_;
    /** playerJumpPendingScale */
    protected float f_30522_;
    /** allowStandSliding */
    protected boolean f_30523_;
    /** gallopSoundCounter */
    protected int f_30524_;
    private boolean tamed;
    @Nullable
    private UUID ownerUUID;
    private int temper;
    private boolean isJumping;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        this.m_30625_();
    }

    /** getControllingPassenger: the first rider, when it is a living entity. */
    @Nullable
    @Override
    public net.minecraft.world.entity.LivingEntity m_6688_() {
        return m_146895_() instanceof net.minecraft.world.entity.LivingEntity living ? living : null;
    }

    /** isTamed */
    public boolean m_30614_() { return tamed; }

    /** setTamed */
    public void m_30651_(boolean tamed) { this.tamed = tamed; }

    /** getOwnerUUID (the horse's own) */
    @Nullable
    public UUID m_30615_() { return ownerUUID; }

    /** getOwnerUUID (as an ownable entity) */
    @Nullable
    public UUID m_21805_() { return m_30615_(); }

    /** setOwnerUUID */
    public void m_30586_(@Nullable UUID uuid) { this.ownerUUID = uuid; }

    /** getTemper */
    public int m_30624_() { return temper; }

    /** setTemper */
    public void m_30649_(int temper) { this.temper = temper; }

    /** getMaxTemper */
    public int m_7555_() { return 100; }

    /** modifyTemper: clamped to 0..max; returns the new temper. */
    public int m_30653_(int delta) {
        this.temper = Math.max(0, Math.min(this.temper + delta, this.m_7555_()));
        return this.temper;
    }

    /** tameWithName: owned by the player and tamed. */
    public boolean m_30637_(Player player) {
        // Minecraft also fires the taming advancement and entity event; this stub does neither.
        this.m_30586_(player.getUUID());
        this.m_30651_(true);
        return true;
    }

    /** makeMad: no animation here. */
    public void m_7564_() {}

    /** canParent */
    protected boolean m_30628_() { return m_30614_() && m_27593_(); }

    /** isSaddled: something in the saddle slot. */
    public boolean m_6254_() { return !f_30520_.m_8020_(0).isEmpty(); }

    /** canWearArmor */
    public boolean m_7482_() { return false; }

    /** isArmor */
    public boolean m_6010_(ItemStack stack) { return false; }

    /** isJumping */
    public boolean m_30616_() { return isJumping; }

    /** setIsJumping */
    public void m_30655_(boolean jumping) { this.isJumping = jumping; }

    /** getCustomJump */
    public double m_30626_() { return 0.7D; }

    /** getInventorySize */
    protected int m_7506_() { return 2; }

    /** createInventory: a new container of the current size, keeping what fits from the old one. */
    protected void m_30625_() {
        SimpleContainer old = this.f_30520_;
        this.f_30520_ = new SimpleContainer(this.m_7506_());
        if (old != null) {
            old.removeListener(this);
            int n = Math.min(old.m_6643_(), this.f_30520_.m_6643_());
            for (int i = 0; i < n; ++i) {
                ItemStack stack = old.m_8020_(i);
                if (!stack.isEmpty()) {
                    this.f_30520_.m_6836_(i, stack.copy());
                }
            }
        }
        this.f_30520_.addListener(this);
        this.m_7493_();
    }

    /** updateContainerEquipment */
    protected void m_7493_() {}

    /** containerChanged */
    @Override
    public void m_5757_(Container container) { this.m_7493_(); }

    @Override
    public void containerChanged(Container container) { m_5757_(container); }

    /** doPlayerRide: the player mounts. */
    protected void m_6835_(Player player) {
        // Minecraft does this only on the server and first stops eating and rearing; this stub
        // does it on both sides.
        player.setYRot(this.getYRot());
        player.setXRot(this.getXRot());
        player.startRiding(this);
    }

    /** openCustomInventoryScreen: no screens here. */
    public void m_213583_(Player player) {}

    /** handleEating: whether the food did anything (nothing here; subclasses decide). */
    protected boolean m_5994_(Player player, ItemStack stack) { return false; }

    /** playJumpSound: no sound here. */
    protected void m_7486_() {}

    /** fedFood */
    public InteractionResult m_30580_(Player player, ItemStack stack) {
        // Always PASS here, unlike Minecraft, which runs handleEating and uses up the item.
        return InteractionResult.PASS;
    }

    /** playGallopSound */
    protected void m_5877_(SoundType soundType) {}

    /** getEatingSound */
    @Nullable
    protected SoundEvent m_7872_() { return null; }

    /** getAngrySound */
    @Nullable
    protected SoundEvent m_7871_() { return null; }
}
