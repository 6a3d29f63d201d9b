/*
 * Runs the base mod's mobs and a projectile in a live server world joined by a test player. Mobs
 * are created from their entity types, placed relative to the player and added to the level; then
 * the test either ticks the server so their own logic acts, or calls their methods and goals
 * directly. Checks cover attributes and EP on spawn, a bite on a fixed tick, damage and loot on
 * death, removal once death has played out, centipede segments flashing on a client, a fire bolt's
 * burst, a pet's protect targeting and a peacock healing from grass.
 */
package com.github.jalrovia.tensura.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.capability.ep.TensuraEPCapability;
import com.github.jalrovia.tensura.entity.multipart.EvilCentipedeEntity;
import com.github.jalrovia.tensura.entity.magic.projectile.FireBoltProjectile;
import com.github.jalrovia.tensura.entity.multipart.LivingMultipartBody;
import com.github.jalrovia.tensura.entity.template.TensuraTamableEntity;
import com.github.jalrovia.tensura.registry.attribute.TensuraAttributeRegistry;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraMobDropItems;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.WrappedGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;
import testsupport.Game;

/** The base mod's entities in the running server: spawned with their attributes and EP, ticked, hurt and killed, dropping their loot. */
class EntityTest {
    /**
     * Creates a blade tiger dx blocks along x from the player, at the player's y and z, and adds
     * it to the level.
     */
    private static BladeTigerEntity spawnTiger(ServerPlayer p, double dx) {
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(p.m_20185_() + dx, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(tiger);
        return tiger;
    }

    /**
     * The biter is given the bitten tiger as its target and misc animation 2; 9 ticks leave the
     * bitten tiger at 100, and the 10th bites. Then 10 more ticks reset the animation to 0, the
     * player's blow hurts it, 1000 damage kills it, one tail drops from its loot table, and 20
     * ticks later it is removed.
     */
    @Test
    void bladeTigerBitesOnItsTicksAndDropsItsLootTableWhenKilled() {
        ServerPlayer p = Game.join("tiger_hunter");
        ServerLevel level = p.serverLevel();
        BladeTigerEntity biter = spawnTiger(p, 3), bitten = spawnTiger(p, 4);
        assertEquals(100.0, bitten.m_21233_(), "its attribute set, given at the attribute event");
        assertEquals(100.0F, bitten.m_21223_());
        assertEquals(20.0, bitten.m_21133_(Attributes.f_22281_));
        assertEquals(10.0, bitten.m_21133_(Attributes.f_22284_));
        double ep = TensuraEPCapability.getEP(bitten);
        assertTrue(ep >= 9000 && ep <= 13000, "EP from its entity EP data: " + ep);
        assertEquals(ep, TensuraEPCapability.getCurrentEP(bitten), "its current EP starts full");

        // Its attack goal picks the bite; the tiger's own tick bites on the tenth count and ends the action after twenty.
        biter.m_6710_(bitten);
        biter.setMiscAnimation(2);
        for (int i = 0; i < 9; i++) p.getServer().tickServer();
        assertEquals(100.0F, bitten.m_21223_());
        p.getServer().tickServer();
        // Vanilla armour math: max(10 / 5, 10 - 20 / 2) = 2 points, and 2 / 25 = 8% off, so the
        // bite of 20 deals 18.4 and health ends at 81.6.
        float bitten20 = 100.0F - 20.0F * (1 - 2 / 25F);
        assertEquals(bitten20, bitten.m_21223_(), 1e-4, "bitten for its attack of 20, less 8% for its armour of 10");
        for (int i = 0; i < 10; i++) p.getServer().tickServer();
        assertEquals(0, biter.getMiscAnimation());

        p.m_5706_(bitten);
        assertTrue(bitten.m_21223_() < bitten20, "hurt by the player's blow");
        assertTrue(bitten.m_6469_(new EntityDamageSource("player", p), 1000.0F));
        assertTrue(bitten.m_21224_());
        // Drops are searched with no tick after the killing hit, so the loot must appear as the
        // tiger dies.
        List<ItemEntity> drops = level.m_6443_(ItemEntity.class, bitten.m_20191_().m_82400_(1), e -> true);
        assertEquals(1, drops.stream().filter(d -> d.m_32055_().m_150930_(TensuraMobDropItems.BLADE_TIGER_TAIL.get())).count(), "its loot table's tail pool: " + drops);
        for (int i = 0; i < 20; i++) p.getServer().tickServer();
        assertTrue(bitten.m_213877_(), "gone once its death has played out");
        assertTrue(level.m_6443_(BladeTigerEntity.class, bitten.m_20191_(), e -> e == bitten).isEmpty());
    }

    /**
     * A direwolf spawned near the player starts with spiritual health equal to its max spiritual
     * health attribute, and holds both the coercion and thought communication skills.
     */
    @Test
    void aSpawnedDirewolfHasFullSpiritualHealthAndTheSkillsItsEPDataLists() {
        ServerPlayer p = Game.join("wolf_watcher");
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(wolf);
        double max = wolf.m_21133_(TensuraAttributeRegistry.MAX_SPIRITUAL_HEALTH.get());
        assertTrue(max > 0);
        assertEquals(max, TensuraEPCapability.getFrom(wolf).resolve().orElseThrow().getSpiritualHealth(), "starts full");
        assertTrue(SkillUtils.hasSkill(wolf, CommonSkills.COERCION.get()) && SkillUtils.hasSkill(wolf, CommonSkills.THOUGHT_COMMUNICATION.get()));
    }

    /**
     * A client is started for the player, and a centipede is spawned 3 blocks away; striking the
     * last segment found hurts the head, and then each segment's client copy, looked up by the
     * same entity id, must show 10 in the field the assertion reads.
     */
    @Test
    void aStruckCentipedesSegmentsFlashOnTheClientOfAPlayerTrackingIt() {
        ServerPlayer p = Game.join("centipede_hunter");
        Main.startClient(p);
        EvilCentipedeEntity centipede = TensuraEntityTypes.EVIL_CENTIPEDE.get().spawn(p.serverLevel(), null, null, null, p.m_20183_().m_7918_(3, 0, 0), MobSpawnType.NATURAL, false, false);
        p.getServer().tickServer(); // its first tick builds its body
        // Segments are taken as any LivingMultipartBody within 64 of the head whose head is this
        // centipede, so parts of other centipedes are left out.
        List<LivingMultipartBody> segments = p.serverLevel().m_6443_(LivingMultipartBody.class, centipede.m_20191_().m_82400_(64), body -> body.getHead() == centipede);
        assertTrue(segments.size() >= 10, "a spawned centipede's 10 to 13 segments");
        ClientLevel client = Minecraft.getInstance().level;

        p.m_5706_(segments.get(segments.size() - 1)); // the player strikes its tail
        assertTrue(centipede.m_21223_() < centipede.m_21233_(), "the blow lands on the head");
        for (LivingMultipartBody body : segments) {
            assertEquals(10, assertInstanceOf(LivingEntity.class, client.m_6815_(body.m_19879_())).f_20916_, "its client copy flashes");
        }
    }

    /**
     * A stone stands 3 blocks along x and 1 up, in the path of a bolt starting at x + 0.5 and
     * moving 4 blocks a tick along x. One tick carries it into the wall, where it is removed, and
     * the burst of radius 2 reaches the tiger standing beside the wall, off the bolt's path.
     */
    @Test
    void aFireBoltHittingAWallBurstsWhereItHitNotWhereItFlewFrom() {
        ServerPlayer p = Game.join("bolt_caster");
        BlockPos base = p.m_20183_();
        p.serverLevel().setBlock(base.m_7918_(3, 1, 0), Blocks.STONE.defaultBlockState(), 3);
        BladeTigerEntity tiger = TensuraEntityTypes.BLADE_TIGER.get().m_20615_(p.m_9236_());
        tiger.m_6034_(base.m_123341_() + 4.0, base.m_123342_() + 1.0, base.m_123343_() + 3.0); // beside the wall, off the bolt's path
        p.m_9236_().m_7967_(tiger);
        FireBoltProjectile bolt = TensuraEntityTypes.FIRE_BOLT.get().m_20615_(p.m_9236_());
        bolt.m_5602_(p);
        bolt.m_6034_(base.m_123341_() + 0.5, base.m_123342_() + 1.25, base.m_123343_() + 0.5);
        bolt.m_20256_(new Vec3(4.0, 0.0, 0.0));
        bolt.setDamage(10.0F);
        bolt.setExplosionRadius(2.0F);
        p.m_9236_().m_7967_(bolt);

        p.getServer().tickServer();
        assertTrue(bolt.m_213877_(), "the bolt ends on the wall 2.5 blocks ahead");
        assertTrue(tiger.m_21223_() < 100.0F, "the tiger beside the impact is in its burst of 2");
    }

    /**
     * Tamed to the player, the wolf's behaviour is cycled three times to 3, protect. A tiger that
     * targets the player makes the wolf's TargetingBehaviourGoal report it can run, and starting
     * the goal makes the tiger the wolf's target.
     */
    @Test
    void aPetSetToProtectTakesUpTheMobThatTargetsItsOwner() {
        ServerPlayer p = Game.join("pet_keeper");
        DirewolfEntity wolf = TensuraEntityTypes.DIREWOLF.get().m_20615_(p.m_9236_());
        wolf.m_6034_(p.m_20185_() + 2, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(wolf);
        wolf.m_21828_(p);
        for (int i = 0; i < 3; i++) wolf.cycleBehaviour(p); // neutral, passive, aggressive, protect
        assertEquals(3, wolf.getBehaviour());
        BladeTigerEntity tiger = spawnTiger(p, 6);
        tiger.m_6710_(p);

        // Takes the first goal among the wolf's wrapped goals that is a TargetingBehaviourGoal;
        // orElseThrow fails the test if the wolf has none.
        Goal goal = wolf.f_21346_.m_148105_().stream().map(WrappedGoal::m_26015_)
                .filter(g -> g instanceof TensuraTamableEntity.TargetingBehaviourGoal).findFirst().orElseThrow();
        assertTrue(goal.m_8036_(), "the tiger targets its owner");
        goal.m_8056_();
        assertSame(tiger, wolf.m_5448_());
    }

    /**
     * Health is set to max minus 8; after the grass-eaten call it must be max minus 3, so eating
     * heals 5. The peacock is discarded in finally, even when an assertion fails.
     */
    @Test
    void aDragonPeacockEatingGrassHealsOnTheServer() {
        ServerPlayer p = Game.start();
        DragonPeacockEntity peacock = TensuraEntityTypes.DRAGON_PEACOCK.get().m_20615_(p.m_9236_());
        peacock.m_6034_(p.m_20185_() + 3, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(peacock);
        try {
            peacock.m_21153_(peacock.m_21233_() - 8);
            peacock.m_8035_(); // what the grazing goal calls once the grass is eaten
            assertEquals(peacock.m_21233_() - 3, peacock.m_21223_(), 1e-6);
        } finally {
            peacock.m_146870_();
        }
    }
}
