/*
 * Stores a player's race and the stats that come from it as a Forge capability attached to each
 * Player: base and current aura and magicule, soul points, reset counter, demon lord and hero
 * flags, sprint speed and the ids of learnt intrinsic skills. setRace, setBaseAura,
 * setBaseMagicule and applyBaseAttributeModifiers turn stored values into attribute modifiers,
 * then refresh EP through TensuraEPCapability. serializeNBT and deserializeNBT persist the fields,
 * and sync sends them to the player and trackers in a SyncPlayerCapabilityPacket. Static helpers
 * read through CapabilityHandler, returning defaults when the capability is absent, or change
 * values through getFrom and then sync. checkForFirstLogin starts race selection for a player with
 * no race, offering the list loadRaces builds from config.
 */
package com.github.jalrovia.tensura.capability.race;

import com.github.jalrovia.manascore.api.attribute.AttributeModifierHelper;
import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.attribute.ManasCoreAttributes;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.handler.CapabilityHandler;
import com.github.jalrovia.tensura.menu.RaceSelectionMenu;
import com.github.jalrovia.tensura.network.TensuraNetwork;
import com.github.jalrovia.tensura.network.play2client.SyncPlayerCapabilityPacket;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.race.RaceHelper;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.util.attribute.TensuraAttributeModifierIds;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.manascore.race.api.RaceEvents;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.Nullable;

/**
 * Subscribed to the Forge event bus so the static attach handler runs as entities are built.
 */
@Mod.EventBusSubscriber(modid = "tensura",bus = Mod.EventBusSubscriber.Bus.FORGE)
public class TensuraPlayerCapability implements ITensuraPlayerCapability {
    private static final Logger log = LogManager.getLogger(TensuraPlayerCapability.class);
    /**
     * Key for looking up this data on a player; getFrom and the static helpers pass it to the
     * capability lookup.
     */
    public static final Capability<ITensuraPlayerCapability> CAPABILITY = CapabilityManager.get(new CapabilityToken<ITensuraPlayerCapability>() {
    });

    private static final ResourceLocation ID = new ResourceLocation("tensura", "player_cap");

    /**
     * Stays null until a race is set or read from NBT; most methods treat null as "no race chosen
     * yet" and skip their work.
     */
    @Nullable private Race race;
    @Nullable private Race trackedEvolution;
    /**
     * Base values set the maximum-aura and maximum-magicule modifiers, while aura and magicule are
     * the current pools, which may be changed freely.
     */
    private double baseAura;
    private double baseMagicule;
    private double aura;
    private double magicule;
    private int sleepMode;
    private int soulPoints;
    private int resetCounter;
    private boolean blessed;
    private boolean spiritualForm;
    //Demon Lord
    private boolean demonLordSeed;
    private boolean trueDemonLord;
    //Hero
    private boolean heroEgg;
    private boolean trueHero;

    /**
     * Saved under the "movementSpeed" NBT key, and 0.13 is the fallback used both here and by the
     * static getter.
     */
    private double sprintSpeed;
    /**
     * Holds skill ids, not skill objects, so it can be written to NBT as strings.
     */
    private List<ResourceLocation> intrinsicSkills;

    @SubscribeEvent
    public static void attach(AttachCapabilitiesEvent<Entity> event) {
        // Only Player entities get the provider, so getFrom on any other entity yields an empty
        // LazyOptional.
        if (event.getObject() instanceof Player) {
            event.addCapability(ID, new TensuraPlayerCapabilityProvider());
        }
    }

    public static LazyOptional<ITensuraPlayerCapability> getFrom(Player player) {
        return player.getCapability(CAPABILITY);
    }

    /**
     * Only a ServerPlayer sends; on the client side the call does nothing. The packet goes to
     * everyone tracking the player and to the player.
     */
    public static void sync(Player player) {
        if (player instanceof ServerPlayer) {
            ServerPlayer serverPlayer = (ServerPlayer)player;
            getFrom(serverPlayer).ifPresent((data) -> TensuraNetwork.INSTANCE.send(PacketDistributor.TRACKING_ENTITY_AND_SELF.with(() -> serverPlayer), new SyncPlayerCapabilityPacket(data, serverPlayer.m_19879_())));
        }

    }

