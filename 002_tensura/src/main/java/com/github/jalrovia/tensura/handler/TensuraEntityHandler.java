/*
 * Connects this mod's entity types to Forge events. One method pairs each entity type with the
 * attribute set returned by its class's setAttributes, and another gives many of those types a
 * placement type, a heightmap and a spawn predicate. A third method refuses spawn checks for any
 * living entity that has a MagicEngineBarrierEntity nearby. The class has no fields, so the three
 * methods share no state, and none of them calls another. Only onCheckSpawn carries
 * @SubscribeEvent, and it looks at every CheckSpawn result it receives, not only those for this
 * mod's types.
 */
package com.github.jalrovia.tensura.handler;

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
import com.github.jalrovia.tensura.entity.magic.barrier.MagicEngineBarrierEntity;
import com.github.jalrovia.tensura.entity.magic.misc.MadOgreOrbsEntity;
import com.github.jalrovia.tensura.entity.multipart.EvilCentipedeEntity;
import com.github.jalrovia.tensura.entity.multipart.TempestSerpentEntity;
import com.github.jalrovia.tensura.entity.template.FLyingTamableEntity;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE, modid = "tensura")
public class TensuraEntityHandler
{
    /**
     * Fills the attribute-creation event by calling put once per entity type, always with that
     * type's own setAttributes result. A type left out of this list is given no attribute set by
     * this method. The calls are independent, so their order has no effect.
     */
    public static void entityAttributeEvent(EntityAttributeCreationEvent event) {
        // The orb entity gets its own attribute set, separate from the mobs' sets further down.
        event.put(TensuraEntityTypes.MAD_OGRE_ORBS.get(), MadOgreOrbsEntity.setAttributes());

        // Both clone types take their attributes from CloneEntity.setAttributes. The two variants
        // therefore share the same stats, and a change to that method affects both.
        event.put(TensuraEntityTypes.CLONE_DEFAULT.get(), CloneEntity.setAttributes());
        event.put(TensuraEntityTypes.CLONE_SLIM.get(), CloneEntity.setAttributes());
        // Each named human entity gets its attributes from its own class. Adding a new human type
        // needs a matching put here.
        event.put(TensuraEntityTypes.FALMUTH_KNIGHT.get(), FalmuthKnightEntity.setAttributes());
        event.put(TensuraEntityTypes.FOLGEN.get(), FolgenEntity.setAttributes());
        event.put(TensuraEntityTypes.HINATA_SAKAGUCHI.get(), HinataSakaguchiEntity.setAttributes());
        event.put(TensuraEntityTypes.KIRARA_MIZUTANI.get(), KiraraMizutaniEntity.setAttributes());
        event.put(TensuraEntityTypes.KYOYA_TACHIBANA.get(), KyoyaTachibanaEntity.setAttributes());
        event.put(TensuraEntityTypes.MAI_FURUKI.get(), MaiFurukiEntity.setAttributes());
        event.put(TensuraEntityTypes.MARK_LAUREN.get(), MarkLaurenEntity.setAttributes());
        event.put(TensuraEntityTypes.SHINJI_TANIMURA.get(), ShinjiTanimuraEntity.setAttributes());
        event.put(TensuraEntityTypes.SHIN_RYUSEI.get(), ShinRyuseiEntity.setAttributes());
        event.put(TensuraEntityTypes.SHIZU.get(), ShizuEntity.setAttributes());
        event.put(TensuraEntityTypes.SHOGO_TAGUCHI.get(), ShogoTaguchiEntity.setAttributes());

        // The creature block below mostly keeps one put per class. The exceptions are the
        // multipart bodies and the clone types.
        event.put(TensuraEntityTypes.AKASH.get(), AkashEntity.setAttributes());
        event.put(TensuraEntityTypes.AQUA_FROG.get(), AquaFrogEntity.setAttributes());
        event.put(TensuraEntityTypes.ARMOURSAURUS.get(), ArmoursaurusEntity.setAttributes());
        event.put(TensuraEntityTypes.ARMY_WASP.get(), ArmyWaspEntity.setAttributes());
        event.put(TensuraEntityTypes.BARGHEST.get(), BarghestEntity.setAttributes());
        event.put(TensuraEntityTypes.BEAST_GNOME.get(), BeastGnomeEntity.setAttributes());
        event.put(TensuraEntityTypes.BLACK_SPIDER.get(), BlackSpiderEntity.setAttributes());
        event.put(TensuraEntityTypes.BLADE_TIGER.get(), BladeTigerEntity.setAttributes());
        event.put(TensuraEntityTypes.BULLDEER.get(), BulldeerEntity.setAttributes());
        event.put(TensuraEntityTypes.CHARYBDIS.get(), CharybdisEntity.setAttributes());
        event.put(TensuraEntityTypes.DIREWOLF.get(), DirewolfEntity.setAttributes());
        event.put(TensuraEntityTypes.DRAGON_PEACOCK.get(), DragonPeacockEntity.setAttributes());
        event.put(TensuraEntityTypes.ELEMENTAL_COLOSSUS.get(), ElementalColossusEntity.setAttributes());
        // EVIL_CENTIPEDE_BODY reuses the head's EvilCentipedeEntity.setAttributes, so the body
        // parts and the head share one attribute definition.
        event.put(TensuraEntityTypes.EVIL_CENTIPEDE.get(), EvilCentipedeEntity.setAttributes());
        event.put(TensuraEntityTypes.EVIL_CENTIPEDE_BODY.get(), EvilCentipedeEntity.setAttributes());
        event.put(TensuraEntityTypes.FEATHERED_SERPENT.get(), FeatheredSerpentEntity.setAttributes());
        event.put(TensuraEntityTypes.GIANT_ANT.get(), GiantAntEntity.setAttributes());
        event.put(TensuraEntityTypes.GIANT_BAT.get(), GiantBatEntity.setAttributes());
        event.put(TensuraEntityTypes.GIANT_BEAR.get(), GiantBearEntity.setAttributes());
        event.put(TensuraEntityTypes.GIANT_COD.get(), GiantCodEntity.setAttributes());
        event.put(TensuraEntityTypes.GIANT_SALMON.get(), GiantSalmonEntity.setAttributes());
        event.put(TensuraEntityTypes.GOBLIN.get(), GoblinEntity.setAttributes());
        event.put(TensuraEntityTypes.HELL_CATERPILLAR.get(), HellCaterpillarEntity.setAttributes());
        event.put(TensuraEntityTypes.HELL_MOTH.get(), HellMothEntity.setAttributes());
        event.put(TensuraEntityTypes.HOLY_COW.get(), HolyCowEntity.setAttributes());
        event.put(TensuraEntityTypes.HORNED_RABBIT.get(), HornedRabbitEntity.setAttributes());
        event.put(TensuraEntityTypes.HOUND_DOG.get(), HoundDogEntity.setAttributes());
        event.put(TensuraEntityTypes.HOVER_LIZARD.get(), HoverLizardEntity.setAttributes());
        event.put(TensuraEntityTypes.HORNED_BEAR.get(), HornedBearEntity.setAttributes());
        // IFRIT and IFRIT_CLONE each have their own class and attribute method, unlike the human
        // clones above, which share one.
        event.put(TensuraEntityTypes.IFRIT.get(), IfritEntity.setAttributes());
        event.put(TensuraEntityTypes.IFRIT_CLONE.get(), IfritCloneEntity.setAttributes());
        event.put(TensuraEntityTypes.KNIGHT_SPIDER.get(), KnightSpiderEntity.setAttributes());
        event.put(TensuraEntityTypes.LANDFISH.get(), LandfishEntity.setAttributes());
        event.put(TensuraEntityTypes.LEECH_LIZARD.get(), LeechLizardEntity.setAttributes());
        event.put(TensuraEntityTypes.LIZARDMAN.get(), LizardmanEntity.setAttributes());
        event.put(TensuraEntityTypes.MEGALODON.get(), MegalodonEntity.setAttributes());
        event.put(TensuraEntityTypes.ONE_EYED_OWL.get(), OneEyedOwlEntity.setAttributes());
        event.put(TensuraEntityTypes.ORC.get(), OrcEntity.setAttributes());
        event.put(TensuraEntityTypes.ORC_DISASTER.get(), OrcDisasterEntity.setAttributes());
        event.put(TensuraEntityTypes.ORC_LORD.get(), OrcLordEntity.setAttributes());
        event.put(TensuraEntityTypes.SISSIE.get(), SissieEntity.setAttributes());
        event.put(TensuraEntityTypes.SALAMANDER.get(), SalamanderEntity.setAttributes());
        // The three slime types each use a separate setAttributes. Changing SlimeEntity's stats
        // does not reach the supermassive or metal variants through this list.
        event.put(TensuraEntityTypes.SLIME.get(), SlimeEntity.setAttributes());
        event.put(TensuraEntityTypes.SUPERMASSIVE_SLIME.get(), SupermassiveSlimeEntity.setAttributes());
        event.put(TensuraEntityTypes.METAL_SLIME.get(), MetalSlimeEntity.setAttributes());
        event.put(TensuraEntityTypes.SPEAR_TORO.get(), SpearToroEntity.setAttributes());
        event.put(TensuraEntityTypes.SYLPHIDE.get(), SylphideEntity.setAttributes());
        // TEMPEST_SERPENT_BODY is given the same attribute source as TEMPEST_SERPENT, just as the
        // centipede body above.
        event.put(TensuraEntityTypes.TEMPEST_SERPENT.get(), TempestSerpentEntity.setAttributes());
        event.put(TensuraEntityTypes.TEMPEST_SERPENT_BODY.get(), TempestSerpentEntity.setAttributes());
        event.put(TensuraEntityTypes.UNDINE.get(), UndineEntity.setAttributes());
        event.put(TensuraEntityTypes.UNICORN.get(), UnicornEntity.setAttributes());
        event.put(TensuraEntityTypes.WAR_GNOME.get(), WarGnomeEntity.setAttributes());
        event.put(TensuraEntityTypes.WINGED_CAT.get(), WingedCatEntity.setAttributes());
    }

