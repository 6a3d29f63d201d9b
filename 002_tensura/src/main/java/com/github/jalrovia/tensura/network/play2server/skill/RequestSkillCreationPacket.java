/*
 * Handles a client's request to have the player's Creator unique skill grant a temporary copy of a
 * chosen skill. The player must own Creator and it must be off cooldown. Creator then gains
 * mastery and goes on a cooldown of 1200. Creator's tag remembers the last created skill under
 * "created_skill". Asking again for that skill while its temporary copy exists only resets the
 * copy's remove time; asking for a different one first forgets any old temporary copy and then
 * learns the new one.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.unique.AntiSkill;
import com.github.jalrovia.tensura.ability.skill.unique.CreatorSkill;
import com.github.jalrovia.tensura.capability.skill.ITensuraSkillCapability;
import com.github.jalrovia.tensura.capability.skill.TensuraSkillCapability;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class RequestSkillCreationPacket {
    private final ResourceLocation skill;
    public RequestSkillCreationPacket(FriendlyByteBuf buf) {
        this.skill = buf.m_130281_();
    }

    public RequestSkillCreationPacket(ResourceLocation skill) {
        this.skill = skill;

    }
    public void toBytes(FriendlyByteBuf buf) {
        buf.m_130085_(this.skill);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null){
                createSkill(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }

    private void createSkill(ServerPlayer player){
        // If the player has no Creator, or Creator is on cooldown, the request ends with nothing
        // changed, not even mastery.
        SkillStorage storage = SkillAPI.getSkillsFrom(player);
        Optional<ManasSkillInstance> optionalCreator = storage.getSkill(UniqueSkills.CREATOR.get());
        if (optionalCreator.isEmpty()){
            return;
        }
        ManasSkillInstance creator = optionalCreator.get();
        if (creator.onCoolDown()){
            return;
        }
        ((CreatorSkill) UniqueSkills.CREATOR.get()).addMasteryPoint(creator, player, 5 + SkillUtils.getBonusMasteryPoint(creator, player, 5));
        // Just before this, Creator gains 5 mastery plus the bonus from SkillUtils, for example 8
        // when the bonus is 3. The mastery and the cooldown both stay even if a later step returns
        // without creating anything.
        creator.setCoolDown(1200);
        CompoundTag tag = creator.getOrCreateTag();

        // Requesting the same temporary skill again only refreshes its remaining time
        ResourceLocation createdLocation = new ResourceLocation(tag.m_128461_("created_skill"));
        if (createdLocation.equals(skill)){
            ManasSkill oldSkill = SkillAPI.getSkillRegistry().getValue(skill);
            if (oldSkill == null){
                return;
            }
            Optional<ManasSkillInstance> optional = storage.getSkill(oldSkill);
            // The refresh applies only while the copy is still present and still temporary;
            // otherwise control falls through and a fresh copy is learned.
            if (optional.isPresent() && optional.get().isTemporarySkill()){
                // When Creator is mastered, an Anti Skill copy is given its skill's full max
                // mastery, both on refresh here and when newly created below.
                if (creator.isMastered(player) && oldSkill.equals(UniqueSkills.ANTI_SKILL.get())){
                    ((AntiSkill) UniqueSkills.ANTI_SKILL.get()).addMasteryPoint(optional.get(), player, oldSkill.getMaxMastery());
                }
                optional.get().setRemoveTime(1200);
                player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1F, 1F);
                creator.markDirty();
                storage.syncChanges();
                return;
            }
        }
        // Any previous creation that is still temporary is forgotten first, so it does not stay
        // alongside the new copy.
        ManasSkill createdSkill = SkillAPI.getSkillRegistry().getValue(createdLocation);
        if (createdSkill != null) {
            Optional<ManasSkillInstance> createdInstance = storage.getSkill(createdSkill);
            if (createdInstance.isPresent() && createdInstance.get().isTemporarySkill()) {
                storage.forgetSkill(createdSkill);
            }
        }
        ManasSkill manasSkill = SkillAPI.getSkillRegistry().getValue(skill);
        if (manasSkill == null) {
            return;
        }

        // The new name is recorded before learnSkill runs, so it is stored even when learning
        // fails.
        tag.m_128359_("created_skill", String.valueOf(manasSkill.getRegistryName()));
        TensuraSkillInstance skillInstance = new TensuraSkillInstance(manasSkill);
        if (creator.isMastered(player) && manasSkill.equals(UniqueSkills.ANTI_SKILL.get())){
            ((AntiSkill) UniqueSkills.ANTI_SKILL.get()).addMasteryPoint(skillInstance, player, manasSkill.getMaxMastery());
        }
        skillInstance.setRemoveTime(1200);
        skillInstance.getOrCreateTag().m_128379_("CreatorSkill", true);
        if (storage.learnSkill(skillInstance)) {
            player.m_5661_(Component.m_237110_("tensura.skill.temporary.success_drain", new Object[]{manasSkill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GREEN)), false);
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11887_, SoundSource.PLAYERS, 1F, 1F);
            TensuraSkillCapability.getFrom(player).ifPresent(given -> {
                ITensuraSkillCapability capability = given;
                // Only the first empty slot among 0, 1 and 2 gets the skill; when all three are
                // filled, the skill is learned but placed in no slot.
                if (capability.getSkillInSlot(0) == null)
                    capability.setInstanceInSlot(skillInstance, 0);
                else if (capability.getSkillInSlot(1) == null)
                    capability.setInstanceInSlot(skillInstance, 1);
                else if (capability.getSkillInSlot(2) == null)
                    capability.setInstanceInSlot(skillInstance, 2);

                TensuraSkillCapability.sync(player);
            });
        }
        // These run on every path that reaches this point, including when learnSkill returns
        // false, because Creator's cooldown and tag have already changed.
        creator.markDirty();
        storage.syncChanges();
        player.m_6915_();
    }
}
