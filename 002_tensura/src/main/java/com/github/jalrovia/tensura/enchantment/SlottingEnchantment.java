/*
 * Lets a main-hand weapon hold element core items, stored as a "Cores" NBT list on the stack, with
 * the Slotting enchantment level as the number of slots. Right-click inventory interactions push
 * cores into the list or pop them off it, newest first. On a hit, the per-element core counts are
 * matched exactly against the data-driven element combinations to add five separate elemental hits
 * and wear the cores. Holding use for at least 10 ticks and releasing fires that combination's
 * projectile, or a dud, and wears the cores harder. Counts are recomputed from the NBT list on
 * every call, so no state is kept outside the item stack.
 */
package com.github.jalrovia.tensura.enchantment;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.data.pack.Slotting.SlottingElementCombination;
import com.github.jalrovia.tensura.data.pack.TensuraData;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.item.TensuraToolTiers;
import com.github.jalrovia.tensura.item.custom.ElementCoreItem;
import com.github.jalrovia.tensura.item.custom.KunaiItem;
import com.github.jalrovia.tensura.registry.enchantment.TensuraEnchantments;
import com.github.jalrovia.tensura.registry.items.TensuraMaterialItems;
import com.github.jalrovia.tensura.util.TensuraAdvancementsHelper;
import com.github.jalrovia.tensura.util.damage.DamageSourceHelper;
import com.github.jalrovia.tensura.util.damage.TensuraEntityDamageSource;
import com.mojang.math.Vector3f;

