// Stand-in for net.minecraft.world.entity.EntityType: a kind of entity (factory, category, size, flags) built with Builder;
// create(level) makes one. Ids live in the shared registry store (BuiltInRegistries.ENTITY_TYPE); the vanilla types the sources
// name are registered there under minecraft ids; those whose class the stand-in has (cod, salmon, wither skeleton, small fireball, lightning bolt)
// can be created, the others (and the player type) have no factory (create() gives null).
package net.minecraft.world.entity;

import java.util.Optional;
import java.util.function.BiFunction;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /** Makes an entity of a type in a level. */
    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    @Nullable private final EntityFactory<T> factory;
    private final MobCategory category;
    private final EntityDimensions dimensions;
    private final boolean fireImmune;
    private final boolean canSummon;
    private final boolean canSerialize;
    private final boolean canSpawnFarFromPlayer;
    private final int clientTrackingRange;
    private final int updateInterval;
    @Nullable private String descriptionId;

    public EntityType(@Nullable EntityFactory<T> factory, MobCategory category, EntityDimensions dimensions, boolean fireImmune,
                      boolean canSummon, boolean canSerialize, boolean canSpawnFarFromPlayer, int clientTrackingRange, int updateInterval) {
        this.factory = factory;
        this.category = category;
        this.dimensions = dimensions;
        this.fireImmune = fireImmune;
        this.canSummon = canSummon;
        this.canSerialize = canSerialize;
        this.canSpawnFarFromPlayer = canSpawnFarFromPlayer;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
    }

    private static EntityType<?> vanilla(String name, MobCategory category) { return vanilla(name, null, category); }

    private static <T extends Entity> EntityType<T> vanilla(String name, @Nullable EntityFactory<T> factory, MobCategory category) {
        // Every vanilla type gets the same 0.6 by 1.8 scalable size, no fire immunity,
        // far-from-player spawning off, tracking range 8 and update interval 3, unlike the game,
        // where these differ by type (a ghast is 4 by 4, a wither is fire immune).
        EntityType<T> type = new EntityType<>(factory, category, EntityDimensions.scalable(0.6F, 1.8F), false, true, true, false, 8, 3);
        BuiltInRegistries.ENTITY_TYPE.register(new ResourceLocation("minecraft", name), type);
        return type;
    }

    /**
     * Types registered without a factory give null from create and spawn, unlike the game, which
     * builds an entity of that type.
     */
    public static final EntityType<?> f_147034_ = vanilla("glow_squid", MobCategory.UNDERGROUND_WATER_CREATURE);
    public static final EntityType<?> f_147035_ = vanilla("goat", MobCategory.CREATURE);
    public static final EntityType<?> f_147039_ = vanilla("axolotl", MobCategory.AXOLOTLS);
    public static final EntityType<?> f_20451_ = vanilla("firework_rocket", MobCategory.MISC);
    public static final EntityType<?> f_20452_ = vanilla("fox", MobCategory.CREATURE);
    public static final EntityType<?> f_20453_ = vanilla("ghast", MobCategory.MONSTER);
    public static final EntityType<?> f_20455_ = vanilla("guardian", MobCategory.MONSTER);
    public static final EntityType<?> f_20456_ = vanilla("hoglin", MobCategory.MONSTER);
    public static final EntityType<?> f_20457_ = vanilla("horse", MobCategory.CREATURE);
    public static final EntityType<?> f_20458_ = vanilla("husk", MobCategory.MONSTER);
    public static final EntityType<?> f_20459_ = vanilla("illusioner", MobCategory.MONSTER);
    public static final EntityType<?> f_20460_ = vanilla("iron_golem", MobCategory.MISC);
    public static final EntityType<?> f_20462_ = vanilla("item_frame", MobCategory.MISC);
    public static final EntityType<?> f_20463_ = vanilla("fireball", MobCategory.MISC);
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = vanilla("lightning_bolt", LightningBolt::new, MobCategory.MISC);
    public static final EntityType<?> f_20466_ = vanilla("llama", MobCategory.CREATURE);
    public static final EntityType<?> f_20467_ = vanilla("llama_spit", MobCategory.MISC);
    public static final EntityType<?> f_20468_ = vanilla("magma_cube", MobCategory.MONSTER);
    public static final EntityType<?> f_20477_ = vanilla("snowball", MobCategory.MISC);
    public static final EntityType<?> f_20478_ = vanilla("spectral_arrow", MobCategory.MISC);
    public static final EntityType<?> f_20479_ = vanilla("spider", MobCategory.MONSTER);
    public static final EntityType<?> f_20480_ = vanilla("squid", MobCategory.WATER_CREATURE);
    public static final EntityType<?> f_20481_ = vanilla("stray", MobCategory.MONSTER);
    public static final EntityType<?> f_20482_ = vanilla("strider", MobCategory.CREATURE);
    public static final EntityType<?> f_20486_ = vanilla("potion", MobCategory.MISC);
    public static final EntityType<?> f_20488_ = vanilla("trader_llama", MobCategory.CREATURE);
    public static final EntityType<?> f_20489_ = vanilla("tropical_fish", MobCategory.WATER_AMBIENT);
    public static final EntityType<?> f_20490_ = vanilla("turtle", MobCategory.CREATURE);
    public static final EntityType<?> f_20491_ = vanilla("vex", MobCategory.MONSTER);
    public static final EntityType<?> f_20492_ = vanilla("villager", MobCategory.MISC);
    public static final EntityType<?> f_20493_ = vanilla("vindicator", MobCategory.MONSTER);
    public static final EntityType<?> f_20494_ = vanilla("wandering_trader", MobCategory.CREATURE);
    public static final EntityType<?> f_20495_ = vanilla("witch", MobCategory.MONSTER);
    public static final EntityType<?> f_20496_ = vanilla("wither", MobCategory.MONSTER);
    public static final EntityType<net.minecraft.world.entity.monster.WitherSkeleton> f_20497_ = vanilla("wither_skeleton", net.minecraft.world.entity.monster.WitherSkeleton::new, MobCategory.MONSTER);
    public static final EntityType<net.minecraft.world.entity.monster.WitherSkeleton> WITHER_SKELETON = f_20497_;
    public static final EntityType<?> f_20499_ = vanilla("wolf", MobCategory.CREATURE);
    public static final EntityType<?> f_20500_ = vanilla("zoglin", MobCategory.MONSTER);
    public static final EntityType<?> f_20501_ = vanilla("zombie", MobCategory.MONSTER);
    public static final EntityType<?> f_20502_ = vanilla("zombie_horse", MobCategory.CREATURE);
    public static final EntityType<?> f_20503_ = vanilla("mule", MobCategory.CREATURE);
    public static final EntityType<?> f_20504_ = vanilla("mooshroom", MobCategory.CREATURE);
    public static final EntityType<?> f_20505_ = vanilla("ocelot", MobCategory.CREATURE);
    public static final EntityType<?> f_20506_ = vanilla("painting", MobCategory.MISC);
    public static final EntityType<?> f_20507_ = vanilla("panda", MobCategory.CREATURE);
    public static final EntityType<?> f_20508_ = vanilla("parrot", MobCategory.CREATURE);
    public static final EntityType<?> f_20509_ = vanilla("phantom", MobCategory.MONSTER);
    public static final EntityType<?> f_20510_ = vanilla("pig", MobCategory.CREATURE);
    public static final EntityType<?> f_20511_ = vanilla("piglin", MobCategory.MONSTER);
    public static final EntityType<?> f_20512_ = vanilla("piglin_brute", MobCategory.MONSTER);
    public static final EntityType<?> f_20513_ = vanilla("pillager", MobCategory.MONSTER);
    public static final EntityType<?> f_20514_ = vanilla("polar_bear", MobCategory.CREATURE);
    public static final EntityType<?> f_20516_ = vanilla("pufferfish", MobCategory.WATER_AMBIENT);
    public static final EntityType<?> f_20517_ = vanilla("rabbit", MobCategory.CREATURE);
    public static final EntityType<?> f_20518_ = vanilla("ravager", MobCategory.MONSTER);
    public static final EntityType<net.minecraft.world.entity.animal.Salmon> f_20519_ = vanilla("salmon", net.minecraft.world.entity.animal.Salmon::new, MobCategory.WATER_AMBIENT);
    public static final EntityType<?> f_20520_ = vanilla("sheep", MobCategory.CREATURE);
    public static final EntityType<?> f_20521_ = vanilla("shulker", MobCategory.MONSTER);
    public static final EntityType<?> f_20523_ = vanilla("silverfish", MobCategory.MONSTER);
    public static final EntityType<?> f_20524_ = vanilla("skeleton", MobCategory.MONSTER);
    public static final EntityType<?> f_20525_ = vanilla("skeleton_horse", MobCategory.CREATURE);
    public static final EntityType<?> f_20526_ = vanilla("slime", MobCategory.MONSTER);
    public static final EntityType<net.minecraft.world.entity.projectile.SmallFireball> f_20527_ = vanilla("small_fireball", net.minecraft.world.entity.projectile.SmallFireball::new, MobCategory.MISC);
    public static final EntityType<net.minecraft.world.entity.projectile.SmallFireball> SMALL_FIREBALL = f_20527_;
    public static final EntityType<?> f_20528_ = vanilla("snow_golem", MobCategory.MISC);
    public static final EntityType<?> f_20529_ = vanilla("armor_stand", MobCategory.MISC);
    public static final EntityType<?> f_20530_ = vanilla("zombie_villager", MobCategory.MONSTER);
    public static final EntityType<?> f_20531_ = vanilla("zombified_piglin", MobCategory.MONSTER);
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = vanilla("player", null, MobCategory.MISC);
    public static final EntityType<net.minecraft.world.entity.projectile.Arrow> f_20548_ = vanilla("arrow", net.minecraft.world.entity.projectile.Arrow::new, MobCategory.MISC);
    public static final EntityType<?> f_20549_ = vanilla("bat", MobCategory.AMBIENT);
    public static final EntityType<?> f_20550_ = vanilla("bee", MobCategory.CREATURE);
    public static final EntityType<?> f_20551_ = vanilla("blaze", MobCategory.MONSTER);
    public static final EntityType<?> f_20553_ = vanilla("cat", MobCategory.CREATURE);
    public static final EntityType<?> f_20554_ = vanilla("cave_spider", MobCategory.MONSTER);
    public static final EntityType<?> f_20555_ = vanilla("chicken", MobCategory.CREATURE);
    public static final EntityType<net.minecraft.world.entity.animal.Cod> f_20556_ = vanilla("cod", net.minecraft.world.entity.animal.Cod::new, MobCategory.WATER_AMBIENT);
    public static final EntityType<?> f_20557_ = vanilla("cow", MobCategory.CREATURE);
    public static final EntityType<?> f_20558_ = vanilla("creeper", MobCategory.MONSTER);
    public static final EntityType<?> f_20559_ = vanilla("dolphin", MobCategory.WATER_CREATURE);
    public static final EntityType<?> f_20560_ = vanilla("donkey", MobCategory.CREATURE);
    public static final EntityType<?> f_20561_ = vanilla("dragon_fireball", MobCategory.MISC);
    public static final EntityType<?> f_20562_ = vanilla("drowned", MobCategory.MONSTER);
    public static final EntityType<?> f_20563_ = vanilla("elder_guardian", MobCategory.MONSTER);
    public static final EntityType<?> f_20565_ = vanilla("ender_dragon", MobCategory.MONSTER);
    public static final EntityType<?> f_20566_ = vanilla("enderman", MobCategory.MONSTER);
    public static final EntityType<?> f_20567_ = vanilla("endermite", MobCategory.MONSTER);
    public static final EntityType<?> f_20568_ = vanilla("evoker", MobCategory.MONSTER);
    public static final EntityType<?> f_217012_ = vanilla("frog", MobCategory.CREATURE);
    public static final EntityType<?> f_217013_ = vanilla("tadpole", MobCategory.CREATURE);
    public static final EntityType<?> f_217014_ = vanilla("allay", MobCategory.CREATURE);
    public static final EntityType<?> f_217015_ = vanilla("warden", MobCategory.MONSTER);

    // ------------------------------------------------------------------ ids

    @Nullable
    public static ResourceLocation getKey(EntityType<?> type) { return BuiltInRegistries.ENTITY_TYPE.getKey(type); }
    @Nullable
    public static ResourceLocation m_20613_(EntityType<?> type) { return getKey(type); }

    public static Optional<EntityType<?>> byString(String id) {
        ResourceLocation rl = ResourceLocation.tryParse(id);
        return rl == null ? Optional.empty() : Optional.ofNullable(BuiltInRegistries.ENTITY_TYPE.get(rl));
    }
    public static Optional<EntityType<?>> m_20632_(String id) { return byString(id); }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = getKey(this);
            descriptionId = id == null ? "entity.unregistered" : "entity." + id.getNamespace() + "." + id.getPath();
        }
        return descriptionId;
    }

    public Component getDescription() { return Component.translatable(getDescriptionId()); }
    public Component m_20676_() { return getDescription(); }

    public boolean is(TagKey<EntityType<?>> tag) { return tag.contains(this); }
    public boolean m_204039_(TagKey<EntityType<?>> tag) { return is(tag); }

    // ------------------------------------------------------------------ properties

    public MobCategory getCategory() { return category; }
    public EntityDimensions getDimensions() { return dimensions; }
    public float getWidth() { return dimensions.width(); }
    public float getHeight() { return dimensions.height(); }
    public boolean fireImmune() { return fireImmune; }
    public boolean canSummon() { return canSummon; }
    public boolean canSerialize() { return canSerialize; }
    public boolean canSpawnFarFromPlayer() { return canSpawnFarFromPlayer; }
    public int clientTrackingRange() { return clientTrackingRange; }
    public int updateInterval() { return updateInterval; }

    // ------------------------------------------------------------------ making entities

    /** A new entity of this type in level, or null for a type with no factory. */
    @Nullable
    public T create(Level level) { return factory == null ? null : factory.create(this, level); }
    @Nullable
    public T m_20615_(Level level) { return create(level); }

    /** Makes one at pos (centred on the block), reads tag's EntityTag into it, names it, runs a mob's spawn setup, adds it to the level. */
    @Nullable
    public T spawn(ServerLevel level, @Nullable CompoundTag tag, @Nullable Component name, @Nullable Player player, BlockPos pos,
                   MobSpawnType reason, boolean alignPosition, boolean invertY) {
        T entity = create(level);
        if (entity == null) return null;
        // The rotation is always 0 and the height offset is a fixed 1.0 when alignPosition is set,
        // with invertY never read, unlike the game, which picks a random yaw and works the offset
        // out from the block's collision shape.
        entity.moveTo(pos.getX() + 0.5, pos.getY() + (alignPosition ? 1.0 : 0.0), pos.getZ() + 0.5, 0.0F, 0.0F);
        // The player argument is never read, so the game's rule that only operators may apply
        // EntityTag data to some types is not enforced here.
        if (tag != null && tag.contains("EntityTag")) {
            CompoundTag saved = entity.saveWithoutId(new CompoundTag());
            saved.merge(tag.getCompound("EntityTag"));
            entity.load(saved);
        }
        if (name != null) entity.setCustomName(name);
        if (entity instanceof Mob mob) {
            // The difficulty is built from the level's setting alone, unlike the game, which
            // passes the local difficulty at the mob's position.
            mob.m_6518_(level, new net.minecraft.world.DifficultyInstance(level.m_46791_()), reason, null, tag);
        }
        // Passengers are not added and no ambient sound is played, unlike the game.
        level.addFreshEntity(entity);
        return entity;
    }
    @Nullable
    public T m_20655_(ServerLevel level, @Nullable CompoundTag tag, @Nullable Component name, @Nullable Player player, BlockPos pos,
                      MobSpawnType reason, boolean alignPosition, boolean invertY) {
        return spawn(level, tag, name, player, pos, reason, alignPosition, invertY);
    }

    @Override
    public String toString() {
        ResourceLocation id = getKey(this);
        return "EntityType[" + (id == null ? "unregistered" : id) + "]";
    }

    // ------------------------------------------------------------------ builder

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private EntityDimensions dimensions = EntityDimensions.scalable(0.6F, 1.8F);
        private boolean fireImmune;
        private boolean canSummon = true;
        private boolean canSerialize = true;
        private boolean canSpawnFarFromPlayer;
        private int clientTrackingRange = 5;
        private int updateInterval = 3;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
            this.canSpawnFarFromPlayer = category == MobCategory.CREATURE || category == MobCategory.MISC;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) { return new Builder<>(factory, category); }
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { return of(factory, category); }

        public Builder<T> sized(float width, float height) { this.dimensions = EntityDimensions.scalable(width, height); return this; }
        public Builder<T> m_20699_(float width, float height) { return sized(width, height); }
        public Builder<T> clientTrackingRange(int range) { this.clientTrackingRange = range; return this; }
        public Builder<T> m_20702_(int range) { return clientTrackingRange(range); }
        public Builder<T> updateInterval(int interval) { this.updateInterval = interval; return this; }
        public Builder<T> m_20717_(int interval) { return updateInterval(interval); }
        public Builder<T> fireImmune() { this.fireImmune = true; return this; }
        public Builder<T> m_20719_() { return fireImmune(); }
        public Builder<T> canSpawnFarFromPlayer() { this.canSpawnFarFromPlayer = true; return this; }
        public Builder<T> m_20720_() { return canSpawnFarFromPlayer(); }
        public Builder<T> noSummon() { this.canSummon = false; return this; }
        public Builder<T> m_20716_() { return noSummon(); }
        public Builder<T> noSave() { this.canSerialize = false; return this; }

        /** Forge's client-side tuning knobs: nothing is sent, so they only record values. */
        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) { return this; }
        public Builder<T> setUpdateInterval(int interval) { return updateInterval(interval); }
        /** Forge: how a client makes the entity from the spawn message (no client here: kept unused). */
        public Builder<T> setCustomClientFactory(BiFunction<net.minecraftforge.network.PlayMessages.SpawnEntity, Level, T> factory) { return this; }

        public EntityType<T> build(String id) {
            // The id is never read, unlike the game, which uses it to look up the entity's
            // data-fixer schema when the type can be saved.
            return new EntityType<>(factory, category, dimensions, fireImmune, canSummon, canSerialize, canSpawnFarFromPlayer,
                    clientTrackingRange, updateInterval);
        }
        public EntityType<T> m_20712_(String id) { return build(id); }
    }
}
