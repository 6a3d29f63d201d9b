/*
 * Declares the tensura entity types through one Forge DeferredRegister and publishes each one as a
 * public static RegistryObject handle for other code to read. Each handle field gives the register
 * a name and a supplier lambda. At class initialization the register only records that pair. The
 * lambda builds the type with an EntityType.Builder chain that ends in m_20712_, and Forge runs it
 * later, when it fills the entity-type registry. init attaches the register to the mod event bus,
 * so that registry event is where the queued suppliers become EntityType objects, and handles
 * resolve only after it. Entries differ in their factory, their MobCategory, the float pair given
 * to m_20699_, the integers given to m_20702_ and m_20717_, and a few extra calls, and they are
 * grouped by the values they share.
 */
package com.github.jalrovia.tensura.registry.entity;

import com.github.jalrovia.tensura.entity.AkashEntity;
import com.github.jalrovia.tensura.entity.AquaFrogEntity;
import com.github.jalrovia.tensura.entity.ArmoursaurusEntity;
import com.github.jalrovia.tensura.entity.ArmyWaspEntity;
import com.github.jalrovia.tensura.entity.BarghestEntity;
import com.github.jalrovia.tensura.entity.BeastGnomeEntity;
import com.github.jalrovia.tensura.entity.BlackSpiderEntity;
import com.github.jalrovia.tensura.entity.BladeTigerEntity;
import com.github.jalrovia.tensura.entity.BulldeerEntity;
import com.github.jalrovia.tensura.entity.CharybdisEntity;
import com.github.jalrovia.tensura.entity.DirewolfEntity;
import com.github.jalrovia.tensura.entity.DragonPeacockEntity;
import com.github.jalrovia.tensura.entity.ElementalColossusEntity;
import com.github.jalrovia.tensura.entity.FeatheredSerpentEntity;
import com.github.jalrovia.tensura.entity.GiantAntEntity;
import com.github.jalrovia.tensura.entity.GiantBatEntity;
import com.github.jalrovia.tensura.entity.GiantBearEntity;
import com.github.jalrovia.tensura.entity.GiantCodEntity;
import com.github.jalrovia.tensura.entity.GiantSalmonEntity;
import com.github.jalrovia.tensura.entity.GoblinEntity;
import com.github.jalrovia.tensura.entity.HellCaterpillarEntity;
import com.github.jalrovia.tensura.entity.HellMothEntity;
import com.github.jalrovia.tensura.entity.HolyCowEntity;
import com.github.jalrovia.tensura.entity.HornedBearEntity;
import com.github.jalrovia.tensura.entity.HornedRabbitEntity;
import com.github.jalrovia.tensura.entity.HoundDogEntity;
import com.github.jalrovia.tensura.entity.HoverLizardEntity;
import com.github.jalrovia.tensura.entity.IfritCloneEntity;
import com.github.jalrovia.tensura.entity.IfritEntity;
import com.github.jalrovia.tensura.entity.KnightSpiderEntity;
import com.github.jalrovia.tensura.entity.LandfishEntity;
import com.github.jalrovia.tensura.entity.LeechLizardEntity;
import com.github.jalrovia.tensura.entity.LizardmanEntity;
import com.github.jalrovia.tensura.entity.MegalodonEntity;
import com.github.jalrovia.tensura.entity.MetalSlimeEntity;
import com.github.jalrovia.tensura.entity.OneEyedOwlEntity;
import com.github.jalrovia.tensura.entity.OrcDisasterEntity;
import com.github.jalrovia.tensura.entity.OrcEntity;
import com.github.jalrovia.tensura.entity.OrcLordEntity;
import com.github.jalrovia.tensura.entity.SalamanderEntity;
import com.github.jalrovia.tensura.entity.SissieEntity;
import com.github.jalrovia.tensura.entity.SlimeEntity;
import com.github.jalrovia.tensura.entity.SpearToroEntity;
import com.github.jalrovia.tensura.entity.SupermassiveSlimeEntity;
import com.github.jalrovia.tensura.entity.SylphideEntity;
import com.github.jalrovia.tensura.entity.UndineEntity;
import com.github.jalrovia.tensura.entity.UnicornEntity;
import com.github.jalrovia.tensura.entity.WarGnomeEntity;
import com.github.jalrovia.tensura.entity.WingedCatEntity;
import com.github.jalrovia.tensura.entity.human.CloneEntity;
import com.github.jalrovia.tensura.entity.human.FalmuthKnightEntity;
import com.github.jalrovia.tensura.entity.human.FolgenEntity;
import com.github.jalrovia.tensura.entity.human.HinataSakaguchiEntity;
import com.github.jalrovia.tensura.entity.human.KiraraMizutaniEntity;
import com.github.jalrovia.tensura.entity.human.KyoyaTachibanaEntity;
import com.github.jalrovia.tensura.entity.human.MaiFurukiEntity;
import com.github.jalrovia.tensura.entity.human.MarkLaurenEntity;
import com.github.jalrovia.tensura.entity.human.ShinRyuseiEntity;
import com.github.jalrovia.tensura.entity.human.ShinjiTanimuraEntity;
import com.github.jalrovia.tensura.entity.human.ShizuEntity;
import com.github.jalrovia.tensura.entity.human.ShogoTaguchiEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.AcidRainEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.BlizzardEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.DarkCubeEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.DisintegrationEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.FlareCircleEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.HolyFieldEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.MagicEngineBarrierEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.MegiddoBubbleEntity;
import com.github.jalrovia.tensura.entity.magic.barrier.RangedBarrierEntity;
import com.github.jalrovia.tensura.entity.magic.beam.BlackLightningBlastProjectile;
import com.github.jalrovia.tensura.entity.magic.beam.BloodRayProjectile;
import com.github.jalrovia.tensura.entity.magic.beam.DarknessCannonProjectile;
import com.github.jalrovia.tensura.entity.magic.beam.ElectroBlastProjectile;
import com.github.jalrovia.tensura.entity.magic.beam.SolarBeamProjectile;
import com.github.jalrovia.tensura.entity.magic.beam.SpatialRayProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.BlackFlameBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.FlameBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.GluttonyMistProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.ParalysingBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.PoisonousBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.PredatorMistProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.ThunderBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.WaterBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.breath.WindBreathProjectile;
import com.github.jalrovia.tensura.entity.magic.field.GravityField;
import com.github.jalrovia.tensura.entity.magic.field.HellFlare;
import com.github.jalrovia.tensura.entity.magic.field.Hellfire;
import com.github.jalrovia.tensura.entity.magic.field.cloud.BloodMistCloud;
import com.github.jalrovia.tensura.entity.magic.lightning.BlackLightningBolt;
import com.github.jalrovia.tensura.entity.magic.lightning.LightningBolt;
import com.github.jalrovia.tensura.entity.magic.misc.ChaosEaterProjectile;
import com.github.jalrovia.tensura.entity.magic.misc.DeathStormTornado;
import com.github.jalrovia.tensura.entity.magic.misc.FusionistLandmineEntity;
import com.github.jalrovia.tensura.entity.magic.misc.MadOgreOrbsEntity;
import com.github.jalrovia.tensura.entity.magic.misc.TempestScaleEntity;
import com.github.jalrovia.tensura.entity.magic.misc.ThrownItemProjectile;
import com.github.jalrovia.tensura.entity.magic.misc.WarpPortalEntity;
import com.github.jalrovia.tensura.entity.magic.projectile.AcidBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.AuraBulletProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.AuraSlashProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.BogShotProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.BoulderShotProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.DimensionCutProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.FireBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.FireBoltProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.FrostBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.GravitySphereProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.IceLanceProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.InvisibleFireBoltProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.LightningLanceProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.LightningSphereProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.MagmaShotProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.MudShotProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.ObsidianShotProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.PlasmaBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.PoisonBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.PoisonCutterProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.SeveranceCutterProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.SolarGrenadeProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.SpaceCutProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.SpatialArrowProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.SteamBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.StoneShotProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.WaterBallProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.WindBladeProjectile;
import com.github.jalrovia.tensura.entity.magic.projectile.WindSphereProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.BlackFlameBallProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.FlameOrbProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.FusionistProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.HeatSphereProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.HellFlareProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.ReflectorEchoProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.SniperBulletProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.SniperGrenadeProjectile;
import com.github.jalrovia.tensura.entity.magic.skill.WaterBladeProjectile;
import com.github.jalrovia.tensura.entity.magic.spike.EarthSpikeEntity;
import com.github.jalrovia.tensura.entity.magic.spike.PillarEntity;
import com.github.jalrovia.tensura.entity.multipart.EvilCentipedeBody;
import com.github.jalrovia.tensura.entity.multipart.EvilCentipedeEntity;
import com.github.jalrovia.tensura.entity.multipart.TempestSerpentBody;
import com.github.jalrovia.tensura.entity.multipart.TempestSerpentEntity;
import com.github.jalrovia.tensura.entity.projectile.InvisibleArrow;
import com.github.jalrovia.tensura.entity.projectile.KunaiProjectile;
import com.github.jalrovia.tensura.entity.projectile.LightArrowProjectile;
import com.github.jalrovia.tensura.entity.projectile.MonsterSpitProjectile;
import com.github.jalrovia.tensura.entity.projectile.PrimedCharybdisCoreEntity;
import com.github.jalrovia.tensura.entity.projectile.SevererBladeProjectile;
import com.github.jalrovia.tensura.entity.projectile.SpearProjectile;
import com.github.jalrovia.tensura.entity.projectile.SpearedFinArrow;
import com.github.jalrovia.tensura.entity.projectile.TensuraFallingBlock;
import com.github.jalrovia.tensura.entity.projectile.ThrownHealingPotion;
import com.github.jalrovia.tensura.entity.projectile.ThrownHolyWater;
import com.github.jalrovia.tensura.entity.projectile.UnicornHornProjectile;
import com.github.jalrovia.tensura.entity.projectile.WebBulletProjectile;
import com.github.jalrovia.tensura.entity.template.TensuraBoatEntity;
import com.github.jalrovia.tensura.entity.template.TensuraChestBoatEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static members. Each public field is a handle whose value exists only after the
 * entity-type registry event has run, so resolving a handle earlier, for example from another
 * static initializer, fails because the registry has not been filled.
 */
