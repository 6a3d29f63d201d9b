// Stand-in for net.minecraft.world.item.context.UseOnContext: an item used on a block: who, with which hand and stack, where it hit.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class UseOnContext {
    @org.jetbrains.annotations.Nullable
    private final Player player;
    private final InteractionHand hand;
    private final BlockHitResult hitResult;
    private final Level level;
    private final ItemStack itemStack;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this(player.level(), player, hand, player.getItemInHand(hand), hitResult);
    }

    /**
     * This constructor is public here, while Minecraft's five-argument constructor is protected.
     * Here any code may build a context with a level, player and stack of its own choosing.
     */
    public UseOnContext(Level level, @org.jetbrains.annotations.Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.player = player;
        this.hand = hand;
        this.hitResult = hitResult;
        this.itemStack = itemStack;
        this.level = level;
    }

    protected final BlockHitResult getHitResult() { return m_43718_(); }
    protected final BlockHitResult m_43718_() { return hitResult; }

    public BlockPos getClickedPos() { return m_8083_(); }
    public BlockPos m_8083_() { return hitResult.getBlockPos(); }

    public Direction getClickedFace() { return m_43719_(); }
    public Direction m_43719_() { return hitResult.getDirection(); }

    public Vec3 getClickLocation() { return m_43720_(); }
    public Vec3 m_43720_() { return hitResult.getLocation(); }

    public boolean isInside() { return m_43721_(); }
    public boolean m_43721_() { return hitResult.isInside(); }

    public ItemStack getItemInHand() { return m_43722_(); }
    public ItemStack m_43722_() { return itemStack; }

    @org.jetbrains.annotations.Nullable
    public Player getPlayer() { return m_43723_(); }
    @org.jetbrains.annotations.Nullable
    public Player m_43723_() { return player; }

    public InteractionHand getHand() { return m_43724_(); }
    public InteractionHand m_43724_() { return hand; }

    public Level getLevel() { return m_43725_(); }
    public Level m_43725_() { return level; }

    /** The horizontal way the player faces (north without a player). */
    public Direction getHorizontalDirection() { return m_8125_(); }
    public Direction m_8125_() { return player == null ? Direction.NORTH : Direction.fromYRot(player.getYRot()); }

    public boolean isSecondaryUseActive() { return m_7078_(); }
    public boolean m_7078_() { return player != null && player.isShiftKeyDown(); }

    public float getRotation() { return m_7074_(); }
    public float m_7074_() { return player == null ? 0.0F : player.getYRot(); }
}
