// Stand-in for net.minecraft.network.codec.StreamCodec: writes a value to, and reads it from, a buffer.
package net.minecraft.network.codec;

import java.util.function.Function;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);

    /** A codec for a value made of one field. */
    static <B, C, T1> StreamCodec<B, C> composite(StreamCodec<? super B, T1> codec1, Function<C, T1> getter1, Function<T1, C> factory) {
        return new StreamCodec<>() {
            @Override public C decode(B buffer) { return factory.apply(codec1.decode(buffer)); }
            @Override public void encode(B buffer, C value) { codec1.encode(buffer, getter1.apply(value)); }
        };
    }
}
