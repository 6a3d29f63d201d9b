/*
 * Implements a gun item that first stores one web cartridge in its tag and then fires it as a
 * WebBulletProjectile. m_7203_ either fires a charged gun, or starts use with m_6672_ when a
 * cartridge can be found or m_7500_ holds. m_5929_ is called with a remaining count and works out
 * charge progress from it. Once progress reaches 1, it saves the ammo and sets "Charged". The next
 * m_7203_ calls performShooting, which reads the saved ammo back through getAmmo and passes it to
 * bulletShooting. The flag is then cleared so the following use charges again.
 */
package com.github.jalrovia.tensura.item.custom;

import com.github.jalrovia.tensura.entity.projectile.WebBulletProjectile;
import com.github.jalrovia.tensura.item.TensuraCreativeTab;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.TensuraRarity;
import com.google.common.collect.ImmutableSet;
import com.mojang.math.Vector3f;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class WebGunItem extends TieredItem implements Vanishable {

    /**
     * Built as a set and then listed, so duplicates collapse; canApplyAtEnchantingTable only
     * checks membership, so order does not matter.
     */
    private static final List<Enchantment> enchantmentList = ImmutableSet.of(Enchantments.f_44986_, Enchantments.f_44962_, Enchantments.f_44963_, Enchantments.f_44960_).asList();
    /**
     * One generator shared by every gun, used only for the firing sound's pitch in
     * performShooting.
     */
    private static final Random random = new Random();

    public WebGunItem() {
        super(Tiers.IRON, (new Item.Properties()).m_41491_(TensuraCreativeTab.GEAR).m_41503_(340).m_41497_(TensuraRarity.UNIQUE));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // Returns the charge duration plus 3, e.g. 25 + 3 = 28 when the gun has no f_44960_ level.
        return WebGunItem.getChargeDuration(stack) + 3;
    }

    /**
     * Each level of Enchantments.f_44960_ takes 5 off a base of 25: level 0 gives 25, level 1
     * gives 20 and level 3 gives 10; level 5 reaches 0 and higher levels go negative.
     */
    public static int getChargeDuration(ItemStack gun) {
        int level = gun.getEnchantmentLevel(Enchantments.f_44960_);
        return level == 0 ? 25 : 25 - 5 * level;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    public boolean m_41463_(ItemStack pStack) {
        return pStack.m_150930_(this);
    }

    /**
     * Counts as charged only when the tag exists, holds an "ammo" entry and has "Charged" set to
     * true; a stack with no tag reads as uncharged.
     */
    public static boolean isCharged(ItemStack gun) {
        CompoundTag tag = gun.m_41783_();
        if (tag == null) return false;
        if (tag.m_128423_("ammo") == null) return false;
        return tag.m_128471_("Charged");
    }

    /**
     * Always writes the flag but writes ammo only when it is given. Clearing with null leaves the
     * old "ammo" entry in place, which isCharged ignores because it also needs the flag to be
     * true.
     */
    public static void setCharged(ItemStack gun, @Nullable ItemStack ammo, boolean charged) {
        CompoundTag tag = gun.m_41784_();
        tag.m_128379_("Charged", charged);
        if (ammo != null)
            tag.m_128365_("ammo", ammo.m_41739_(new CompoundTag()));
    }

    /**
     * Rebuilds the saved cartridge from the "ammo" compound after checking the entry's type code.
     * Without a tag or that entry it returns ItemStack.f_41583_.
     */
    public static ItemStack getAmmo(ItemStack gun) {
        CompoundTag compound = gun.m_41783_();
        if (compound != null && compound.m_128425_("ammo", 10)) {
            return ItemStack.m_41712_(compound.m_128469_("ammo"));
        } else {
            return ItemStack.f_41583_;
        }
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // Only a charged gun lists its saved ammo: the key text, a space and the ammo stack's
        // m_41611_ component, all in gray.
        if (isCharged(stack)) {
            ItemStack ammo = getAmmo(stack);
            tooltip.add(Component.m_237115_("tooltip.tensura.web_gun.projectile").m_130946_(" ").m_7220_(ammo.m_41611_()).m_130940_(ChatFormatting.GRAY));
        }
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Accepts the four listed enchantments, plus any enchantment whose f_44672_ accepts this
        // stack's item.
        return enchantmentList.contains(enchantment) || enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    /**
     * Looks at player.m_21206_() first, then walks every inventory slot in index order and returns
     * the first stack whose item is a WebCartridgeItem. Non-players and players without one get
     * ItemStack.f_41583_. The stack returned is the one m_5929_ splits a cartridge from.
     */
    public ItemStack findAmmo(LivingEntity entity) {
        if (entity instanceof Player){
            Player player = (Player) entity;
            if (player.m_21206_().m_41720_() instanceof WebCartridgeItem)
                return player.m_21206_();
            for(int i = 0; i < player.m_150109_().m_6643_(); ++i) {
                ItemStack stack = player.m_150109_().m_8020_(i);
                if (stack.m_41720_() instanceof WebCartridgeItem)
                    return stack;
            }
            return ItemStack.f_41583_;
        }
        return ItemStack.f_41583_;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack heldStack = player.m_21120_(hand);
        if (isCharged(heldStack)){
            performShooting(level, player, hand, heldStack);
            setCharged(heldStack, null, false);
            return InteractionResultHolder.m_19096_(heldStack);
        }

        // Without a cartridge the use fails unless m_7500_ holds; in that case m_5929_ supplies a
        // STICKY_WEB_CARTRIDGE stack instead.
        if (findAmmo(player).m_41619_() && !player.m_7500_())
            return InteractionResultHolder.m_19100_(heldStack);

        if (!isCharged(heldStack))
            player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(heldStack);
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int count) {
        if (level.f_46443_) return;
        if (entity instanceof Player){
            Player player = (Player) entity;
            // Progress is elapsed use over charge duration: with duration 25 and m_41779_() at 28,
            // a count of 3 gives (28 - 3) / 25 = 1.0.
            float chargeProgress = (float)(stack.m_41779_() - count) / (float)getChargeDuration(stack);
            ItemStack ammo = findAmmo(entity);
            if (player.m_7500_() && ammo.m_41619_())
                ammo = TensuraToolItems.STICKY_WEB_CARTRIDGE.get().m_7968_();
            // The !isCharged check makes charging happen only once until the gun fires, so later
            // calls after progress passes 1 take no further cartridge.
            if (chargeProgress >= 1.0F && !isCharged(stack) && !ammo.m_41619_()) {
                // One cartridge is split off the stack and saved as the shot; in creative the
                // stack is saved as it is and keeps its count.
                setCharged(stack, player.m_7500_() ? ammo : ammo.m_41620_(1), true);
                level.m_6263_((Player)null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), SoundEvents.f_11673_, SoundSource.PLAYERS, 1.0F, 1.0F / (level.m_213780_().m_188501_() * 0.5F + 1.0F) + 0.2F);
            }
        }
    }

    public void performShooting(Level worldIn, LivingEntity livingEntity, InteractionHand handIn, ItemStack sourceItem) {
        if (livingEntity instanceof Player){
            Player player = (Player) livingEntity;
            if (worldIn.f_46443_) return;
            // Pitch is 0.4 + (nextFloat × 0.4 + 0.8), so it falls in [1.2, 1.6).
            worldIn.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11687_, SoundSource.PLAYERS, 0.5F, 0.4F + (random.nextFloat() * 0.4F + 0.8F));
            // left is true in two cases: OFF_HAND with m_5737_() RIGHT, or MAIN_HAND with
            // m_5737_() LEFT. bulletShooting receives the opposite value as its right flag.
            boolean left = (handIn == InteractionHand.OFF_HAND && player.m_5737_() == HumanoidArm.RIGHT) || (handIn == InteractionHand.MAIN_HAND && player.m_5737_() == HumanoidArm.LEFT);
            // Ammo comes from the gun's tag, not the inventory, so the shot uses the cartridge
            // stored at charge time.
            bulletShooting(worldIn, player, sourceItem, getAmmo(sourceItem), !left);
            sourceItem.m_41622_(1, player, (owner) -> player.m_21190_(player.m_7655_()));
            player.m_6674_(handIn);
            player.m_36246_(Stats.f_12982_.m_12902_(this));
        }
    }

    public void bulletShooting(Level level, Player player, ItemStack sourceItem, ItemStack ammo, boolean right){
        WebBulletProjectile bullet = new WebBulletProjectile(level, player, right, sourceItem, ammo);
        Vector3f direction = new Vector3f(player.m_20252_(1.0F));
        // Aim comes from the player's m_20252_(1.0F) vector cast to floats. The bullet is set up
        // with m_6686_ before m_7967_ adds it to the level.
        bullet.m_6686_(direction.m_122239_(), direction.m_122260_(), direction.m_122269_(), 1.0F, 0.0F);
        player.m_6674_(player.m_7655_());
        level.m_7967_(bullet);
    }
}
