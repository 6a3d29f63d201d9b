/*
 * Gives a unique skill a spatial storage that a server player opens by pressing the skill.
 * onPressed gets the container from getSpatialStorage, sends the client an open packet carrying
 * this skill's id, then installs a ResearcherSpatialStorageMenu over that same container and posts
 * the Forge container-open event. The container's contents are loaded from the skill instance's
 * tag under "SpatialStorage".
 */
package com.github.jalrovia.tensura.ability.skill.unique;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.menu.ResearcherSpatialStorageMenu;
import com.github.jalrovia.tensura.menu.container.SpatialStorageContainer;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.ClientboundSpatialStorageOpenPacket;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

/**
 * Pressing opens the skill's spatial storage as the researcher storage (its first tab); the
 * second tab enchants (ResearcherEnchantmentMenu).
 */
public class ResearcherSkill extends Skill implements ISpatialStorage {
    public ResearcherSkill() {
        super(SkillType.UNIQUE);
    }

    public void onPressed(ManasSkillInstance instance, LivingEntity entity) {
        // Only a ServerPlayer gets a menu; a press by any other entity does nothing.
        if (entity instanceof ServerPlayer player) {
            player.f_36096_.m_6877_(player);
            // As in GreatSageSkill.openGreatSageGUI: the packet and the menu share the id set here.
            player.m_9217_();
            player.m_6330_(SoundEvents.f_11889_, SoundSource.PLAYERS, 1.0F, 1.0F);
            SpatialStorageContainer container = this.getSpatialStorage(instance);
            // The packet is sent before the menu is assigned, and both read player.f_8940_ after
            // the call above. The packet also carries the skill id and the fixed byte 3, passed as
            // they stand.
            TensuraNetwork.INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), new ClientboundSpatialStorageOpenPacket(player.m_19879_(), player.f_8940_, container.m_6643_(), container.m_6893_(), SkillUtils.getSkillId(this), (byte)3));
            player.f_36096_ = new ResearcherSpatialStorageMenu(player.f_8940_, player.m_150109_(), player, container, this);
            player.m_143399_(player.f_36096_);
            // Posted last, so listeners already see the new menu in player.f_36096_.
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(player, player.f_36096_));
        }
    }

    @NotNull
    public SpatialStorageContainer getSpatialStorage(ManasSkillInstance instance) {
        // Each call builds a new container with the arguments 20 and 128 and fills it from the
        // tag, so two calls never return the same object.
        SpatialStorageContainer container = new SpatialStorageContainer(20, 128);
        container.m_7797_(instance.getOrCreateTag().m_128437_("SpatialStorage", 10));
        return container;
    }
}
