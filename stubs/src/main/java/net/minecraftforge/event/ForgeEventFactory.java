// Stand-in for net.minecraftforge.event.ForgeEventFactory: Forge's event-posting hooks. onProjectileImpact posts the impact event on both
// game buses (Forge's, then NeoForge's: the one game has both); the others return the plain default (nothing cancelled) without posting.
package net.minecraftforge.event;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import org.jetbrains.annotations.Nullable;

public final class ForgeEventFactory {
    private ForgeEventFactory() {
    }

    /** Whether mobs may grief here: always true (no game-rule lookup in this stand-in). */
    public static boolean getMobGriefingEvent(Level level, @Nullable Entity entity) {
        return true;
    }

    /** True would mean the taming was cancelled: never. */
    public static boolean onAnimalTame(Animal animal, Player tamer) {
        return false;
    }

    /** True when a listener cancelled the impact (Forge's ProjectileImpactEvent, then NeoForge's). */
    public static boolean onProjectileImpact(Projectile projectile, HitResult ray) {
        return net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.ProjectileImpactEvent(projectile, ray))
                || net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.ProjectileImpactEvent(projectile, ray)).isCanceled();
    }

    /** Whether the entity may destroy the block: always true. */
    public static boolean onEntityDestroyBlock(LivingEntity entity, BlockPos pos, BlockState state) {
        return true;
    }

    /** The bow's charge after listeners: unchanged. */
    public static int onArrowLoose(ItemStack stack, Level level, Player player, int charge, boolean hasAmmo) {
        // Forge gives -1 when a listener cancels; never here.
        return charge;
    }

    /** A replacement result for nocking an arrow: none (null), so the bow handles it. */
    @Nullable
    public static InteractionResultHolder<ItemStack> onArrowNock(ItemStack item, Level level, Player player, InteractionHand hand, boolean hasAmmo) {
        return null;
    }

    /** A replacement result for using a bucket: none (null), so the item handles it. */
    @Nullable
    public static InteractionResultHolder<ItemStack> onBucketUse(Player player, Level level, ItemStack stack, @Nullable HitResult target) {
        return null;
    }

    /** Fired when a player takes a crafting result: nothing to do here. */
    public static void firePlayerCraftingEvent(Player player, ItemStack crafted, Container craftMatrix) {
    }
}
