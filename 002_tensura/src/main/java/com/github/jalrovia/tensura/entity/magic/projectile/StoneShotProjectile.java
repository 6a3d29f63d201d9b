/*
 * Defines a stone projectile on top of TensuraProjectile. It supplies the earth magic key, one
 * texture, a hit sound, block-based hit particles and a single trail particle per call, and it
 * stays alive in water. setPosAndShoot places the projectile relative to the given entity and then
 * fires it. breakTargetArmor is a static helper that needs no projectile instance and damages each
 * armor-type slot of a target.
 */
package com.github.jalrovia.tensura.entity.magic.projectile;

import com.github.jalrovia.tensura.client.particle.TensuraParticleHelper;
import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;

import java.util.Optional;

import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class StoneShotProjectile extends TensuraProjectile {
    /**
     * Takes an explicit entity type and sets no shooter.
     */
    public StoneShotProjectile(EntityType<? extends StoneShotProjectile> entityType, Level level) {
        super(entityType, level);
    }

    /**
     * Always uses the registered STONE_SHOT type and passes the shooter to m_5602_.
     */
    public StoneShotProjectile(Level levelIn, LivingEntity shooter) {
        super(TensuraEntityTypes.STONE_SHOT.get(), levelIn);
        this.m_5602_(shooter);
    }

    @Override
    public String getMagic() {
        return "tensura.earth_attack";
    }

    @Override
    public boolean shouldDiscardInWater() {
        return false;
    }

    @Override
    public ResourceLocation[] getTextureLocation() {
        return new ResourceLocation[]{new ResourceLocation("tensura", "textures/entity/projectiles/stone_shot.png")};
    }

    @Override
    public void setPosAndShoot(LivingEntity entity) {
        // Only the y component is raised, by m_20192_. The x and z components come from m_20182_
        // unchanged, and the result is placed before shootFromRot is called with m_20154_.
        this.m_146884_(entity.m_20182_().m_82520_(0.0, entity.m_20192_(), 0.0));
        this.shootFromRot(entity.m_20154_());
    }

    public static void breakTargetArmor(LivingEntity target, int amount) {
        // Only slots whose type is ARMOR pass the check, so hand slots are never touched.
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_().equals(EquipmentSlot.Type.ARMOR)) {
                ItemStack slotStack = target.m_6844_(slot);
                // Every armor slot receives the same amount. The callback passes the slot being
                // processed to m_21166_ on the target.
                slotStack.m_41622_(amount, target, (player) -> player.m_21166_(slot));
            }
        }
    }

    public Optional<SoundEvent> hitSound() {
        return Optional.of(SoundEvents.f_12442_);
    }

    public void hitParticles(double x, double y, double z) {
        // Spawns 10 particles built from the default state of Blocks.f_50069_, with spread 0.08 on
        // each axis, speed 0.1 and the final flag false.
        TensuraParticleHelper.spawnServerParticles(this.f_19853_, new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_50069_.m_49966_()), x, y, z, 10, 0.08, 0.08, 0.08, 0.1, false);
    }

    public void flyingParticles() {
        // The trail point combines m_20182_ with m_20184_ after m_82490_(2.0). It is spawned with
        // zero motion.
        Vec3 vec3 = this.m_20182_().m_82546_(this.m_20184_().m_82490_(2.0));
        this.f_19853_.m_7106_(ParticleTypes.f_123797_, vec3.f_82479_, vec3.f_82480_, vec3.f_82481_, 0.0, 0.0, 0.0);
    }
}
