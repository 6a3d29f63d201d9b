/*
 * A two-block-tall furnace: a BASE half that owns the block entity, and a TOP half directly above
 * it. Both halves carry the same facing and lit properties. setPlacedBy puts the TOP in place
 * after the BASE is placed. When a player or an explosion destroys either half, the contents drop
 * from the BASE's block entity and the partner half is removed. Using either half resolves to the
 * BASE position and opens the furnace menu. Shift-using with a fuel item moves items from the hand
 * into slot 1. Only the server-side BASE gets a ticker, which forwards to the block entity. The
 * client draws smoke only while LIT is set.
 */
package com.renritix.block;

import com.mojang.serialization.MapCodec;
import com.renritix.block.entity.AlchemyFurnaceBlockEntity;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.items.IItemHandler;

import org.joml.Vector3f;

public class AlchemyFurnaceBlock extends HorizontalDirectionalBlock implements EntityBlock {
    /**
     * Ignores the supplied properties and always builds through the no-argument constructor, so
     * the codec yields the fixed property set defined there.
     */
    public static final MapCodec<AlchemyFurnaceBlock> CODEC = simpleCodec(props -> new AlchemyFurnaceBlock());
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

    /**
     * Tells the two halves apart; the state stores them by their serialized names, "base" and
     * "top".
     */
    public static final EnumProperty<AlchemyFurnacePart> PART = EnumProperty.create("part", AlchemyFurnacePart.class);
    /**
     * Controls the block light level of 12 while lit (0 otherwise) and gates the smoke particles
     * in animateTick.
     */
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    // Define collision shapes
    private static final VoxelShape BASE_SHAPE = Block.box(0, 0, 0, 16, 16, 16);  // Phần dưới: full khối
    /**
     * The TOP half is 13 of 16 pixels tall, so a full furnace stands 29/16 blocks high.
     */
    private static final VoxelShape TOP_SHAPE = Block.box(0, 0, 0, 16, 13, 16);   // Phần trên: 13/16 khối (13 pixels)

    private static final ResourceLocation DESTROY_TEXTURE = ResourceLocation.fromNamespaceAndPath("renritix",
            "textures/block/alchemy_furnace/destroy_stage/alchemy_furnace_fragments.png");
    /**
     * dynamicShape is set because the outline differs by PART. The light-level lambda reads LIT
     * from each state.
     */
    public AlchemyFurnaceBlock() {
        super(BlockBehaviour.Properties.of()
                .mapColor(MapColor.METAL)
                .strength(3.0F, 5.0F)
                .requiresCorrectToolForDrops()
                .noOcclusion()
                .isRedstoneConductor((state, world, pos) -> false)
                .dynamicShape()
                .lightLevel(state -> state.getValue(LIT) ? 12 : 0));
        // getStateForPlacement changes only FACING, so a freshly placed furnace is always an unlit
        // BASE.
        this.registerDefaultState(this.stateDefinition.any()
                .setValue(FACING, Direction.NORTH)
                .setValue(PART, AlchemyFurnacePart.BASE)
                .setValue(LIT, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING, PART, LIT);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Chỉ phần đế mới có chức năng (BlockEntity)
        if (state.getValue(PART) == AlchemyFurnacePart.BASE) {
            return new AlchemyFurnaceBlockEntity(pos, state);
        }
        return null;
    }

    @Nullable
    @Override
    public <T extends net.minecraft.world.level.block.entity.BlockEntity> BlockEntityTicker<T> getTicker(
            Level level, BlockState state, BlockEntityType<T> type) {
        // Returning no ticker on the client means all furnace logic runs only on the server.
        if (level.isClientSide()) {
            return null;
        }

        // Handle BASE part ticker
        if (state.getValue(PART) != AlchemyFurnacePart.BASE) {
            return null;
        }

        return (lvl, pos, blockState, blockEntity) -> {
            // The instanceof check skips the tick if a different block entity type is found at the
            // position.
            if (blockEntity instanceof AlchemyFurnaceBlockEntity alchemyFurnace) {
                AlchemyFurnaceBlockEntity.tick(lvl, pos, blockState, alchemyFurnace);
            }
        };
    }

    @Override
    public boolean canHarvestBlock(BlockState state, BlockGetter world, BlockPos pos, Player player) {
        return player.hasCorrectToolForDrops(state);
    }

    @Override
    public float getDestroyProgress(BlockState state, Player player, BlockGetter getter, BlockPos pos) {

        // Returns a fixed fraction of the break per tick, ignoring hardness, enchantments and
        // effects. A correct pickaxe gives 0.2, about 5 ticks to break. A pickaxe that is not
        // correct for this block gives 0.02, about 50 ticks. Anything else gives 0.002, about 500
        // ticks.
        ItemStack itemstack = player.getInventory().getSelected();
        if (itemstack.getItem() instanceof PickaxeItem) {
            if (itemstack.isCorrectToolForDrops(state)){
                return 0.2f;
            } else {
                return 0.02f;
            }
        }
        return 0.002F;
    }

    // Drop the block itself when the loot table yields nothing
    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = super.getDrops(state, params);
        if (!drops.isEmpty()) {
            return drops;
        }
        return Collections.singletonList(new ItemStack(this, 1));
    }

