/*
 * Drives the local player's qi flight animations on the client. Each client tick reads whether the
 * flight skill reports flying and whether the forward key is held, then feeds both to a small
 * state machine. While flying, the tick also suppresses the vanilla hand swing. The machine swaps
 * keyframe animations on one modifier layer kept in a static field. Timed steps run on short-lived
 * threads that sleep and then post their work back to the client thread through Minecraft.execute.
 * The previous tick's inputs are kept in static fields so the machine reacts to edges, and
 * forceStopAllAnimations resets all of this state at once.
 */
package com.renritix.event.client;

import com.renritix.ability.skill.unique.QiFlightSkill;

import dev.kosmx.playerAnim.api.IPlayable;
import dev.kosmx.playerAnim.api.layered.AnimationStack;
import dev.kosmx.playerAnim.api.layered.IAnimation;
import dev.kosmx.playerAnim.api.layered.KeyframeAnimationPlayer;
import dev.kosmx.playerAnim.api.layered.ModifierLayer;
import dev.kosmx.playerAnim.core.data.KeyframeAnimation;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationAccess;
import dev.kosmx.playerAnim.minecraftApi.PlayerAnimationRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

/**
 * Registered on the game event bus for the client side only, so the static tick handler receives
 * events without manual registration.
 */
@EventBusSubscriber(modid = "renritix", bus = EventBusSubscriber.Bus.GAME, value = Dist.CLIENT)
public class QiFlightAnimationHandler {

    private static final ResourceLocation QITIAO_ANIMATION = ResourceLocation.fromNamespaceAndPath(
            "renritix", "qitiao");

    /**
     * Looping idle pose, started when flight begins, when the player leaves the ground while
     * flying, and on each return to HOVERING.
     */
    private static final ResourceLocation FEIXINGDAIJI_ANIMATION = ResourceLocation.fromNamespaceAndPath(
            "renritix", "feixingdaiji");

    /**
     * One-shot takeoff animation, played when forward is first pressed while hovering; the FLYING
     * loop replaces it after 333 ms.
     */
    private static final ResourceLocation FEIXING_ANIMATION = ResourceLocation.fromNamespaceAndPath(
            "renritix", "feixing");

    /**
     * Looping animation of the FLYING state.
     */
    private static final ResourceLocation FEIXINGZHONG_ANIMATION = ResourceLocation.fromNamespaceAndPath(
            "renritix", "feixingzhong");

    /**
     * One-shot stop animation, played when forward is released while FLYING, before the 500 ms
     * return to HOVERING.
     */
    private static final ResourceLocation JIESUFEIXINGZHONG_ANIMATION = ResourceLocation.fromNamespaceAndPath(
            "renritix", "jiesufeixingzhong");

    /**
     * The single layer this class owns on the player's animation stack. Every play call replaces
     * it, and clearing sets it back to null.
     */
    private static ModifierLayer<IAnimation> animationLayer = null;

    /**
     * Inputs from the previous tick, compared with the current ones to catch the moment flight
     * starts or ends and the moment forward is first pressed.
     */
    private static boolean wasFlying = false;
    private static boolean wasMovingForward = false;
    /**
     * currentState is written only on the client thread; the timers of scheduleStateChange
     * hand their work back to it.
     */
    private static FlightState currentState = FlightState.NONE;
    /**
     * The state whose looping animation was last started. Comparing it to currentState lets a
     * state restart its loop once on entry rather than on every tick.
     */
    private static FlightState lastState = FlightState.NONE;

    /**
     * TRANSITIONING marks a one-shot animation that is waiting for scheduleStateChange; the switch
     * in the state machine takes no action on it.
     */
    private enum FlightState {
        NONE,
        JUMPING,
        HOVERING,
        TRANSITIONING,
        FLYING,
        LANDING
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        // Before a world and local player exist, the method returns early, and the was* flags keep
        // their last values for the next real tick.
        if (mc.player == null || mc.level == null) {
            return;
        }

        AbstractClientPlayer player = mc.player;
        boolean isFlying = QiFlightSkill.isFlying();
        boolean isMovingForward = mc.options.keyUp.isDown();

        // The machine runs before the was* flags are updated because it reads them as the previous
        // tick's values.
        handleFlightStateMachine(player, isFlying, isMovingForward);

        if (isFlying) {
            disableVanillaAnimations(player);
        }

        wasFlying = isFlying;
        wasMovingForward = isMovingForward;
    }

