package com.github.jalrovia.tensura.menu;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.TensuraSkillInstance;
import com.github.jalrovia.tensura.ability.skill.Skill;
import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.menu.TensuraMenuTypes;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.github.jalrovia.tensura.registry.skill.UniqueSkills;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * The race choice of a player who has none yet. It adds no slots. A race is chosen with a menu
 * button whose id is the race's index in the list; the player, made invulnerable while choosing,
 * is then given the race, and the screen closes the menu.
 */
public class RaceSelectionMenu extends AbstractContainerMenu {
    private final boolean reincarnation;
    private final List<ResourceLocation> races;

    public RaceSelectionMenu(int pContainerId, Inventory inventory, FriendlyByteBuf buf) {
        // Reads what the opener writes: the flag first, then the race list.
        this(pContainerId, inventory, buf.readBoolean(), buf.m_236845_(FriendlyByteBuf::m_130281_));
    }

    /**
     * The server side builds the list the same way the opener does. Only its random last entry
     * may differ from the client's, and the screen shows that entry as random anyway.
     */
    public RaceSelectionMenu(int pContainerId, Inventory inventory, Player player) {
        // The server side always sees reincarnation as false; only the client copy carries the
        // opener's flag.
        this(pContainerId, inventory, false, TensuraPlayerCapability.loadRaces());
    }

    private RaceSelectionMenu(int pContainerId, Inventory inventory, boolean reincarnation, List<ResourceLocation> races) {
        super(TensuraMenuTypes.RACE_SELECTION_MENU.get(), pContainerId);
        this.reincarnation = reincarnation;
        this.races = races;
    }

    @Override
    public boolean m_6875_(Player pPlayer) {
        return true;
    }

    @Override
    public ItemStack m_7648_(Player pPlayer, int pIndex) {
        return ItemStack.f_41583_;
    }

    /**
     * Button ids outside the list, and ids naming no registered race, choose nothing.
     */
    @Override
    public boolean m_6366_(Player pPlayer, int pId) {
        // Runs on both sides, but only the server sets the race, syncs and lifts invulnerability.
        if (pId < 0 || pId >= this.races.size()) return false;
        Race race = TensuraRaces.RACE_REGISTRY.get().getValue(this.races.get(pId));
        // Returning before the race is set also leaves invulnerability on, so the player stays
        // protected until a real race is chosen.
        if (race == null) return false;
        if (pPlayer instanceof ServerPlayer player) {
            TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setRace(player, race, true));
            TensuraPlayerCapability.sync(player);
            // Invulnerability is lifted only after the race is set and synced.
            player.m_20331_(false);
        }
        return true;
    }

    public boolean isReincarnation() {
        return this.reincarnation;
    }

    public List<ResourceLocation> getRaces() {
        return this.races;
    }

    /**
     * The rimuruMode start: a slime holding Great Sage and Predator, with no choice offered.
     */
    public static void reincarnateAsRimuru(ServerPlayer player) {
        // The race is set and synced before the two skills are granted.
        TensuraPlayerCapability.getFrom(player).ifPresent(cap -> cap.setRace(player, TensuraRaces.SLIME.get(), true));
        TensuraPlayerCapability.sync(player);
        grantSkill(player, UniqueSkills.GREAT_SAGE.get());
        grantSkill(player, UniqueSkills.PREDATOR.get());
    }

    /**
     * The skillBeforeRace start: one unique skill, drawn at random from every registered one.
     */
    public static void grantUniqueSkill(ServerPlayer player) {
        List<ManasSkill> uniques = SkillAPI.getSkillRegistry().getValues().stream()
                .filter(skill -> skill instanceof Skill tensuraSkill && tensuraSkill.getType() == Skill.SkillType.UNIQUE).toList();
        // With no unique skills registered, nothing is granted.
        if (uniques.isEmpty()) return;
        // The draw is uniform over indexes 0 to size - 1, using the player's own random source.
        grantSkill(player, uniques.get(player.m_217043_().m_188503_(uniques.size())));
    }

    /**
     * Every new player starts learning each resistance skill: they are held at -100 mastery, so
     * they are unlocked but still have to be learned.
     */
    public static void grantLearningResistance(ServerPlayer player) {
        for (ManasSkill skill : SkillAPI.getSkillRegistry().getValues()) {
            if (!(skill instanceof Skill resistance) || resistance.getType() != Skill.SkillType.RESISTANCE) continue;
            // Skills the player already holds are skipped so their mastery is not reset to -100.
            if (SkillAPI.getSkillsFrom(player).getSkill(skill).isPresent()) continue;
            ManasSkillInstance instance = new TensuraSkillInstance(skill);
            instance.setMastery(-100);
            SkillAPI.getSkillsFrom(player).learnSkill(instance);
        }
    }

    private static void grantSkill(ServerPlayer player, ManasSkill skill) {
        // The gold acquire message is sent only when learning succeeds, so a skill already held
        // gives no message.
        if (SkillAPI.getSkillsFrom(player).learnSkill(new TensuraSkillInstance(skill)))
            player.m_5661_(Component.m_237110_("tensura.skill.acquire", new Object[]{skill.getName()}).m_6270_(Style.f_131099_.m_131140_(ChatFormatting.GOLD)), false);
    }
}