import java.util.Iterator;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.BundleTooltip;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class SlottingEnchantment extends EngravingEnchantment {
    public SlottingEnchantment() {
        super(Enchantment.Rarity.VERY_RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND});
    }

    /**
     * Reads the configured maxSlotting value on every call rather than caching it, so a changed
     * config takes effect without rebuilding the enchantment.
     */
    public int m_6586_() {
        return (Integer)TensuraConfig.INSTANCE.enchantmentsConfig.maxSlotting.get();
    }

    /**
     * Adds element damage on top of a normal hit when the weapon holds any cores. The base is the
     * attacker's main weapon damage, scaled by attack charge, then split per element by the
     * matching combination's multipliers. Afterwards the cores are worn down.
     */
    public void doAdditionalAttack(ItemStack stack, LivingEntity attacker, Entity target, int pLevel, float originalDamage) {
        // Gates on the target's f_19802_ counter being under 60; otherwise the hit adds nothing
        // and wears no cores.
        if (target.f_19802_ < 60) {
            int cores = getContentWeight(stack);
            if (cores > 0) {
                float damage = DamageSourceHelper.getMainWeaponDamage(attacker, target);
                float attackStrength = attacker instanceof Player ? ((Player)attacker).m_36403_(0.5F) : 1.0F;
                // Scales by charge as 0.2 + 0.8·s², with s = 1 for non-players. For example, s =
                // 0.5 gives 0.2 + 0.8·0.25 = 0.4, so 10 weapon damage becomes 4 per element before
                // multipliers.
                damage *= 0.2F + attackStrength * attackStrength * 0.8F;
                // These are counts of list entries per element, while cores above is the summed
                // stack size. An entry holding two earth cores still counts as one earth here.
                int earth = getCores(stack, (Item)TensuraMaterialItems.ELEMENT_CORE_EARTH.get());
                int fire = getCores(stack, (Item)TensuraMaterialItems.ELEMENT_CORE_FIRE.get());
                int space = getCores(stack, (Item)TensuraMaterialItems.ELEMENT_CORE_SPACE.get());
                int water = getCores(stack, (Item)TensuraMaterialItems.ELEMENT_CORE_WATER.get());
                int wind = getCores(stack, (Item)TensuraMaterialItems.ELEMENT_CORE_WIND.get());
                coreExtraDamage(target, attacker, earth, fire, space, water, wind, (double)damage);
                // a single core wears faster than several
                damageEachCore(attacker, stack, cores == 1 ? 5 : 4 - cores);
            }
        }
    }

    /**
     * Deals one elemental hit of pAmount under the given damage type id. Amounts of zero or less
     * are skipped, so a combination multiplier of 0 silences that element.
     */
    private static void ignoreInvulnerableHurt(Entity pTarget, LivingEntity pAttacker, String damageType, float pAmount) {
        if (pAmount > 0.0F) {
            // Zeroed before every hit so that each of the five back-to-back element hits on the
            // same target starts from a cleared f_19802_.
            pTarget.f_19802_ = 0;
            DamageSource magicDamage = (new TensuraEntityDamageSource(damageType, pAttacker)).setSlotting().m_19389_();
            DamageSourceHelper.dealSplitElementalDamage(pTarget, magicDamage, 0.9F, pAmount);
        }
    }

    /**
     * Looks for the first combination whose five core counts equal the weapon's exactly. It scales
     * each element's copy of baseDamage by that combination's multiplier and lands the five hits.
     * If no combination matches, nothing is dealt.
     */
    private static void coreExtraDamage(Entity pTarget, LivingEntity pAttacker, int earth, int fire, int space, int water, int wind, double baseDamage) {
        boolean hasCombination = false;
        // Index order is fixed as earth, fire, space, water, wind, and the multipliers and hit
        // types below follow the same order.
        double[] coreDamage = new double[]{baseDamage, baseDamage, baseDamage, baseDamage, baseDamage};
        Iterator combinations = TensuraData.getElementCombination().iterator();

        while(true) {
            SlottingElementCombination combination;
            do {
                if (!combinations.hasNext()) {
                    if (!hasCombination) {
                        return;
                    }

                    ignoreInvulnerableHurt(pTarget, pAttacker, "earth_attack", (float)coreDamage[0]);
                    ignoreInvulnerableHurt(pTarget, pAttacker, "fire_attack", (float)coreDamage[1]);
                    ignoreInvulnerableHurt(pTarget, pAttacker, "space_attack", (float)coreDamage[2]);
                    ignoreInvulnerableHurt(pTarget, pAttacker, "water_attack", (float)coreDamage[3]);
                    ignoreInvulnerableHurt(pTarget, pAttacker, "wind_attack", (float)coreDamage[4]);
                    return;
                }

                combination = (SlottingElementCombination)combinations.next();
            } while(combination.getEarthCores() != earth || combination.getFireCores() != fire || combination.getSpaceCores() != space || combination.getWaterCores() != water || combination.getWindCores() != wind);

            // For example, baseDamage 4 with a fire multiplier of 1.5 and an earth multiplier of 0
            // gives fire 6 and earth 0, and the earth hit is then skipped.
            coreDamage[0] *= (double)combination.getEarthMultiplier();
            coreDamage[1] *= (double)combination.getFireMultiplier();
            coreDamage[2] *= (double)combination.getSpaceMultiplier();
            coreDamage[3] *= (double)combination.getWaterMultiplier();
            coreDamage[4] *= (double)combination.getWindMultiplier();
            hasCombination = true;
            break;
        }

        // Only the first matching combination is applied, because the loop is left right after the
        // match.
        ignoreInvulnerableHurt(pTarget, pAttacker, "earth_attack", (float)coreDamage[0]);
        ignoreInvulnerableHurt(pTarget, pAttacker, "fire_attack", (float)coreDamage[1]);
        ignoreInvulnerableHurt(pTarget, pAttacker, "space_attack", (float)coreDamage[2]);
        ignoreInvulnerableHurt(pTarget, pAttacker, "water_attack", (float)coreDamage[3]);
        ignoreInvulnerableHurt(pTarget, pAttacker, "wind_attack", (float)coreDamage[4]);
    }

    /**
     * Wears every stored core by amount: 5 with one core, 2 with two, 1 with three, and none with
     * four or more, because 4 - cores drops to 0 or below. Players with the f_35937_ ability flag
     * and HIHIIROKANE-tier tools cause no wear.
     */
    private static void damageEachCore(LivingEntity pAttacker, ItemStack gear, int amount) {
        if (amount > 0) {
            if (!(pAttacker instanceof Player) || !((Player)pAttacker).m_150110_().f_35937_) {
                if (!(gear.m_41720_() instanceof TieredItem) || !((TieredItem)gear.m_41720_()).m_43314_().equals(TensuraToolTiers.HIHIIROKANE)) {
                    CompoundTag compoundtag = gear.m_41784_();
                    if (compoundtag.m_128441_("Cores")) {
                        ListTag newList = new ListTag();
                        ListTag list = compoundtag.m_128437_("Cores", 10);

                        // Rebuilds the list entry by entry: each core is decoded, damaged, and
                        // re-encoded into its own tag.
                        for(int i = 0; i < list.size(); ++i) {
                            CompoundTag itemTag = list.m_128728_(i);
                            ItemStack elementCore = ItemStack.m_41712_(itemTag);
                            elementCore.m_41622_(amount, pAttacker, (entity) -> {
                                entity.m_21166_(EquipmentSlot.MAINHAND);
                            });
                            // A core whose stack is empty after damage is left out of the new
                            // list, so a broken core frees its slot.
                            if (!elementCore.m_41619_()) {
                                elementCore.m_41739_(itemTag);
                                newList.add(itemTag);
                            }
                        }

                        // The rebuilt list replaces the old one, so surviving cores keep their
                        // relative order.
                        compoundtag.m_128365_("Cores", newList);
                    }

                }
            }
        }
    }

    /**
     * Starts charging a shot only when the held stack has cores and an exact combination exists
     * for them. Crouching entities (m_6144_) are refused so crouch-use can reach other handling.
     * The return value tells the caller whether use began.
     */
    public static boolean onUse(LivingEntity entity, InteractionHand pHand) {
        if (entity.m_6144_()) {
            return false;
        } else {
            ItemStack pStack = entity.m_21120_(pHand);
            if (getContentWeight(pStack) <= 0) {
                return false;
            } else {
                boolean hasCombination = false;
                Iterator combinations = TensuraData.getElementCombination().iterator();

                while(combinations.hasNext()) {
                    SlottingElementCombination elementCombination = (SlottingElementCombination)combinations.next();
                    // Requires all five per-element entry counts to match; a combination covering
                    // only some elements never matches a weapon with extra cores.
                    if (elementCombination.getEarthCores() == getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_EARTH.get()) && elementCombination.getFireCores() == getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_FIRE.get()) && elementCombination.getSpaceCores() == getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_SPACE.get()) && elementCombination.getWaterCores() == getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_WATER.get()) && elementCombination.getWindCores() == getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_WIND.get())) {
                        hasCombination = true;
                        break;
                    }
                }

                if (hasCombination) {
                    entity.m_6672_(pHand);
                }

                return hasCombination;
            }
        }
    }

    /**
     * Fires the shot when use ends. The entity must not be crouching, the stack must hold cores,
     * and the item must have been held for at least 10 ticks.
     */
    public static boolean onRelease(ItemStack pStack, LivingEntity pLiving, int pTimeLeft) {
        if (pLiving.m_6144_()) {
            return false;
        } else {
            int cores = getContentWeight(pStack);
            if (cores <= 0) {
                return false;
            } else {
                // Ticks held is the full use duration minus the time left. For example, a duration
                // of 72000 with 71995 left gives 5 ticks, so nothing is fired.
                int useTicks = pStack.m_41779_() - pTimeLeft;
                if (useTicks < 10) {
                    return false;
                } else {
                    // The advancement goes by total core weight, not by distinct elements, and
                    // only for server-side players.
                    if (cores >= 3 && pLiving instanceof ServerPlayer) {
                        ServerPlayer serverPlayer = (ServerPlayer)pLiving;
                        TensuraAdvancementsHelper.grant(serverPlayer, TensuraAdvancementsHelper.Advancements.INFINITY_CORES);
                    }

                    int earth = getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_EARTH.get());
                    int fire = getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_FIRE.get());
                    int space = getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_SPACE.get());
                    int water = getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_WATER.get());
                    int wind = getCores(pStack, (Item)TensuraMaterialItems.ELEMENT_CORE_WIND.get());
                    coreProjectileShoot(pStack, pLiving, earth, fire, space, water, wind);
                    if (pLiving instanceof Player) {
                        Player player = (Player)pLiving;
                        // The use stat is awarded even when no combination matches and nothing is
                        // fired.
                        player.m_36246_(Stats.f_12982_.m_12902_(pStack.m_41720_()));
                    }

                    return true;
                }
            }
        }
    }

    /**
     * Applies the first combination matching the per-element counts. A dud wears cores by 50 and
     * plays a sound. Otherwise the configured entity is spawned as a projectile and the cores wear
     * by 12. With no match, nothing happens.
     */
    private static void coreProjectileShoot(ItemStack pStack, LivingEntity living, int earth, int fire, int space, int water, int wind) {
        Iterator combinations = TensuraData.getElementCombination().iterator();

        while(true) {
            SlottingElementCombination combination;
            do {
                if (!combinations.hasNext()) {
                    return;
                }

                combination = (SlottingElementCombination)combinations.next();
            } while(combination.getEarthCores() != earth || combination.getFireCores() != fire || combination.getSpaceCores() != space || combination.getWaterCores() != water || combination.getWindCores() != wind);

            if (combination.isDud()) {
                if (living instanceof Player && !((Player)living).m_150110_().f_35937_) {
                    damageEveryCore(living, pStack, 50);
                }

                living.f_19853_.m_5594_((Player)null, living.m_20183_(), SoundEvents.f_12018_, SoundSource.PLAYERS, 1.0F, 1.0F);
            } else {
                // The projectile entity id from the data is resolved by its string form. An
                // unknown id only plays a sound and causes no wear.
                Optional<EntityType<?>> entityType = EntityType.m_20632_(combination.getProjectile().getEntity().toString());
                if (!entityType.isPresent()) {
                    living.f_19853_.m_5594_((Player)null, living.m_20183_(), SoundEvents.f_12315_, SoundSource.PLAYERS, 1.0F, 1.0F);
                } else {
                    Entity entity = (Entity)((EntityType)entityType.get()).m_20615_(living.m_9236_());
                    // A resolvable entity that is not a Projectile leaves the method without being
                    // added to the level and without wearing cores.
                    if (!(entity instanceof Projectile)) {
                        break;
                    }

                    Projectile projectile = (Projectile)entity;
                    if (living instanceof Player && !((Player)living).m_150110_().f_35937_) {
                        damageEveryCore(living, pStack, 12);
                    }

                    // Swings the hand the item is being used with, which is also the hand used for
                    // the off-hand damage choice below.
                    living.m_6674_(living.m_7655_());
                    if (projectile instanceof TensuraProjectile) {
                        TensuraProjectile magicProjectile = (TensuraProjectile)projectile;
                        magicProjectile.m_5602_(living);
                        magicProjectile.setSpiritAttack(true);
                        // The data damage is a multiplier on weapon damage. For example, 1.5 with
                        // 8 weapon damage gives 12.
                        float damage = combination.getProjectile().getDamage();
                        damage *= DamageSourceHelper.getWeaponDamage(living, (Entity)null, living.m_7655_() == InteractionHand.OFF_HAND);
                        magicProjectile.setDamage(damage);
                        magicProjectile.setSpeed(combination.getProjectile().getSpeed());
                        magicProjectile.setKnockForce(combination.getProjectile().getKnockForce());
                        magicProjectile.setExplosionRadius(combination.getProjectile().getExplosionRadius());
                        magicProjectile.setBurnTicks(combination.getProjectile().getBurnTicks());
                        magicProjectile.m_20242_(combination.getProjectile().isNoGravity());
                        // The effect is attached only if its id resolves in the Forge registry; an
                        // unknown id still fires the projectile without an effect.
                        MobEffect mobEffect = (MobEffect)ForgeRegistries.MOB_EFFECTS.getValue(combination.getProjectile().getMagicEffect().getEffectID());
                        if (mobEffect != null) {
                            magicProjectile.setMobEffect(new MobEffectInstance(mobEffect, combination.getProjectile().getMagicEffect().getTicks(), combination.getProjectile().getMagicEffect().getLevel()));
                            magicProjectile.setEffectRange(combination.getProjectile().getMagicEffect().getRange());
                        }
                    } else {
                        // Other projectiles are placed at eye height and launched along the look
                        // vector at speed 2.2 with no spread.
                        projectile.m_5602_(living);
                        projectile.m_6034_(living.m_20185_(), living.m_20188_(), living.m_20189_());
                        Vector3f vector3f = new Vector3f(living.m_20252_(2.0F));
                        projectile.m_6686_((double)vector3f.m_122239_(), (double)vector3f.m_122260_(), (double)vector3f.m_122269_(), 2.2F, 0.0F);
                    }

                    // TensuraProjectile instances set their own position and launch through
                    // setPosAndShoot, after all their stats are set.
                    if (projectile instanceof TensuraProjectile) {
                        TensuraProjectile tensuraProjectile = (TensuraProjectile)projectile;
                        tensuraProjectile.setPosAndShoot(living);
                    }

                    // Spawning happens after owner and stats are set, so the projectile enters the
                    // level fully configured.
                    living.m_9236_().m_7967_(projectile);
                    living.f_19853_.m_5594_((Player)null, living.m_20183_(), SoundEvents.f_11862_, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
            }
            break;
        }

    }

    /**
     * Wears every core by amount, notifying the used hand when a core breaks. Unlike
     * damageEachCore, it has no amount or player-ability checks, so callers do those.
     * HIHIIROKANE-tier tools are still exempt.
     */
    private static void damageEveryCore(LivingEntity entity, ItemStack gear, int amount) {
        if (!(gear.m_41720_() instanceof TieredItem) || !((TieredItem)gear.m_41720_()).m_43314_().equals(TensuraToolTiers.HIHIIROKANE)) {
            CompoundTag compoundtag = gear.m_41784_();
            if (compoundtag.m_128441_("Cores")) {
                ListTag newList = new ListTag();
                ListTag listtag = compoundtag.m_128437_("Cores", 10);

                for(int i = 0; i < listtag.size(); ++i) {
                    CompoundTag itemTag = listtag.m_128728_(i);
                    ItemStack elementCore = ItemStack.m_41712_(itemTag);
                    elementCore.m_41622_(amount, entity, (living) -> {
                        living.m_21190_(entity.m_7655_());
                    });
                    if (!elementCore.m_41619_()) {
                        elementCore.m_41739_(itemTag);
                        newList.add(itemTag);
                    }
                }

                compoundtag.m_128365_("Cores", newList);
            }

        }
    }

    /**
     * The slot count is the Slotting level. Kunai items always have 0 slots, so add can never
     * insert into them.
     */
    public static int getElementalSlots(ItemStack stack) {
        return stack.m_41720_() instanceof KunaiItem ? 0 : stack.getEnchantmentLevel((Enchantment)TensuraEnchantments.SLOTTING.get());
    }

    /**
     * Decodes each compound in the "Cores" list into an ItemStack. A stack without any tag yields
     * an empty stream without creating one.
     */
    private static Stream<ItemStack> getContents(ItemStack pStack) {
        CompoundTag compoundtag = pStack.m_41783_();
        if (compoundtag == null) {
            return Stream.empty();
        } else {
            ListTag listtag = compoundtag.m_128437_("Cores", 10);
            return listtag.stream().map(CompoundTag.class::cast).map(ItemStack::m_41712_);
        }
    }

    /**
     * Counts list entries holding the given item, adding 1 per entry regardless of that entry's
     * stack size.
     */
    private static int getCores(ItemStack gear, Item core) {
        int coreNumber = 0;

        ItemStack cores;
        for(Iterator contents = getContents(gear).toList().iterator(); contents.hasNext(); coreNumber += cores.m_150930_(core) ? 1 : 0) {
            cores = (ItemStack)contents.next();
        }

        return coreNumber;
    }

    /**
     * Total core weight is the sum of stack sizes over all entries, and slot capacity is measured
     * against it.
     */
    public static int getContentWeight(ItemStack pStack) {
        return getContents(pStack).mapToInt(ItemStack::m_41613_).sum();
    }

    /**
     * Shows the stored cores as a bundle-style tooltip, or nothing when empty.
     */
    public static Optional<TooltipComponent> tooltipCore(ItemStack pStack) {
        if (getContentWeight(pStack) <= 0) {
            return Optional.empty();
        } else {
            NonNullList<ItemStack> list = NonNullList.m_122779_();
            getContents(pStack).forEach(list::add);
            // Passes 64, the bundle maximum, once weight reaches the slot count, so a full weapon
            // reads as full whatever its level; otherwise the raw weight is passed.
            return getContentWeight(pStack) >= getElementalSlots(pStack) ? Optional.of(new BundleTooltip(list, 64)) : Optional.of(new BundleTooltip(list, getContentWeight(pStack)));
        }
    }

    /**
     * Handles right-clicking the weapon with a carried stack. An empty hand pops the newest core
     * into the carried slot, and carried cores are inserted up to free capacity. Returns true when
     * the click is consumed.
     */
    public static boolean putCoreOnTool(ItemStack pStack, ItemStack pOther, Slot pSlot, SlotAccess pAccess, ClickAction pAction, Player pPlayer) {
        if (pAction == ClickAction.SECONDARY && pSlot.m_150651_(pPlayer)) {
            if (pOther.m_41619_()) {
                removeCore(pStack).ifPresent((core) -> {
                    playRemoveOneSound(pPlayer);
                    pAccess.m_142104_(core);
                });
                return true;
            }

            if (pOther.m_41720_() instanceof ElementCoreItem) {
                // Inserts from a copy, then shrinks the real carried stack by the amount actually
                // stored. For example, 5 carried into 2 free slots leaves 3 carried.
                int i = add(pStack, pOther.m_41777_());
                if (i > 0) {
                    playInsertSound(pPlayer);
                    pOther.m_41774_(i);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Handles right-clicking a slot while carrying the weapon. An empty slot receives the newest
     * core, and a slot of cores gives up as many as fit. Any secondary click is consumed even if
     * nothing moves.
     */
    public static boolean putToolUponCore(ItemStack pStack, Slot pSlot, ClickAction pAction, Player pPlayer) {
        if (pAction != ClickAction.SECONDARY) {
            return false;
        } else {
            ItemStack itemstack = pSlot.m_7993_();
            if (itemstack.m_41619_()) {
                removeCore(pStack).ifPresent((core) -> {
                    pSlot.m_5852_(core);
                    pSlot.m_6654_();
                    playRemoveOneSound(pPlayer);
                });
            } else if (itemstack.m_41720_().m_142095_() && itemstack.m_41720_() instanceof ElementCoreItem) {
                // The number of free slots caps how many cores are taken from the slot through
                // m_150647_.
                int i = getElementalSlots(pStack) - getContentWeight(pStack);
                int j = add(pStack, pSlot.m_150647_(itemstack.m_41613_(), i, pPlayer));
                if (j > 0) {
                    playInsertSound(pPlayer);
                }
            }

            return true;
        }
    }

    /**
     * Stores up to the free capacity of a core stack as one new entry and returns the number
     * stored. It creates the "Cores" list on first use.
     */
    private static int add(ItemStack gear, ItemStack pInsertedStack) {
        if (!pInsertedStack.m_41619_() && pInsertedStack.m_41720_().m_142095_() && pInsertedStack.m_41720_() instanceof ElementCoreItem) {
            CompoundTag compoundtag = gear.m_41784_();
            if (!compoundtag.m_128441_("Cores")) {
                compoundtag.m_128365_("Cores", new ListTag());
            }

            int i = getContentWeight(gear);
            // For example, 3 slots with weight 1 and 5 offered cores stores 2.
            int k = Math.min(pInsertedStack.m_41613_(), getElementalSlots(gear) - i);
            if (k == 0) {
                return 0;
            } else {
                ListTag listtag = compoundtag.m_128437_("Cores", 10);
                ItemStack stack = pInsertedStack.m_41777_();
                stack.m_41764_(k);
                CompoundTag tag = new CompoundTag();
                stack.m_41739_(tag);
                // New entries go to index 0, so removeCore, which takes index 0, returns the most
                // recently inserted entry first.
                listtag.add(0, tag);
                return k;
            }
        } else {
            return 0;
        }
    }

    /**
     * Pops the newest whole entry. A multi-core entry comes back as one stack.
     */
    private static Optional<ItemStack> removeCore(ItemStack pStack) {
        CompoundTag compoundtag = pStack.m_41784_();
        if (!compoundtag.m_128441_("Cores")) {
            return Optional.empty();
        } else {
            ListTag listtag = compoundtag.m_128437_("Cores", 10);
            if (listtag.isEmpty()) {
                return Optional.empty();
            } else {
                CompoundTag tag = listtag.m_128728_(0);
                ItemStack itemstack = ItemStack.m_41712_(tag).m_41777_();
                listtag.remove(0);
                // The "Cores" key is dropped once the list is empty, so an emptied weapon carries
                // no leftover tag entry.
                if (listtag.isEmpty()) {
                    pStack.m_41749_("Cores");
                } else {
                    compoundtag.m_128365_("Cores", listtag);
                }

                return Optional.of(itemstack);
            }
        }
    }

    /**
     * Pitch varies randomly between 0.8 and 1.2, the same range as playInsertSound.
     */
    private static void playRemoveOneSound(Entity pEntity) {
        pEntity.m_5496_(SoundEvents.f_184216_, 0.8F, 0.8F + pEntity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }

    private static void playInsertSound(Entity pEntity) {
        pEntity.m_5496_(SoundEvents.f_11859_, 0.8F, 0.8F + pEntity.m_9236_().m_213780_().m_188501_() * 0.4F);
    }
}
