/*
 * Stores a player's primary spirit root as NBT in the player's persistent data, under
 * PlayerPersisted, then renritix, then SpiritRoot. It keeps three linked systems in step with that
 * root: the spirit levels of each resonant element, a bundle of granted skills, and the client's
 * copy sent through SpiritRootNetwork. Public methods read the tag, assign a root (foundation,
 * backfill or command), remove it, or resend it. Every assigning or clearing path ends with
 * syncLinkedSystems or an empty client sync, so the client value follows the stored one. The
 * remaining methods build chat components that show a root.
 */
package com.renritix.spiritroot;

import com.renritix.MortalCultivation;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.manascore.api.skills.capability.SkillStorage;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import io.github.jalrovia.tensura.storage.TensuraStorages;
import io.github.jalrovia.tensura.storage.spirit.ISpiritWielder;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public final class SpiritRootData {
    private static final String SPIRIT_ROOT_TAG = "SpiritRoot";
    private static final String PRIMARY_ROOT_TAG = "Primary";
    private static final String CATEGORY_TAG = "Category";
    private static final String VARIANT_TAG = "Variant";
    private static final String ASSIGNED_AT_TAG = "AssignedAt";

    private SpiritRootData() {
    }

    public static Optional<SpiritRootType> getPrimaryRoot(Player player) {
        CompoundTag rootTag = getRootTag(player);
        // Gives empty when any level of the nested tag path is missing. It also gives empty when
        // SpiritRootType.byId does not recognise the stored id.
        if (rootTag != null && rootTag.contains(PRIMARY_ROOT_TAG)) {
            return SpiritRootType.byId(rootTag.getString(PRIMARY_ROOT_TAG));
        }
        return Optional.empty();
    }

    public static boolean hasRoot(Player player) {
        return getPrimaryRoot(player).isPresent();
    }

    public static boolean hasPrimaryRoot(Player player, SpiritRootType root) {
        // The && binds tighter than ||, so a stored HEAVEN matches any query root, and any other
        // stored root matches only itself. For example, stored HEAVEN with query X returns true,
        // while stored X with query HEAVEN returns false.
        return getPrimaryRoot(player)
                .map(storedRoot -> storedRoot == root || storedRoot == SpiritRootType.HEAVEN && root != SpiritRootType.HEAVEN)
                .orElse(false);
    }

    /**
     * Safe to call repeatedly. If a root already exists, it is re-synced without chat messages,
     * which re-grants any missing spirit levels or skills. Only when no root exists is a random
     * common root written with "foundation" and the player notified.
     */
    public static SpiritRootType ensureFoundationRoot(ServerPlayer player) {
        Optional<SpiritRootType> existingRoot = getPrimaryRoot(player);
        if (existingRoot.isPresent()) {
            syncLinkedSystems(player, existingRoot.get(), false);
            return existingRoot.get();
        }

        SpiritRootType root = SpiritRootType.randomCommonRoot(player.getRandom());
        writeRoot(player, root, "foundation");
        syncLinkedSystems(player, root, true);
        return root;
    }

    /**
     * Unlike ensureFoundationRoot, this overwrites any stored root without checking. It also does
     * not forget the old root's skills or clear its spirit levels.
     */
    public static SpiritRootType backfillFoundationRoot(ServerPlayer player) {
        SpiritRootType root = SpiritRootType.randomCommonRoot(player.getRandom());
        writeRoot(player, root, "backfill");
        syncLinkedSystems(player, root, true);
        return root;
    }

    public static SpiritRootType setRoot(ServerPlayer player, SpiritRootType root) {
        Optional<SpiritRootType> existingRoot = getPrimaryRoot(player);
        // Only a change to a different root removes the old root's skills and zeroes its spirit
        // levels. Setting the same root again keeps them and just re-syncs. No chat message is
        // sent either way.
        if (existingRoot.isPresent() && existingRoot.get() != root) {
            forgetElementalSkillBundle(player, existingRoot.get());
            clearLinkedSpiritCompanion(player, existingRoot.get());
        }
        writeRoot(player, root, "command");
        syncLinkedSystems(player, root, false);
        return root;
    }

    public static void clearRoot(ServerPlayer player) {
        clearRoot(player, false);
    }

    public static void clearRoot(ServerPlayer player, boolean clearSpiritCompanion) {
        Optional<SpiritRootType> existingRoot = getPrimaryRoot(player);
        // Even with nothing stored, an empty sync is still sent, so a stale value on the client is
        // cleared.
        if (existingRoot.isEmpty()) {
            SpiritRootNetwork.syncToClient(player, null);
            return;
        }

        forgetElementalSkillBundle(player, existingRoot.get());
        // The one-argument overload passes false, so by default the spirit levels stay and only
        // the skills and the tag are removed.
        if (clearSpiritCompanion) {
            clearLinkedSpiritCompanion(player, existingRoot.get());
        }
        removeRootTag(player);
        SpiritRootNetwork.syncToClient(player, null);
    }

    public static void syncCurrentRoot(ServerPlayer player) {
        Optional<SpiritRootType> root = getPrimaryRoot(player);
        if (root.isPresent()) {
            syncLinkedSystems(player, root.get(), false);
        } else {
            SpiritRootNetwork.syncToClient(player, null);
        }
    }

    public static MutableComponent createRootSummary(SpiritRootType root) {
        // The translation arguments are, in order: the root's display name, its spirit name and
        // its inspiration skill name.
        return Component.translatable(
                "renritix.command.spirit_root.summary",
                root.getDisplayName(),
                root.getSpiritDisplayName(),
                root.getInspirationSkillName()
        );
    }

    public static MutableComponent createInlineDisplay(@Nullable SpiritRootType root) {
        if (root == null) {
            return Component.empty();
        }

        // Both parentheses carry the root's colour explicitly. The appended name inherits that
        // colour unless its own style sets a different one.
        return Component.literal("(")
                .setStyle(Style.EMPTY.withColor(root.getColor()))
                .append(root.getDisplayName())
                .append(Component.literal(")").setStyle(Style.EMPTY.withColor(root.getColor())));
    }

    public static MutableComponent createStatusDisplay(@Nullable SpiritRootType root) {
        // A null root falls back to a gray "none" translation key, so the status line always has a
        // value.
        MutableComponent rootName = root == null
                ? Component.translatable("renritix.spirit_root.none").withStyle(ChatFormatting.GRAY)
                : root.getDisplayName();
        return Component.translatable("renritix.spirit_root.status", rootName);
    }

    private static void syncLinkedSystems(ServerPlayer player, SpiritRootType root, boolean notifyPlayer) {
        // Spirit levels and skills are granted before the client sync, so the sync is sent only
        // after the server-side grants. Messages go out only when notifyPlayer is set. The
        // skill-bundle message wins over the resonance message, and if neither spirits nor skills
        // changed, only the awakening line is sent.
        boolean spiritGranted = ensureSpiritCompanions(player, root);
        int grantedSkillCount = ensureElementalSkillBundle(player, root);
        SpiritRootNetwork.syncToClient(player, root);

        if (notifyPlayer) {
            player.sendSystemMessage(Component.translatable(
                    "renritix.spirit_root.awakened",
                    root.getDisplayName(),
                    root.getSpiritDisplayName()
            ));
            if (grantedSkillCount > 0) {
                player.sendSystemMessage(Component.translatable(
                        "renritix.spirit_root.skill_bundle",
                        root.getDisplayName()
                ));
            } else if (spiritGranted) {
                player.sendSystemMessage(Component.translatable(
                        "renritix.spirit_root.resonance",
                        root.getSpiritDisplayName()
                ));
            }
        }
    }

    private static boolean ensureSpiritCompanions(ServerPlayer player, SpiritRootType root) {
        ISpiritWielder spiritWielder = TensuraStorages.getSpiritFrom(player);
        boolean updated = false;

        for (MagicElemental element : root.getResonantElements()) {
            SpiritualMagic.SpiritLevel currentLevel = spiritWielder.getSpiritLevel(element);
            // Levels only go up. An element is skipped when its current level id is already at or
            // above the root's level id. For example, current id 2 against a root level id of 1 is
            // left unchanged.
            if (currentLevel != null && currentLevel.getId() >= root.getSpiritLevel().getId()) {
                continue;
            }
            // updated becomes true only when setSpiritLevel reports a change, so markDirty runs at
            // most once per call.
            if (spiritWielder.setSpiritLevel(element, root.getSpiritLevel())) {
                updated = true;
            }
        }

        if (updated) {
            spiritWielder.markDirty();
        }
        return updated;
    }

    private static int ensureElementalSkillBundle(ServerPlayer player, SpiritRootType root) {
        int grantedSkillCount = 0;
        for (ManasSkill skill : root.getGrantedSkills()) {
            // Only calls where learnSkill returns true are counted. A re-sync that learns nothing
            // new therefore returns 0 and triggers no bundle message.
            if (SkillHelper.learnSkill(player, skill, -1, null)) {
                grantedSkillCount++;
            }
        }
        return grantedSkillCount;
    }

    private static void forgetElementalSkillBundle(ServerPlayer player, SpiritRootType root) {
        SkillStorage skills = SkillAPI.getSkillsFrom(player);
        for (ManasSkill skill : root.getGrantedSkills()) {
            // Every skill in the root's bundle is forgotten, whatever source it came from.
            // markDirty runs once afterwards, even if the player knew none of them.
            skills.forgetSkill(skill);
        }
        skills.markDirty();
    }

    // The spirit wielder offers no way to lower a level, so the backing field is reset via reflection.
    @SuppressWarnings("unchecked")
    private static void clearLinkedSpiritCompanion(ServerPlayer player, SpiritRootType root) {
        ISpiritWielder spiritWielder = TensuraStorages.getSpiritFrom(player);
        try {
            // getDeclaredField looks only at the runtime class, not its superclasses. If the field
            // is absent, the lookup throws and the catch below handles it.
            Field field = spiritWielder.getClass().getDeclaredField("spiritLevels");
            field.setAccessible(true);
            Object levels = field.get(spiritWielder);
            boolean updated = false;
            // Two storage shapes are handled: an int array or a list of integers, each indexed by
            // element id. Any other shape leaves everything unchanged. An element id at or beyond
            // the length is skipped, for example id 3 against length 2, so no index error is
            // thrown.
            if (levels instanceof int[] intLevels) {
                for (MagicElemental element : root.getResonantElements()) {
                    int idx = element.getId();
                    if (idx < intLevels.length && intLevels[idx] != 0) {
                        intLevels[idx] = 0;
                        updated = true;
                    }
                }
            } else if (levels instanceof List<?> rawList) {
                List<Integer> intList = (List<Integer>) rawList;
                for (MagicElemental element : root.getResonantElements()) {
                    int idx = element.getId();
                    if (idx < intList.size() && intList.get(idx) != 0) {
                        intList.set(idx, 0);
                        updated = true;
                    }
                }
            }
            if (updated) {
                spiritWielder.markDirty();
            }
        } catch (Exception e) {
            // Failures are only logged, so clearRoot still goes on to remove the tag and sync the
            // client.
            MortalCultivation.LOGGER.warn("Failed to clear spirit companion level: {}", e.getMessage());
        }
    }


    private static void writeRoot(ServerPlayer player, SpiritRootType root, String assignedAt) {
        CompoundTag playerData = player.getPersistentData();
        CompoundTag modData = getOrCreateModData(playerData);
        // The existing SpiritRoot compound is reused, so keys not set below are kept. Variant is
        // always "standard", and AssignedAt records the calling path: "foundation", "backfill" or
        // "command".
        CompoundTag rootData = modData.contains(SPIRIT_ROOT_TAG) ? modData.getCompound(SPIRIT_ROOT_TAG) : new CompoundTag();

        rootData.putString(PRIMARY_ROOT_TAG, root.getId());
        rootData.putString(CATEGORY_TAG, root.getCategory().getId());
        rootData.putString(VARIANT_TAG, "standard");
        rootData.putString(ASSIGNED_AT_TAG, assignedAt);
        modData.put(SPIRIT_ROOT_TAG, rootData);
        // Re-attaches the compound chain so the written root is stored under the player's
        // persistent data.
        ensureModDataSaved(playerData, modData);
    }

    @Nullable
    private static CompoundTag getRootTag(Player player) {
        CompoundTag playerData = player.getPersistentData();
        // The read path never creates tags. Each missing level returns null, which getPrimaryRoot
        // treats as no root.
        if (!playerData.contains("PlayerPersisted")) {
            return null;
        }

        CompoundTag persistedData = playerData.getCompound("PlayerPersisted");
        if (!persistedData.contains("renritix")) {
            return null;
        }

        CompoundTag modData = persistedData.getCompound("renritix");
        if (!modData.contains(SPIRIT_ROOT_TAG)) {
            return null;
        }

        return modData.getCompound(SPIRIT_ROOT_TAG);
    }

    private static void removeRootTag(ServerPlayer player) {
        CompoundTag playerData = player.getPersistentData();
        // A missing parent level means there is no root to remove, so nothing is created.
        if (!playerData.contains("PlayerPersisted")) {
            return;
        }

        CompoundTag persistedData = playerData.getCompound("PlayerPersisted");
        if (!persistedData.contains("renritix")) {
            return;
        }

        CompoundTag modData = persistedData.getCompound("renritix");
        modData.remove(SPIRIT_ROOT_TAG);
        ensureModDataSaved(playerData, modData);
    }

    private static CompoundTag getOrCreateModData(CompoundTag playerData) {
        // Missing levels are created in place, so the compound returned is attached to playerData.
        if (!playerData.contains("PlayerPersisted")) {
            playerData.put("PlayerPersisted", new CompoundTag());
        }
        CompoundTag persistedData = playerData.getCompound("PlayerPersisted");
        if (!persistedData.contains("renritix")) {
            persistedData.put("renritix", new CompoundTag());
        }
        return persistedData.getCompound("renritix");
    }

    private static void ensureModDataSaved(CompoundTag playerData, CompoundTag modData) {
        // getCompound returns a new empty tag when the key is absent. Putting both levels back
        // makes sure modData ends up reachable from playerData.
        CompoundTag persistedData = playerData.getCompound("PlayerPersisted");
        persistedData.put("renritix", modData);
        playerData.put("PlayerPersisted", persistedData);
    }
}