public class TensuraEntityTypes {
    /**
     * Must stay the first static field. Java runs static initializers top to bottom, and every
     * RegistryObject field below calls register on this one, so declaring it lower would leave it
     * null at that point and class initialization would fail with a NullPointerException. The
     * "tensura" given here is the namespace of each registered name, so the entry named "akash" is
     * registered as tensura:akash.
     */
    private static final DeferredRegister<EntityType<?>> registry = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "tensura");

    /**
     * As a static method, its first call triggers class initialization, so all the register calls
     * in the field initializers below have already run and queued their suppliers before this body
     * executes. It has to be called with the mod's own event bus before the entity-type registry
     * event fires; otherwise none of the queued suppliers run and every handle stays empty.
     */
    public static void init(IEventBus modEventBus) {
        // Subscribes the register to the bus; during the registry event Forge calls each stored
        // supplier and binds the result, by name, to the matching RegistryObject.
        registry.register(modEventBus);
    }

    /**
     * Primed Charybdis core
     */
    public static final RegistryObject<EntityType<PrimedCharybdisCoreEntity>> CHARYBDIS_CORE = registry.register("charybdis_core", () -> EntityType.Builder.<PrimedCharybdisCoreEntity>m_20704_(PrimedCharybdisCoreEntity::new, MobCategory.MISC).m_20719_().m_20699_(0.5F, 0.5F).m_20702_(10).m_20717_(10).m_20712_((new ResourceLocation("tensura", "charybdis_core")).toString()));
    /**
     * Falling block
     */
    public static final RegistryObject<EntityType<TensuraFallingBlock>> FALLING_BLOCK = registry.register("falling_block", () -> EntityType.Builder.<TensuraFallingBlock>m_20704_(TensuraFallingBlock::new, MobCategory.MISC).m_20699_(0.98F, 0.98F).m_20702_(10).m_20717_(20).m_20712_((new ResourceLocation("tensura", "falling_block")).toString()));
    /**
     * Evil Centipede Entity
     */
    public static final RegistryObject<EntityType<EvilCentipedeEntity>> EVIL_CENTIPEDE = registry.register("evil_centipede", () -> EntityType.Builder.<EvilCentipedeEntity>m_20704_(EvilCentipedeEntity::new, MobCategory.MONSTER).m_20699_(0.75F, 0.9F).m_20712_((new ResourceLocation("tensura", "evil_centipede")).toString()));
    /**
     * Evil Centipede Body
     */
    public static final RegistryObject<EntityType<EvilCentipedeBody>> EVIL_CENTIPEDE_BODY = registry.register("evil_centipede_body", () -> EntityType.Builder.<EvilCentipedeBody>m_20704_(EvilCentipedeBody::new, MobCategory.MISC).m_20699_(0.65F, 0.9F).m_20719_().setShouldReceiveVelocityUpdates(true).setUpdateInterval(1).m_20712_((new ResourceLocation("tensura", "evil_centipede_body")).toString()));
    /**
     * Tempest Serpent Entity
     */
    public static final RegistryObject<EntityType<TempestSerpentEntity>> TEMPEST_SERPENT = registry.register("tempest_serpent", () -> EntityType.Builder.<TempestSerpentEntity>m_20704_(TempestSerpentEntity::new, MobCategory.MONSTER).m_20699_(1.1F, 0.9F).m_20712_((new ResourceLocation("tensura", "tempest_serpent")).toString()));
    /**
     * Tempest Serpent Body
     */
    public static final RegistryObject<EntityType<TempestSerpentBody>> TEMPEST_SERPENT_BODY = registry.register("tempest_serpent_body", () -> EntityType.Builder.<TempestSerpentBody>m_20704_(TempestSerpentBody::new, MobCategory.MISC).m_20699_(1.1F, 0.9F).m_20719_().setShouldReceiveVelocityUpdates(true).setUpdateInterval(1).m_20712_((new ResourceLocation("tensura", "tempest_serpent_body")).toString()));

    /**
     * Magic Projectiles
     */
    public static final RegistryObject<EntityType<BlackFlameBreathProjectile>> BLACK_FLAME_BREATH = registry.register("black_flame_breath", () -> EntityType.Builder.<BlackFlameBreathProjectile>m_20704_(BlackFlameBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "black_flame_breath")).toString()));
    /**
     * Same chain and values as BLACK_FLAME_BREATH just above: MISC category, the 1.0F pair for
     * m_20699_ and 64 for m_20702_. The breath and mist entries through WIND_BREATH all repeat
     * these values, so a change meant for the whole group has to be made on each line.
     */
    public static final RegistryObject<EntityType<FlameBreathProjectile>> FLAME_BREATH = registry.register("flame_breath", () -> EntityType.Builder.<FlameBreathProjectile>m_20704_(FlameBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "flame_breath")).toString()));
    /**
     * Registered as tensura:gluttony_mist, which is also the string handed to m_20712_, because
     * new ResourceLocation("tensura", "gluttony_mist").toString() joins namespace and path with a
     * colon. Renaming either string changes the id that saved entities and commands use.
     */
    public static final RegistryObject<EntityType<GluttonyMistProjectile>> GLUTTONY_MIST = registry.register("gluttony_mist", () -> EntityType.Builder.<GluttonyMistProjectile>m_20704_(GluttonyMistProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "gluttony_mist")).toString()));
    /**
     * ParalysingBreathProjectile::new must fit the two-argument factory shape that the
     * LIGHTNING_BOLT lambda spells out, receiving the entity type and the level; a class without a
     * matching constructor makes this line fail to compile.
     */
    public static final RegistryObject<EntityType<ParalysingBreathProjectile>> PARALYSING_BREATH = registry.register("paralysing_breath", () -> EntityType.Builder.<ParalysingBreathProjectile>m_20704_(ParalysingBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "paralysing_breath")).toString()));
    /**
     * Nothing inside the lambda runs while the class loads. The builder chain for this type first
     * executes when the registry event calls the supplier, so a mistake in the chain shows up at
     * that event rather than at init.
     */
    public static final RegistryObject<EntityType<PoisonousBreathProjectile>> POISONOUS_BREATH = registry.register("poisonous_breath", () -> EntityType.Builder.<PoisonousBreathProjectile>m_20704_(PoisonousBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "poisonous_breath")).toString()));
    /**
     * PredatorMistProjectile sits in the breath package and is registered with exactly the breath
     * settings; only the class and the name tell this line apart from GLUTTONY_MIST.
     */
    public static final RegistryObject<EntityType<PredatorMistProjectile>> PREDATOR_MIST = registry.register("predator_mist", () -> EntityType.Builder.<PredatorMistProjectile>m_20704_(PredatorMistProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "predator_mist")).toString()));
    /**
     * Uses the MISC category like the other entries in this breath group; the type itself is
     * created only once, by the supplier, and the handle returns that single instance.
     */
    public static final RegistryObject<EntityType<ThunderBreathProjectile>> THUNDER_BREATH = registry.register("thunder_breath", () -> EntityType.Builder.<ThunderBreathProjectile>m_20704_(ThunderBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "thunder_breath")).toString()));
    /**
     * Apart from the class and the name, this line is identical to the rest of the group, so a
     * breath type that needs different values has to have them edited here directly.
     */
    public static final RegistryObject<EntityType<WaterBreathProjectile>> WATER_BREATH = registry.register("water_breath", () -> EntityType.Builder.<WaterBreathProjectile>m_20704_(WaterBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "water_breath")).toString()));
    /**
     * Last of the breath group. The 64 passed to m_20702_ here is twice the 32 used by all but
     * three of the projectile entries from AURA_SLASH to WIND_SPHERE, so the two groups are set
     * separately even though both hold projectiles.
     */
    public static final RegistryObject<EntityType<WindBreathProjectile>> WIND_BREATH = registry.register("wind_breath", () -> EntityType.Builder.<WindBreathProjectile>m_20704_(WindBreathProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "wind_breath")).toString()));

    /**
     * Magic Entities
     */
    public static final RegistryObject<EntityType<AcidRainEntity>> ACID_RAIN = registry.register("acid_rain", () -> EntityType.Builder.<AcidRainEntity>m_20704_(AcidRainEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "acid_rain")).toString()));
    /**
     * The field BARRIER, the register name "barrier" and the class RangedBarrierEntity all differ,
     * and only the string fixes the id tensura:barrier. The barrier entries share the 0.1F pair,
     * 64 for m_20702_ and Integer.MAX_VALUE for m_20717_ with ACID_RAIN above.
     */
    public static final RegistryObject<EntityType<RangedBarrierEntity>> BARRIER = registry.register("barrier", () -> EntityType.Builder.<RangedBarrierEntity>m_20704_(RangedBarrierEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "barrier")).toString()));
    /**
     * Same values as ACID_RAIN and BARRIER. It has no m_20719_ call, which separates it from
     * DISINTEGRATION, FLARE_CIRCLE and HOLY_FIELD.
     */
    public static final RegistryObject<EntityType<BlizzardEntity>> BLIZZARD = registry.register("blizzard", () -> EntityType.Builder.<BlizzardEntity>m_20704_(BlizzardEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "blizzard")).toString()));
    /**
     * DarkCubeEntity comes from the barrier package like the rest of this block, and the import at
     * the top must keep pointing there for this constructor reference to resolve.
     */
    public static final RegistryObject<EntityType<DarkCubeEntity>> DARK_CUBE = registry.register("dark_cube", () -> EntityType.Builder.<DarkCubeEntity>m_20704_(DarkCubeEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "dark_cube")).toString()));
    /**
     * Unlike ACID_RAIN through DARK_CUBE, this chain adds m_20719_() after the Integer.MAX_VALUE
     * argument. FLARE_CIRCLE and HOLY_FIELD do the same, while MAGIC_ENGINE_BARRIER and
     * MEGIDDO_BUBBLE go back to the plain form.
     */
    public static final RegistryObject<EntityType<DisintegrationEntity>> DISINTEGRATION = registry.register("disintegration", () -> EntityType.Builder.<DisintegrationEntity>m_20704_(DisintegrationEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20719_().m_20712_((new ResourceLocation("tensura", "disintegration")).toString()));
    /**
     * Second of the three barrier entries with m_20719_(). Its other values match the group, so
     * that extra call is the only builder difference from BLIZZARD.
     */
    public static final RegistryObject<EntityType<FlareCircleEntity>> FLARE_CIRCLE = registry.register("flare_circle", () -> EntityType.Builder.<FlareCircleEntity>m_20704_(FlareCircleEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20719_().m_20712_((new ResourceLocation("tensura", "flare_circle")).toString()));
    /**
     * Last barrier entry with m_20719_(). Registered as tensura:holy_field, which is a separate id
     * from tensura:holy_water used by HOLY_WATER further down.
     */
    public static final RegistryObject<EntityType<HolyFieldEntity>> HOLY_FIELD = registry.register("holy_field", () -> EntityType.Builder.<HolyFieldEntity>m_20704_(HolyFieldEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20719_().m_20712_((new ResourceLocation("tensura", "holy_field")).toString()));
    /**
     * Back to the plain barrier chain without m_20719_(). The id tensura:magic_engine_barrier
     * repeats the register name as the path, as the other ResourceLocation-based entries do.
     */
    public static final RegistryObject<EntityType<MagicEngineBarrierEntity>> MAGIC_ENGINE_BARRIER = registry.register("magic_engine_barrier", () -> EntityType.Builder.<MagicEngineBarrierEntity>m_20704_(MagicEngineBarrierEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "magic_engine_barrier")).toString()));
    /**
     * Ends the barrier block. A new barrier type copied from this line gets the shared 0.1F pair,
     * 64 and Integer.MAX_VALUE, whereas one copied from HOLY_FIELD also gets m_20719_().
     */
    public static final RegistryObject<EntityType<MegiddoBubbleEntity>> MEGIDDO_BUBBLE = registry.register("megiddo_bubble", () -> EntityType.Builder.<MegiddoBubbleEntity>m_20704_(MegiddoBubbleEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "megiddo_bubble")).toString()));

    /**
     * LightningBolt here is the class imported from the mod's magic.lightning package, not the
     * vanilla class with the same simple name, so a second import with that simple name would
     * clash. The factory is a lambda instead of ::new because the constructor takes only the
     * level; the EntityType argument is dropped, so the factory does not pass this registered type
     * into the new object. The chain also adds m_20716_() and uses a 0.0F pair.
     */
    public static final RegistryObject<EntityType<LightningBolt>> LIGHTNING_BOLT = registry.register("lightning_bolt", () -> EntityType.Builder.<LightningBolt>m_20704_((pEntityType, pLevel) -> new LightningBolt(pLevel), MobCategory.MISC).m_20716_().m_20699_(0.0F, 0.0F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "lightning_bolt")).toString()));
    /**
     * Same shape as LIGHTNING_BOLT: a one-argument constructor behind a lambda that ignores the
     * type, m_20716_(), the 0.0F pair, 64 and Integer.MAX_VALUE. The two lines are independent, so
     * editing one does not change the other.
     */
    public static final RegistryObject<EntityType<BlackLightningBolt>> BLACK_LIGHTNING_BOLT = registry.register("black_lightning_bolt", () -> EntityType.Builder.<BlackLightningBolt>m_20704_((pEntityType, pLevel) -> new BlackLightningBolt(pLevel), MobCategory.MISC).m_20716_().m_20699_(0.0F, 0.0F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "black_lightning_bolt")).toString()));

    /**
     * BloodMistCloud comes from the field.cloud package and uses the constructor-reference
     * factory. Unlike the barrier block, this chain has no m_20717_ call, so only the 0.1F pair
     * and 64 are set.
     */
    public static final RegistryObject<EntityType<BloodMistCloud>> BLOOD_MIST = registry.register("blood_mist", () -> EntityType.Builder.<BloodMistCloud>m_20704_(BloodMistCloud::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "blood_mist")).toString()));
    /**
     * Built like the lightning bolts rather than like its misc-package neighbours: a lambda
     * factory passing only the level, m_20716_(), the 0.0F pair, 64 and Integer.MAX_VALUE.
     */
    public static final RegistryObject<EntityType<DeathStormTornado>> DEATH_STORM_TORNADO = registry.register("death_storm_tornado", () -> EntityType.Builder.<DeathStormTornado>m_20704_((pEntityType, pLevel) -> new DeathStormTornado(pLevel), MobCategory.MISC).m_20716_().m_20699_(0.0F, 0.0F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "death_storm_tornado")).toString()));
    /**
     * GravityField, Hellfire and HellFlare share the BLOOD_MIST chain: a constructor reference,
     * the 0.1F pair, 64 and nothing else.
     */
    public static final RegistryObject<EntityType<GravityField>> GRAVITY_FIELD = registry.register("gravity_field", () -> EntityType.Builder.<GravityField>m_20704_(GravityField::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "gravity_field")).toString()));
    /**
     * Registered as tensura:hellfire. HELL_FLARE (tensura:hell_flare) below and
     * HELL_FLARE_PROJECTILE (tensura:hell_flare_projectile) further down are separate types with
     * separate classes despite the similar names.
     */
    public static final RegistryObject<EntityType<Hellfire>> HELLFIRE = registry.register("hellfire", () -> EntityType.Builder.<Hellfire>m_20704_(Hellfire::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "hellfire")).toString()));
    /**
     * HellFlare is the class from the field package; the similarly named HellFlareProjectile comes
     * from the skill package and has its own entry.
     */
    public static final RegistryObject<EntityType<HellFlare>> HELL_FLARE = registry.register("hell_flare", () -> EntityType.Builder.<HellFlare>m_20704_(HellFlare::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(64).m_20712_((new ResourceLocation("tensura", "hell_flare")).toString()));

    /**
     * The field is LANDMINE but the id is tensura:fusionist_landmine. Java code refers to the
     * field, while commands and saved data use the id. No other entry passes the 1.01F pair.
     */
    public static final RegistryObject<EntityType<FusionistLandmineEntity>> LANDMINE = registry.register("fusionist_landmine", () -> EntityType.Builder.<FusionistLandmineEntity>m_20704_(FusionistLandmineEntity::new, MobCategory.MISC).m_20699_(1.01F, 1.01F).m_20702_(16).m_20712_((new ResourceLocation("tensura", "fusionist_landmine")).toString()));

    /**
     * Shares 16 for m_20702_ with LANDMINE, EARTH_SPIKE and EARTH_PILLAR, but keeps the 0.1F pair
     * of the field entries above.
     */
    public static final RegistryObject<EntityType<MadOgreOrbsEntity>> MAD_OGRE_ORBS = registry.register("mad_ogre_orbs", () -> EntityType.Builder.<MadOgreOrbsEntity>m_20704_(MadOgreOrbsEntity::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(16).m_20712_((new ResourceLocation("tensura", "mad_ogre_orbs")).toString()));
    /**
     * Has no m_20702_ or m_20717_ call, so those settings keep whatever value the builder starts
     * with; this line chooses only the 0.5F pair and MISC.
     */
    public static final RegistryObject<EntityType<ThrownItemProjectile>> THROWN_ITEM = registry.register("thrown_item", () -> EntityType.Builder.<ThrownItemProjectile>m_20704_(ThrownItemProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_((new ResourceLocation("tensura", "thrown_item")).toString()));
    /**
     * EarthSpikeEntity and PillarEntity both come from the spike package and share the 1.0F pair
     * and 16.
     */
    public static final RegistryObject<EntityType<EarthSpikeEntity>> EARTH_SPIKE = registry.register("earth_spike", () -> EntityType.Builder.<EarthSpikeEntity>m_20704_(EarthSpikeEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(16).m_20712_((new ResourceLocation("tensura", "earth_spike")).toString()));
    /**
     * The field EARTH_PILLAR maps to the class PillarEntity and the id tensura:earth_pillar, so
     * searching for the class name alone finds the constructor reference but not the field or the
     * id.
     */
    public static final RegistryObject<EntityType<PillarEntity>> EARTH_PILLAR = registry.register("earth_pillar", () -> EntityType.Builder.<PillarEntity>m_20704_(PillarEntity::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(16).m_20712_((new ResourceLocation("tensura", "earth_pillar")).toString()));
    /**
     * setCustomClientFactory is the Forge builder hook that the client uses when it creates the
     * entity from Forge's spawn message. Passing WarpPortalEntity::new there means the class needs
     * a constructor that fits that factory as well as one for the first factory, and overload
     * resolution picks each. m_20719_() follows, and there are no integer settings.
     */
    public static final RegistryObject<EntityType<WarpPortalEntity>> WARP_PORTAL = registry.register("warp_portal", () -> EntityType.Builder.<WarpPortalEntity>m_20704_(WarpPortalEntity::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).setCustomClientFactory(WarpPortalEntity::new).m_20719_().m_20712_((new ResourceLocation("tensura", "warp_portal")).toString()));

    /**
     * Magic Projectiles
     */
    public static final RegistryObject<EntityType<BlackLightningBlastProjectile>> BLACK_LIGHTNING_BLAST = registry.register("black_lightning_blast", () -> EntityType.Builder.<BlackLightningBlastProjectile>m_20704_(BlackLightningBlastProjectile::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "black_lightning_blast")).toString()));
    /**
     * Member of the beam block, whose six entries from BLACK_LIGHTNING_BLAST to SPATIAL_RAY share
     * the 0.1F pair and 32 for m_20702_, half the 64 used by the field and barrier entries.
     */
    public static final RegistryObject<EntityType<BloodRayProjectile>> BLOOD_RAY = registry.register("blood_ray", () -> EntityType.Builder.<BloodRayProjectile>m_20704_(BloodRayProjectile::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "blood_ray")).toString()));
    /**
     * DarknessCannonProjectile comes from the beam package. The chain is the same as BLOOD_RAY's,
     * and only the factory and the name change.
     */
    public static final RegistryObject<EntityType<DarknessCannonProjectile>> DARKNESS_CANNON = registry.register("darkness_cannon", () -> EntityType.Builder.<DarknessCannonProjectile>m_20704_(DarknessCannonProjectile::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "darkness_cannon")).toString()));
    /**
     * Registered as tensura:electro_blast. It uses the shared beam values, so a beam that needs
     * its own values has to have them edited on its line.
     */
    public static final RegistryObject<EntityType<ElectroBlastProjectile>> ELECTRO_BLAST = registry.register("electro_blast", () -> EntityType.Builder.<ElectroBlastProjectile>m_20704_(ElectroBlastProjectile::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "electro_blast")).toString()));
    /**
     * tensura:solar_beam is a different id from tensura:solar_grenade further down, which uses the
     * 1.0F pair instead of 0.1F.
     */
    public static final RegistryObject<EntityType<SolarBeamProjectile>> SOLAR_BEAM = registry.register("solar_beam", () -> EntityType.Builder.<SolarBeamProjectile>m_20704_(SolarBeamProjectile::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "solar_beam")).toString()));
    /**
     * Ends the beam block. tensura:spatial_ray and tensura:spatial_arrow below are separate
     * entries with different pairs.
     */
    public static final RegistryObject<EntityType<SpatialRayProjectile>> SPATIAL_RAY = registry.register("spatial_ray", () -> EntityType.Builder.<SpatialRayProjectile>m_20704_(SpatialRayProjectile::new, MobCategory.MISC).m_20699_(0.1F, 0.1F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "spatial_ray")).toString()));

    /**
     * Opens the mixed projectile block, where all but three entries pass 32 to m_20702_. This one
     * passes the unequal pair 0.4F, 1.0F, while the balls nearby use matching pairs such as 0.4F,
     * 0.4F.
     */
    public static final RegistryObject<EntityType<AuraSlashProjectile>> AURA_SLASH = registry.register("aura_slash", () -> EntityType.Builder.<AuraSlashProjectile>m_20704_(AuraSlashProjectile::new, MobCategory.MISC).m_20699_(0.4F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "aura_slash")).toString()));
    /**
     * tensura:acid_ball is separate from tensura:acid_rain in the barrier block. They use
     * different classes, pairs and integer settings.
     */
    public static final RegistryObject<EntityType<AcidBallProjectile>> ACID_BALL = registry.register("acid_ball", () -> EntityType.Builder.<AcidBallProjectile>m_20704_(AcidBallProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "acid_ball")).toString()));
    /**
     * AuraBulletProjectile and AuraSlashProjectile both come from the projectile package but are
     * registered with different pairs: 1.0F, 1.0F here and 0.4F, 1.0F above.
     */
    public static final RegistryObject<EntityType<AuraBulletProjectile>> AURA_BULLET = registry.register("aura_bullet", () -> EntityType.Builder.<AuraBulletProjectile>m_20704_(AuraBulletProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "aura_bullet")).toString()));
    /**
     * BlackFlameBallProjectile comes from the skill package, not the projectile package, so its
     * import is the one to follow when tracing this class.
     */
    public static final RegistryObject<EntityType<BlackFlameBallProjectile>> BLACK_FLAME_BALL = registry.register("black_flame_ball", () -> EntityType.Builder.<BlackFlameBallProjectile>m_20704_(BlackFlameBallProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "black_flame_ball")).toString()));
    /**
     * Uses the same 0.4F pair and 32 as MUD_SHOT, FROST_BALL and the other 0.4F balls.
     */
    public static final RegistryObject<EntityType<BogShotProjectile>> BOG_SHOT = registry.register("bog_shot", () -> EntityType.Builder.<BogShotProjectile>m_20704_(BogShotProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "bog_shot")).toString()));
    /**
     * BOULDER_SHOT uses the 1.0F pair, while STONE_SHOT and OBSIDIAN_SHOT use 0.5F, so shots from
     * the same family are set individually.
     */
    public static final RegistryObject<EntityType<BoulderShotProjectile>> BOULDER_SHOT = registry.register("boulder_shot", () -> EntityType.Builder.<BoulderShotProjectile>m_20704_(BoulderShotProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "boulder_shot")).toString()));
    /**
     * ChaosEaterProjectile comes from the misc package but is registered with the plain projectile
     * chain.
     */
    public static final RegistryObject<EntityType<ChaosEaterProjectile>> CHAOS_EATER = registry.register("chaos_eater", () -> EntityType.Builder.<ChaosEaterProjectile>m_20704_(ChaosEaterProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "chaos_eater")).toString()));
    /**
     * The register name and path are "dimension_cut_projectile", longer than the field name. The
     * chain has no m_20702_ call, unlike its neighbours, and shares the 0.2F, 0.8F pair with
     * SPACE_CUT and the cutter and blade entries.
     */
    public static final RegistryObject<EntityType<DimensionCutProjectile>> DIMENSION_CUT = registry.register("dimension_cut_projectile", () -> EntityType.Builder.<DimensionCutProjectile>m_20704_(DimensionCutProjectile::new, MobCategory.MISC).m_20699_(0.2F, 0.8F).m_20712_((new ResourceLocation("tensura", "dimension_cut_projectile")).toString()));
    /**
     * FIRE_BALL and FIRE_BOLT have identical chains, so they differ only in class and id.
     */
    public static final RegistryObject<EntityType<FireBallProjectile>> FIRE_BALL = registry.register("fire_ball", () -> EntityType.Builder.<FireBallProjectile>m_20704_(FireBallProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "fire_ball")).toString()));
    /**
     * FIRE_BOLT and INVISIBLE_FIRE_BOLT share every builder value; tensura:fire_bolt and
     * tensura:invisible_fire_bolt are separate ids.
     */
    public static final RegistryObject<EntityType<FireBoltProjectile>> FIRE_BOLT = registry.register("fire_bolt", () -> EntityType.Builder.<FireBoltProjectile>m_20704_(FireBoltProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "fire_bolt")).toString()));
    /**
     * FlameOrbProjectile comes from the skill package and uses the 1.0F pair.
     */
    public static final RegistryObject<EntityType<FlameOrbProjectile>> FLAME_ORB = registry.register("flame_orb", () -> EntityType.Builder.<FlameOrbProjectile>m_20704_(FlameOrbProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "flame_orb")).toString()));
    /**
     * Uses the 0.4F pair shared with ACID_BALL, BOG_SHOT, MUD_SHOT, POISON_BALL, STEAM_BALL and
     * WATER_BALL.
     */
    public static final RegistryObject<EntityType<FrostBallProjectile>> FROST_BALL = registry.register("frost_ball", () -> EntityType.Builder.<FrostBallProjectile>m_20704_(FrostBallProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "frost_ball")).toString()));
    /**
     * tensura:fusionist_projectile is separate from tensura:fusionist_landmine (LANDMINE), which
     * has a different pair and 16 instead of 32.
     */
    public static final RegistryObject<EntityType<FusionistProjectile>> FUSIONIST_PROJECTILE = registry.register("fusionist_projectile", () -> EntityType.Builder.<FusionistProjectile>m_20704_(FusionistProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "fusionist_projectile")).toString()));
    /**
     * tensura:gravity_sphere is a projectile type separate from tensura:gravity_field in the field
     * section.
     */
    public static final RegistryObject<EntityType<GravitySphereProjectile>> GRAVITY_SPHERE = registry.register("gravity_sphere", () -> EntityType.Builder.<GravitySphereProjectile>m_20704_(GravitySphereProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "gravity_sphere")).toString()));
    /**
     * HeatSphereProjectile comes from the skill package and uses the 1.0F pair.
     */
    public static final RegistryObject<EntityType<HeatSphereProjectile>> HEAT_SPHERE = registry.register("heat_sphere", () -> EntityType.Builder.<HeatSphereProjectile>m_20704_(HeatSphereProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "heat_sphere")).toString()));
    /**
     * Registered as tensura:hell_flare_projectile, so it does not collide with the name
     * "hell_flare" already taken by HELL_FLARE. Register names must be unique within this
     * register.
     */
    public static final RegistryObject<EntityType<HellFlareProjectile>> HELL_FLARE_PROJECTILE = registry.register("hell_flare_projectile", () -> EntityType.Builder.<HellFlareProjectile>m_20704_(HellFlareProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "hell_flare_projectile")).toString()));
    /**
     * Uses the 0.5F pair and 32.
     */
    public static final RegistryObject<EntityType<IceLanceProjectile>> ICE_LANCE = registry.register("ice_lance", () -> EntityType.Builder.<IceLanceProjectile>m_20704_(IceLanceProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "ice_lance")).toString()));
    /**
     * Identical chain to FIRE_BOLT.
     */
    public static final RegistryObject<EntityType<InvisibleFireBoltProjectile>> INVISIBLE_FIRE_BOLT = registry.register("invisible_fire_bolt", () -> EntityType.Builder.<InvisibleFireBoltProjectile>m_20704_(InvisibleFireBoltProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "invisible_fire_bolt")).toString()));
    /**
     * Same values as INVISIBLE_ARROW, SPEARED_FIN_ARROW and UNICORN_HORN (20 for m_20717_, the
     * 0.5F pair, 4 for m_20702_), though the calls come in a different order. LightArrowProjectile
     * comes from the projectile package, not the magic one.
     */
    public static final RegistryObject<EntityType<LightArrowProjectile>> LIGHT_ARROW = registry.register("light_arrow", () -> EntityType.Builder.<LightArrowProjectile>m_20704_(LightArrowProjectile::new, MobCategory.MISC).m_20717_(20).m_20699_(0.5F, 0.5F).m_20702_(4).m_20712_((new ResourceLocation("tensura", "light_arrow")).toString()));
    /**
     * tensura:lightning_lance is a projectile type unrelated to tensura:lightning_bolt, which uses
     * a lambda factory and a different chain.
     */
    public static final RegistryObject<EntityType<LightningLanceProjectile>> LIGHTNING_LANCE = registry.register("lightning_lance", () -> EntityType.Builder.<LightningLanceProjectile>m_20704_(LightningLanceProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "lightning_lance")).toString()));
    /**
     * Uses the 1.0F pair, like the other sphere entries GRAVITY_SPHERE, HEAT_SPHERE and
     * WIND_SPHERE.
     */
    public static final RegistryObject<EntityType<LightningSphereProjectile>> LIGHTNING_SPHERE = registry.register("lightning_sphere", () -> EntityType.Builder.<LightningSphereProjectile>m_20704_(LightningSphereProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "lightning_sphere")).toString()));
    /**
     * MAGMA_SHOT uses the 1.0F pair, unlike the 0.4F of MUD_SHOT and BOG_SHOT.
     */
    public static final RegistryObject<EntityType<MagmaShotProjectile>> MAGMA_SHOT = registry.register("magma_shot", () -> EntityType.Builder.<MagmaShotProjectile>m_20704_(MagmaShotProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "magma_shot")).toString()));
    /**
     * Uses the shared 0.4F pair and 32.
     */
    public static final RegistryObject<EntityType<MudShotProjectile>> MUD_SHOT = registry.register("mud_shot", () -> EntityType.Builder.<MudShotProjectile>m_20704_(MudShotProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "mud_shot")).toString()));
    /**
     * Uses the 0.5F pair and 32, like STONE_SHOT.
     */
    public static final RegistryObject<EntityType<ObsidianShotProjectile>> OBSIDIAN_SHOT = registry.register("obsidian_shot", () -> EntityType.Builder.<ObsidianShotProjectile>m_20704_(ObsidianShotProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "obsidian_shot")).toString()));
    /**
     * The register name and path are "plasmas_ball", not "plasma_ball", so the id is
     * tensura:plasmas_ball. Changing the spelling to match the field would change the id that
     * existing data and commands use.
     */
    public static final RegistryObject<EntityType<PlasmaBallProjectile>> PLASMA_BALL = registry.register("plasmas_ball", () -> EntityType.Builder.<PlasmaBallProjectile>m_20704_(PlasmaBallProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "plasmas_ball")).toString()));
    /**
     * Uses the 0.4F pair, while POISON_CUTTER below uses the 0.2F, 0.8F pair.
     */
    public static final RegistryObject<EntityType<PoisonBallProjectile>> POISON_BALL = registry.register("poison_ball", () -> EntityType.Builder.<PoisonBallProjectile>m_20704_(PoisonBallProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "poison_ball")).toString()));
    /**
     * Uses the unequal 0.2F, 0.8F pair like the cut and blade entries, but unlike DIMENSION_CUT
     * and SPACE_CUT it keeps 32 for m_20702_.
     */
    public static final RegistryObject<EntityType<PoisonCutterProjectile>> POISON_CUTTER = registry.register("poison_cutter", () -> EntityType.Builder.<PoisonCutterProjectile>m_20704_(PoisonCutterProjectile::new, MobCategory.MISC).m_20699_(0.2F, 0.8F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "poison_cutter")).toString()));
    /**
     * ReflectorEchoProjectile comes from the skill package and uses the 1.0F pair.
     */
    public static final RegistryObject<EntityType<ReflectorEchoProjectile>> REFLECTOR_ECHO = registry.register("reflector_echo", () -> EntityType.Builder.<ReflectorEchoProjectile>m_20704_(ReflectorEchoProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "reflector_echo")).toString()));
    /**
     * tensura:severance_cutter is separate from tensura:severer_blade_projectile (SEVERER_BLADE)
     * further down, which has no m_20702_ call.
     */
    public static final RegistryObject<EntityType<SeveranceCutterProjectile>> SEVERANCE_CUTTER = registry.register("severance_cutter", () -> EntityType.Builder.<SeveranceCutterProjectile>m_20704_(SeveranceCutterProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "severance_cutter")).toString()));
    /**
     * SOLAR_GRENADE and SNIPER_GRENADE have identical chains but different classes from different
     * packages.
     */
    public static final RegistryObject<EntityType<SolarGrenadeProjectile>> SOLAR_GRENADE = registry.register("solar_grenade", () -> EntityType.Builder.<SolarGrenadeProjectile>m_20704_(SolarGrenadeProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "solar_grenade")).toString()));
    /**
     * SniperBulletProjectile comes from the skill package and uses the 1.0F pair.
     */
    public static final RegistryObject<EntityType<SniperBulletProjectile>> SNIPER_BULLET = registry.register("sniper_bullet", () -> EntityType.Builder.<SniperBulletProjectile>m_20704_(SniperBulletProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "sniper_bullet")).toString()));
    /**
     * Uses the same values as SNIPER_BULLET.
     */
    public static final RegistryObject<EntityType<SniperGrenadeProjectile>> SNIPER_GRENADE = registry.register("sniper_grenade", () -> EntityType.Builder.<SniperGrenadeProjectile>m_20704_(SniperGrenadeProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "sniper_grenade")).toString()));
    /**
     * The path "space_cut_projectile" and the missing m_20702_ call mirror DIMENSION_CUT.
     */
    public static final RegistryObject<EntityType<SpaceCutProjectile>> SPACE_CUT = registry.register("space_cut_projectile", () -> EntityType.Builder.<SpaceCutProjectile>m_20704_(SpaceCutProjectile::new, MobCategory.MISC).m_20699_(0.2F, 0.8F).m_20712_((new ResourceLocation("tensura", "space_cut_projectile")).toString()));
    /**
     * tensura:spatial_arrow uses the 0.5F pair and 32; the ray of the same theme is a beam entry
     * with a different pair.
     */
    public static final RegistryObject<EntityType<SpatialArrowProjectile>> SPATIAL_ARROW = registry.register("spatial_arrow", () -> EntityType.Builder.<SpatialArrowProjectile>m_20704_(SpatialArrowProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "spatial_arrow")).toString()));
    /**
     * Uses the shared 0.4F pair and 32.
     */
    public static final RegistryObject<EntityType<SteamBallProjectile>> STEAM_BALL = registry.register("steam_ball", () -> EntityType.Builder.<SteamBallProjectile>m_20704_(SteamBallProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "steam_ball")).toString()));
    /**
     * Uses the 0.5F pair and 32.
     */
    public static final RegistryObject<EntityType<StoneShotProjectile>> STONE_SHOT = registry.register("stone_shot", () -> EntityType.Builder.<StoneShotProjectile>m_20704_(StoneShotProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "stone_shot")).toString()));
    /**
     * TempestScaleEntity comes from the misc package and is the only entry passing the 0.8F, 0.8F
     * pair.
     */
    public static final RegistryObject<EntityType<TempestScaleEntity>> TEMPEST_SCALE = registry.register("tempest_scale", () -> EntityType.Builder.<TempestScaleEntity>m_20704_(TempestScaleEntity::new, MobCategory.MISC).m_20699_(0.8F, 0.8F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "tempest_scale")).toString()));
    /**
     * Uses the 0.4F pair.
     */
    public static final RegistryObject<EntityType<WaterBallProjectile>> WATER_BALL = registry.register("water_ball", () -> EntityType.Builder.<WaterBallProjectile>m_20704_(WaterBallProjectile::new, MobCategory.MISC).m_20699_(0.4F, 0.4F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "water_ball")).toString()));
    /**
     * WaterBladeProjectile comes from the skill package and uses the same 0.2F, 0.8F pair and 32
     * as WIND_BLADE.
     */
    public static final RegistryObject<EntityType<WaterBladeProjectile>> WATER_BLADE = registry.register("water_blade", () -> EntityType.Builder.<WaterBladeProjectile>m_20704_(WaterBladeProjectile::new, MobCategory.MISC).m_20699_(0.2F, 0.8F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "water_blade")).toString()));
    /**
     * Uses the same pair and 32 as WATER_BLADE and POISON_CUTTER.
     */
    public static final RegistryObject<EntityType<WindBladeProjectile>> WIND_BLADE = registry.register("wind_blade", () -> EntityType.Builder.<WindBladeProjectile>m_20704_(WindBladeProjectile::new, MobCategory.MISC).m_20699_(0.2F, 0.8F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "wind_blade")).toString()));
    /**
     * Last entry of the block that mostly passes 32.
     */
    public static final RegistryObject<EntityType<WindSphereProjectile>> WIND_SPHERE = registry.register("wind_sphere", () -> EntityType.Builder.<WindSphereProjectile>m_20704_(WindSphereProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20702_(32).m_20712_((new ResourceLocation("tensura", "wind_sphere")).toString()));
    /**
     * ThrownHealingPotion comes from the projectile package. The chain passes the 0.3F pair and
     * m_20719_() with no integer settings, and HOLY_WATER matches it exactly.
     */
    public static final RegistryObject<EntityType<ThrownHealingPotion>> HEALING_POTION = registry.register("healing_potion", () -> EntityType.Builder.<ThrownHealingPotion>m_20704_(ThrownHealingPotion::new, MobCategory.MISC).m_20699_(0.3F, 0.3F).m_20719_().m_20712_((new ResourceLocation("tensura", "healing_potion")).toString()));
    /**
     * Same chain as HEALING_POTION.
     */
    public static final RegistryObject<EntityType<ThrownHolyWater>> HOLY_WATER = registry.register("holy_water", () -> EntityType.Builder.<ThrownHolyWater>m_20704_(ThrownHolyWater::new, MobCategory.MISC).m_20699_(0.3F, 0.3F).m_20719_().m_20712_((new ResourceLocation("tensura", "holy_water")).toString()));

    /**
     * MONSTER_SPIT through KUNAI make no integer calls, and only the pair differs between them;
     * this one passes 1.0F.
     */
    public static final RegistryObject<EntityType<MonsterSpitProjectile>> MONSTER_SPIT = registry.register("monster_spit", () -> EntityType.Builder.<MonsterSpitProjectile>m_20704_(MonsterSpitProjectile::new, MobCategory.MISC).m_20699_(1.0F, 1.0F).m_20712_((new ResourceLocation("tensura", "monster_spit")).toString()));
    /**
     * The path "severer_blade_projectile" carries the suffix that the field name SEVERER_BLADE
     * drops.
     */
    public static final RegistryObject<EntityType<SevererBladeProjectile>> SEVERER_BLADE = registry.register("severer_blade_projectile", () -> EntityType.Builder.<SevererBladeProjectile>m_20704_(SevererBladeProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_((new ResourceLocation("tensura", "severer_blade_projectile")).toString()));
    /**
     * Uses the 0.5F pair and no integer settings, like SPEAR.
     */
    public static final RegistryObject<EntityType<WebBulletProjectile>> WEB_BULLET = registry.register("web_bullet", () -> EntityType.Builder.<WebBulletProjectile>m_20704_(WebBulletProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_((new ResourceLocation("tensura", "web_bullet")).toString()));
    /**
     * Registered as tensura:spear; the shorter field name and register name do not collide with
     * SPEAR_TORO's "spear_toro".
     */
    public static final RegistryObject<EntityType<SpearProjectile>> SPEAR = registry.register("spear", () -> EntityType.Builder.<SpearProjectile>m_20704_(SpearProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20712_((new ResourceLocation("tensura", "spear")).toString()));
    /**
     * KUNAI uses the 0.3F pair, the same values as the thrown potions but without m_20719_().
     */
    public static final RegistryObject<EntityType<KunaiProjectile>> KUNAI = registry.register("kunai", () -> EntityType.Builder.<KunaiProjectile>m_20704_(KunaiProjectile::new, MobCategory.MISC).m_20699_(0.3F, 0.3F).m_20712_((new ResourceLocation("tensura", "kunai")).toString()));

    /**
     * INVISIBLE_ARROW, SPEARED_FIN_ARROW and UNICORN_HORN share the 0.5F pair, 4 for m_20702_ and
     * 20 for m_20717_, the same values as LIGHT_ARROW.
     */
    public static final RegistryObject<EntityType<InvisibleArrow>> INVISIBLE_ARROW = registry.register("invisible_arrow", () -> EntityType.Builder.<InvisibleArrow>m_20704_(InvisibleArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_((new ResourceLocation("tensura", "invisible_arrow")).toString()));
    /**
     * Registered as tensura:speared_fin_arrow with the shared arrow values.
     */
    public static final RegistryObject<EntityType<SpearedFinArrow>> SPEARED_FIN_ARROW = registry.register("speared_fin_arrow", () -> EntityType.Builder.<SpearedFinArrow>m_20704_(SpearedFinArrow::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_((new ResourceLocation("tensura", "speared_fin_arrow")).toString()));
    /**
     * tensura:unicorn_horn is a projectile type, separate from the mob type tensura:unicorn at the
     * end of the class.
     */
    public static final RegistryObject<EntityType<UnicornHornProjectile>> UNICORN_HORN = registry.register("unicorn_horn", () -> EntityType.Builder.<UnicornHornProjectile>m_20704_(UnicornHornProjectile::new, MobCategory.MISC).m_20699_(0.5F, 0.5F).m_20702_(4).m_20717_(20).m_20712_((new ResourceLocation("tensura", "unicorn_horn")).toString()));

    /**
     * m_20712_ receives the bare "tensura_boat" instead of a ResourceLocation string, unlike the
     * other entries. The client factory ignores the spawn message and builds the boat at 0.0D,
     * 0.0D, 0.0D, so its starting position does not come from that factory. TensuraBoatEntity
     * therefore needs both a two-argument constructor for ::new and a level-plus-coordinates
     * constructor.
     */
    public static final RegistryObject<EntityType<TensuraBoatEntity>> BOAT_ENTITY = registry.register("tensura_boat", () -> EntityType.Builder.<TensuraBoatEntity>m_20704_(TensuraBoatEntity::new, MobCategory.MISC).m_20719_().m_20699_(1.375F, 0.5625F).setCustomClientFactory((spawnEntity, world) -> new TensuraBoatEntity(world, 0.0D, 0.0D, 0.0D)).m_20712_("tensura_boat"));
    /**
     * Same shape as BOAT_ENTITY: the bare "tensura_chest_boat" string, m_20719_(), the 1.375F,
     * 0.5625F pair and a client factory placing the boat at the origin.
     */
    public static final RegistryObject<EntityType<TensuraChestBoatEntity>> CHEST_BOAT_ENTITY = registry.register("tensura_chest_boat", () -> EntityType.Builder.<TensuraChestBoatEntity>m_20704_(TensuraChestBoatEntity::new, MobCategory.MISC).m_20719_().m_20699_(1.375F, 0.5625F).setCustomClientFactory((spawnEntity, world) -> new TensuraChestBoatEntity(world, 0.0D, 0.0D, 0.0D)).m_20712_("tensura_chest_boat"));

    //Player-like
    public static final RegistryObject<EntityType<CloneEntity>> CLONE_DEFAULT = registry.register("clone_default", () -> EntityType.Builder.<CloneEntity>m_20704_(CloneEntity::new, MobCategory.MISC).m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "clone_default")).toString()));
    /**
     * Uses the same class, CloneEntity, and the same chain as CLONE_DEFAULT. The two differ only
     * in their name, tensura:clone_slim versus tensura:clone_default, so the EntityType an
     * instance carries is the only thing that tells them apart.
     */
    public static final RegistryObject<EntityType<CloneEntity>> CLONE_SLIM = registry.register("clone_slim", () -> EntityType.Builder.<CloneEntity>m_20704_(CloneEntity::new, MobCategory.MISC).m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "clone_slim")).toString()));
    /**
     * Registered as MONSTER with m_20720_() and the 0.8F, 3.0F pair, exactly the values of IFRIT
     * further down.
     */
    public static final RegistryObject<EntityType<IfritCloneEntity>> IFRIT_CLONE = registry.register("ifrit_clone", () -> EntityType.Builder.<IfritCloneEntity>m_20704_(IfritCloneEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.8F, 3.0F).m_20712_((new ResourceLocation("tensura", "ifrit_clone")).toString()));

    /**
     * Starts the human entries, which share MONSTER, m_20720_(), 2 for m_20717_, 32 for m_20702_
     * and the 0.6F, 1.8F pair. The clones above use the same integers and pair but are MISC and
     * have no m_20720_().
     */
    public static final RegistryObject<EntityType<FalmuthKnightEntity>> FALMUTH_KNIGHT = registry.register("falmuth_knight", () -> EntityType.Builder.<FalmuthKnightEntity>m_20704_(FalmuthKnightEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "falmuth_knight")).toString()));
    /**
     * Uses the shared human chain; the id is tensura:folgen.
     */
    public static final RegistryObject<EntityType<FolgenEntity>> FOLGEN = registry.register("folgen", () -> EntityType.Builder.<FolgenEntity>m_20704_(FolgenEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "folgen")).toString()));
    /**
     * Uses the shared human chain; only the class and the id differ from the entries around it.
     */
    public static final RegistryObject<EntityType<HinataSakaguchiEntity>> HINATA_SAKAGUCHI = registry.register("hinata_sakaguchi", () -> EntityType.Builder.<HinataSakaguchiEntity>m_20704_(HinataSakaguchiEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "hinata_sakaguchi")).toString()));
    /**
     * Same chain as the other human entries.
     */
    public static final RegistryObject<EntityType<KiraraMizutaniEntity>> KIRARA_MIZUTANI = registry.register("kirara_mizutani", () -> EntityType.Builder.<KiraraMizutaniEntity>m_20704_(KiraraMizutaniEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "kirara_mizutani")).toString()));
    /**
     * Same chain as the other human entries.
     */
    public static final RegistryObject<EntityType<KyoyaTachibanaEntity>> KYOYA_TACHIBANA = registry.register("kyoya_tachibana", () -> EntityType.Builder.<KyoyaTachibanaEntity>m_20704_(KyoyaTachibanaEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "kyoya_tachibana")).toString()));
    /**
     * Same chain as the other human entries.
     */
    public static final RegistryObject<EntityType<MaiFurukiEntity>> MAI_FURUKI = registry.register("mai_furuki", () -> EntityType.Builder.<MaiFurukiEntity>m_20704_(MaiFurukiEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "mai_furuki")).toString()));
    /**
     * Same chain as the other human entries.
     */
    public static final RegistryObject<EntityType<MarkLaurenEntity>> MARK_LAUREN = registry.register("mark_lauren", () -> EntityType.Builder.<MarkLaurenEntity>m_20704_(MarkLaurenEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "mark_lauren")).toString()));
    /**
     * Same chain as the other human entries; the id is tensura:shinji_tanimura.
     */
    public static final RegistryObject<EntityType<ShinjiTanimuraEntity>> SHINJI_TANIMURA = registry.register("shinji_tanimura", () -> EntityType.Builder.<ShinjiTanimuraEntity>m_20704_(ShinjiTanimuraEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "shinji_tanimura")).toString()));
    /**
     * Same chain as the other human entries; the id is tensura:shin_ryusei, which differs from the
     * one above although both names start with "shin".
     */
    public static final RegistryObject<EntityType<ShinRyuseiEntity>> SHIN_RYUSEI = registry.register("shin_ryusei", () -> EntityType.Builder.<ShinRyuseiEntity>m_20704_(ShinRyuseiEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "shin_ryusei")).toString()));
    /**
     * Same chain as the other human entries.
     */
    public static final RegistryObject<EntityType<ShizuEntity>> SHIZU = registry.register("shizu", () -> EntityType.Builder.<ShizuEntity>m_20704_(ShizuEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "shizu")).toString()));
    /**
     * Last human entry; a new one copied from this line gets the shared MONSTER chain.
     */
    public static final RegistryObject<EntityType<ShogoTaguchiEntity>> SHOGO_TAGUCHI = registry.register("shogo_taguchi", () -> EntityType.Builder.<ShogoTaguchiEntity>m_20704_(ShogoTaguchiEntity::new, MobCategory.MONSTER).m_20720_().m_20717_(2).m_20702_(32).m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "shogo_taguchi")).toString()));


    /**
     * Simple Mobs
     */
    public static final RegistryObject<EntityType<AkashEntity>> AKASH = registry.register("akash", () -> EntityType.Builder.<AkashEntity>m_20704_(AkashEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.8F, 1.7F).m_20712_((new ResourceLocation("tensura", "akash")).toString()));
    /**
     * Passes 10 to m_20702_, which AKASH above does not; in this section that call appears only on
     * some lines.
     */
    public static final RegistryObject<EntityType<AquaFrogEntity>> AQUA_FROG = registry.register("aqua_frog", () -> EntityType.Builder.<AquaFrogEntity>m_20704_(AquaFrogEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.0F, 1.2F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "aqua_frog")).toString()));
    /**
     * ARMOURSAURUS passes the same 1.5F, 2.0F pair as HORNED_BEAR, but it is MONSTER with
     * m_20720_(), while HORNED_BEAR is CREATURE with 10.
     */
    public static final RegistryObject<EntityType<ArmoursaurusEntity>> ARMOURSAURUS = registry.register("armoursaurus", () -> EntityType.Builder.<ArmoursaurusEntity>m_20704_(ArmoursaurusEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.5F, 2.0F).m_20712_((new ResourceLocation("tensura", "armoursaurus")).toString()));
    /**
     * The 1.0F, 1.1F pair and 10 appear here and nowhere else.
     */
    public static final RegistryObject<EntityType<ArmyWaspEntity>> ARMY_WASP = registry.register("army_wasp", () -> EntityType.Builder.<ArmyWaspEntity>m_20704_(ArmyWaspEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.0F, 1.1F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "army_wasp")).toString()));
    /**
     * MONSTER without m_20720_(), unlike most of its neighbours, with 10 for m_20702_.
     */
    public static final RegistryObject<EntityType<BarghestEntity>> BARGHEST = registry.register("barghest", () -> EntityType.Builder.<BarghestEntity>m_20704_(BarghestEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.2F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "barghest")).toString()));
    /**
     * Shares the 3.5F, 3.5F pair with GIANT_ANT, but only this entry also passes 10.
     */
    public static final RegistryObject<EntityType<BeastGnomeEntity>> BEAST_GNOME = registry.register("beast_gnome", () -> EntityType.Builder.<BeastGnomeEntity>m_20704_(BeastGnomeEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(3.5F, 3.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "beast_gnome")).toString()));
    /**
     * BLACK_SPIDER passes 3.0F, 2.5F, while KNIGHT_SPIDER further down passes 5.0F, 3.75F.
     */
    public static final RegistryObject<EntityType<BlackSpiderEntity>> BLACK_SPIDER = registry.register("black_spider", () -> EntityType.Builder.<BlackSpiderEntity>m_20704_(BlackSpiderEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(3.0F, 2.5F).m_20712_((new ResourceLocation("tensura", "black_spider")).toString()));
    /**
     * MONSTER with m_20720_() and the 1.5F, 2.3F pair.
     */
    public static final RegistryObject<EntityType<BladeTigerEntity>> BLADE_TIGER = registry.register("blade_tiger", () -> EntityType.Builder.<BladeTigerEntity>m_20704_(BladeTigerEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.5F, 2.3F).m_20712_((new ResourceLocation("tensura", "blade_tiger")).toString()));
    /**
     * Passes 10 and no m_20720_().
     */
    public static final RegistryObject<EntityType<BulldeerEntity>> BULLDEER = registry.register("bulldeer", () -> EntityType.Builder.<BulldeerEntity>m_20704_(BulldeerEntity::new, MobCategory.MONSTER).m_20699_(0.9F, 1.8F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "bulldeer")).toString()));
    /**
     * Uses the largest pair here, 14.0F, 13.0F, and takes 64 and Integer.MAX_VALUE like the
     * barrier entries. tensura:charybdis is separate from tensura:charybdis_core at the top of the
     * class.
     */
    public static final RegistryObject<EntityType<CharybdisEntity>> CHARYBDIS = registry.register("charybdis", () -> EntityType.Builder.<CharybdisEntity>m_20704_(CharybdisEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(14.0F, 13.0F).m_20702_(64).m_20717_(Integer.MAX_VALUE).m_20712_((new ResourceLocation("tensura", "charybdis")).toString()));
    /**
     * MONSTER with m_20720_() and the 0.8F, 1.3F pair.
     */
    public static final RegistryObject<EntityType<DirewolfEntity>> DIREWOLF = registry.register("direwolf", () -> EntityType.Builder.<DirewolfEntity>m_20704_(DirewolfEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.8F, 1.3F).m_20712_((new ResourceLocation("tensura", "direwolf")).toString()));
    /**
     * Has no m_20720_() and no integer settings.
     */
    public static final RegistryObject<EntityType<DragonPeacockEntity>> DRAGON_PEACOCK = registry.register("dragon_peacock", () -> EntityType.Builder.<DragonPeacockEntity>m_20704_(DragonPeacockEntity::new, MobCategory.MONSTER).m_20699_(0.5F, 1.3F).m_20712_((new ResourceLocation("tensura", "dragon_peacock")).toString()));
    /**
     * The only entry in this section registered as MISC instead of a mob category.
     */
    public static final RegistryObject<EntityType<ElementalColossusEntity>> ELEMENTAL_COLOSSUS = registry.register("elemental_colossus", () -> EntityType.Builder.<ElementalColossusEntity>m_20704_(ElementalColossusEntity::new, MobCategory.MISC).m_20699_(2.0F, 4.0F).m_20712_((new ResourceLocation("tensura", "elemental_colossus")).toString()));
    /**
     * Passes the 0.9F, 2.5F pair and 10.
     */
    public static final RegistryObject<EntityType<FeatheredSerpentEntity>> FEATHERED_SERPENT = registry.register("feathered_serpent", () -> EntityType.Builder.<FeatheredSerpentEntity>m_20704_(FeatheredSerpentEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.9F, 2.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "feathered_serpent")).toString()));
    /**
     * Same pair as BEAST_GNOME but without the 10.
     */
    public static final RegistryObject<EntityType<GiantAntEntity>> GIANT_ANT = registry.register("giant_ant", () -> EntityType.Builder.<GiantAntEntity>m_20704_(GiantAntEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(3.5F, 3.5F).m_20712_((new ResourceLocation("tensura", "giant_ant")).toString()));
    /**
     * Like the centipede and serpent body entries, it calls setShouldReceiveVelocityUpdates(true)
     * and setUpdateInterval(1), so Forge sends this type's updates every tick.
     */
    public static final RegistryObject<EntityType<GiantBatEntity>> GIANT_BAT = registry.register("giant_bat", () -> EntityType.Builder.<GiantBatEntity>m_20704_(GiantBatEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.2F, 1.65F).setShouldReceiveVelocityUpdates(true).setUpdateInterval(1).m_20712_((new ResourceLocation("tensura", "giant_bat")).toString()));
    /**
     * Registered as CREATURE, one of four such entries along with HOLY_COW, HORNED_BEAR and
     * UNICORN.
     */
    public static final RegistryObject<EntityType<GiantBearEntity>> GIANT_BEAR = registry.register("giant_bear", () -> EntityType.Builder.<GiantBearEntity>m_20704_(GiantBearEntity::new, MobCategory.CREATURE).m_20699_(2.0F, 3.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "giant_bear")).toString()));
    /**
     * GIANT_COD and GIANT_SALMON are the only WATER_CREATURE entries, and they share the 1.2F,
     * 1.0F pair.
     */
    public static final RegistryObject<EntityType<GiantCodEntity>> GIANT_COD = registry.register("giant_cod", () -> EntityType.Builder.<GiantCodEntity>m_20704_(GiantCodEntity::new, MobCategory.WATER_CREATURE).m_20699_(1.2F, 1.0F).m_20712_((new ResourceLocation("tensura", "giant_cod")).toString()));
    /**
     * Same chain as GIANT_COD.
     */
    public static final RegistryObject<EntityType<GiantSalmonEntity>> GIANT_SALMON = registry.register("giant_salmon", () -> EntityType.Builder.<GiantSalmonEntity>m_20704_(GiantSalmonEntity::new, MobCategory.WATER_CREATURE).m_20699_(1.2F, 1.0F).m_20712_((new ResourceLocation("tensura", "giant_salmon")).toString()));
    /**
     * MONSTER with m_20720_() and the 0.45F, 1.35F pair.
     */
    public static final RegistryObject<EntityType<GoblinEntity>> GOBLIN = registry.register("goblin", () -> EntityType.Builder.<GoblinEntity>m_20704_(GoblinEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.45F, 1.35F).m_20712_((new ResourceLocation("tensura", "goblin")).toString()));
    /**
     * Passes the 0.66F, 0.6F pair.
     */
    public static final RegistryObject<EntityType<HellCaterpillarEntity>> HELL_CATERPILLAR = registry.register("hell_caterpillar", () -> EntityType.Builder.<HellCaterpillarEntity>m_20704_(HellCaterpillarEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.66F, 0.6F).m_20712_((new ResourceLocation("tensura", "hell_caterpillar")).toString()));
    /**
     * Passes the 2.0F, 1.5F pair.
     */
    public static final RegistryObject<EntityType<HellMothEntity>> HELL_MOTH = registry.register("hell_moth", () -> EntityType.Builder.<HellMothEntity>m_20704_(HellMothEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(2.0F, 1.5F).m_20712_((new ResourceLocation("tensura", "hell_moth")).toString()));
    /**
     * CREATURE with 10 and no m_20720_().
     */
    public static final RegistryObject<EntityType<HolyCowEntity>> HOLY_COW = registry.register("holy_cow", () -> EntityType.Builder.<HolyCowEntity>m_20704_(HolyCowEntity::new, MobCategory.CREATURE).m_20699_(0.9F, 1.4F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "holy_cow")).toString()));
    /**
     * MONSTER without m_20720_(), with 10.
     */
    public static final RegistryObject<EntityType<HornedRabbitEntity>> HORNED_RABBIT = registry.register("horned_rabbit", () -> EntityType.Builder.<HornedRabbitEntity>m_20704_(HornedRabbitEntity::new, MobCategory.MONSTER).m_20699_(0.4F, 0.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "horned_rabbit")).toString()));
    /**
     * Passes the 1.0F, 1.3F pair and 10.
     */
    public static final RegistryObject<EntityType<HoundDogEntity>> HOUND_DOG = registry.register("hound_dog", () -> EntityType.Builder.<HoundDogEntity>m_20704_(HoundDogEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.0F, 1.3F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "hound_dog")).toString()));
    /**
     * The first float, 1.3964844F, is written out in full and appears again on UNICORN; the two
     * literals are separate, so editing one leaves the other as it is.
     */
    public static final RegistryObject<EntityType<HoverLizardEntity>> HOVER_LIZARD = registry.register("hover_lizard", () -> EntityType.Builder.<HoverLizardEntity>m_20704_(HoverLizardEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.3964844F, 2.6F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "hover_lizard")).toString()));
    /**
     * CREATURE, with the same pair as ARMOURSAURUS.
     */
    public static final RegistryObject<EntityType<HornedBearEntity>> HORNED_BEAR = registry.register("horned_bear", () -> EntityType.Builder.<HornedBearEntity>m_20704_(HornedBearEntity::new, MobCategory.CREATURE).m_20699_(1.5F, 2.0F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "horned_bear")).toString()));
    /**
     * Same values as IFRIT_CLONE above.
     */
    public static final RegistryObject<EntityType<IfritEntity>> IFRIT = registry.register("ifrit", () -> EntityType.Builder.<IfritEntity>m_20704_(IfritEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.8F, 3.0F).m_20712_((new ResourceLocation("tensura", "ifrit")).toString()));
    /**
     * Passes the 5.0F, 3.75F pair.
     */
    public static final RegistryObject<EntityType<KnightSpiderEntity>> KNIGHT_SPIDER = registry.register("knight_spider", () -> EntityType.Builder.<KnightSpiderEntity>m_20704_(KnightSpiderEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(5.0F, 3.75F).m_20712_((new ResourceLocation("tensura", "knight_spider")).toString()));
    /**
     * LANDFISH and LEECH_LIZARD are MONSTER without m_20720_(), and both pass 10.
     */
    public static final RegistryObject<EntityType<LandfishEntity>> LANDFISH = registry.register("landfish", () -> EntityType.Builder.<LandfishEntity>m_20704_(LandfishEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 1.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "landfish")).toString()));
    /**
     * Passes the 1.0F, 2.5F pair and 10.
     */
    public static final RegistryObject<EntityType<LeechLizardEntity>> LEECH_LIZARD = registry.register("leech_lizard", () -> EntityType.Builder.<LeechLizardEntity>m_20704_(LeechLizardEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 2.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "leech_lizard")).toString()));
    /**
     * Uses the 0.6F, 1.8F pair of the human entries, but without their 2 and 32.
     */
    public static final RegistryObject<EntityType<LizardmanEntity>> LIZARDMAN = registry.register("lizardman", () -> EntityType.Builder.<LizardmanEntity>m_20704_(LizardmanEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.6F, 1.8F).m_20712_((new ResourceLocation("tensura", "lizardman")).toString()));
    /**
     * MONSTER with m_20720_() and 10.
     */
    public static final RegistryObject<EntityType<MegalodonEntity>> MEGALODON = registry.register("megalodon", () -> EntityType.Builder.<MegalodonEntity>m_20704_(MegalodonEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(2.0F, 2.0F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "megalodon")).toString()));
    /**
     * Passes the small 0.3F, 0.7F pair and makes no other calls.
     */
    public static final RegistryObject<EntityType<OneEyedOwlEntity>> ONE_EYED_OWL = registry.register("one_eyed_owl", () -> EntityType.Builder.<OneEyedOwlEntity>m_20704_(OneEyedOwlEntity::new, MobCategory.MONSTER).m_20699_(0.3F, 0.7F).m_20712_((new ResourceLocation("tensura", "one_eyed_owl")).toString()));
    /**
     * The three orc entries share 1.2F as the first float: 2.5F here, 4.5F for ORC_DISASTER and
     * 3.0F for ORC_LORD.
     */
    public static final RegistryObject<EntityType<OrcEntity>> ORC = registry.register("orc", () -> EntityType.Builder.<OrcEntity>m_20704_(OrcEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.2F, 2.5F).m_20712_((new ResourceLocation("tensura", "orc")).toString()));
    /**
     * Same pair as WAR_GNOME.
     */
    public static final RegistryObject<EntityType<OrcDisasterEntity>> ORC_DISASTER = registry.register("orc_disaster", () -> EntityType.Builder.<OrcDisasterEntity>m_20704_(OrcDisasterEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.2F, 4.5F).m_20712_((new ResourceLocation("tensura", "orc_disaster")).toString()));
    /**
     * OrcLordEntity uses the 1.2F, 3.0F pair.
     */
    public static final RegistryObject<EntityType<OrcLordEntity>> ORC_LORD = registry.register("orc_lord", () -> EntityType.Builder.<OrcLordEntity>m_20704_(OrcLordEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.2F, 3.0F).m_20712_((new ResourceLocation("tensura", "orc_lord")).toString()));
    /**
     * SISSIE passes 6.0F, 6.0F and 10. The order of fields here has no effect on the ids, which
     * come only from the name strings.
     */
    public static final RegistryObject<EntityType<SissieEntity>> SISSIE = registry.register("sissie", () -> EntityType.Builder.<SissieEntity>m_20704_(SissieEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(6.0F, 6.0F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "sissie")).toString()));
    /**
     * Passes the 0.5F, 1.6F pair.
     */
    public static final RegistryObject<EntityType<SalamanderEntity>> SALAMANDER = registry.register("salamander", () -> EntityType.Builder.<SalamanderEntity>m_20704_(SalamanderEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.5F, 1.6F).m_20712_((new ResourceLocation("tensura", "salamander")).toString()));
    /**
     * SLIME, SUPERMASSIVE_SLIME and METAL_SLIME share MONSTER, no m_20720_() and the 1.0F, 0.7F
     * pair.
     */
    public static final RegistryObject<EntityType<SlimeEntity>> SLIME = registry.register("slime", () -> EntityType.Builder.<SlimeEntity>m_20704_(SlimeEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 0.7F).m_20712_((new ResourceLocation("tensura", "slime")).toString()));
    /**
     * Passes the 2.5F pair and 10.
     */
    public static final RegistryObject<EntityType<SpearToroEntity>> SPEAR_TORO = registry.register("spear_toro", () -> EntityType.Builder.<SpearToroEntity>m_20704_(SpearToroEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(2.5F, 2.5F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "spear_toro")).toString()));
    /**
     * Same chain as SLIME.
     */
    public static final RegistryObject<EntityType<SupermassiveSlimeEntity>> SUPERMASSIVE_SLIME = registry.register("supermassive_slime", () -> EntityType.Builder.<SupermassiveSlimeEntity>m_20704_(SupermassiveSlimeEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 0.7F).m_20712_((new ResourceLocation("tensura", "supermassive_slime")).toString()));
    /**
     * Same chain as SLIME.
     */
    public static final RegistryObject<EntityType<MetalSlimeEntity>> METAL_SLIME = registry.register("metal_slime", () -> EntityType.Builder.<MetalSlimeEntity>m_20704_(MetalSlimeEntity::new, MobCategory.MONSTER).m_20699_(1.0F, 0.7F).m_20712_((new ResourceLocation("tensura", "metal_slime")).toString()));
    /**
     * SYLPHIDE and UNDINE share every value.
     */
    public static final RegistryObject<EntityType<SylphideEntity>> SYLPHIDE = registry.register("sylphide", () -> EntityType.Builder.<SylphideEntity>m_20704_(SylphideEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.8F, 2.0F).m_20712_((new ResourceLocation("tensura", "sylphide")).toString()));
    /**
     * Same chain as SYLPHIDE.
     */
    public static final RegistryObject<EntityType<UndineEntity>> UNDINE = registry.register("undine", () -> EntityType.Builder.<UndineEntity>m_20704_(UndineEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.8F, 2.0F).m_20712_((new ResourceLocation("tensura", "undine")).toString()));
    /**
     * CREATURE with 10, sharing the 1.3964844F first float with HOVER_LIZARD.
     */
    public static final RegistryObject<EntityType<UnicornEntity>> UNICORN = registry.register("unicorn", () -> EntityType.Builder.<UnicornEntity>m_20704_(UnicornEntity::new, MobCategory.CREATURE).m_20699_(1.3964844F, 1.6F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "unicorn")).toString()));
    /**
     * Same pair as ORC_DISASTER.
     */
    public static final RegistryObject<EntityType<WarGnomeEntity>> WAR_GNOME = registry.register("war_gnome", () -> EntityType.Builder.<WarGnomeEntity>m_20704_(WarGnomeEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(1.2F, 4.5F).m_20712_((new ResourceLocation("tensura", "war_gnome")).toString()));
    /**
     * Last entry; it is initialized last in class initialization, but its supplier still runs only
     * when the registry event fires.
     */
    public static final RegistryObject<EntityType<WingedCatEntity>> WINGED_CAT = registry.register("winged_cat", () -> EntityType.Builder.<WingedCatEntity>m_20704_(WingedCatEntity::new, MobCategory.MONSTER).m_20720_().m_20699_(0.9F, 1.0F).m_20702_(10).m_20712_((new ResourceLocation("tensura", "winged_cat")).toString()));
}
