package com.github.jalrovia.tensura.handler;

import com.github.jalrovia.tensura.effect.template.DamageAction;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Calls the DamageAction hooks of the effects active in a fight: the attacker's on the hits it
 * deals, the kills it makes and (for a player) the attacks it starts; the target's on the hits it
 * takes. The engravings act too: the target's take off their protection on every hurt; with a
 * living attacker, the attacker's add their damage bonus and a melee blow runs the main-hand
 * stack's additional attacks (projectiles run their own).
 */
@Mod.EventBusSubscriber(modid = "tensura", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DamageActionHandler {
    /**
     * Taken from a copy of the effects, so a hook may add or remove effects.
     */
    private static List<DamageAction> getActions(LivingEntity entity) {
        List<DamageAction> actions = new ArrayList<>();
        for (MobEffectInstance instance : List.copyOf(entity.m_21220_())) {
            // Effects that are not DamageAction are skipped, and each active instance contributes
            // its effect once.
            if (instance.m_19544_() instanceof DamageAction action) actions.add(action);
        }
        return actions;
    }

    @SubscribeEvent
    public static void onHurt(LivingHurtEvent e) {
        // Only a living m_7639_ counts as the attacker. Anything else runs no attacker hooks and
        // no additional attack, but the target's protection still applies.
        LivingEntity attacker = e.getSource().m_7639_() instanceof LivingEntity living ? living : null;
        if (attacker != null) {
            for (DamageAction action : getActions(attacker)) action.onDamagingEntity(attacker, e);
            applyEngravings(attacker, attacker, e);
        }
        // This runs after the attacker's hooks and bonus, and the target's hooks come last. So
        // onBeingDamaged sees the amount after bonus and protection.
        applyEngravings(e.getEntity(), attacker, e);
        // The additional attack runs only when m_7640_ is the attacker itself, and it gets the
        // amount after both engraving passes.
        if (attacker != null && e.getSource().m_7640_() == attacker && DamageSourceHelper.isPhysicalAttack(e.getSource()))
            EngravingEnchantment.doAdditionalAttack(attacker.m_21205_(), attacker, e.getEntity(), e.getAmount());
        for (DamageAction action : getActions(e.getEntity())) action.onBeingDamaged(e);
    }

    /**
     * Each engraving in the entity's equipment, with its slot, on the damage as it came in: the
     * attacker's bonus is added, the target's protection taken off (attacker null: no attacker).
     */
    private static void applyEngravings(LivingEntity entity, LivingEntity attacker, LivingHurtEvent e) {
        // The amount is captured once, so every engraving computes from the incoming value. With
        // 10 coming in, the second engraving still sees 10 even after the first raised the amount
        // to 12.
        float damage = e.getAmount();
        // Every slot is walked, hands included, so engraved held items add protection too.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            for (Map.Entry<Enchantment, Integer> entry : entity.m_6844_(slot).getAllEnchantments().entrySet()) {
                if (!(entry.getKey() instanceof EngravingEnchantment engraving)) continue;
                e.setAmount(entity == attacker ? e.getAmount() + engraving.getDamageBonus(entry.getValue(), e.getSource(), attacker, e.getEntity(), slot, damage)
                        : e.getAmount() - engraving.getDamageProtection(entry.getValue(), e.getSource(), entity, slot, damage));
            }
        }
    }

    /**
     * Stops at the first hook that cancels the death.
     */
    @SubscribeEvent
    public static void onDeath(LivingDeathEvent e) {
        // A death without a living killer runs no hooks.
        if (!(e.getSource().m_7639_() instanceof LivingEntity killer)) return;
        for (DamageAction action : getActions(killer)) {
            action.onKillEntity(killer, e);
            // Later hooks are skipped once a hook cancels the death.
            if (e.isCanceled()) return;
        }
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent e) {
        for (DamageAction action : getActions(e.getEntity())) action.onPlayerAttack(e.getEntity(), e.getTarget());
    }
}