    private static void handleFlightStateMachine(AbstractClientPlayer player, boolean isFlying, boolean isMovingForward) {

        // On the rising edge of flight, hovering starts before the ground check; if the player is
        // still grounded, the next tick clears it again.
        if (isFlying && !wasFlying) {
            currentState = FlightState.HOVERING;
            lastState = FlightState.NONE;
            playAnimation(player, FEIXINGDAIJI_ANIMATION, true);
            return;
        }

        // On the falling edge, every animation is cleared whatever the current state, including
        // TRANSITIONING, so a pending scheduleStateChange finds NONE and does nothing.
        if (!isFlying && wasFlying) {
            clearAllAnimations(player);
            currentState = FlightState.NONE;
            lastState = FlightState.NONE;
            return;
        }

        if (isFlying) {
            // Flying while standing on the ground shows no flight pose. The reset runs only once,
            // because currentState is already NONE on later grounded ticks.
            if (player.onGround()) {

                if (currentState != FlightState.NONE) {
                    clearAllAnimations(player);
                    currentState = FlightState.NONE;
                    lastState = FlightState.NONE;
                }
                return;
            }

            if (currentState == FlightState.NONE) {
                currentState = FlightState.HOVERING;
                lastState = FlightState.NONE;
                playAnimation(player, FEIXINGDAIJI_ANIMATION, true);
                return;
            }

            switch (currentState) {
                case HOVERING:

                    // Only the press edge of forward starts a takeoff. For example, a press moves
                    // the state to TRANSITIONING, and 333 ms later, about seven ticks at 20 ticks
                    // per second, it becomes FLYING.
                    if (isMovingForward && !wasMovingForward) {
                        currentState = FlightState.TRANSITIONING;
                        playAnimationSmooth(player, FEIXING_ANIMATION, false);
                        scheduleStateChange(player, FlightState.FLYING, 333);
                    }

                    else if (currentState != lastState && lastState != FlightState.TRANSITIONING) {
                        // Runs on the first HOVERING tick after entry. For example, after the
                        // rising edge sets lastState to NONE, the next tick restarts the idle loop
                        // and records HOVERING, which stops further replays.
                        playAnimation(player, FEIXINGDAIJI_ANIMATION, true);
                        lastState = currentState;
                    }

                    else if (lastState == FlightState.TRANSITIONING) {
                        lastState = currentState;
                        // Waits 100 ms on a new thread, then restarts the hovering loop on the
                        // client thread; lastState is set first so later ticks in HOVERING take
                        // neither replay branch.
                        new Thread(() -> {
                            try {
                                Thread.sleep(100);
                                Minecraft.getInstance().execute(() -> playAnimation(player, FEIXINGDAIJI_ANIMATION, true));
                            } catch (Exception ignored) {}
                        }).start();
                    }
                    break;

                case FLYING:

                    // Here forward is tested as a level, not an edge, so releasing it on any
                    // FLYING tick starts the stop sequence.
                    if (!isMovingForward) {
                        currentState = FlightState.TRANSITIONING;
                        playAnimationSmooth(player, JIESUFEIXINGZHONG_ANIMATION, false);
                        scheduleStateChange(player, FlightState.HOVERING, 500);
                    }

                    else if (currentState != lastState) {
                        // On the first FLYING tick after scheduleStateChange, lastState is still
                        // HOVERING, so the loop that call started is restarted once and FLYING is
                        // recorded.
                        playAnimation(player, FEIXINGZHONG_ANIMATION, true);
                        lastState = currentState;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Empties the old layer, then builds a fresh layer that plays the looked-up keyframe animation
     * and adds it to the stack. If the stack is null, the old layer is left untouched.
     */
    private static void playAnimation(AbstractClientPlayer player, ResourceLocation animationId, boolean loop) {
        try {

            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
            if (animationStack == null) return;

            IPlayable animation = PlayerAnimationRegistry.getAnimation(animationId);

            // A missing id or a non-keyframe result fails the pattern test and leaves the current
            // layer playing.
            if ((Object) animation instanceof KeyframeAnimation keyframeAnimation) {

                KeyframeAnimationPlayer animationPlayer = new KeyframeAnimationPlayer(keyframeAnimation);

                if (animationLayer != null) {

                    animationLayer.setAnimation(null);
                }

                animationLayer = new ModifierLayer<>();
                animationLayer.setAnimation(animationPlayer);

                // The largest int index, placed above the 5000 to 5002 indices used by
                // clearAllAnimations.
                int layerIndex = Integer.MAX_VALUE;

                animationStack.addAnimLayer(layerIndex, animationLayer);
            }

        } catch (Exception e) {
        }
    }

    /**
     * Works like playAnimation, except that the new layer is added first and the old layer keeps
     * its animation for about 50 ms more. The two layers therefore overlap briefly during the
     * switch.
     */
    private static void playAnimationSmooth(AbstractClientPlayer player, ResourceLocation animationId, boolean loop) {
        try {
            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);
            if (animationStack == null) return;

            IPlayable animation = PlayerAnimationRegistry.getAnimation(animationId);
            if ((Object) animation instanceof KeyframeAnimation keyframeAnimation) {

                ModifierLayer<IAnimation> oldLayer = animationLayer;

                KeyframeAnimationPlayer animationPlayer = new KeyframeAnimationPlayer(keyframeAnimation);

                animationLayer = new ModifierLayer<>();
                animationLayer.setAnimation(animationPlayer);

                int layerIndex = Integer.MAX_VALUE;
                animationStack.addAnimLayer(layerIndex, animationLayer);

                if (oldLayer != null) {

                    // A captured local is needed because animationLayer already points at the new
                    // layer when the delayed task runs.
                    ModifierLayer<IAnimation> layerToRemove = oldLayer;
                    new Thread(() -> {
                        try {
                            Thread.sleep(50);
                            Minecraft.getInstance().execute(() -> layerToRemove.setAnimation(null));
                        } catch (Exception ignored) {
                        }
                    }).start();
                }
            }

        } catch (Exception e) {
        }
    }

    private static void playAnimationReversed(AbstractClientPlayer player, ResourceLocation animationId) {

        playAnimation(player, animationId, false);
    }

    private static boolean isAnimationPlaying(ResourceLocation animationId) {

        return false;
    }

    /**
     * Empties and forgets the owned layer, then adds three empty layers at indices 5000, 5001 and
     * 5002. Those layers are emptied about 50, 100 and 150 ms later on the client thread.
     * Exceptions are swallowed, so a failure leaves the state fields to the callers.
     */
    private static void clearAllAnimations(AbstractClientPlayer player) {

        try {
            AnimationStack animationStack = PlayerAnimationAccess.getPlayerAnimLayer(player);

            if (animationLayer != null) {
                animationLayer.setAnimation(null);
                animationLayer = null;
            }

            if (animationStack != null) {

                ModifierLayer<IAnimation> resetLayer1 = new ModifierLayer<>();
                animationStack.addAnimLayer(5000, resetLayer1);

                ModifierLayer<IAnimation> resetLayer2 = new ModifierLayer<>();
                animationStack.addAnimLayer(5001, resetLayer2);

                ModifierLayer<IAnimation> resetLayer3 = new ModifierLayer<>();
                animationStack.addAnimLayer(5002, resetLayer3);

                new Thread(() -> {
                    try {
                        Thread.sleep(50);
                        Minecraft.getInstance().execute(() -> resetLayer1.setAnimation(null));
                        Thread.sleep(50);
                        Minecraft.getInstance().execute(() -> resetLayer2.setAnimation(null));
                        Thread.sleep(50);
                        Minecraft.getInstance().execute(() -> resetLayer3.setAnimation(null));
                    } catch (Exception ignored) {
                    }
                }).start();
            }

        } catch (Exception e) {
        }
    }

    private static void scheduleStateChange(AbstractClientPlayer player, FlightState newState, long delayMs) {
        // The state change is applied on the client thread after delayMs; until then currentState
        // stays TRANSITIONING, which the switch ignores, so key changes during the 333 or 500 ms
        // window are only acted on once it ends.
        new Thread(() -> {
            try {
                Thread.sleep(delayMs);
                Minecraft.getInstance().execute(() -> {
                    // A landing or stop that reset the state inside the window is kept.
                    if (currentState != FlightState.TRANSITIONING) return;
                    currentState = newState;

                    switch (newState) {
                        case NONE:
                            stopAnimation(player);
                            break;
                        case HOVERING:
                            playAnimation(player, FEIXINGDAIJI_ANIMATION, true);
                            break;
                        case FLYING:
                            playAnimation(player, FEIXINGZHONG_ANIMATION, true);
                            break;
                        default:
                            break;
                    }
                });
            } catch (Exception ignored) {
            }
        }).start();
    }

    /**
     * Drops only the owned layer and adds none of the temporary layers that clearAllAnimations
     * creates.
     */
    private static void stopAnimation(AbstractClientPlayer player) {
        try {
            if (animationLayer != null) {
                animationLayer.setAnimation(null);
                animationLayer = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Called on every flying tick, it zeroes swing progress so an attack swing started during
     * flight does not show.
     */
    private static void disableVanillaAnimations(AbstractClientPlayer player) {
        try {
            // 禁用攻击动画
            if (player.attackAnim > 0) {
                player.attackAnim = 0;
            }
            // swingTime is zeroed together with the flag so that a later swing starts from its
            // beginning.
            if (player.swinging) {
                player.swinging = false;
                player.swingTime = 0;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the live state, which may read TRANSITIONING during the 333 or 500 ms windows.
     */
    public static FlightState getCurrentState() {
        return currentState;
    }

    /**
     * Also clears the was* flags. If the skill still reports flying on the next tick, the
     * rising-edge branch restarts hovering. Nothing changes while there is no local player.
     */
    public static void forceStopAllAnimations() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player != null) {
            clearAllAnimations(mc.player);
            currentState = FlightState.NONE;
            lastState = FlightState.NONE;
            wasFlying = false;
            wasMovingForward = false;
        }
    }
}
