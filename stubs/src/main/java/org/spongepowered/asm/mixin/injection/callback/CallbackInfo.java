// Stand-in for org.spongepowered.asm.mixin.injection.callback.CallbackInfo: the host class this program names (not the real one).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
}
