// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable: the host class this program names (not the real one).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<T> {
}
