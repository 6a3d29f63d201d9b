// Stand-in for net.minecraft.world.entity.Entity: plain entity state (id, UUID, type, level, position and old position, motion,
// rotation, ground/fire/flags, passengers/vehicle, custom name, persistent data, synched data, NBT save/load). No physics.
// Both eras live here. Overridable hooks: the named method (what 001 overrides and the host calls) calls the obfuscated one
// (what 002 overrides), which holds the base behaviour; e.g. tick() -> m_8119_(), hurt(..) -> m_6469_(..),
// addAdditionalSaveData(..) -> m_7380_(..). Synched data: the constructor runs 001's defineSynchedData(Builder) and then
// 002's m_8097_(), both writing into the one store held as both entityData and f_19804_. Forge capabilities: Entity is a
// CapabilityProvider<Entity> (attached on first use through the attach event, saved under "ForgeCaps", invalidated on removal).
// Fields with two names (tickCount/f_19797_, hasImpulse/f_19812_, noPhysics/f_19794_, xo/f_19854_, yRotO/f_19859_ ...)
// are two Java fields: the stand-in keeps each pair equal when it writes them (tick, moves); a direct write by the mod
// to one name is seen only under that name.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

    /** Why an entity left its level. */
    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false),
        UNLOADED_WITH_PLAYER(false),
        CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) { this.destroy = destroy; }

        public boolean shouldDestroy() { return destroy; }
    }

    private final EntityType<?> type;
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected String stringUUID = uuid.toString();

    /** The level this entity is in (002's field; 001 reads it through level()). */
    public Level f_19853_;

    protected final RandomSource random = RandomSource.create();
    protected final RandomSource f_19796_ = random;

    protected final SynchedEntityData entityData;
    protected final SynchedEntityData f_19804_;

    public int tickCount;
    public int f_19797_;

    // position and old positions (xo/f_19854_ and f_19790_ both hold the last tick's position)
    private double x, y, z;
    private Vec3 position = Vec3.ZERO;
    private BlockPos blockPosition = BlockPos.f_121853_;
    public double xo, yo, zo;
    public double f_19854_, f_19855_, f_19856_;
    public double f_19790_, f_19791_, f_19792_;

    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    public float yRotO, xRotO;
    public float f_19859_, f_19860_;

    private boolean onGround;
    public boolean f_19861_;
    public boolean f_19862_, f_19863_;
    public boolean f_19864_;
    public boolean hasImpulse;
    public boolean f_19812_;
    public boolean noPhysics;
    public boolean f_19794_;
    public boolean noCulling;
    public boolean f_19811_;
    public boolean f_19850_;
    /** A plain flag 002 reads next to isAlive() when checking a container is still usable. */
    public boolean f_19817_;
    public float fallDistance;
    public float f_19787_;
    public float f_19793_ = 0.6F;
    public int f_19802_;
    public int f_19839_;

    private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
    private EntityDimensions dimensions;
    private float eyeHeight;
    private Pose pose = Pose.STANDING;

    private boolean noGravity, invulnerable, silent, invisible, sprinting, shiftKeyDown, onFireFlag;
    private int remainingFireTicks = -1;
    @Nullable private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    @Nullable private Entity vehicle;
    @Nullable private Component customName;
    private boolean customNameVisible;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        super(Entity.class);
        this.type = type;
        this.f_19853_ = level;
        this.dimensions = type == null ? EntityDimensions.scalable(0.6F, 1.8F) : type.getDimensions();
        this.entityData = new SynchedEntityData(this);
        this.f_19804_ = this.entityData;
        this.defineSynchedData(new SynchedEntityData.Builder(this.entityData));
        this.m_8097_();
        this.setPos(0.0, 0.0, 0.0);
        this.eyeHeight = this.getEyeHeight(Pose.STANDING, this.dimensions);
    }

    // ------------------------------------------------------------------ identity

    public int getId() { return id; }
    public int m_19879_() { return getId(); }
    /** The client's copy of an entity takes the server entity's id. */
    public void setId(int id) { this.id = id; }

    public UUID getUUID() { return uuid; }
    public UUID m_20148_() { return getUUID(); }
    public void setUUID(UUID uuid) { this.uuid = uuid; this.stringUUID = uuid.toString(); }
    public String getStringUUID() { return stringUUID; }

    public EntityType<?> getType() { return type; }
    public EntityType<?> m_6095_() { return getType(); }

    public Level level() { return f_19853_; }
    public Level m_9236_() { return level(); }
    public Level m_20193_() { return level(); }
    public void setLevel(Level level) { this.f_19853_ = level; }

    public net.minecraft.core.RegistryAccess registryAccess() { return f_19853_.registryAccess(); }

    public RandomSource getRandom() { return random; }
    public RandomSource m_217043_() { return getRandom(); }

    public SynchedEntityData getEntityData() { return entityData; }
    public SynchedEntityData m_20088_() { return getEntityData(); }

    // ------------------------------------------------------------------ synched data hooks

    /** 001's hook: define this entity's slots on the builder. */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {}

    /** 002's hook: define this entity's slots with f_19804_.m_135372_. */
    protected void m_8097_() {}

    /** Called when a slot's value changes. */
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) { m_7350_(key); }
    public void m_7350_(EntityDataAccessor<?> key) {}

    // ------------------------------------------------------------------ position

    public double getX() { return x; }
    public double m_20185_() { return getX(); }
    public double getY() { return y; }
    public double m_20186_() { return getY(); }
    public double getZ() { return z; }
    public double m_20189_() { return getZ(); }

    /** x at a fraction of the width from the centre. */
    public double getX(double scale) { return x + getBbWidth() * scale; }
    /** y at a fraction of the height from the feet. */
    public double getY(double scale) { return y + getBbHeight() * scale; }
    public double m_20227_(double scale) { return getY(scale); }
    public double getZ(double scale) { return z + getBbWidth() * scale; }
    public double getRandomX(double scale) { return getX((2.0 * random.nextDouble() - 1.0) * scale); }
    public double m_20208_(double scale) { return getRandomX(scale); }
    public double getRandomY() { return getY(random.nextDouble()); }
    public double m_20187_() { return getRandomY(); }
    public double getRandomZ(double scale) { return getZ((2.0 * random.nextDouble() - 1.0) * scale); }
    public double m_20262_(double scale) { return getRandomZ(scale); }
    public double getEyeY() { return y + eyeHeight; }
    public double m_20188_() { return getEyeY(); }

    public Vec3 position() { return position; }
    public Vec3 m_20182_() { return position(); }
    public BlockPos blockPosition() { return blockPosition; }
    public BlockPos m_20183_() { return blockPosition(); }
    /** The block under the feet. */
    public BlockPos getOnPos() { return BlockPos.containing(x, y - 0.2, z); }
    public BlockPos m_20097_() { return getOnPos(); }

    public void setPos(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_6034_(double x, double y, double z) {
        setPosRaw(x, y, z);
        setBoundingBox(makeBoundingBox());
    }
    public void setPos(Vec3 pos) { setPos(pos.x, pos.y, pos.z); }
    public void m_146884_(Vec3 pos) { setPos(pos); }

    public void setPosRaw(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.position = new Vec3(x, y, z);
        this.blockPosition = BlockPos.containing(x, y, z);
    }
    public void m_20343_(double x, double y, double z) { setPosRaw(x, y, z); }

    /** Sets position and rotation and makes them the old values too. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setOldPosAndRot(x, y, z, yRot, xRot);
        setYRot(yRot);
        setXRot(xRot);
        setPos(x, y, z);
    }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }
    public void moveTo(double x, double y, double z) { moveTo(x, y, z, getYRot(), getXRot()); }
    public void moveTo(Vec3 pos) { moveTo(pos.x, pos.y, pos.z); }
    public void m_20219_(Vec3 pos) { moveTo(pos); }
    public void moveTo(BlockPos pos, float yRot, float xRot) { moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, xRot); }
    public void m_20035_(BlockPos pos, float yRot, float xRot) { moveTo(pos, yRot, xRot); }
    public void absMoveTo(double x, double y, double z, float yRot, float xRot) { moveTo(x, y, z, yRot, xRot); }

    public void teleportTo(double x, double y, double z) { m_6027_(x, y, z); }
    public void m_6027_(double x, double y, double z) { moveTo(x, y, z); }
    public void m_6021_(double x, double y, double z) { teleportTo(x, y, z); }

    public void copyPosition(Entity other) { moveTo(other.getX(), other.getY(), other.getZ(), other.getYRot(), other.getXRot()); }
    public void m_20361_(Entity other) { copyPosition(other); }

    private void setOldPosAndRot(double x, double y, double z, float yRot, float xRot) {
        xo = f_19854_ = f_19790_ = x;
        yo = f_19855_ = f_19791_ = y;
        zo = f_19856_ = f_19792_ = z;
        yRotO = f_19859_ = yRot;
        xRotO = f_19860_ = xRot;
    }

    public void setOldPosAndRot() { setOldPosAndRot(x, y, z, yRot, xRot); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public double m_20275_(double x, double y, double z) { return distanceToSqr(x, y, z); }
    public double distanceToSqr(Entity other) { return distanceToSqr(other.position()); }
    public double m_20280_(Entity other) { return distanceToSqr(other); }
    public double distanceToSqr(Vec3 v) { return distanceToSqr(v.x, v.y, v.z); }
    public double m_20238_(Vec3 v) { return distanceToSqr(v); }
    public float distanceTo(Entity other) { return (float) Math.sqrt(distanceToSqr(other)); }
    public float m_20270_(Entity other) { return distanceTo(other); }

    // ------------------------------------------------------------------ motion and rotation

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public Vec3 m_20184_() { return getDeltaMovement(); }
    public void setDeltaMovement(Vec3 v) { this.deltaMovement = v; }
    public void m_20256_(Vec3 v) { setDeltaMovement(v); }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void m_20334_(double x, double y, double z) { setDeltaMovement(x, y, z); }

    /** Adds to the motion (a shove). */
    public void push(double x, double y, double z) { m_5997_(x, y, z); }
    public void m_5997_(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        hasImpulse = f_19812_ = true;
    }
    /** Called when another entity bumps into this one. */
    public void push(Entity other) { m_7334_(other); }
    /**
     * Empty here. In Minecraft a bump pushes both entities apart unless they share a vehicle or
     * either has no physics.
     */
    public void m_7334_(Entity other) {}

    /** Moves by the given offset (no collision: the stand-in has no physics), then checks the blocks it is inside. */
    public void move(MoverType type, Vec3 by) { m_6478_(type, by); }
    public void m_6478_(MoverType type, Vec3 by) {
        setPos(x + by.x, y + by.y, z + by.z);
        m_146872_();
    }

    public float getYRot() { return yRot; }
    public float m_146908_() { return getYRot(); }
    public void setYRot(float v) { if (Float.isFinite(v)) this.yRot = v; }
    public void m_146922_(float v) { setYRot(v); }
    public float getXRot() { return xRot; }
    public float m_146909_() { return getXRot(); }
    /** Horizontal facing from the yaw. */
    public net.minecraft.core.Direction m_6374_() { return net.minecraft.core.Direction.fromYRot(getYRot()); }
    public void setXRot(float v) { if (Float.isFinite(v)) this.xRot = v; }
    public void m_146926_(float v) { setXRot(v); }
    public float getYHeadRot() { return m_6080_(); }
    /**
     * Returns the body yaw here. Minecraft's plain Entity returns 0, and only living entities
     * report a head yaw.
     */
    public float m_6080_() { return getYRot(); }
    public void setYHeadRot(float v) { m_5616_(v); }
    public void m_5616_(float v) {}
    public void setYBodyRot(float v) { m_5618_(v); }
    public void m_5618_(float v) {}

    /** Unit vector the entity looks along. */
    public Vec3 getLookAngle() { return getViewVector(1.0F); }
    public Vec3 m_20154_() { return getLookAngle(); }
    /**
     * partialTicks is ignored here. Minecraft blends the old and current rotation by it.
     */
    public Vec3 getViewVector(float partialTicks) { return calculateViewVector(getXRot(), getYRot()); }
    public Vec3 m_20252_(float partialTicks) { return getViewVector(partialTicks); }

    protected final Vec3 calculateViewVector(float xRot, float yRot) {
        float f = xRot * ((float) Math.PI / 180F);
        float f1 = -yRot * ((float) Math.PI / 180F);
        double c1 = Math.cos(f1), s1 = Math.sin(f1), c = Math.cos(f), s = Math.sin(f);
        return new Vec3(s1 * c, -s, c1 * c);
    }

    public Vec3 getEyePosition() { return new Vec3(x, getEyeY(), z); }
    public Vec3 m_146892_() { return getEyePosition(); }
    /**
     * partialTicks is ignored here. Minecraft places the eyes between the old and current position
     * by it.
     */
    public Vec3 getEyePosition(float partialTicks) { return getEyePosition(); }
    public Vec3 m_20299_(float partialTicks) { return getEyePosition(partialTicks); }

    public boolean onGround() { return onGround || f_19861_; }
    public boolean m_20096_() { return onGround(); }
    public void setOnGround(boolean v) { this.onGround = v; this.f_19861_ = v; }

    public boolean isNoGravity() { return noGravity; }
    public boolean m_20068_() { return isNoGravity(); }
    public void setNoGravity(boolean v) { this.noGravity = v; }
    public void m_20242_(boolean v) { setNoGravity(v); }

    public void resetFallDistance() { fallDistance = 0.0F; }

    /** Landing after a fall; a plain entity takes no damage (false). */
    public boolean causeFallDamage(float distance, float multiplier, DamageSource source) { return m_142535_(distance, multiplier, source); }
    /**
     * Passengers are not handed the fall here, unlike Minecraft, where a landing vehicle makes
     * each rider take the same fall.
     */
    public boolean m_142535_(float distance, float multiplier, DamageSource source) { return false; }

    protected void m_7840_(double dy, boolean onGround, net.minecraft.world.level.block.state.BlockState state, BlockPos pos) {
        if (onGround) {
            // Calls causeFallDamage straight away and skips the fall hook of the block landed on,
            // which Minecraft runs, so blocks such as hay bales cannot soften the landing here.
            if (fallDistance > 0.0F) causeFallDamage(fallDistance, 1.0F, f_19853_.damageSources().fall());
            resetFallDistance();
        } else if (dy < 0.0) {
            fallDistance = (float) (fallDistance - dy);
        }
    }

    /** Slows the entity inside a block such as cobweb (held until the next move). */
    public void m_7601_(net.minecraft.world.level.block.state.BlockState state, Vec3 multiplier) { resetFallDistance(); }

    /** Adds input (strafe, up, forward) turned by the yaw and scaled to speed to the motion. */
    public void m_19920_(float speed, Vec3 input) {
        double len = input.lengthSqr();
        if (len < 1.0E-7) return;
        Vec3 v = (len > 1.0 ? input.normalize() : input).scale(speed);
        double s = Math.sin(getYRot() * (Math.PI / 180.0)), c = Math.cos(getYRot() * (Math.PI / 180.0));
        setDeltaMovement(getDeltaMovement().add(v.x * c - v.z * s, v.y, v.z * c + v.x * s));
    }

    /** Height of fluid above which the entity jumps out (0.4 blocks, 0 for short entities). */
    public double m_20204_() { return getEyeHeight() < 0.4 ? 0.0 : 0.4; }

    /** Jump strength factor of the block underfoot (1 everywhere here). */
    protected float getBlockJumpFactor() { return m_20098_(); }
    protected float m_20098_() { return 1.0F; }

    protected void m_19915_(float yRot, float xRot) {
        setYRot(yRot % 360.0F);
        setXRot(xRot % 360.0F);
    }

    /** Turns to look at target from the feet or the eyes. */
    public void m_7618_(net.minecraft.commands.arguments.EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor == net.minecraft.commands.arguments.EntityAnchorArgument.Anchor.EYES ? getEyePosition() : position();
        double dx = target.x - from.x, dy = target.y - from.y, dz = target.z - from.z;
        double h = Math.sqrt(dx * dx + dz * dz);
        setXRot((float) -(Math.atan2(dy, h) * (180.0 / Math.PI)));
        // Angles are not wrapped to -180..180 here as Minecraft wraps them. A target east and just
        // north (dx 1, dz -0.001) gives a yaw near -90, but one west and just north (dx -1, dz
        // -0.001) gives about -270 instead of 90.
        setYRot((float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F);
        setYHeadRot(getYRot());
        xRotO = f_19860_ = getXRot();
        yRotO = f_19859_ = getYRot();
    }

    /** Whether this side runs the entity's movement (the stand-in is the server: yes). */
    public boolean m_6109_() { return true; }

    /** Freezing in powder snow is not simulated. */
    public boolean m_203117_() { return false; }

    /** Marks the entity as hurt so its motion is re-sent (nothing is sent here). */
    protected void markHurt() { m_5834_(); }
    protected void m_5834_() { f_19864_ = true; }

    /** Thorns-like enchantment reactions after attacker hits target (enchantments are not run here). */
    public void m_19970_(LivingEntity attacker, Entity target) {}

    /** Client rendering distance check (no rendering here). */
    public boolean m_6783_(double distance) { return distance < 4096.0; }

    public AABB m_6921_() { return getBoundingBox(); }
    public void m_183634_() { resetFallDistance(); }

    // ------------------------------------------------------------------ size

    public AABB getBoundingBox() { return bb; }
    public AABB m_20191_() { return getBoundingBox(); }
    public void setBoundingBox(AABB bb) { this.bb = bb; }

    protected AABB makeBoundingBox() {
        float w = dimensions.width() / 2.0F;
        return new AABB(x - w, y, z - w, x + w, y + dimensions.height(), z + w);
    }

    public EntityDimensions getDimensions(Pose pose) { return m_6972_(pose); }
    public EntityDimensions m_6972_(Pose pose) { return type == null ? dimensions : type.getDimensions(); }

    protected float getEyeHeight(Pose pose, EntityDimensions dims) { return m_6380_(pose, dims); }
    protected float m_6380_(Pose pose, EntityDimensions dims) { return dims.height() * 0.85F; }
    public float getEyeHeight() { return eyeHeight; }
    public float m_20192_() { return getEyeHeight(); }

    public float getBbWidth() { return dimensions.width(); }
    public float m_20205_() { return getBbWidth(); }
    public float getBbHeight() { return dimensions.height(); }
    public float m_20206_() { return getBbHeight(); }

    /** Re-reads getDimensions(pose) and rebuilds the box. */
    public void refreshDimensions() { m_6210_(); }
    public void m_6210_() {
        this.dimensions = getDimensions(getPose());
        this.eyeHeight = getEyeHeight(getPose(), dimensions);
        setBoundingBox(makeBoundingBox());
    }

    public Pose getPose() { return pose; }
    public Pose m_20089_() { return getPose(); }
    public void setPose(Pose pose) { this.pose = pose; refreshDimensions(); }

    public float m_6143_() { return 0.0F; }

    // ------------------------------------------------------------------ ticking and life

    /** One game tick. */
    public void tick() { m_8119_(); }
    public void m_8119_() { baseTick(); }

    public void baseTick() { m_6075_(); }
    public void m_6075_() {
        // Minecraft's level saves the old position and rotation and counts tickCount before it
        // calls tick. Here baseTick does both, so an override that skips super.tick() leaves them
        // unchanged.
        setOldPosAndRot();
        if (f_19839_ > 0) f_19839_--;
        // Fire only counts down here. Minecraft also hurts a burning entity once every 20 ticks
        // and handles lava, water and portals in this step.
        if (remainingFireTicks > 0) {
            if (fireImmune()) remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            else remainingFireTicks--;
        }
        if (vehicle != null) vehicle.m_7332_(this);
        tickCount++;
        f_19797_ = tickCount;
    }

    public boolean isAlive() { return m_6084_(); }
    public boolean m_6084_() { return !isRemoved(); }

    public boolean isRemoved() { return removalReason != null; }
    public boolean m_213877_() { return isRemoved(); }
    @Nullable public RemovalReason getRemovalReason() { return removalReason; }

    public void remove(RemovalReason reason) { m_142687_(reason); }
    public void m_142687_(RemovalReason reason) { setRemoved(reason); }

    public void setRemoved(RemovalReason reason) { m_142467_(reason); }
    /** The first reason given stays; the entity leaves its level then (as the host's level callback takes it out). */
    public void m_142467_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
            if (f_19853_ != null) f_19853_.removeEntity(this);
        }
        ejectPassengers();
        // Stops riding for every reason here. Minecraft stops riding only when the reason destroys
        // the entity, so there an unloaded rider keeps its vehicle.
        if (vehicle != null) stopRiding();
        if (reason.shouldDestroy()) invalidateCaps();
    }

    public void discard() { remove(RemovalReason.DISCARDED); }
    public void m_146870_() { discard(); }

    public void kill() { m_6074_(); }
    public void m_6074_() { remove(RemovalReason.KILLED); }


    // ------------------------------------------------------------------ damage

    /** Returns whether the hit was taken; a plain entity takes none. */
    public boolean hurt(DamageSource source, float amount) { return m_6469_(source, amount); }
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    public boolean isInvulnerableTo(DamageSource source) { return m_6673_(source); }
    public boolean m_6673_(DamageSource source) {
        return isRemoved() || (invulnerable && !source.f_19328_ && !source.isCreativePlayer());
    }

    public void setInvulnerable(boolean v) { this.invulnerable = v; }
    public void m_20331_(boolean v) { setInvulnerable(v); }

    public boolean fireImmune() { return m_5825_(); }
    public boolean m_5825_() { return type != null && type.fireImmune(); }

    public boolean m_6060_() { return !fireImmune() && (remainingFireTicks > 0 || onFireFlag); }
    public int getRemainingFireTicks() { return remainingFireTicks; }
    public void setRemainingFireTicks(int ticks) { this.remainingFireTicks = ticks; }
    public void setSecondsOnFire(int seconds) { m_20254_(seconds); }
    public void m_20254_(int seconds) {
        // Minecraft first lowers the ticks for a living entity by its fire protection. This stub
        // uses seconds times 20 as given, e.g. 8 s gives 160 ticks.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) setRemainingFireTicks(ticks);
    }
    public void m_20095_() { setRemainingFireTicks(0); onFireFlag = false; }
    public void m_146868_(boolean v) { this.onFireFlag = v; }

    // ------------------------------------------------------------------ flags

    public boolean isSilent() { return silent; }
    public boolean m_20067_() { return isSilent(); }

    public boolean isInvisible() { return m_20145_(); }
    public boolean m_20145_() { return invisible; }
    public void setInvisible(boolean v) { this.invisible = v; }
    /**
     * Only the invisible flag counts here. Minecraft also lets spectators, and teammates allowed
     * to see friendly invisibles, see the entity.
     */
    public boolean m_20177_(Player player) { return isInvisible(); }

    public boolean isSprinting() { return sprinting; }
    public boolean m_20142_() { return isSprinting(); }
    public void setSprinting(boolean v) { m_6858_(v); }
    public void m_6858_(boolean v) { this.sprinting = v; }

    public boolean isShiftKeyDown() { return m_6144_(); }
    public boolean m_6144_() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean v) { this.shiftKeyDown = v; }
    public boolean m_6047_() { return pose == Pose.CROUCHING; }
    public boolean m_20161_() { return isShiftKeyDown(); }

    public boolean isSpectator() { return m_5833_(); }
    public boolean m_5833_() { return false; }

    /** In water / lava: read from the level's fluid at the feet (the eyes for under water); fluids do not push here. */
    private boolean fluidAt(BlockPos pos, net.minecraft.world.level.material.Fluid fluid) {
        return f_19853_ != null && f_19853_.m_6425_(pos).m_164512_(fluid);
    }
    public boolean isInWater() { return m_20069_(); }
    public boolean m_20069_() { return fluidAt(blockPosition(), net.minecraft.world.level.material.Fluids.f_76193_); }
    public boolean m_20072_() { return isInWater(); }
    public boolean m_20071_() { return isInWater(); }
    public boolean m_5842_() { return fluidAt(BlockPos.containing(x, getEyeY(), z), net.minecraft.world.level.material.Fluids.f_76193_); }
    public boolean m_20077_() { return fluidAt(blockPosition(), net.minecraft.world.level.material.Fluids.f_76195_); }

    /** Forge: in any fluid (the fluid at the feet; its height counts as one block). */
    public boolean isInFluidType() { return isInFluidType((type, height) -> true); }
    public boolean isInFluidType(java.util.function.BiPredicate<net.minecraftforge.fluids.FluidType, Double> predicate) {
        if (f_19853_ == null) return false;
        net.minecraft.world.level.material.FluidState fluid = f_19853_.m_6425_(blockPosition());
        return !fluid.isEmpty() && predicate.test(fluid.getType().getFluidType(), 1.0);
    }
    /** Forge: whether a fluid's current pushes this entity. */
    public boolean isPushedByFluid(net.minecraftforge.fluids.FluidType type) { return true; }

    public boolean isPickable() { return m_6087_(); }
    public boolean m_6087_() { return false; }
    public boolean isPushable() { return m_6094_(); }
    public boolean m_6094_() { return false; }
    public boolean canBeCollidedWith() { return m_5829_(); }
    public boolean m_5829_() { return false; }

    public boolean m_6072_() { return true; }
    public boolean m_20092_() { return f_19839_ > 0; }

    public boolean isAttackable() { return m_6097_(); }
    public boolean m_6097_() { return true; }

    // ------------------------------------------------------------------ teams and names

    /** The same entity. */
    public boolean is(Entity other) { return m_7306_(other); }
    public boolean m_7306_(Entity other) { return this == other; }

    public boolean isAlliedTo(Entity other) { return m_7307_(other); }
    /**
     * Always false here. Minecraft compares the two entities' scoreboard teams.
     */
    public boolean m_7307_(Entity other) { return false; }

    public Component getName() { return m_7755_(); }
    public Component m_7755_() {
        Component c = getCustomName();
        return c != null ? c : getTypeName();
    }
    protected Component getTypeName() { return type == null ? Component.literal("entity") : type.getDescription(); }

    public Component getDisplayName() { return m_5446_(); }
    public Component m_5446_() { return getName(); }

    public String getScoreboardName() { return getStringUUID(); }

    @Nullable public Component getCustomName() { return customName; }
    @Nullable public Component m_7770_() { return getCustomName(); }
    public boolean hasCustomName() { return customName != null; }
    public boolean m_8077_() { return hasCustomName(); }
    public void setCustomName(@Nullable Component name) { m_6593_(name); }
    public void m_6593_(@Nullable Component name) { this.customName = name; }
    public void setCustomNameVisible(boolean v) { this.customNameVisible = v; }

    // ------------------------------------------------------------------ persistent data

    /** Forge/NeoForge per-entity data saved under "ForgeData"/"NeoForgeData". */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    // ------------------------------------------------------------------ passengers

    public List<Entity> getPassengers() { return Collections.unmodifiableList(passengers); }
    public List<Entity> m_20197_() { return getPassengers(); }
    @Nullable public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    @Nullable public Entity m_146895_() { return getFirstPassenger(); }
    public boolean isVehicle() { return !passengers.isEmpty(); }
    public boolean m_20160_() { return isVehicle(); }
    public boolean isPassenger() { return vehicle != null; }
    public boolean m_20159_() { return isPassenger(); }
    @Nullable public Entity getVehicle() { return vehicle; }
    @Nullable public Entity m_20202_() { return getVehicle(); }
    public Entity getRootVehicle() {
        Entity e = this;
        while (e.vehicle != null) e = e.vehicle;
        return e;
    }
    public Entity m_20201_() { return getRootVehicle(); }
    public boolean hasPassenger(Entity e) { return passengers.contains(e); }
    public boolean m_20363_(Entity e) { return hasPassenger(e); }
    public boolean isPassengerOfSameVehicle(Entity e) { return getRootVehicle() == e.getRootVehicle(); }
    public boolean m_20365_(Entity e) { return isPassengerOfSameVehicle(e); }
    /** Every passenger, their passengers and so on. */
    public Iterable<Entity> getIndirectPassengers() {
        List<Entity> all = new ArrayList<>();
        for (Entity p : passengers) {
            all.add(p);
            p.getIndirectPassengers().forEach(all::add);
        }
        return all;
    }
    public Iterable<Entity> m_146897_() { return getIndirectPassengers(); }

    @Nullable public Entity getControllingPassenger() { return m_6688_(); }
    @Nullable public Entity m_6688_() { return null; }

    public boolean startRiding(Entity vehicle) { return startRiding(vehicle, false); }
    public boolean m_20329_(Entity vehicle) { return startRiding(vehicle); }
    public boolean startRiding(Entity vehicle, boolean force) { return m_7998_(vehicle, force); }
    public boolean m_7998_(Entity vehicle, boolean force) {
        if (vehicle == this || vehicle.getRootVehicle() == this) return false;
        if (!force && (!canRide(vehicle) || !vehicle.canAddPassenger(this))) return false;
        if (isPassenger()) stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }
    protected boolean canRide(Entity vehicle) { return m_7341_(vehicle); }
    /**
     * No boarding cooldown is checked here, unlike Minecraft's canRide.
     */
    protected boolean m_7341_(Entity vehicle) { return !isShiftKeyDown(); }
    protected boolean canAddPassenger(Entity passenger) { return m_7310_(passenger); }
    protected boolean m_7310_(Entity passenger) { return passengers.isEmpty(); }

    public void stopRiding() { m_8127_(); }
    public void m_8127_() {
        if (vehicle != null) {
            Entity v = vehicle;
            vehicle = null;
            v.passengers.remove(this);
        }
    }
    public void ejectPassengers() { m_20153_(); }
    public void m_20153_() {
        for (Entity p : new ArrayList<>(passengers)) p.stopRiding();
    }
    public void m_19877_() {
        ejectPassengers();
        if (isPassenger()) stopRiding();
    }

    public void m_7332_(Entity passenger) {
        if (hasPassenger(passenger)) passenger.setPos(getX(), getY() + getPassengersRidingOffset() + passenger.getMyRidingOffset(), getZ());
    }
    public double getPassengersRidingOffset() { return m_6048_(); }
    public double m_6048_() { return getBbHeight() * 0.75; }
    public double getMyRidingOffset() { return m_6049_(); }
    public double m_6049_() { return 0.0; }

    // ------------------------------------------------------------------ interaction hooks

    public net.minecraft.world.InteractionResult interact(Player player, net.minecraft.world.InteractionHand hand) { return m_6096_(player, hand); }
    public net.minecraft.world.InteractionResult m_6096_(Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public void m_8038_(net.minecraft.server.level.ServerLevel level, LightningBolt bolt) {
        setRemainingFireTicks(remainingFireTicks + 1);
        if (remainingFireTicks == 0) setSecondsOnFire(8);
        hurt(level.damageSources().lightningBolt(), 5.0F);
    }

    // ------------------------------------------------------------------ sounds, game events, messages (nothing is played or sent)

    public void playSound(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) { m_5496_(sound, volume, pitch); }
    public void m_5496_(net.minecraft.sounds.SoundEvent sound, float volume, float pitch) {}

    public net.minecraft.sounds.SoundSource m_5720_() { return net.minecraft.sounds.SoundSource.NEUTRAL; }

    public void gameEvent(net.minecraft.world.level.gameevent.GameEvent event) { m_146850_(event); }
    public void m_146850_(net.minecraft.world.level.gameevent.GameEvent event) {}
    public void gameEvent(net.minecraft.world.level.gameevent.GameEvent event, @Nullable Entity cause) { m_146852_(event, cause); }
    public void m_146852_(net.minecraft.world.level.gameevent.GameEvent event, @Nullable Entity cause) {}

    /** A chat line to this entity (only players show it). */
    public void sendSystemMessage(Component message) { m_213846_(message); }
    public void m_213846_(Component message) {}

    /** What this entity does to a player touching it. */
    public void playerTouch(Player player) { m_6123_(player); }
    public void m_6123_(Player player) {}

    /** How moving makes itself known: sounds and/or game events. */
    public enum MovementEmission { NONE, SOUNDS, EVENTS, ALL }

    protected MovementEmission m_142319_() { return MovementEmission.ALL; }

    @Nullable
    public net.minecraft.world.scores.Team m_5647_() {
        return null; // the stand-in's Scoreboard cannot look a member's team up yet
    }

    /** Forge: whether this entity is made of several part entities. */
    public boolean isMultipartEntity() { return false; }

    /** Forge: whether a rider may interact with things while riding this. */
    public boolean canRiderInteract() { return false; }

    public boolean m_6146_() { return false; }

    public void playSound(net.minecraft.sounds.SoundEvent sound) { m_216990_(sound); }
    public void m_216990_(net.minecraft.sounds.SoundEvent sound) {}

    protected void m_7355_(BlockPos pos, net.minecraft.world.level.block.state.BlockState state) {}

    /** Reacts to a status byte broadcast for this entity. */
    public void m_7822_(byte id) {}

    // ------------------------------------------------------------------ items dropped in the world

    @Nullable private java.util.Collection<net.minecraft.world.entity.item.ItemEntity> capturedDrops;

    /** Forge: while a collection is set, dropped items are gathered into it instead of joining the level; returns the one set before. */
    @Nullable
    public java.util.Collection<net.minecraft.world.entity.item.ItemEntity> captureDrops(@Nullable java.util.Collection<net.minecraft.world.entity.item.ItemEntity> drops) {
        java.util.Collection<net.minecraft.world.entity.item.ItemEntity> old = capturedDrops;
        capturedDrops = drops;
        return old;
    }

    /** Drops stack as an item entity here (yOffset above the feet); null for an empty stack or no level. */
    @Nullable
    public net.minecraft.world.entity.item.ItemEntity m_5552_(net.minecraft.world.item.ItemStack stack, float yOffset) {
        if (stack.isEmpty() || f_19853_ == null) return null;
        net.minecraft.world.entity.item.ItemEntity item = new net.minecraft.world.entity.item.ItemEntity(f_19853_, getX(), getY() + yOffset, getZ(), stack);
        if (capturedDrops != null) capturedDrops.add(item);
        else f_19853_.addFreshEntity(item);
        return item;
    }
    @Nullable
    public net.minecraft.world.entity.item.ItemEntity m_19983_(net.minecraft.world.item.ItemStack stack) { return m_5552_(stack, 0.0F); }
    @Nullable
    public net.minecraft.world.entity.item.ItemEntity m_19998_(net.minecraft.world.level.ItemLike item) {
        return m_5552_(new net.minecraft.world.item.ItemStack(item), 0.0F);
    }

    // ------------------------------------------------------------------ network packets (nothing is sent)

    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getAddEntityPacket(
            net.minecraft.server.level.ServerEntity serverEntity) {
        return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this);
    }
    public net.minecraft.network.protocol.Packet<?> m_5654_() { return new net.minecraft.network.protocol.game.ClientboundAddEntityPacket(this); }

    public void m_141965_(net.minecraft.network.protocol.game.ClientboundAddEntityPacket packet) {}

    // ------------------------------------------------------------------ dimensions

    /**
     * Forge: moves this entity into another level, where the teleporter puts it (this same object moves; its id is kept).
     */
    @Nullable
    public Entity changeDimension(net.minecraft.server.level.ServerLevel destination, net.minecraftforge.common.util.ITeleporter teleporter) {
        if (!(f_19853_ instanceof net.minecraft.server.level.ServerLevel from) || isRemoved()) return null;
        net.minecraft.world.level.portal.PortalInfo info = teleporter.getPortalInfo(this, destination, lvl -> null);
        // Minecraft and Forge instead create a fresh entity of the same type in the destination,
        // copy this one into it and remove this one as CHANGED_DIMENSION.
        return teleporter.placeEntity(this, from, destination, getYRot(), reposition -> {
            from.removeEntity(this);
            this.f_19853_ = destination;
            if (info != null) {
                moveTo(info.f_77676_.x, info.f_77676_.y, info.f_77676_.z, info.f_77678_, info.f_77679_);
                setDeltaMovement(info.f_77677_);
            }
            destination.addFreshEntity(this);
            return this;
        });
    }

    // ------------------------------------------------------------------ save / load

    /** Writes this entity (without its type id) into tag. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Air, Glowing, scoreboard Tags and Passengers are not written here as Minecraft writes
        // them, so riders and tags are lost on save.
        ListTag pos = new ListTag();
        pos.add(DoubleTag.valueOf(x));
        pos.add(DoubleTag.valueOf(y));
        pos.add(DoubleTag.valueOf(z));
        tag.put("Pos", pos);
        ListTag motion = new ListTag();
        motion.add(DoubleTag.valueOf(deltaMovement.x));
        motion.add(DoubleTag.valueOf(deltaMovement.y));
        motion.add(DoubleTag.valueOf(deltaMovement.z));
        tag.put("Motion", motion);
        ListTag rot = new ListTag();
        rot.add(FloatTag.valueOf(yRot));
        rot.add(FloatTag.valueOf(xRot));
        tag.put("Rotation", rot);
        tag.putFloat("FallDistance", fallDistance);
        tag.putShort("Fire", (short) remainingFireTicks);
        tag.putBoolean("OnGround", onGround());
        tag.putBoolean("Invulnerable", invulnerable);
        tag.putInt("PortalCooldown", f_19839_);
        tag.putUUID("UUID", uuid);
        // Saved as plain text here, not as Minecraft's JSON text component, so styling is lost and
        // load rebuilds a literal.
        if (customName != null) tag.putString("CustomName", customName.getString());
        if (customNameVisible) tag.putBoolean("CustomNameVisible", true);
        if (silent) tag.putBoolean("Silent", true);
        if (noGravity) tag.putBoolean("NoGravity", true);
        // Both keys get a copy here, unlike Forge, which writes only ForgeData. Load prefers
        // NeoForgeData.
        if (persistentData != null) {
            tag.put("ForgeData", persistentData.copy());
            tag.put("NeoForgeData", persistentData.copy());
        }
        CompoundTag caps = serializeCaps();
        if (!caps.isEmpty()) tag.put("ForgeCaps", caps);
        addAdditionalSaveData(tag);
        return tag;
    }

    /** Reads what saveWithoutId wrote. */
    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        ListTag motion = tag.getList("Motion", Tag.TAG_DOUBLE);
        ListTag rot = tag.getList("Rotation", Tag.TAG_FLOAT);
        // Unlike Minecraft, this stub does not zero motion above 10 on an axis, and it neither
        // checks the position for finite values nor clamps it.
        if (motion.size() == 3) {
            setDeltaMovement(((DoubleTag) motion.get(0)).getAsDouble(), ((DoubleTag) motion.get(1)).getAsDouble(), ((DoubleTag) motion.get(2)).getAsDouble());
        }
        if (pos.size() == 3) {
            setPosRaw(((DoubleTag) pos.get(0)).getAsDouble(), ((DoubleTag) pos.get(1)).getAsDouble(), ((DoubleTag) pos.get(2)).getAsDouble());
        }
        if (rot.size() == 2) {
            setYRot(((FloatTag) rot.get(0)).getAsFloat());
            setXRot(((FloatTag) rot.get(1)).getAsFloat());
        }
        setOldPosAndRot();
        fallDistance = tag.getFloat("FallDistance");
        remainingFireTicks = tag.getShort("Fire");
        setOnGround(tag.getBoolean("OnGround"));
        invulnerable = tag.getBoolean("Invulnerable");
        f_19839_ = tag.getInt("PortalCooldown");
        if (tag.hasUUID("UUID")) setUUID(tag.getUUID("UUID"));
        customName = tag.contains("CustomName") ? Component.literal(tag.getString("CustomName")) : null;
        customNameVisible = tag.getBoolean("CustomNameVisible");
        silent = tag.getBoolean("Silent");
        noGravity = tag.getBoolean("NoGravity");
        if (tag.contains("NeoForgeData")) persistentData = tag.getCompound("NeoForgeData").copy();
        else if (tag.contains("ForgeData")) persistentData = tag.getCompound("ForgeData").copy();
        if (tag.contains("ForgeCaps")) deserializeCaps(tag.getCompound("ForgeCaps"));
        setBoundingBox(makeBoundingBox());
        readAdditionalSaveData(tag);
    }
    public void m_20258_(CompoundTag tag) { load(tag); }

    /** Forge: this entity saved with its type id ("id"), as a spawn egg or a transfer would carry it. */
    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        net.minecraft.resources.ResourceLocation id = type == null ? null : EntityType.getKey(type);
        if (id != null) tag.putString("id", id.toString());
        return saveWithoutId(tag);
    }

    public void deserializeNBT(CompoundTag tag) { load(tag); }

    /** checkInsideBlocks: each block state in a cell the box (shrunk by a hair) reaches gets its entity-inside hook, until the entity leaves the level. */
    protected void m_20101_() {
        Level level = level();
        if (level == null) return;
        AABB box = getBoundingBox();
        BlockPos min = BlockPos.containing(box.minX + 1.0E-7, box.minY + 1.0E-7, box.minZ + 1.0E-7);
        BlockPos max = BlockPos.containing(box.maxX - 1.0E-7, box.maxY - 1.0E-7, box.maxZ - 1.0E-7);
        for (int bx = min.getX(); bx <= max.getX(); bx++) {
            for (int by = min.getY(); by <= max.getY(); by++) {
                for (int bz = min.getZ(); bz <= max.getZ(); bz++) {
                    if (level() != level || isRemoved()) return;
                    BlockPos pos = new BlockPos(bx, by, bz);
                    net.minecraft.world.level.block.state.BlockState state = level.getBlockState(pos);
                    state.getBlock().m_7892_(state, level, pos, this);
                }
            }
        }
    }

    /** tryCheckInsideBlocks */
    protected void m_146872_() { m_20101_(); }

    /** updateInWaterStateAndDoFluidPushing: no fluid pushing; says whether the entity is in water. */
    public boolean m_20073_() { return isInWater(); }

    /** Subclass data: 001 overrides these, 002 overrides m_7380_/m_7378_. */
    protected void addAdditionalSaveData(CompoundTag tag) { m_7380_(tag); }
    protected void m_7380_(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) { m_7378_(tag); }
    protected void m_7378_(CompoundTag tag) {}

    @Override
    public String toString() {
        return getClass().getSimpleName() + "['" + getName().getString() + "'/" + id + ", x=" + x + ", y=" + y + ", z=" + z + "]";
    }
}