    /**
     * Registers spawn placement data for a subset of the types that get attributes. AKASH,
     * CHARYBDIS, IFRIT, the orc lord and disaster, the multipart body types and most human types
     * get no placement here. Every call passes Operation.AND, so Forge combines the given
     * predicate with any predicate already registered for that type, and both must pass. Many
     * types share one of the TensuraTamableEntity predicates, so editing one of those predicates
     * changes spawning for every type listed with it.
     */
    public static void registerEntityPlacements(SpawnPlacementRegisterEvent e) {
        // checkTensuraMobSpawnRules is shared by FALMUTH_KNIGHT, KYOYA_TACHIBANA, AQUA_FROG,
        // BEAST_GNOME, GOBLIN, ORC, SALAMANDER and SLIME. ON_GROUND together with
        // MOTION_BLOCKING_NO_LEAVES finds the spawn height while ignoring leaves, so these mobs
        // are placed below tree canopies rather than on top of them.
        e.register(TensuraEntityTypes.FALMUTH_KNIGHT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.KYOYA_TACHIBANA.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.AQUA_FROG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // checkHostileMobSpawnRules is used by six types: ARMOURSAURUS, BARGHEST, EVIL_CENTIPEDE,
        // GIANT_ANT, HOUND_DOG and TEMPEST_SERPENT.
        e.register(TensuraEntityTypes.ARMOURSAURUS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // NO_RESTRICTIONS skips the ground and water placement test. For ARMY_WASP and
        // FEATHERED_SERPENT, checkFlyingSpawnRules therefore decides the spawn position on its
        // own.
        e.register(TensuraEntityTypes.ARMY_WASP.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FLyingTamableEntity::checkFlyingSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.BARGHEST.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.BEAST_GNOME.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // BLACK_SPIDER uses its own class's predicate instead of one of the shared
        // TensuraTamableEntity checks.
        e.register(TensuraEntityTypes.BLACK_SPIDER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BlackSpiderEntity::checkSpiderSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // checkHostileGrassMobSpawnRules is shared with HORNED_BEAR, and checkGrassMobSpawnRules
        // below is used by BULLDEER, GIANT_BEAR and HOVER_LIZARD.
        e.register(TensuraEntityTypes.BLADE_TIGER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileGrassMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.BULLDEER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkGrassMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // checkHostileSandMobSpawnRules covers DIREWOLF, KNIGHT_SPIDER and LEECH_LIZARD.
        // HORNED_RABBIT alone uses the non-hostile checkSandMobSpawnRules.
        e.register(TensuraEntityTypes.DIREWOLF.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileSandMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // MOTION_BLOCKING counts leaves as a surface, unlike NO_LEAVES. Types registered with it
        // can therefore spawn on top of tree canopies. These are DRAGON_PEACOCK, GIANT_ANT,
        // GIANT_BAT, HELL_CATERPILLAR, HELL_MOTH, LIZARDMAN, ONE_EYED_OWL and ORC.
        e.register(TensuraEntityTypes.DRAGON_PEACOCK.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING, DragonPeacockEntity::checkPeacockSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // Only the centipede head is registered. EVIL_CENTIPEDE_BODY gets no placement here, and
        // the same holds for TEMPEST_SERPENT_BODY.
        e.register(TensuraEntityTypes.EVIL_CENTIPEDE.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.FEATHERED_SERPENT.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, FLyingTamableEntity::checkFlyingSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.GIANT_ANT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, TensuraTamableEntity::checkHostileMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.GIANT_BAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, GiantBatEntity::checkBatSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.GIANT_BEAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkGrassMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // The two fish types use IN_WATER placement and WaterAnimal::m_218282_ as the predicate,
        // rather than a predicate from this mod.
        e.register(TensuraEntityTypes.GIANT_COD.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_218282_, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.GIANT_SALMON.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WaterAnimal::m_218282_, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.GOBLIN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.HELL_CATERPILLAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, HellCaterpillarEntity::checkCaterpillarSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.HELL_MOTH.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING, HellMothEntity::checkMothSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.HORNED_BEAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileGrassMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.HORNED_RABBIT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkSandMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.HOUND_DOG.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.HOVER_LIZARD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkGrassMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.KNIGHT_SPIDER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileSandMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // LANDFISH, SISSIE and SPEAR_TORO also use IN_WATER, but each with its own class
        // predicate.
        e.register(TensuraEntityTypes.LANDFISH.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, LandfishEntity::checkLandfishSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.LEECH_LIZARD.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileSandMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.LIZARDMAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, LizardmanEntity::checkLizardSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // MEGALODON is registered with NO_RESTRICTIONS rather than IN_WATER, so
        // MegalodonEntity::checkMegalodonSpawnRules alone has to accept or reject the position.
        e.register(TensuraEntityTypes.MEGALODON.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, MegalodonEntity::checkMegalodonSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.ONE_EYED_OWL.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING, OneEyedOwlEntity::checkOwlSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.ORC.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.SISSIE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SissieEntity::checkSissieSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // SALAMANDER pairs NO_RESTRICTIONS with the generic checkTensuraMobSpawnRules. That
        // predicate is the only placement gate it gets from this call.
        e.register(TensuraEntityTypes.SALAMANDER.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.SLIME.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkTensuraMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.SPEAR_TORO.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpearToroEntity::checkSpearToroSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.TEMPEST_SERPENT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, TensuraTamableEntity::checkHostileMobSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        e.register(TensuraEntityTypes.UNICORN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, UnicornEntity::checkUnicornSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
        // WINGED_CAT joins the other NO_RESTRICTIONS types, with its own predicate.
        e.register(TensuraEntityTypes.WINGED_CAT.get(), SpawnPlacements.Type.NO_RESTRICTIONS, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, WingedCatEntity::checkWingedCatSpawnRules, SpawnPlacementRegisterEvent.Operation.AND);
    }

    /**
     * Vetoes spawn checks for any LivingEntity, from this mod or not, while a
     * MagicEngineBarrierEntity is found in the searched box. The search runs on each spawn check
     * that reaches this handler with a DEFAULT result.
     */
    @SubscribeEvent
    public static void onCheckSpawn(LivingSpawnEvent.CheckSpawn e){
        // A result another handler has already set to ALLOW or DENY is left untouched. Only
        // undecided checks are examined, so the outcome does not override those handlers.
        if(e.getResult() == Event.Result.DEFAULT) {
            LivingEntity entity = e.getEntity();
            // The box is built from the entity's m_20183_ value and passed through m_82400_ with
            // 25. m_45976_ then collects MagicEngineBarrierEntity instances for that box. Moving
            // or resizing this box changes which spawns a barrier blocks.
            List<MagicEngineBarrierEntity> list = e.getLevel().m_45976_(MagicEngineBarrierEntity.class, new AABB(entity.m_20183_()).m_82400_(25));
            // For example, one barrier in the list gives a size of 1, and the check becomes DENY.
            // An empty list leaves the result at DEFAULT, so the normal spawn rules decide.
            if (!list.isEmpty())
                e.setResult(Event.Result.DENY);
        }
    }
}
