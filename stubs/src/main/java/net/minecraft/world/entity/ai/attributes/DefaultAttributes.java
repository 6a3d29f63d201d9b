// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes: which AttributeSupplier each entity type starts with.
// Filled by put() (the host copies EntityAttributeCreationEvent's map here); the player type has its set built in; a living
// type with no entry gets the plain living set.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        // Players: the living set plus their attack and reach stats, with the two Forge adds to players (attack range, reach).
        SUPPLIERS.put(EntityType.f_20532_, LivingEntity.createLivingAttributes()
                .add(Attributes.f_22281_, 1.0)
                .add(Attributes.f_22279_, 0.1)
                .add(Attributes.f_22283_)
                .add(Attributes.ENTITY_INTERACTION_RANGE)
                .add(net.minecraftforge.common.ForgeMod.ATTACK_RANGE.get())
                .add(net.minecraftforge.common.ForgeMod.REACH_DISTANCE.get())
                .build());
    }

    public static synchronized void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) { SUPPLIERS.put(type, supplier); }


    /** The entity types that have their own attribute set. */
    @SuppressWarnings("unchecked")
    public static synchronized java.util.List<EntityType<? extends LivingEntity>> types() {
        java.util.List<EntityType<? extends LivingEntity>> out = new java.util.ArrayList<>();
        for (EntityType<?> type : SUPPLIERS.keySet()) out.add((EntityType<? extends LivingEntity>) type);
        return out;
    }

    public static synchronized AttributeSupplier getSupplier(EntityType<? extends LivingEntity> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        // A type with no entry gets a fresh living set here; the game returns null.
        return s != null ? s : LivingEntity.createLivingAttributes().build();
    }
}
