// Stand-in for net.minecraft.network.syncher.EntityDataSerializers: the value kinds the sources use (both eras: BOOLEAN and f_135035_ are the same kind).
package net.minecraft.network.syncher;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public final class EntityDataSerializers {
    private EntityDataSerializers() {}

    /**
     * Each kind is a bare marker with no network reader or writer, unlike vanilla's serializers.
     */
    public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Byte> f_135027_ = BYTE;
    public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Integer> f_135028_ = INT;
    public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Float> f_135029_ = FLOAT;
    /**
     * Here copy hands back the same stack; vanilla's ITEM_STACK copies it.
     */
    public static final EntityDataSerializer<ItemStack> ITEM_STACK = EntityDataSerializer.simple();
    public static final EntityDataSerializer<ItemStack> f_135033_ = ITEM_STACK;
    public static final EntityDataSerializer<Optional<BlockState>> OPTIONAL_BLOCK_STATE = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Optional<BlockState>> f_135034_ = OPTIONAL_BLOCK_STATE;
    public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.simple();
    public static final EntityDataSerializer<Boolean> f_135035_ = BOOLEAN;
    public static final EntityDataSerializer<BlockPos> BLOCK_POS = EntityDataSerializer.simple();
    public static final EntityDataSerializer<BlockPos> f_135038_ = BLOCK_POS;
}
