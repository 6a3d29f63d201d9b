/*
 * Defines a chest boat entity whose wood is one of two enum values, held as an ordinal in a synced
 * data slot and saved under Type by name. Save and load first run the inherited save and load,
 * then add or read the Type entry. getTensuraChestBoatType turns the slot back into a constant
 * through Type.byId, and setBoatType writes the ordinal. The enum mirrors the plain boat's enum
 * but is a separate type, so the values of the two classes are not interchangeable.
 */
package com.github.jalrovia.tensura.entity.template;

import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.entity.vehicle.ChestBoat;
import net.minecraft.world.level.Level;

/**
 * A chest boat of one of the mod's woods; its wood type is synced so the renderer can pick the texture.
 */
public class TensuraChestBoatEntity extends ChestBoat {
    /**
     * Int slot holding Type.ordinal(), registered for this class alone and always read through
     * Type.byId.
     */
    private static final EntityDataAccessor<Integer> DATA_ID_TYPE = SynchedEntityData.m_135353_(TensuraChestBoatEntity.class, EntityDataSerializers.f_135028_);

    public TensuraChestBoatEntity(EntityType<? extends Boat> entityType, Level level) {
        super(entityType, level);
    }

    public TensuraChestBoatEntity(Level level, double x, double y, double z) {
        this(TensuraEntityTypes.CHEST_BOAT_ENTITY.get(), level);
        this.m_6034_(x, y, z);
        this.f_19854_ = x;
        this.f_19855_ = y;
        // These fields get the same coordinates as the position set just above, so both agree when
        // the entity first ticks.
        this.f_19856_ = z;
    }

    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(DATA_ID_TYPE, Type.PALM.ordinal());
    }

    public Type getTensuraChestBoatType() {
        return Type.byId(this.f_19804_.m_135370_(DATA_ID_TYPE));
    }

    public void setBoatType(Type type) {
        this.f_19804_.m_135381_(DATA_ID_TYPE, type.ordinal());
    }

    protected void m_7380_(CompoundTag tag) {
        // super runs first so the inherited save data is written before Type is added to the same
        // tag.
        super.m_7380_(tag);
        tag.m_128359_("Type", this.getTensuraChestBoatType().getName());
    }

    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without a Type entry of the expected kind the slot keeps its current value, PALM by
        // default. An unrecognised name becomes PALM.
        if (tag.m_128425_("Type", 8)) this.setBoatType(Type.byName(tag.m_128461_("Type")));
    }

    /**
     * The mod's woods a chest boat can be made of.
     */
    public enum Type {
        PALM("palm"),
        SAKURA("sakura");

        private final String name;

        Type(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }

        public static Type byId(int id) {
            Type[] types = values();
            // floorMod maps any stored int onto the two constants: 2 gives PALM and -1 gives
            // SAKURA.
            return types[Math.floorMod(id, types.length)];
        }

        public static Type byName(String name) {
            for (Type type : values()) {
                if (type.name.equals(name)) return type;
            }
            return PALM;
        }
    }
}
