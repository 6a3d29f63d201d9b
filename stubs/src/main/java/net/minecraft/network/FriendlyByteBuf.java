// Stand-in for net.minecraft.network.FriendlyByteBuf: a netty ByteBuf view over a source buffer (shares its bytes, keeps its own read/write positions) with the game's extra read/write methods, both naming eras.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.DuplicatedByteBuf;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntArrayTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;

/**
 * Calls here move only this view's read and write positions, never the source's, unlike
 * Minecraft's FriendlyByteBuf, which hands every call to the source buffer.
 */
@SuppressWarnings("deprecation")
public class FriendlyByteBuf extends DuplicatedByteBuf {
    public FriendlyByteBuf(ByteBuf source) {
        super(source);
    }

    // ---- covariant netty writers, so calls chain ----
    @Override public FriendlyByteBuf writeBoolean(boolean v) { super.writeBoolean(v); return this; }
    @Override public FriendlyByteBuf writeByte(int v) { super.writeByte(v); return this; }
    @Override public FriendlyByteBuf writeShort(int v) { super.writeShort(v); return this; }
    @Override public FriendlyByteBuf writeInt(int v) { super.writeInt(v); return this; }
    @Override public FriendlyByteBuf writeLong(long v) { super.writeLong(v); return this; }
    @Override public FriendlyByteBuf writeFloat(float v) { super.writeFloat(v); return this; }
    @Override public FriendlyByteBuf writeDouble(double v) { super.writeDouble(v); return this; }

    // ---- var ints (static forms work on any ByteBuf, for stream codecs) ----
    public static void writeVarInt(ByteBuf buf, int value) {
        while ((value & ~0x7F) != 0) { buf.writeByte((value & 0x7F) | 0x80); value >>>= 7; }
        buf.writeByte(value);
    }

    public static int readVarInt(ByteBuf buf) {
        int result = 0, shift = 0;
        byte b;
        do {
            b = buf.readByte();
            result |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return result;
    }

    /**
     * Only the character count is checked here; Minecraft also rejects encodings longer than three
     * bytes per allowed character.
     */
    public static void writeUtf(ByteBuf buf, String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        writeVarInt(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    /**
     * Only the encoded length is checked here; Minecraft also rejects a negative length and a
     * decoded string longer than maxLength.
     */
    public static String readUtf(ByteBuf buf, int maxLength) {
        int len = readVarInt(buf);
        if (len > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + len + ")");
        byte[] bytes = new byte[len];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeVarInt(int value) { writeVarInt(this, value); return this; }

    public int readVarInt() { return readVarInt(this); }

    public FriendlyByteBuf writeVarLong(long value) {
        while ((value & ~0x7FL) != 0) { super.writeByte((int) (value & 0x7F) | 0x80); value >>>= 7; }
        super.writeByte((int) value);
        return this;
    }

    public long readVarLong() {
        long result = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            result |= (long) (b & 0x7F) << shift;
            shift += 7;
            if (shift > 70) throw new RuntimeException("VarLong too big");
        } while ((b & 0x80) != 0);
        return result;
    }

    // ---- strings, ids, positions, uuids, enums ----
    public FriendlyByteBuf writeUtf(String s) { return writeUtf(s, Short.MAX_VALUE); }

    public FriendlyByteBuf writeUtf(String s, int maxLength) { writeUtf(this, s, maxLength); return this; }

    public String readUtf() { return readUtf(Short.MAX_VALUE); }

    public String readUtf(int maxLength) { return readUtf(this, maxLength); }

    public FriendlyByteBuf writeResourceLocation(ResourceLocation id) { return writeUtf(id.toString()); }

    public ResourceLocation readResourceLocation() { return new ResourceLocation(readUtf(Short.MAX_VALUE)); }

    /**
     * Three ints here, where Minecraft packs the position into one long; writeChunkPos below
     * likewise writes two ints instead of one long.
     */
    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        writeInt(pos.m_123341_());
        writeInt(pos.m_123342_());
        writeInt(pos.m_123343_());
        return this;
    }

    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }

    public FriendlyByteBuf writeChunkPos(ChunkPos pos) {
        writeInt(pos.x);
        writeInt(pos.z);
        return this;
    }

    public ChunkPos readChunkPos() { return new ChunkPos(readInt(), readInt()); }

    public FriendlyByteBuf writeUUID(UUID id) {
        writeLong(id.getMostSignificantBits());
        writeLong(id.getLeastSignificantBits());
        return this;
    }

    public UUID readUUID() { return new UUID(readLong(), readLong()); }

    public FriendlyByteBuf writeEnum(Enum<?> value) { return writeVarInt(value.ordinal()); }

    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[readVarInt()]; }

    // ---- collections ----
    public <T> void writeCollection(Collection<T> values, BiConsumer<FriendlyByteBuf, T> writer) {
        writeVarInt(values.size());
        for (T v : values) writer.accept(this, v);
    }

    public <T> List<T> readList(Function<FriendlyByteBuf, T> reader) {
        int n = readVarInt();
        List<T> out = new ArrayList<>(n);
        for (int i = 0; i < n; i++) out.add(reader.apply(this));
        return out;
    }