    // Handle placement
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity entity, ItemStack stack) {
        super.setPlacedBy(level, pos, state, entity, stack);
        if (!level.isClientSide()) {
            // The TOP copies FACING and LIT from the placed state, with only PART changed. Flag 3
            // notifies neighbours and sends the change to clients. getStateForPlacement has
            // already checked that this position can be replaced.
            BlockPos topPos = pos.above();
            level.setBlock(topPos, state.setValue(PART, AlchemyFurnacePart.TOP), 3);
            level.updateNeighborsAt(pos, Blocks.AIR);
            state.updateNeighbourShapes(level, pos, 3);
        }
    }

    private BlockPos getOtherPartPosition(BlockPos pos, AlchemyFurnacePart part) {
        // Given the half at pos, returns where its partner sits: above a BASE, below a TOP.
        return part == AlchemyFurnacePart.BASE ? pos.above() : pos.below();
    }

    // Remove the other half and drop the furnace contents
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide()) {
            // Only the half the player breaks goes through the normal drop path. The partner is
            // cleared with removeBlock, which sets it to air without dropping an item.
            BlockPos otherPos = getOtherPartPosition(pos, state.getValue(PART));
            if (state.getValue(PART) == AlchemyFurnacePart.BASE) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof AlchemyFurnaceBlockEntity furnace) {
                    furnace.dropItems(level, pos);
                }
            } else {
                // Breaking the TOP still drops the contents, because the block entity is read from
                // the BASE one block below.
                BlockEntity be = level.getBlockEntity(pos.below());
                if (be instanceof AlchemyFurnaceBlockEntity furnace) {
                    furnace.dropItems(level, pos.below());
                }
            }
            level.removeBlock(otherPos, false);
        }

        // super runs on both sides after the server has already cleared the partner half.
        super.playerWillDestroy(level, pos, state, player);
        return state;
    }

    @Override
    public void onBlockExploded(BlockState state, Level level, BlockPos pos, Explosion explosion) {
        if (!level.isClientSide()) {

            // Explosions drop the furnace contents from BASE, then remove the partner half.
            BlockPos basePos = state.getValue(PART) == AlchemyFurnacePart.BASE ? pos : pos.below();
            if (level.getBlockEntity(basePos) instanceof AlchemyFurnaceBlockEntity furnace) {
                furnace.dropItems(level, basePos);
            }
            BlockPos otherPos = getOtherPartPosition(pos, state.getValue(PART));
            level.removeBlock(otherPos, false);
        }
        super.onBlockExploded(state, level, pos, explosion);
    }

    // Handle block placement
    @Nullable
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        BlockPos pos = context.getClickedPos();
        Level level = context.getLevel();
        // The TOP needs room at pos.above(). For example, with a max build height of 320, clicking
        // at y=319 fails because 319 < 319 is false. It returns null, which cancels placement.
        // FACING is the opposite of the player's look, so the front faces the player.
        if (pos.getY() < level.getMaxBuildHeight() - 1 &&
                level.getBlockState(pos.above()).canBeReplaced(context)) {
            return this.defaultBlockState()
                    .setValue(FACING, context.getHorizontalDirection().getOpposite());
        }
        return null;
    }

    // Collision and selection shapes
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // BASE uses the full cube and TOP the 13-pixel box; the same shape serves outline,
        // collision, interaction and support.
        AlchemyFurnacePart part = state.getValue(PART);
        // Return appropriate shape based on part
        return part == AlchemyFurnacePart.BASE ? BASE_SHAPE : TOP_SHAPE;
    }

    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // Same as the outline shape
        return getShape(state, world, pos, context);
    }


    @Override
    public boolean propagatesSkylightDown(BlockState state, BlockGetter getter, BlockPos pos) {
        // Lets skylight pass through even though the BASE shape is a full cube.
        return true;
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public float getShadeBrightness(BlockState state, BlockGetter world, BlockPos pos) {
        return 1.0F;
    }

    @Override
    public boolean useShapeForLightOcclusion(BlockState state) {
        // Light occlusion follows the actual shape, so the shorter TOP lets light through its open
        // upper part.
        return true;
    }

    @Override
    public boolean isCollisionShapeFullBlock(BlockState state, BlockGetter level, BlockPos pos) {
        return false;
    }

    @Override
    public VoxelShape getInteractionShape(BlockState state, BlockGetter world, BlockPos pos) {
        // A null context is fine here because getShape depends only on the PART value.
        return getShape(state, world, pos, null);
    }

    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // Placing another block cannot overwrite either half.
        return false;
    }

    @Override
    public boolean isPathfindable(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }

    @Override
    public VoxelShape getBlockSupportShape(BlockState state, BlockGetter reader, BlockPos pos) {
        // Reuses the collision shape, so the BASE supports blocks as a full cube and the TOP only
        // as its 13-pixel box.
        return getCollisionShape(state, reader, pos, null);
    }
    @Override
    protected MapCodec<? extends HorizontalDirectionalBlock> codec() {
        return CODEC;
    }
    @Override
    public float getMaxHorizontalOffset() {
        // No random per-position offset is applied to the model.
        return 0.0F;
    }

    @OnlyIn(Dist.CLIENT)
    public ResourceLocation getParticleTexture() {
        return DESTROY_TEXTURE;
    }

    /**
     * The two values of PART; each serialized name is the string stored in the block state.
     */
    public enum AlchemyFurnacePart implements StringRepresentable {
        BASE("base"),
        TOP("top");

        private final String name;

        AlchemyFurnacePart(String name) {
            this.name = name;
        }

        @Override
        public String getSerializedName() {
            return this.name;
        }
    }

    // Thêm particles khi block được cháy
    @OnlyIn(Dist.CLIENT)
    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Chỉ animate khi lò đang cháy
        if (state.getValue(LIT)) {
            // Màu đen cho smoke particles
            Vector3f BLACK_COLOR = new Vector3f(0.1f, 0.1f, 0.1f); // Màu xám đen
            float PARTICLE_SIZE = 0.8f;
            // Chỉ hiển thị particles từ phần đế của lò
            boolean isBase = state.getValue(PART) == AlchemyFurnacePart.BASE;
            // Both halves run animateTick, so a lit furnace gets two emitters, both anchored to
            // the BASE. The BASE emits at its top face (y+1.0); the TOP emits at BASE y+0.2.
            BlockPos particlePos = isBase ? pos : pos.below();

            // Tạo particles khói từ phần đế, giảm tần suất
            if (random.nextFloat() < 0.3f) {
                // (nextDouble()-0.5)*0.5 spreads x and z within ±0.25 of the block centre.
                double x = (double) particlePos.getX() + 0.5D + (random.nextDouble() - 0.5D) * 0.5D;
                double y = (double) particlePos.getY() + (isBase ? 1.0D : 0.2D);
                double z = (double) particlePos.getZ() + 0.5D + (random.nextDouble() - 0.5D) * 0.5D;

                // Bay lên với tốc độ chậm
                level.addParticle(new DustParticleOptions(BLACK_COLOR, PARTICLE_SIZE), x, y, z, 0.0D, 0.05D, 0.0D);

                // Thêm một số particles khói
                if (random.nextFloat() < 0.3f) {
                    level.addParticle(ParticleTypes.SMOKE, x, y, z, 0.0D, 0.05D, 0.0D);
                }
            }
        }
    }


    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The client reports success so the hand swings; the server side below opens the menu.
        if (level.isClientSide()) {
            return InteractionResult.sidedSuccess(true);
        }

        BlockPos basePos = state.getValue(PART) == AlchemyFurnacePart.BASE ? pos : pos.below();
        BlockEntity be = level.getBlockEntity(basePos);

        if (be instanceof AlchemyFurnaceBlockEntity furnace) {
            // The block entity is passed directly as the menu provider.
            player.openMenu(furnace);
        }

        // CONSUME is returned even when no furnace block entity is found at the base.
        return InteractionResult.CONSUME;
    }

    @Override
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.isClientSide()) return ItemInteractionResult.SUCCESS;

        BlockPos basePos = state.getValue(PART) == AlchemyFurnacePart.BASE ? pos : pos.below();
        BlockEntity be = level.getBlockEntity(basePos);

        if (be instanceof AlchemyFurnaceBlockEntity furnace) {
            // Nếu người chơi đang giữ item và đang shift-click
            if (player.isShiftKeyDown() && !stack.isEmpty()) {
                IItemHandler itemHandler = furnace.getItemHandler();

                // Kiểm tra nếu item có thể cháy được (fuel)
                int burnTime = stack.getBurnTime(null);

                if (burnTime > 0) {
                    // Kiểm tra xem slot nhiên liệu có còn trống không hoặc có thể thêm vào
                    ItemStack currentFuel = itemHandler.getStackInSlot(1);
                    // Slot 1 is the fuel slot. If it holds a different item or a full stack,
                    // nothing moves and CONSUME ends the interaction.
                    if (currentFuel.isEmpty() || (ItemStack.isSameItemSameComponents(currentFuel, stack) && currentFuel.getCount() < currentFuel.getMaxStackSize())) {
                        // Thêm item vào slot 1 (nhiên liệu)
                        insertItemIntoHandler(itemHandler, stack, 1);
                        furnace.setChanged();

                        return ItemInteractionResult.SUCCESS;
                    }
                    return ItemInteractionResult.CONSUME;
                }
            }
            else{
                return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
            }
        }

        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    /**
     * An empty slot receives exactly one item. A matching stack receives as many as fit under the
     * slot item's max stack size. For example, a slot with 60 coal and a hand with 10 gives space
     * 64-60=4, so 4 are inserted and the hand drops to 6. An empty slot with a hand of 10 takes 1,
     * leaving 9.
     */
    private void insertItemIntoHandler(IItemHandler handler, ItemStack handItem, int slot) {
        ItemStack slotItem = handler.getStackInSlot(slot);

        if (slotItem.isEmpty()) {
            // Slot trống, chỉ lấy 1 item
            ItemStack itemToInsert = handItem.copy();
            itemToInsert.setCount(1);
            handler.insertItem(slot, itemToInsert, false);
            handItem.shrink(1);
        } else if (ItemStack.isSameItemSameComponents(slotItem, handItem) &&
                slotItem.getCount() < slotItem.getMaxStackSize()) {
            // Cùng loại item, có thể thêm vào stack
            int spaceLeft = slotItem.getMaxStackSize() - slotItem.getCount();
            int itemsToAdd = Math.min(handItem.getCount(), spaceLeft);

            ItemStack itemToInsert = handItem.copy();
            itemToInsert.setCount(itemsToAdd);

            handler.insertItem(slot, itemToInsert, false);
            handItem.shrink(itemsToAdd);
        }

    }

}
