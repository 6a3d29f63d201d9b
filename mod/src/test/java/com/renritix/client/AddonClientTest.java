/*
 * Checks the addon's client side through a joined server player whom Main.startClient also plays
 * as the local client player. Skills are learned on the server player, then pressed or released by
 * sending the activate or release packet that a slot key would send. Minecraft.tick then runs the
 * client handlers, which react to the state the server changed. The flight test relies on the
 * server player's ability update copying flags and flying speed onto the client player with the
 * same id. Renderer registration is checked by building each entity type's renderer from its
 * registered provider.
 */
package com.renritix.client;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillActivatePacket;
import com.github.jalrovia.tensura.network.play2server.skill.RequestSkillReleasePacket;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.renritix.client.renderer.MonsterGatheringTalismanRenderer;
import com.renritix.client.renderer.TaoistArrayRenderer;
import com.renritix.client.renderer.TenThousandSoulBannerRenderer;
import com.renritix.client.renderer.ThunderTalismanRenderer;
import com.renritix.event.CultivationAnimationHandler;
import com.renritix.event.client.QiFlightAnimationHandler;
import com.renritix.registry.CultivationEntities;
import com.renritix.registry.EntityRegistry;
import com.renritix.registry.skill.CultivationSkills;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/**
 * The addon's client subscribers (job A15; its screens and key hook are in ClientTest): the client host's part is
 * Main.startClient and Minecraft.tick; the skills are pressed and released by the packets their slot key sends.
 */
class AddonClientTest {
    /**
     * Joins, sets the human race directly on the capability, and then starts a client playing this
     * player. From then on, Minecraft.getInstance().player is this player's local side.
     */
    private static ServerPlayer client(String name) {
        ServerPlayer p = Game.join(name);
        TensuraPlayerCapability.getFrom(p).ifPresent(cap -> cap.setRace(p, TensuraRaces.HUMAN.get(), true));
        Main.startClient(p);
        return p;
    }

    /**
     * Sends a one-skill list for slot 0: the activate packet when down is true, and the release
     * packet otherwise.
     */
    private static void press(ServerPlayer p, ManasSkill skill, boolean down) {
        List<net.minecraft.resources.ResourceLocation> skills = List.of(skill.getRegistryName());
        Game.toServer(p, down ? new RequestSkillActivatePacket(skills, 0) : new RequestSkillReleasePacket(skills, 0));
    }

    @Test
    void clientSetupRegistersARendererForEachAddonEntity() {
        client("Onlooker");
        Minecraft mc = Minecraft.getInstance();
        // The renderer context is built from two of the running client's objects, enough for each
        // provider to construct its renderer.
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(mc.m_91291_(), mc.m_167973_());
        Map<EntityType<?>, Class<?>> renderers = Map.of(
                EntityRegistry.THUNDER_TALISMAN_ENTITY.get(), ThunderTalismanRenderer.class,
                EntityRegistry.MONSTER_GATHERING_TALISMAN_ENTITY.get(), MonsterGatheringTalismanRenderer.class,
                CultivationEntities.TAOIST_ARRAY.get(), TaoistArrayRenderer.class,
                CultivationEntities.TEN_THOUSAND_SOUL_BANNER.get(), TenThousandSoulBannerRenderer.class,
                CultivationEntities.ALCHEMIST_FIRE_BREATH.get(), NoopRenderer.class);
        // Each registered provider must build a renderer of the expected class, with the entity
        // type's name labelling any failure. The alchemist fire breath is expected to get a
        // renderer that draws nothing.
        renderers.forEach((type, renderer) -> assertInstanceOf(renderer, EntityRenderers.getProvider(type).m_174009_(context), type.toString()));
    }

    @Test
    void holdingTheMysticDaoMeditatesOnTheClientWhichFreezesInputMotionAndUse() {
        ServerPlayer p = client("Meditator");
        LocalPlayer local = Minecraft.getInstance().player;
        SkillUtils.learnSkill(p, CultivationSkills.CULTIVATING_THE_MYSTIC_DAO.get());
        press(p, CultivationSkills.CULTIVATING_THE_MYSTIC_DAO.get(), true);
        // The client tick lets the animation handler see the meditation that the press started.
        Minecraft.getInstance().tick();
        assertTrue(CultivationAnimationHandler.isMeditating());

        Input input = new Input();
        input.up = true;
        input.forwardImpulse = 1.0F;
        // The handler must clear the input within the event itself, so the input is checked right
        // after the post.
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(local, input));
        assertFalse(input.up);
        assertEquals(0.0F, input.forwardImpulse);
        // A sideways push set by hand must be zeroed by the next client tick while meditating.
        local.setDeltaMovement(new Vec3(0.3, 0.0, 0.0));
        Minecraft.getInstance().tick();
        assertEquals(Vec3.ZERO, local.getDeltaMovement());
        // Right-click item use is cancelled while meditating, and it is allowed again once the
        // skill is released below.
        assertTrue(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(local, InteractionHand.MAIN_HAND, local.blockPosition())).isCanceled());

        press(p, CultivationSkills.CULTIVATING_THE_MYSTIC_DAO.get(), false);
        Minecraft.getInstance().tick();
        assertFalse(CultivationAnimationHandler.isMeditating());
        assertFalse(NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(local, InteractionHand.MAIN_HAND, local.blockPosition())).isCanceled());
    }

    @Test
    void qiFlightTheServerGrantsPutsTheClientInItsFlightStateUntilItEnds() {
        ServerPlayer p = client("Aviator");
        LocalPlayer local = Minecraft.getInstance().player;
        SkillUtils.learnSkill(p, CultivationSkills.QI_FLIGHT.get());
        TensuraPlayerCapability.setMagicule(p, 100);
        press(p, CultivationSkills.QI_FLIGHT.get(), true);
        // The flags reach the client without a client tick, because the server player's ability
        // update copies them to the client player at once.
        assertTrue(local.getAbilities().flying, "the abilities reach the client");
        assertEquals(0.1F, local.getAbilities().getFlyingSpeed(), 1e-6, "with qi flight's speed");
        // Swinging is set by hand so that the tick can be seen clearing it.
        local.swinging = true;
        Minecraft.getInstance().tick();
        // The state is compared by its string form, and the cast selects the Object overload of
        // valueOf.
        assertEquals("HOVERING", String.valueOf((Object) QiFlightAnimationHandler.getCurrentState()));
        assertFalse(local.swinging, "no arm swing over the flight pose");

        press(p, CultivationSkills.QI_FLIGHT.get(), false);
        // Only the server is ticked while the cooldown counts down; the client is not.
        for (int i = 0; i < 60; i++) p.getServer().tickServer(); // its three-second cooldown
        press(p, CultivationSkills.QI_FLIGHT.get(), true);
        assertFalse(local.getAbilities().flying);
        Minecraft.getInstance().tick();
        assertEquals("NONE", String.valueOf((Object) QiFlightAnimationHandler.getCurrentState()));
    }
}
