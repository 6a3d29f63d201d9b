// Stand-in for com.mojang.serialization.Codec: encodes a value to, and decodes it from, any DynamicOps format (JSON, NBT); primitives, lists, string-keyed maps, fields and mapped codecs.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) { return encode(input, ops, ops.empty()); }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) { return decode(ops, input).map(Pair::getFirst); }

    default Codec<List<A>> listOf() { return list(this); }

    default MapCodec<A> fieldOf(String name) { return MapCodec.field(name, this, Optional.empty()); }

    /** Missing key decodes to the default; a value equal to the default is left out when encoding. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) { return MapCodec.field(name, this, Optional.of(defaultValue)); }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.field(name, this.xmap(Optional::of, (Optional<A> o) -> o.orElse(null)), Optional.of(Optional.empty()));
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of((S) s, p.getSecond())));
            }
            @Override public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }
        };
    }

    // ---- primitives ----
    Codec<Integer> INT = number(Number::intValue);
    Codec<Long> LONG = number(Number::longValue);
    Codec<Float> FLOAT = number(Number::floatValue);
    Codec<Double> DOUBLE = number(Number::doubleValue);

    /**
     * BOOL, STRING and the number codecs all ignore prefix when encoding in this stub; DFU merges
     * a primitive into the prefix and fails when that prefix is not empty.
     */
    Codec<Boolean> BOOL = new Codec<>() {
        @Override public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input).map(b -> Pair.of(b, ops.empty()));
        }
        @Override public <T> DataResult<T> encode(Boolean input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createBoolean(input));
        }
    };

    Codec<String> STRING = new Codec<>() {
        @Override public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
        }
        @Override public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input));
        }
    };

    private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
        return new Codec<>() {
            @Override public <T> DataResult<Pair<N, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getNumberValue(input).map(n -> Pair.of(convert.apply(n), ops.empty()));
            }
            @Override public <T> DataResult<T> encode(N input, DynamicOps<T> ops, T prefix) {
                return DataResult.success(ops.createNumeric(input));
            }
        };
    }

    // ---- collections ----
    static <E> Codec<List<E>> list(Codec<E> element) {
        return new Codec<>() {
            @Override public <T> DataResult<Pair<List<E>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<List<T>> raw = ops.getList(input);
                if (raw.isError()) return raw.map(l -> null);
                List<E> out = new ArrayList<>();
                for (T t : raw.getOrThrow()) {
                    DataResult<E> e = element.parse(ops, t);
                    // Returns the first bad element's error and no partial list; DFU's list codec
                    // decodes every element, joins the errors and keeps the good elements as a
                    // partial result.
                    if (e.isError()) return e.map(x -> null);
                    out.add(e.getOrThrow());
                }
                return DataResult.success(Pair.of(out, ops.empty()));
            }
            // Builds a new list and ignores prefix; DFU appends the encoded elements to a prefix
            // list.
            @Override public <T> DataResult<T> encode(List<E> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (E e : input) {
                    DataResult<T> t = element.encodeStart(ops, e);
                    if (t.isError()) return t;
                    out.add(t.getOrThrow());
                }
                return DataResult.success(ops.createList(out));
            }
        };
    }

    /** A map whose keys encode to strings (for example resource locations). */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            @Override public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                DataResult<Map<String, T>> raw = ops.getMap(input);
                if (raw.isError()) return raw.map(m -> null);
                Map<K, V> out = new LinkedHashMap<>();
                for (Map.Entry<String, T> e : raw.getOrThrow().entrySet()) {
                    DataResult<K> k = keyCodec.parse(ops, ops.createString(e.getKey()));
                    // Stops at the first bad key or value; DFU's map codec reads every entry and
                    // returns the good ones as a partial result along with the joined errors.
                    if (k.isError()) return k.map(x -> null);
                    DataResult<V> v = valueCodec.parse(ops, e.getValue());
                    if (v.isError()) return v.map(x -> null);
                    out.put(k.getOrThrow(), v.getOrThrow());
                }
                return DataResult.success(Pair.of(out, ops.empty()));
            }
            @Override public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : input.entrySet()) {
                    DataResult<String> k = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue);
                    if (k.isError()) return k.map(x -> null);
                    DataResult<T> v = valueCodec.encodeStart(ops, e.getValue());
                    if (v.isError()) return v;
                    out.put(k.getOrThrow(), v.getOrThrow());
                }
                return DataResult.success(ops.createMap(out));
            }
        };
    }
}
