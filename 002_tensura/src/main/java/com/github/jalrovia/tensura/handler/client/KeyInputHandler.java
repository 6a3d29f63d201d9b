/*
 * Turns client key, scroll and movement-input events into server requests for skill, GUI, race and
 * mount actions, and clears two movement-input fields under certain effects. The skill handlers
 * first collect the learned skills that SkillClientUtils reports as held, and that list decides
 * where number keys and scroll input go. Skill actions are only requested here through
 * TensuraNetwork packets; the class keeps no fields, so no state carries between events. Movement
 * input is changed in place on the event whenever cannotJump matches.
 */
package com.github.jalrovia.tensura.handler.client;

import static org.lwjgl.glfw.GLFW.GLFW_KEY_0;
import static org.lwjgl.glfw.GLFW.GLFW_KEY_9;
import static org.lwjgl.glfw.GLFW.GLFW_PRESS;
import static org.lwjgl.glfw.GLFW.GLFW_RELEASE;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.SkillClientUtils;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.api.entity.subclass.ITensuraMount;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.client.keybind.TensuraKeybinds;
import com.github.jalrovia.tensura.effect.InsanityEffect;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2server.GUISwitchPacket;
import com.github.jalrovia.tensura.network.play2server.RequestRaceAndMountPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestChangeModeButtonPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillNumberKeyPressPacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillReleasePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillScrollPacket;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class KeyInputHandler {
    @SubscribeEvent
    public static void checkKeybindings(InputEvent.Key e) {
        // Only presses count; releases and repeats of a number key do nothing.
        if (e.getAction() != GLFW_PRESS) return;
        int key = e.getKey();
        // '0' -> '9'
        if (key >= GLFW_KEY_0 && key <= GLFW_KEY_9) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                Minecraft minecraft = Minecraft.m_91087_();
                Player player = minecraft.f_91074_;
                if (player == null) return;

                // Every learned skill that is held client-side is named in the packet, so one
                // number key can reach several held skills at once.
                List<ResourceLocation> packetSkills = new ArrayList<>();
                for (ManasSkillInstance instance : SkillAPI.getSkillsFrom(player).getLearnedSkills()) {
                    if (SkillClientUtils.isSkillHeldClient(player, instance.getSkill()))
                        packetSkills.add(instance.getSkillId());
                }
                // GLFW digit key codes are consecutive, so subtracting GLFW_KEY_0 gives the digit
                // itself: the '7' key yields 7.
                int numberKey = key - GLFW_KEY_0;
                // Held skills take precedence; only when none is held and NEXT_MODE_CHANGE's
                // m_90857_ is true does the digit go out as a mode change, with false where the
                // scroll handler passes true.
                if (!packetSkills.isEmpty())
                    TensuraNetwork.INSTANCE.sendToServer(new RequestSkillNumberKeyPressPacket(packetSkills, numberKey));
                else if (TensuraKeybinds.NEXT_MODE_CHANGE.m_90857_())
                    TensuraNetwork.INSTANCE.sendToServer(new RequestChangeModeButtonPacket(numberKey, false));
            });
        }
    }

    /**
     * A slot key's press uses the skill in that slot of the active preset, and its release lets it
     * go; the slot is sent as the key number. The race ability key asks for the race's (or the
     * mount's) ability. The main GUI key, pressed with no screen open, opens the main menu.
     */
    @SubscribeEvent
    public static void skillKeys(InputEvent.Key e) {
        Player player = Minecraft.m_91087_().f_91074_;
        // Repeat actions are dropped here, so a held slot key sends one activate on press and one
        // release, not a stream of packets.
        if (player == null || e.getAction() != GLFW_PRESS && e.getAction() != GLFW_RELEASE) return;
        // The MAIN_GUI and RACE_ABILITY checks are separate ifs, so a key bound to both sends both
        // packets.
        if (e.getAction() == GLFW_PRESS && Minecraft.m_91087_().f_91080_ == null && TensuraKeybinds.MAIN_GUI.m_90832_(e.getKey(), e.getScanCode()))
            TensuraNetwork.INSTANCE.sendToServer(new GUISwitchPacket(GUISwitchPacket.MAIN, true));
        if (e.getAction() == GLFW_PRESS && Minecraft.m_91087_().f_91080_ == null && TensuraKeybinds.RACE_ABILITY.m_90832_(e.getKey(), e.getScanCode()))
            TensuraNetwork.INSTANCE.sendToServer(new RequestRaceAndMountPacket(0));
        // The array index is the slot used for getSkillInSlot and sent to the server:
        // ACTIVATE_SLOT_1 is slot 0.
        KeyMapping[] slots = {TensuraKeybinds.ACTIVATE_SLOT_1, TensuraKeybinds.ACTIVATE_SLOT_2, TensuraKeybinds.ACTIVATE_SLOT_3};
        for (int slot = 0; slot < slots.length; slot++) {
            ManasSkill skill = TensuraSkillCapability.getSkillInSlot(player, slot);
            // Skips slots whose key doesn't match, that hold no skill, or whose skill the player
            // no longer has according to SkillUtils.hasSkill.
            if (!slots[slot].m_90832_(e.getKey(), e.getScanCode()) || skill == null || !SkillUtils.hasSkill(player, skill)) continue;
            // Only presses are filtered by f_91080_; a release always goes through, so a skill
            // pressed while f_91080_ was null still gets its release packet after it changes.
            if (e.getAction() == GLFW_PRESS && Minecraft.m_91087_().f_91080_ != null) continue;
            List<ResourceLocation> skills = List.of(skill.getRegistryName());
            // Both packet types carry a one-element list with the slot's skill plus the slot
            // index.
            TensuraNetwork.INSTANCE.sendToServer(e.getAction() == GLFW_PRESS ? new RequestSkillActivatePacket(skills, slot) : new RequestSkillReleasePacket(skills, slot));
        }
    }

    @SubscribeEvent
    public static void clientMouseScrolled(InputEvent.MouseScrollingEvent event) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;
        if (player == null) return;
        // Built on every scroll, but only read when NEXT_MODE_CHANGE's m_90857_ is false.
        List<ResourceLocation> held = new ArrayList<>();
        for (ManasSkillInstance instance : SkillAPI.getSkillsFrom(player).getLearnedSkills()) {
            if (SkillClientUtils.isSkillHeldClient(player, instance.getSkill())) held.add(instance.getSkillId());
        }

        // Checks run in priority order: the mode-change key, then held skills, then f_92091_ with
        // a mount; at most one packet goes out per scroll.
        if (TensuraKeybinds.NEXT_MODE_CHANGE.m_90857_()) {
            TensuraNetwork.INSTANCE.sendToServer(new RequestChangeModeButtonPacket(event.getScrollDelta(), true));
            // Canceling keeps the scroll from also reaching its default handling once a branch
            // here has used it.
            event.setCanceled(true);
        } else if (!held.isEmpty()) {
            // A scroll while skill keys are held goes to those skills.
            TensuraNetwork.INSTANCE.sendToServer(new RequestSkillScrollPacket(held, event.getScrollDelta()));
            event.setCanceled(true);
        } else if (minecraft.f_91066_.f_92091_.m_90857_()) {
            // m_20202_ may give null or any entity; only an ITensuraMount with hasScrollAbility
            // takes the scroll, otherwise the event stays uncanceled.
            Entity entity = player.m_20202_();
            if (entity instanceof ITensuraMount mount && mount.hasScrollAbility()) {
                TensuraNetwork.INSTANCE.sendToServer(new RequestRaceAndMountPacket(event.getScrollDelta()));
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void movementInputUpdateEvent(MovementInputUpdateEvent event) {
        Player player = event.getEntity();
        boolean cannotJump = cannotJump(player);
        if (!cannotJump) return;

        // Both input fields are set false for this update only when cannotJump is true; otherwise
        // the input is left as it came.
        event.getInput().f_108572_ = false;
        event.getInput().f_108573_ = false;
    }

    /**
     * True as soon as any one condition holds, checked in order with early returns; nightmare,
     * WEBBED, FROST, LUST_EMBRACEMENT, INFINITE_IMPRISONMENT, REST and SLEEP_MODE count by
     * presence alone.
     */
    private static boolean cannotJump(Player player) {
        if (InsanityEffect.havingNightmare(player)) return true;
        if (player.m_21023_(TensuraMobEffects.WEBBED.get())) return true;
        if (player.m_21023_(TensuraMobEffects.FROST.get())) return true;
        MobEffectInstance paralysis = player.m_21124_(TensuraMobEffects.PARALYSIS.get());
        // PARALYSIS counts only when its m_19564_ is 2 or more: a value of 1 falls through, 2
        // returns true.
        if (paralysis != null && paralysis.m_19564_() >= 2) return true;

        MobEffectInstance effect = player.m_21124_(TensuraMobEffects.MOVEMENT_INTERFERENCE.get());
        // MOVEMENT_INTERFERENCE uses a higher cutoff of 5; when the effect is absent the lookup
        // gives null and the check falls through.
        if (effect != null && effect.m_19564_() >= 5) return true;

        if (player.m_21023_(TensuraMobEffects.LUST_EMBRACEMENT.get())) return true;
        if (player.m_21023_(TensuraMobEffects.INFINITE_IMPRISONMENT.get())) return true;
        if (player.m_21023_(TensuraMobEffects.REST.get())) return true;
        return player.m_21023_(TensuraMobEffects.SLEEP_MODE.get());
    }

}