    /**
     * Starts with no race, zero aura and magicule, and sprint speed 0.13; the real stats only
     * appear after setRace or deserializeNBT.
     */
    public TensuraPlayerCapability() {
        this.intrinsicSkills = new ArrayList();
        this.race = null;
        this.trackedEvolution = null;
        this.sleepMode = 0;
        this.soulPoints = 0;
        this.resetCounter = 0;
        this.baseAura = 0.0D;
        this.aura = 0.0D;
        this.baseMagicule = 0.0D;
        this.magicule = 0.0D;
        this.demonLordSeed = false;
        this.trueDemonLord = false;
        this.blessed = false;
        this.heroEgg = false;
        this.trueHero = false;
        this.sprintSpeed = 0.13D;
    }

    /**
     * Clamps the amount into the range allowed by game rules, stores it, points the MAX_AURA
     * modifier at it and then recomputes EP.
     */
    public void setBaseAura(double amount, LivingEntity entity) {
        int max = entity.m_9236_().m_46469_().m_46215_(TensuraGameRules.MAX_AP);
        if (amount > (double)max) {
            amount = (double)max;
        } else {
            // The lower bound is half the minimum EP, since EP is aura plus magicule; for a
            // minimum EP of 200, any amount under 100 becomes 100. This check runs only when the
            // amount is not above the MAX_AP rule value.
            double min = (double)TensuraGameRules.getMinEp(entity.m_9236_()) / (double)2.0F;
            if (amount < min) {
                amount = min;
            }
        }

        this.baseAura = amount;
        // The modifier is the target minus the value m_21172_ reports for MAX_AURA, so that value
        // plus the modifier equals the target; a reported 40 and a target of 700 give a modifier
        // of 660.
        AttributeModifierHelper.setModifier((LivingEntity)entity, TensuraAttributeRegistry.MAX_AURA.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_AURA_MODIFIER_ID, "tensura:race_base_aura", amount - entity.m_21172_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()), Operation.ADDITION));
        TensuraEPCapability.updateEP(entity);
    }

    public void setBaseMagicule(double amount, LivingEntity entity) {
        this.setBaseMagicule(amount, entity, true);
    }

    /**
     * Same clamp and modifier logic as setBaseAura, with the MAX_MP rule as the cap; update is
     * handed straight to TensuraEPCapability.updateEP.
     */
    public void setBaseMagicule(double amount, LivingEntity entity, boolean update) {
        int max = entity.m_9236_().m_46469_().m_46215_(TensuraGameRules.MAX_MP);
        if (amount > (double)max) {
            amount = (double)max;
        } else {
            double min = (double)TensuraGameRules.getMinEp(entity.m_9236_()) / (double)2.0F;
            if (amount < min) {
                amount = min;
            }
        }

        this.baseMagicule = amount;
        AttributeModifierHelper.setModifier((LivingEntity)entity, TensuraAttributeRegistry.MAX_MAGICULE.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_MAGICULE_MODIFIER_ID, "tensura:race_base_magicule", amount - entity.m_21172_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()), Operation.ADDITION));
        TensuraEPCapability.updateEP(entity, update);
    }

    /**
     * With no race the speed goes back to 0.13; otherwise the value is passed to Mth.m_14008_
     * together with the race's movement and sprint speeds.
     */
    public void setSprintSpeed(double value, Player player) {
        if (this.race == null) {
            this.sprintSpeed = 0.13D;
        } else {
            this.sprintSpeed = Mth.m_14008_(value, (double)this.race.getMovementSpeed(), (double)this.race.getSprintSpeed());
        }

        // The modifier aims for the ratio of sprint speed to walking speed, divided by 1.3. A race
        // with walking speed 0.1 and sprint speed 0.26 gives a ratio of 2.6 and a target of 2.0.
        // With no race the target is 1.3 / 1.3 = 1.0.
        double sprintMultiplier = this.race == null ? (double)1.3F : this.sprintSpeed / this.race.getMovementSpeed();
        AttributeModifierHelper.setModifier((LivingEntity)player, ManasCoreAttributes.SPRINTING_SPEED_MULTIPLIER.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_SPRINT_SPEED_MODIFIER_ID, "tensura:race_sprint_speed", sprintMultiplier / (double)1.3F - player.m_21172_((Attribute)ManasCoreAttributes.SPRINTING_SPEED_MULTIPLIER.get()), Operation.ADDITION));
    }

    /**
     * With resetStat true, the stats are rolled fresh from the race's ranges. With resetStat
     * false, the current stats are kept and the race's evolution rewards are added. In both cases
     * the attribute modifiers, spiritual HP, sprint speed and intrinsic skills are rebuilt
     * afterwards.
     */
    public void setRace(LivingEntity entity, Race race, boolean resetStat) {
        // Listeners of the race API may refuse the change; a change that keeps the stats counts as
        // an evolution.
        ManasRaceInstance newRace = new ManasRaceInstance(race);
        // If a listener returns false, the method stops here and nothing has been changed yet,
        // race field included.
        if (RaceEvents.SET_RACE.invoker().set(this.race == null ? null : new ManasRaceInstance(this.race), entity, newRace, !resetStat, false, false).isFalse()) {
            return;
        }
        // The race is assigned before the stat and modifier steps below, because
        // applyBaseAttributeModifiers reads this.race.
        this.race = race;
        if (resetStat) {
            Random random = new Random();
            // Rolls a whole number that is uniform between the race's minimum and maximum. With a
            // minimum of 100, a maximum of 300 and a roll of 0.25, the result is 100 + 200 × 0.25
            // = 150. These direct assignments skip the game-rule clamp used by setBaseAura.
            this.baseAura = (double)Math.round(race.getMinBaseAura() + (race.getMaxBaseAura() - race.getMinBaseAura()) * random.nextDouble());
            this.baseMagicule = (double)Math.round(race.getMinBaseMagicule() + (race.getMaxBaseMagicule() - race.getMinBaseMagicule()) * random.nextDouble());
            this.aura = this.baseAura;
            this.magicule = this.baseMagicule;
            // A fresh race also clears the nameable flag, copies the race's majin status into the
            // EP capability and syncs that capability.
            TensuraEPCapability.getFrom(entity).ifPresent((cap) -> {
                cap.setNameable(false);
                cap.setMajin(race.isMajin());
                TensuraEPCapability.sync(entity);
            });
        } else {
            // An evolution keeps aura and magicule and adds the new race's evolution rewards to
            // both the base and the current values.
            this.setBaseAura(this.baseAura + race.getAuraEvolutionReward(), entity);
            // The base values go through the clamped setters, so a base of 500 with a reward of
            // 200 becomes 700 unless the MAX_MP or MAX_AP rule is lower.
            this.setBaseMagicule(this.baseMagicule + race.getManaEvolutionReward(), entity);
            // The current pools get the same reward without a clamp; aura 300 with a reward of 200
            // becomes 500.
            this.aura += race.getAuraEvolutionReward();
            this.magicule += race.getManaEvolutionReward();
        }

        // Writes every race modifier from the stored base values; in the reset branch this is what
        // first applies the rolled aura and magicule.
        this.applyBaseAttributeModifiers(entity);
        RaceHelper.updateSpiritualHP(entity);
        // Sprint speed goes straight to the race's maximum, without the clamp in setSprintSpeed.
        this.sprintSpeed = (double)race.getSprintSpeed();
        // Syncing, the EP update and the respawn change happen only for server-side players.
        if (entity instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer)entity;
            sync(player);
            TensuraEPCapability.updateEP(entity);
            this.updateRespawnPos(player, race);
        }

        // The race's intrinsic skills are learnt on becoming it.
        if (entity instanceof Player player) {
            for (ManasSkill skill : race.getIntrinsicSkills(player)) {
                // A skill is added to the intrinsic list only when SkillUtils.learnSkill reports
                // success.
                if (SkillUtils.learnSkill(player, skill)) this.addIntrinsicSkill(skill);
            }
        }
        // Called last, so the race's own hook sees the finished stats, modifiers and skills.
        race.onRaceSet(newRace, entity);
    }

    /**
     * Acts only when the race's respawn dimension differs from the one m_8963_ returns for the
     * player, and that dimension is Level.f_46428_; in every other case nothing is done.
     */
    private void updateRespawnPos(ServerPlayer player, Race race) {
        ResourceKey<Level> dimension = race.getRespawnDimension();
        ResourceKey<Level> respawnDimension = player.m_8963_();
        if (dimension != respawnDimension) {
            if (dimension != Level.f_46428_) {
                return;
            }

            // Passes the race's dimension with a null position, 0.0F and two false flags to
            // m_9158_.
            player.m_9158_(dimension, null, 0.0F, false, false);
        }

    }

    public void setTrackedEvolution(Player player, Race race) {
        this.trackedEvolution = race;
    }

    /**
     * Does not check for duplicates, so adding the same skill twice stores its id twice.
     */
    public void addIntrinsicSkill(ManasSkill skill) {
        this.intrinsicSkills.add(SkillUtils.getSkillId(skill));
    }

    /**
     * Swaps in a new list instead of clearing the old one, so a list obtained earlier from
     * getIntrinsicSkills keeps its old entries.
     */
    public void clearIntrinsicSkills() {
        this.intrinsicSkills = new ArrayList();
    }

    /**
     * Writes every field except the base-to-current link, which is rebuilt only by
     * applyBaseAttributeModifiers and the setters.
     */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // A null race is written as an empty string, which deserializeNBT treats as "no race
        // stored".
        tag.m_128359_("race", (String)Optional.ofNullable(this.race).map((race) -> {
            return TensuraRaces.RACE_REGISTRY.get().getKey(race).toString();
        }).orElse(""));
        // With no tracked evolution, m_128473_ is called on the key, so reading back finds no
        // string there and yields null.
        if (this.trackedEvolution == null) {
            tag.m_128473_("trackedEvolution");
        } else {
            tag.m_128359_("trackedEvolution", this.trackedEvolution.getRegistryName().toString());
        }

        tag.m_128405_("sleepMode", this.sleepMode);
        tag.m_128405_("soulPoints", this.soulPoints);
        tag.m_128405_("resetCounter", this.resetCounter);
        tag.m_128347_("baseAura", this.baseAura);
        tag.m_128347_("baseMagicule", this.baseMagicule);
        tag.m_128347_("aura", this.aura);
        tag.m_128347_("magicule", this.magicule);
        tag.m_128379_("spiritualForm", this.spiritualForm);
        tag.m_128379_("seed", this.demonLordSeed);
        tag.m_128379_("trueDemonLord", this.trueDemonLord);
        tag.m_128379_("blessed", this.blessed);
        tag.m_128379_("egg", this.heroEgg);
        tag.m_128379_("trueHero", this.trueHero);
        // The sprint speed field is saved under the key "movementSpeed"; deserializeNBT reads it
        // back from the same key.
        tag.m_128347_("movementSpeed", this.sprintSpeed);
        ListTag intrinsicList = new ListTag();

        // Each skill is stored in its own compound, keyed by its position: the third skill goes
        // under "intrinsic2". Reading relies on these positions matching.
        for(int i = 0; i < this.intrinsicSkills.size(); ++i) {
            CompoundTag intrinsic = new CompoundTag();
            intrinsic.m_128359_("intrinsic" + i, ((ResourceLocation)this.intrinsicSkills.get(i)).toString());
            intrinsicList.add(intrinsic);
        }

        tag.m_128365_("intrinsicSkills", intrinsicList);
        return tag;
    }

    /**
     * Sets fields only; it applies no attribute modifiers and does not sync, so the caller must do
     * that.
     */
    public void deserializeNBT(CompoundTag tag) {
        String raceValue = tag.m_128461_("race");
        // An empty race string leaves this.race unchanged rather than setting it to null.
        if (!raceValue.isEmpty()) {
            ResourceLocation raceRegistryName = new ResourceLocation(raceValue);
            this.race = (Race)TensuraRaces.RACE_REGISTRY.get().getValue(raceRegistryName);
        }

        // trackedEvolution is read only when the m_128425_ check on the key passes; otherwise it
        // is cleared to null.
        if (tag.m_128425_("trackedEvolution", 8)) {
            ResourceLocation location = new ResourceLocation(tag.m_128461_("trackedEvolution"));
            this.trackedEvolution = (Race)TensuraRaces.RACE_REGISTRY.get().getValue(location);
        } else {
            this.trackedEvolution = null;
        }

        this.sleepMode = tag.m_128451_("sleepMode");
        this.soulPoints = tag.m_128451_("soulPoints");
        this.resetCounter = tag.m_128451_("resetCounter");
        this.baseAura = tag.m_128459_("baseAura");
        this.baseMagicule = tag.m_128459_("baseMagicule");
        this.aura = tag.m_128459_("aura");
        this.magicule = tag.m_128459_("magicule");
        this.spiritualForm = tag.m_128471_("spiritualForm");
        this.demonLordSeed = tag.m_128471_("seed");
        this.trueDemonLord = tag.m_128471_("trueDemonLord");
        this.blessed = tag.m_128471_("blessed");
        this.heroEgg = tag.m_128471_("egg");
        this.trueHero = tag.m_128471_("trueHero");
        this.sprintSpeed = tag.m_128459_("movementSpeed");
        // Clears the existing list in place, so a list obtained earlier from getIntrinsicSkills is
        // emptied too before the loaded ids are added.
        this.intrinsicSkills.clear();
        // If the tag has no intrinsicSkills entry, the list simply stays empty.
        ListTag intrinsicList = (ListTag)tag.m_128423_("intrinsicSkills");
        if (intrinsicList != null) {
            for(int i = 0; i < intrinsicList.size(); ++i) {
                CompoundTag spirit = (CompoundTag)intrinsicList.get(i);
                // The key is rebuilt from the loop index, mirroring serializeNBT, so entry i is
                // read under "intrinsic" + i.
                this.intrinsicSkills.add(ResourceLocation.m_135820_(spirit.m_128461_("intrinsic" + i)));
            }
        }

    }

    /**
     * Each modifier is sized as the race's target minus the value m_21172_ reports for that
     * attribute, so repeated calls replace the modifier rather than stacking it. Without a race
     * nothing is applied.
     */
    public void applyBaseAttributeModifiers(LivingEntity entity) {
        if (this.race != null) {
            // A race with base health 20, extra spiritual health 10 and a multiplier of 1.5 gets
            // (20 + 10) × 1.5 = 45 spiritual health.
            double spiritualHP = (this.race.getBaseHealth() + this.race.getAdditionalSpiritualHealth()) * this.race.getSpiritualHealthMultiplier();
            AttributeModifierHelper.setModifier((LivingEntity)entity, TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_SPIRITUAL_HEALTH_MODIFIER_ID, "tensura:race_base_spiritual_health", spiritualHP - entity.m_21172_((Attribute)TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get()), Operation.ADDITION));
            AttributeModifierHelper.setModifier(entity, Attributes.f_22276_, new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_HEALTH_MODIFIER_ID, "tensura:race_base_health", (double)this.race.getBaseHealth() - entity.m_21172_(Attributes.f_22276_), Operation.ADDITION));
            AttributeModifierHelper.setModifier(entity, Attributes.f_22281_, new AttributeModifier(TensuraAttributeModifierIds.RACE_ATTACK_DAMAGE_MODIFIER_ID, "tensura:race_attack_damage", (double)this.race.getBaseAttackDamage() - entity.m_21172_(Attributes.f_22281_), Operation.ADDITION));
            AttributeModifierHelper.setModifier(entity, Attributes.f_22283_, new AttributeModifier(TensuraAttributeModifierIds.RACE_ATTACK_SPEED_MODIFIER_ID, "tensura:race_attack_speed", (double)this.race.getBaseAttackSpeed() - entity.m_21172_(Attributes.f_22283_), Operation.ADDITION));
            AttributeModifierHelper.setModifier(entity, Attributes.f_22278_, new AttributeModifier(TensuraAttributeModifierIds.RACE_KNOCKBACK_RESISTANCE_MODIFIER_ID, "tensura:race_knockback_resistance", (double)this.race.getKnockbackResistance() - entity.m_21172_(Attributes.f_22278_), Operation.ADDITION));
            // Reach is three times the race size, with sizes below 1 counted as 1: size 0.5 gives
            // 3 and size 2 gives 6.
            double range = (double)Math.max(RaceHelper.getRaceSize(race), 1.0F) * 3.0F;
            AttributeModifierHelper.setModifier(entity, (Attribute)ForgeMod.ATTACK_RANGE.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_ATTACK_REACH_MODIFIER_ID, "tensura:race_attack_reach_speed", range - entity.m_21172_((Attribute)ForgeMod.ATTACK_RANGE.get()), Operation.ADDITION));
            AttributeModifierHelper.setModifier(entity, ManasCoreAttributes.JUMP_POWER.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_JUMP_HEIGHT_MODIFIER_ID, "tensura:race_jump_power", (double)this.race.getJumpHeight() - entity.m_21172_((Attribute)ManasCoreAttributes.JUMP_POWER.get()), Operation.ADDITION));
            AttributeModifierHelper.setModifier(entity, Attributes.f_22279_, new AttributeModifier(TensuraAttributeModifierIds.RACE_MOVEMENT_SPEED_MODIFIER_ID, "tensura:race_movement_speed", (double)this.race.getMovementSpeed() - entity.m_21172_(Attributes.f_22279_), Operation.ADDITION));
            // Uses the race's full sprint speed rather than the stored sprintSpeed field, so any
            // lower value set through setSprintSpeed is replaced here.
            double sprintMultiplier = (double)this.race.getSprintSpeed() / (double)this.race.getMovementSpeed();
            AttributeModifierHelper.setModifier((LivingEntity)entity, ManasCoreAttributes.SPRINTING_SPEED_MULTIPLIER.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_SPRINT_SPEED_MODIFIER_ID, "tensura:race_sprint_speed", sprintMultiplier / (double)1.3F - entity.m_21172_((Attribute)ManasCoreAttributes.SPRINTING_SPEED_MULTIPLIER.get()), Operation.ADDITION));
            // Aura and magicule use the stored base values as they are, without the clamp or EP
            // update that setBaseAura and setBaseMagicule do.
            AttributeModifierHelper.setModifier((LivingEntity)entity, TensuraAttributeRegistry.MAX_AURA.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_AURA_MODIFIER_ID, "tensura:race_base_aura", this.baseAura - entity.m_21172_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()), Operation.ADDITION));
            AttributeModifierHelper.setModifier((LivingEntity)entity, TensuraAttributeRegistry.MAX_MAGICULE.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_MAGICULE_MODIFIER_ID, "tensura:race_base_magicule", this.baseMagicule - entity.m_21172_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()), Operation.ADDITION));
        }
    }

    /**
     * Runs only for a ServerPlayer whose capability has no race yet; a player who already has a
     * race gets nothing.
     */
    public static void checkForFirstLogin(Player entity) {
        if (entity instanceof ServerPlayer player) {
            getFrom(player).ifPresent((cap) -> {
                if (cap.getRace() == null) {
                    // When the RIMURU_MODE rule is on, no selection screen is shown and
                    // RaceSelectionMenu.reincarnateAsRimuru handles the player.
                    if (player.m_9236_().m_46469_().m_46207_(TensuraGameRules.RIMURU_MODE)) {
                        RaceSelectionMenu.reincarnateAsRimuru(player);
                    } else {
                        // When SKILL_BEFORE_RACE is on, the player first becomes Human with fresh
                        // stats and gets a unique skill before the selection screen opens.
                        if (player.m_9236_().m_46469_().m_46207_(TensuraGameRules.SKILL_BEFORE_RACE)) {
                            cap.setRace(player, (Race)TensuraRaces.HUMAN.get(), true);
                            RaceSelectionMenu.grantUniqueSkill(player);
                        }

                        player.m_20331_(true);
                        List<ResourceLocation> races = loadRaces();
                        // The screen data is a false flag followed by the race ids from loadRaces,
                        // written as a collection.
                        NetworkHooks.openScreen(player, new SimpleMenuProvider(RaceSelectionMenu::new, Component.m_237115_("tensura.race.selection")), (Consumer<FriendlyByteBuf>)(buf) -> {
                            buf.writeBoolean(false);
                            buf.m_236828_(races, (element, value) -> {
                                element.m_130085_(value);
                            });
                        });
                    }

                    // Reached in both branches, so every race-less player handled here gets the
                    // learning resistance grant.
                    RaceSelectionMenu.grantLearningResistance(player);
                }
            });
        }
    }

    /**
     * Returns the configured starting races plus at most one race picked at random from the random
     * pool; an empty pool adds nothing.
     */
    public static List<ResourceLocation> loadRaces() {
        // Copied into an ArrayList because Stream.toList returns an unmodifiable list, and the
        // random pick is added to it below.
        List<ResourceLocation> races = new ArrayList(((List<? extends String>)TensuraConfig.INSTANCE.racesConfig.startingRaces.get()).stream().map(ResourceLocation::new).toList());
        List<? extends String> randomRaces = (List)TensuraConfig.INSTANCE.racesConfig.randomRaces.get();
        if (randomRaces.isEmpty()) {
            return races;
        } else {
            Random random = new Random();
            String race = (String)randomRaces.get(random.nextInt(randomRaces.size()));
            // A blank entry picked from the random pool adds no race. With starting races [a, b]
            // and a random pool [c, d], the result is [a, b, c] or [a, b, d].
            if (!race.isEmpty() && !race.isBlank()) {
                races.add(new ResourceLocation(race));
            }

            return races;
        }
    }

    /**
     * Applies the death penalty: base aura, base magicule and positive soul points each shrink by
     * the EP_DEATH_PENALTY rule divided by 200, then the current pools are set from the new
     * maximums.
     */
    public static void resetMagiculeAura(Player player) {
        getFrom(player).ifPresent((cap) -> {
            if (cap.getRace() != null) {
                // A rule value of 50 gives a penalty of 0.25, so base aura 1000 becomes 750.
                // setBaseAura may then raise it back to half the minimum EP.
                float penalty = (float)player.f_19853_.m_46469_().m_46215_(TensuraGameRules.EP_DEATH_PENALTY) / 200.0F;
                cap.setBaseAura(cap.getBaseAura() * (double)(1.0F - penalty), player);
                cap.setBaseMagicule(cap.getBaseMagicule() * (double)(1.0F - penalty), player);
                if (cap.getSoulPoints() > 0) {
                    // The result is cut to an int: 10 soul points become (int) 7.5 = 7.
                    cap.setSoulPoints((int)((float)cap.getSoulPoints() * (1.0F - penalty)));
                }

                // Writes the aura modifier from the value setBaseAura already stored, then sets
                // current aura to whatever m_21133_ returns for MAX_AURA.
                AttributeModifierHelper.setModifier((LivingEntity)player, TensuraAttributeRegistry.MAX_AURA.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_AURA_MODIFIER_ID, "tensura:race_base_aura", cap.getBaseAura() - player.m_21172_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()), Operation.ADDITION));
                cap.setAura(player.m_21133_((Attribute)TensuraAttributeRegistry.MAX_AURA.get()));
                AttributeModifierHelper.setModifier((LivingEntity)player, TensuraAttributeRegistry.MAX_MAGICULE.get(), new AttributeModifier(TensuraAttributeModifierIds.RACE_BASE_MAGICULE_MODIFIER_ID, "tensura:race_base_magicule", cap.getBaseMagicule() - player.m_21172_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()), Operation.ADDITION));
                cap.setMagicule(player.m_21133_((Attribute)TensuraAttributeRegistry.MAX_MAGICULE.get()));
                sync(player);
            }
        });
    }


    /**
     * Non-players and players whose capability lookup returns null both give null.
     */
    @Nullable
    public static Race getRace(LivingEntity entity) {
        if (entity instanceof Player player) {
            ITensuraPlayerCapability capability = (ITensuraPlayerCapability) CapabilityHandler.getCapability(player, CAPABILITY);
            if (capability == null) {
                return null;
            } else {
                return capability.getRace();
            }
        } else {
            return null;
        }
    }

    @Nullable
    public static Race getTrackedEvolution(LivingEntity entity) {
        if (entity instanceof Player player) {
            ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
            if (capability == null) {
                return null;
            } else {
                return capability.getTrackedEvolution();
            }
        } else {
            return null;
        }
    }

    /**
     * Base EP is base magicule plus base aura, e.g. 400 + 600 = 1000; it is 0 when the capability
     * is missing.
     */
    public static double getBaseEP(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return (double)0.0F;
        } else {
            return capability.getBaseMagicule() + capability.getBaseAura();
        }
    }

    public static double getCurrentEP(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return (double)0.0F;
        } else {
            return capability.getMagicule() + capability.getAura();
        }
    }

    public static double getMagicule(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return (double)0.0F;
        } else {
            return capability.getMagicule();
        }
    }

    public static double getBaseMagicule(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return (double)0.0F;
        } else {
            return capability.getBaseMagicule();
        }
    }

    public static double getAura(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return (double)0.0F;
        } else {
            return capability.getAura();
        }
    }

    public static double getBaseAura(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return (double)0.0F;
        } else {
            return capability.getBaseAura();
        }
    }

    /**
     * Falls back to 0.13, the same default the constructor uses, when the capability is missing.
     */
    public static double getSprintSpeed(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return 0.13D;
        } else {
            return capability.getSprintSpeed();
        }
    }

    public static int getResetCounter(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return 0;
        } else {
            return capability.getResetCounter();
        }
    }

    public static int getSoulPoints(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return 0;
        } else {
            return capability.getSoulPoints();
        }
    }

    public static boolean isDemonLordSeed(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isDemonLordSeed();
        }
    }

    public static boolean isTrueDemonLord(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isTrueDemonLord();
        }
    }

    public static boolean isBlessed(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isBlessed();
        }
    }

    public static boolean isHeroEgg(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isHeroEgg();
        }
    }

    public static boolean isTrueHero(LivingEntity entity) {
        if (entity instanceof Player) {
            Player player = (Player)entity;
            ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
            if (capability == null) {
                return false;
            } else {
                return capability.isTrueHero();
            }
        } else {
            return false;
        }
    }

    public static boolean isSpiritualForm(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return false;
        } else {
            return capability.isSpiritualForm();
        }
    }

    /**
     * Returns the capability's live list when present, so changes to it alter the stored skills;
     * otherwise it returns a new empty list.
     */
    public static List<ResourceLocation> getIntrinsicList(Player player) {
        ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
        if (capability == null) {
            return new ArrayList();
        } else {
            return capability.getIntrinsicSkills();
        }
    }

    /**
     * Does nothing for non-players or when the capability lookup returns null; a null race clears
     * the tracked evolution.
     */
    public static void setTrackedRace(LivingEntity entity, @Nullable Race race) {
        if (entity instanceof Player player) {
            ITensuraPlayerCapability capability = (ITensuraPlayerCapability)CapabilityHandler.getCapability(player, CAPABILITY);
            if (capability == null) {
                return;
            }

            capability.setTrackedEvolution(player, race);
        }

    }

    /**
     * Stores the value without a clamp to the maximum magicule, then syncs.
     */
    public static void setMagicule(Player player, double value) {
        getFrom(player).ifPresent((cap) -> {
            cap.setMagicule(value);
            sync(player);
        });
    }

    public static void setAura(Player player, double value) {
        getFrom(player).ifPresent((cap) -> {
            cap.setAura(value);
            sync(player);
        });
    }

    /**
     * Ignored while the player has no race; otherwise the instance setSprintSpeed applies and the
     * modifier is updated before syncing.
     */
    public static void setSprintSpeed(Player player, double value) {
        getFrom(player).ifPresent((cap) -> {
            if (cap.getRace() != null) {
                cap.setSprintSpeed(value, player);
                sync(player);
            }
        });
    }

    /**
     * Subtracts with no lower bound, and syncs even when the capability is missing.
     */
    public static void decreaseMagicule(Player player, double value) {
        getFrom(player).ifPresent((cap) -> {
            cap.setMagicule(cap.getMagicule() - value);
        });
        sync(player);
    }

    public static void decreaseAura(Player player, double value) {
        getFrom(player).ifPresent((cap) -> {
            cap.setAura(cap.getAura() - value);
        });
        sync(player);
    }

    /**
     * The counter never goes below zero: a counter of 2 plus −5 becomes 0.
     */
    public static void increaseResetCounter(Player player, int i) {
        getFrom(player).ifPresent((cap) -> {
            cap.setResetCounter(Math.max(cap.getResetCounter() + i, 0));
            sync(player);
        });
    }

    /**
     * Clears soul points, titles, spiritual form and sleep mode, but keeps race, aura, magicule,
     * the reset counter and intrinsic skills.
     */
    public static void resetEverything(Player player) {
        getFrom(player).ifPresent((cap) -> {
            cap.setSoulPoints(0);
            cap.setDemonLordSeed(false);
            cap.setTrueDemonLord(false);
            cap.setBlessed(false);
            cap.setHeroEgg(false);
            cap.setTrueHero(false);
            cap.setSpiritualForm(false);
            cap.setSleepMode(0);
        });
        sync(player);
    }

    @Nullable
    public Race getRace() {
        return this.race;
    }

    @Nullable
    public Race getTrackedEvolution() {
        return this.trackedEvolution;
    }

    public double getBaseAura() {
        return this.baseAura;
    }

    public double getBaseMagicule() {
        return this.baseMagicule;
    }

    public double getAura() {
        return this.aura;
    }

    public double getMagicule() {
        return this.magicule;
    }

    /**
     * Plain setter with no clamp and no sync; the static setAura and decreaseAura add the sync.
     */
    public void setAura(double aura) {
        this.aura = aura;
    }

    public void setMagicule(double magicule) {
        this.magicule = magicule;
    }

    public int getSleepMode() {
        return this.sleepMode;
    }

    public int getSoulPoints() {
        return this.soulPoints;
    }

    public int getResetCounter() {
        return this.resetCounter;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    public void setSoulPoints(int soulPoints) {
        this.soulPoints = soulPoints;
    }

    public void setResetCounter(int resetCounter) {
        this.resetCounter = resetCounter;
    }

    public boolean isBlessed() {
        return this.blessed;
    }

    public boolean isSpiritualForm() {
        return this.spiritualForm;
    }

    public void setBlessed(boolean blessed) {
        this.blessed = blessed;
    }

    public void setSpiritualForm(boolean spiritualForm) {
        this.spiritualForm = spiritualForm;
    }

    public boolean isDemonLordSeed() {
        return this.demonLordSeed;
    }

    public boolean isTrueDemonLord() {
        return this.trueDemonLord;
    }

    public void setDemonLordSeed(boolean demonLordSeed) {
        this.demonLordSeed = demonLordSeed;
    }

    public void setTrueDemonLord(boolean trueDemonLord) {
        this.trueDemonLord = trueDemonLord;
    }

    public boolean isHeroEgg() {
        return this.heroEgg;
    }

    public boolean isTrueHero() {
        return this.trueHero;
    }

    public void setHeroEgg(boolean heroEgg) {
        this.heroEgg = heroEgg;
    }

    public void setTrueHero(boolean trueHero) {
        this.trueHero = trueHero;
    }

    public double getSprintSpeed() {
        return this.sprintSpeed;
    }

    /**
     * Stores the value directly; unlike setSprintSpeed(double, Player), it neither bounds it by
     * the race nor touches the attribute modifier.
     */
    public void setSprintSpeed(double sprintSpeed) {
        this.sprintSpeed = sprintSpeed;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ResourceLocation> getIntrinsicSkills() {
        return this.intrinsicSkills;
    }
}
