/*
 * Handles a client request to activate the skills bound to a key, on the server. The buffer
 * constructor reads what toBytes writes. handle then goes through the skill ids on the server
 * thread. Unknown or unowned skills are skipped, and skills on cooldown produce a red message.
 * Skills with negative mastery first go through a learning roll that may penalise the player. All
 * changes are synced once after the loop.
 */
package com.github.jalrovia.tensura.network.play2server.skill;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.TickingSkill;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.manascore.capability.skill.event.TickEventListenerHandler;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.registry.effects.TensuraMobEffects;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkEvent;

public class RequestSkillActivatePacket {
    /**
     * Pool that learningFailPenalty draws from, picking one entry by random index so each has an
     * equal chance.
     */
    static List<MobEffect> misfireEffect = List.of(
            MobEffects.f_19597_,
            MobEffects.f_19604_,
            MobEffects.f_19613_,
            MobEffects.f_19610_,
            TensuraMobEffects.FRAGILITY.get(),
            TensuraMobEffects.INSANITY.get(),
            TensuraMobEffects.PARALYSIS.get()
    );

    private final int keyNumber;
    private final List<ResourceLocation> skillList;

    public RequestSkillActivatePacket(FriendlyByteBuf buf) {
        // The list is read first and the int second, the same order toBytes writes them, so
        // changing one side means changing the other.
        this.skillList = buf.m_236845_(FriendlyByteBuf::m_130281_);
        this.keyNumber = buf.readInt();
    }

    public RequestSkillActivatePacket(List<ResourceLocation> skills, int keyNumber) {
        skillList = skills;
        this.keyNumber = keyNumber;
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.m_236828_(skillList, FriendlyByteBuf::m_130085_);
        buf.writeInt(keyNumber);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The work is queued to run on the server main thread, while setPacketHandled below is
        // called right away on the network side.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                SkillStorage storage = SkillAPI.getSkillsFrom(player);
                for (ResourceLocation id : skillList) {
                    ManasSkill manasSkill = SkillAPI.getSkillRegistry().getValue(id);
                    // Ids missing from the skill registry are ignored rather than aborting the
                    // rest of the list.
                    if (manasSkill == null) continue;

                    Optional<ManasSkillInstance> optional = storage.getSkill(manasSkill);
                    if (optional.isEmpty()) continue; //The player doesn't have the skill

                    ManasSkillInstance instance = optional.get();
                    // A skill on cooldown is skipped with a message naming it, unless the instance
                    // says this player may bypass the cooldown.
                    if (instance.onCoolDown() && !instance.canIgnoreCoolDown(player)) { //Is the skill on CoolDown
                        player.m_5661_(Component.m_237110_("tensura.skill.cooldown", new Object[]{manasSkill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.RED)), true);
                        continue;
                    }

                    boolean accidentalSuccess = false;
                    // Negative mastery means the skill is still being learned. Each press adds a
                    // learn point first, so the roll below uses the updated mastery.
                    if(instance.getMastery() < 0 && manasSkill instanceof TensuraSkill skill && skill.canLearnSkill(instance, player)){
                        skill.addLearnPoint(instance, player);
                        if(this.fail(player, instance.getMastery())){
                            // On a failed roll a penalty effect may be applied, and only then is
                            // mastery lowered by a random amount clamped at -100; for example, -99
                            // minus 3 gives -100. The second mastery check skips this if the learn
                            // point already raised mastery to zero or above.
                            if(learningFailPenalty(player) && instance.getMastery() < 0)
                                instance.setMastery(Math.max(instance.getMastery() - player.m_217043_().m_216339_(1, 3), -100));
                            continue;
                        } else accidentalSuccess = true;
                    }

                    if (instance.canInteractSkill(player)) { //Can the player activate the skill
                        instance.onPressed(player);
                        instance.addHeldAttributeModifiers(player);
                        // Only normal activations are registered for ticking; a learning success
                        // fires onPressed without being added here.
                        if(!accidentalSuccess) TickEventListenerHandler.tickingSkills.put(player.m_20148_(), new TickingSkill(instance.getSkill()));
                    }
                }
                // Synced once after the whole list, which includes skills left early by continue
                // whose mastery changed.
                storage.syncChanges();
            }
        });
        ctx.get().setPacketHandled(true);
    }

    /**
     * Returns true on failure. Each mastery band sets a threshold the random value must stay under
     * to succeed, rising from 0.05 at -80 or below to 0.4 above -20. For example, mastery -50
     * falls into the -40 band and uses 0.2.
     */
    private boolean fail(Player player, int mastery){
        if(mastery <= -80)
            return player.m_217043_().m_188501_() >= 0.05;
        if(mastery <= -60)
            return player.m_217043_().m_188501_() >= 0.1;
        if(mastery <= -40)
            return player.m_217043_().m_188501_() >= 0.2;
        if(mastery <= -20)
            return player.m_217043_().m_188501_() >= 0.3;
        return player.m_217043_().m_188501_() >= 0.4;
    }

    public static boolean learningFailPenalty(LivingEntity entity){
        // A penalty applies only when the random value is 0.1 or less; otherwise false is returned
        // and the caller leaves mastery unchanged.
        if(entity.m_217043_().m_188501_() > 0.1) return false;
        MobEffect effect = misfireEffect.get(entity.m_217043_().m_188503_(misfireEffect.size()));
        // Effects for which this check is true last 1 tick and all others 200 ticks; each is
        // applied at amplifier 0.
        int duration = effect.m_8093_() ? 1 : 200;
        entity.m_7292_(new MobEffectInstance(effect, duration, 0, false, false, true));
        return true;
    }
}
