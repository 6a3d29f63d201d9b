/*
 * Keeps the labyrinth's state for the whole world in a level's saved-data storage under one name,
 * and writes it to and reads it from NBT. get(ServerLevel) returns the copy already held, or one
 * loaded from disk, or a fresh one with the defaults. The two static Player helpers reach that
 * copy through the player's server, and do nothing or answer false when there is none. Setters and
 * removeStartedEntity call setDirty so the storage writes the change on its next save. load and
 * save must use the same keys and tag shapes.
 */
package com.github.jalrovia.tensura.world.savedata;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.Vec3;

/**
 * The labyrinth's state for the whole world, kept with the overworld: whether its structures were
 * placed, whether a colossus is alive, where entities arrive and where the colossus stands, and
 * which players started or passed the colossus. The positions default to the spots of the pieces
 * LabyrinthHandler.loadLabyrinth places: the first entrance hallway, the arena and the first light
 * hallway behind it.
 */
public class LabyrinthSaveData extends SavedData {
    /**
     * Key under which the data storage files this data; under another name, saves written with
     * this key would not be found and the state would start from defaults.
     */
    private static final String NAME = "tensura_labyrinth";

    private boolean loaded = false;
    private boolean havingColossus = false;
    /**
     * The defaults apply only to a fresh copy; load reads every position from the tag, so a saved
     * world uses its stored values.
     */
    private Vec3 entrancePos = new Vec3(26.5D, 42.0D, 9.5D);
    private Vec3 colossusPos = new Vec3(1.5D, 78.0D, 505.5D);
    private Vec3 passedEntrance = new Vec3(33.5D, -5.0D, 587.5D);
    /**
     * Player UUIDs held as sets, so a UUID stored twice in a list loads once.
     */
    private final Set<UUID> startedEntities = new HashSet<>();
    private final Set<UUID> passedEntities = new HashSet<>();

    /**
     * Callers pass the overworld, so every level shares one copy.
     */
    public static LabyrinthSaveData get(ServerLevel level) {
        // The same NAME always resolves to the one copy the storage holds for this level, with
        // load used to build it from disk the first time.
        return level.getDataStorage().computeIfAbsent(new SavedData.Factory<>(LabyrinthSaveData::new, LabyrinthSaveData::load, null), NAME);
    }

    @Nullable
    private static LabyrinthSaveData get(Player player) {
        // A level with no server gives null here; the data is looked up on the overworld whatever
        // level the player stands in.
        MinecraftServer server = player.m_9236_().m_7654_();
        return server == null ? null : get(server.m_129783_());
    }

    /**
     * Always false on the client, which has no save data.
     */
    public static boolean isEntityPassedColossus(Player player) {
        LabyrinthSaveData data = get(player);
        return data != null && data.passedEntities.contains(player.m_20148_());
    }

    public static void removeStartedEntity(Player player) {
        LabyrinthSaveData data = get(player);
        // Marks dirty only when the UUID was there, so removing an absent player schedules no
        // write.
        if (data != null && data.startedEntities.remove(player.m_20148_())) data.setDirty();
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        // Marks the data for writing whether or not the value changed.
        this.setDirty();
    }

    public boolean isHavingColossus() {
        return this.havingColossus;
    }

    public void setHavingColossus(boolean havingColossus) {
        this.havingColossus = havingColossus;
        this.setDirty();
    }

    public Vec3 getEntrancePos() {
        return this.entrancePos;
    }

    public Vec3 getColossusPos() {
        return this.colossusPos;
    }

    public Vec3 getPassedEntrance() {
        return this.passedEntrance;
    }

    /**
     * A missing key reads as false, an empty compound or an empty list, so a tag without a
     * position loads it as (0, 0, 0) rather than the defaults.
     */
    public static LabyrinthSaveData load(CompoundTag tag, HolderLookup.Provider registries) {
        LabyrinthSaveData data = new LabyrinthSaveData();
        data.loaded = tag.m_128471_("Loaded");
        data.havingColossus = tag.m_128471_("HavingColossus");
        data.entrancePos = readVec(tag.m_128469_("EntrancePos"));
        data.colossusPos = readVec(tag.m_128469_("ColossusPos"));
        data.passedEntrance = readVec(tag.m_128469_("PassedEntrance"));
        // Lists are read as string tags; UUID.fromString throws on text that is not a UUID, which
        // ends the load.
        readUUIDs(tag.m_128437_("StartedEntities", Tag.TAG_STRING), data.startedEntities);
        readUUIDs(tag.m_128437_("PassedEntities", Tag.TAG_STRING), data.passedEntities);
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        // Each key written here is the one load reads back.
        tag.m_128379_("Loaded", this.loaded);
        tag.m_128379_("HavingColossus", this.havingColossus);
        tag.m_128365_("EntrancePos", writeVec(this.entrancePos));
        tag.m_128365_("ColossusPos", writeVec(this.colossusPos));
        tag.m_128365_("PassedEntrance", writeVec(this.passedEntrance));
        tag.m_128365_("StartedEntities", writeUUIDs(this.startedEntities));
        tag.m_128365_("PassedEntities", writeUUIDs(this.passedEntities));
        return tag;
    }

    /**
     * Stores the three coordinates as doubles under X, Y and Z, the keys readVec reads.
     */
    private static CompoundTag writeVec(Vec3 vec) {
        CompoundTag tag = new CompoundTag();
        tag.m_128347_("X", vec.f_82479_);
        tag.m_128347_("Y", vec.f_82480_);
        tag.m_128347_("Z", vec.f_82481_);
        return tag;
    }

    private static Vec3 readVec(CompoundTag tag) {
        return new Vec3(tag.m_128459_("X"), tag.m_128459_("Y"), tag.m_128459_("Z"));
    }

    private static ListTag writeUUIDs(Set<UUID> uuids) {
        ListTag list = new ListTag();
        // Each UUID is stored as its text form; the set keeps no order, so neither does the list.
        for (UUID uuid : uuids) list.add(StringTag.valueOf(uuid.toString()));
        return list;
    }

    private static void readUUIDs(ListTag list, Set<UUID> uuids) {
        for (int i = 0; i < list.size(); ++i) uuids.add(UUID.fromString(list.getString(i)));
    }
}
