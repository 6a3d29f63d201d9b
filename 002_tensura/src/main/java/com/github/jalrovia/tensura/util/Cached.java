package com.github.jalrovia.tensura.util;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * A value built by a supplier and kept until the callback asks for a rebuild. Each getValue runs
 * the callback first; the callback compares what the value was built for with
 * lastCallbackReference and sets needsUpdate when they differ (the selection screens rebuild their
 * skill list only when the search text changed).
 *
 * @param <T> the cached value
 * @param <R> what the value was last built for
 */
public class Cached<T, R> {
    private final Supplier<T> supplier;
    private final UnaryOperator<CallbackInfo<R>> callback;
    private CallbackInfo<R> info = new CallbackInfo<>();
    private T value;

    public Cached(Supplier<T> supplier, UnaryOperator<CallbackInfo<R>> callback) {
        this.supplier = supplier;
        this.callback = callback;
    }

    /**
     * Built on the first call, then again only after the callback sets needsUpdate.
     */
    public T getValue() {
        // The callback receives the stored info and its return value replaces it, so it may hand
        // back a new instance. A returned null fails on the next line.
        this.info = this.callback.apply(this.info);
        if (this.info.needsUpdate) {
            // A supplier that returns null is kept as null and is not called again until the
            // callback asks for a rebuild.
            this.value = this.supplier.get();
            // Cleared here rather than by the callback, so each change the callback reports causes
            // exactly one rebuild.
            this.info.needsUpdate = false;
        }
        return this.value;
    }

    public static class CallbackInfo<R> {
        /**
         * Null until the callback first stores something; only the callback reads or writes it.
         */
        public R lastCallbackReference;
        /**
         * Starts true, so nothing is returned before the value has been built once.
         */
        public boolean needsUpdate = true;
    }
}
