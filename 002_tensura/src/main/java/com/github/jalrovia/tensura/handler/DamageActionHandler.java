package com.github.jalrovia.tensura.handler;

import com.github.jalrovia.tensura.effect.template.DamageAction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Calls the DamageAction hooks of the effects active in a fight: the attacker's on the hits it
 * deals, the kills it makes and (for a player) the attacks it starts; the target's on the hits it
 * takes.
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DamageActionHandler {
    /**
     * Taken from a copy of the effects, so a hook may add or remove effects.
     */
    private static List<DamageAction> getActions(LivingEntity entity) {
        List<DamageAction> actions = new ArrayList<>();
        for (MobEffectInstance instance : List.copyOf(entity.m_21220_())) {
            if (instance.m_19544_() instanceof DamageAction action) actions.add(action);
        }
        return actions;
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent e) {
        if (e.getSource().m_7639_() instanceof LivingEntity attacker) {
            for (DamageAction action : getActions(attacker)) action.onDamagingEntity(attacker, e);
        }
        for (DamageAction action : getActions(e.getEntity())) action.onBeingDamaged(e);
    }

    /**
     * Stops at the first hook that cancels the death.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent e) {
        if (!(e.getSource().m_7639_() instanceof LivingEntity killer)) return;
        for (DamageAction action : getActions(killer)) {
            action.onKillEntity(killer, e);
            if (e.isCanceled()) return;
        }
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent e) {
        for (DamageAction action : getActions(e.getEntity())) action.onPlayerAttack(e.getEntity(), e.getTarget());
    }
}