    // ---- item stacks: a presence flag, then the stack as NBT ----
    public FriendlyByteBuf writeItem(ItemStack stack) { return writeItemStack(stack, false); }

    /** limitedTag is ignored: the whole stack is always written. */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        // A flag and the saved compound here, not Minecraft's flag, item id, count byte and tag,
        // so the bytes differ from the game's.
        if (stack == null || stack.isEmpty()) {
            writeBoolean(false);
        } else {
            writeBoolean(true);
            writeNbt(stack.save(new CompoundTag()));
        }
        return this;
    }

    public ItemStack readItem() {
        if (!readBoolean()) return ItemStack.EMPTY;
        CompoundTag tag = readNbt();
        return tag == null ? ItemStack.EMPTY : ItemStack.of(tag);
    }

    // ---- NBT (a null compound is written as the end tag) ----
    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        if (tag == null) super.writeByte(Tag.TAG_END);
        else writeTag(tag);
        return this;
    }

    /**
     * No size limit applies here; Minecraft caps how much a read compound may take.
     */
    public CompoundTag readNbt() {
        Tag t = readTag();
        return t instanceof CompoundTag c ? c : null;
    }

    /**
     * A format of this stub's own: sizes are var ints, each list element carries its own type byte
     * and compounds give a count instead of Minecraft's end tag; byte and long arrays, which
     * Minecraft encodes, throw here.
     */
    private void writeTag(Tag tag) {
        super.writeByte(tag.getId());
        switch (tag.getId()) {
            case Tag.TAG_BYTE -> super.writeByte(((NumericTag) tag).getAsByte());
            case Tag.TAG_SHORT -> super.writeShort(((NumericTag) tag).getAsShort());
            case Tag.TAG_INT -> super.writeInt(((NumericTag) tag).getAsInt());
            case Tag.TAG_LONG -> super.writeLong(((NumericTag) tag).getAsLong());
            case Tag.TAG_FLOAT -> super.writeFloat(((NumericTag) tag).getAsFloat());
            case Tag.TAG_DOUBLE -> super.writeDouble(((NumericTag) tag).getAsDouble());
            case Tag.TAG_STRING -> writeUtf(tag.getAsString());
            case Tag.TAG_INT_ARRAY -> {
                int[] a = ((IntArrayTag) tag).getAsIntArray();
                writeVarInt(a.length);
                for (int i : a) super.writeInt(i);
            }
            case Tag.TAG_LIST -> {
                ListTag l = (ListTag) tag;
                writeVarInt(l.size());
                for (Tag t : l) writeTag(t);
            }
            case Tag.TAG_COMPOUND -> {
                CompoundTag c = (CompoundTag) tag;
                writeVarInt(c.size());
                for (String k : c.getAllKeys()) { writeUtf(k); writeTag(c.get(k)); }
            }
            default -> throw new IllegalArgumentException("Cannot write tag type " + tag.getId());
        }
    }

    private Tag readTag() {
        byte id = readByte();
        switch (id) {
            case Tag.TAG_END: return null;
            case Tag.TAG_BYTE: return ByteTag.valueOf(readByte());
            case Tag.TAG_SHORT: return ShortTag.valueOf(readShort());
            case Tag.TAG_INT: return IntTag.valueOf(readInt());
            case Tag.TAG_LONG: return LongTag.valueOf(readLong());
            case Tag.TAG_FLOAT: return FloatTag.valueOf(readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.valueOf(readDouble());
            case Tag.TAG_STRING: return StringTag.valueOf(readUtf());
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[readVarInt()];
                for (int i = 0; i < a.length; i++) a[i] = readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LIST: {
                ListTag l = new ListTag();
                int n = readVarInt();
                for (int i = 0; i < n; i++) l.add(readTag());
                return l;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                int n = readVarInt();
                for (int i = 0; i < n; i++) { String k = readUtf(); c.put(k, readTag()); }
                return c;
            }
            default: throw new IllegalStateException("Unknown tag type " + id);
        }
    }

    // ---- obfuscated names (002) ----
    public FriendlyByteBuf m_130130_(int v) { return writeVarInt(v); }
    public int m_130242_() { return readVarInt(); }
    public FriendlyByteBuf m_130070_(String s) { return writeUtf(s); }
    public String m_130277_() { return readUtf(); }
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return writeResourceLocation(id); }
    public ResourceLocation m_130281_() { return readResourceLocation(); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeBlockPos(pos); }
    public BlockPos m_130135_() { return readBlockPos(); }
    public FriendlyByteBuf m_178341_(ChunkPos pos) { return writeChunkPos(pos); }
    public ChunkPos m_178383_() { return readChunkPos(); }
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeEnum(value); }
    public <T extends Enum<T>> T m_130066_(Class<T> type) { return readEnum(type); }
    public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItem(stack); }
    public ItemStack m_130267_() { return readItem(); }
    public FriendlyByteBuf m_130079_(CompoundTag tag) { return writeNbt(tag); }
    public CompoundTag m_130260_() { return readNbt(); }
    public <T> void m_236828_(Collection<T> values, BiConsumer<FriendlyByteBuf, T> writer) { writeCollection(values, writer); }
    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) { return readList(reader); }
}
