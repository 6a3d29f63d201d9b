package com.github.jalrovia.tensura.entity;

import com.github.jalrovia.tensura.entity.magic.TensuraProjectile;
import com.github.jalrovia.tensura.entity.magic.field.Hellfire;
import com.github.jalrovia.tensura.entity.magic.projectile.FireBoltProjectile;
import com.github.jalrovia.tensura.entity.template.HumanoidNPCEntity;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.List;
import java.util.function.Predicate;
import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.builder.ILoopType;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import software.bernie.geckolib3.core.manager.AnimationData;
import software.bernie.geckolib3.core.manager.AnimationFactory;
import software.bernie.geckolib3.util.GeckoLibUtil;

/**
 * The fire spirit Ifrit. Its fire arts are static so its clones cast the same ones: a fire bolt at
 * what the caster faces, a hellfire field at its target, and combustion around it. Ordinary
 * projectiles burn away before they reach a fire spirit.
 */
public class IfritEntity extends HumanoidNPCEntity implements IAnimatable {
    private final AnimationFactory factory = GeckoLibUtil.createFactory(this);

    public IfritEntity(EntityType<? extends IfritEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier setAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 200.0)
                .m_22268_(Attributes.f_22281_, 20.0)
                .m_22268_(Attributes.f_22284_, 10.0)
                .m_22268_(Attributes.f_22279_, 0.25)
                .m_22268_(Attributes.f_22280_, 0.4)
                .m_22268_(Attributes.f_22277_, 64.0)
                .m_22268_(Attributes.f_22278_, 1.0)
                .m_22265_();
    }

    /**
     * Ifrit attacks players who can be hurt and whatever its owner fights; other fire spirits
     * (untamed salamanders) are its own.
     */
    public boolean shouldAttack(LivingEntity entity) {
        // Ifrit never attacks itself or anything for which m_6084_() is false.
        if (entity == this || !entity.m_6084_()) return false;
        LivingEntity owner = this.m_21826_();
        if (owner != null) {
            // With an owner, a mob is fought only while its m_5448_() is that owner.
            if (entity instanceof Mob mob) return mob.m_5448_() == owner;
            // Non-mob entities, players among them, are fought only when they are the owner's
            // m_21214_() or m_21188_().
            return owner.m_21214_() == entity || owner.m_21188_() == entity;
        }
        // Without an owner, a player is attacked unless m_7500_() or m_5833_() is true.
        if (entity instanceof Player player) return !player.m_7500_() && !player.m_5833_();
        // Every other living entity is a target, except a salamander whose m_21824_() is false.
        return !(entity instanceof SalamanderEntity salamander) || salamander.m_21824_();
    }

    /**
     * Stands on the ground; floats otherwise.
     */
    public boolean shouldStand() {
        return this.m_20096_();
    }

    /**
     * Whether a projectile burns away before it reaches a fire spirit: any projectile that is not
     * magic.
     */
    public static boolean shouldEvaporateProjectile(@Nullable Entity entity) {
        // Null is never a Projectile, so it returns false. Any TensuraProjectile always passes
        // through.
        return entity instanceof Projectile && !(entity instanceof TensuraProjectile);
    }

    /**
     * Fires a bolt of fire from the caster's eyes where it looks, hitting for its attack damage.
     */
    public static void shootFireBolt(LivingEntity caster) {
        FireBoltProjectile bolt = TensuraEntityTypes.FIRE_BOLT.get().m_20615_(caster.m_9236_());
        // Nothing is shot if the type yields no bolt.
        if (bolt == null) return;
        bolt.m_5602_(caster);
        // The damage is read from the caster once, when it casts. Speed 1.5 and the spirit flag
        // are fixed for every caster.
        bolt.setDamage((float) caster.m_21133_(Attributes.f_22281_));
        bolt.setSpeed(1.5F);
        bolt.setSpiritAttack(true);
        bolt.setPosAndShoot(caster);
        caster.m_9236_().m_7967_(bolt);
    }

    /**
     * Lays a hellfire field of radius 5 under the caster's target, or under the caster without
     * one, burning for twice its attack damage.
     */
    public static void hellFire(LivingEntity caster) {
        Hellfire field = new Hellfire(caster.m_9236_(), caster);
        // Only a Mob caster can supply a target. Any other caster gets the field at its own
        // position.
        LivingEntity target = caster instanceof Mob mob ? mob.m_5448_() : null;
        Entity at = target != null ? target : caster;
        field.m_146884_(at.m_20182_());
        field.setRadius(5.0F);
        // The field deals twice the caster's f_22281_, so an Ifrit at its base 20 lays a field of
        // 40.
        field.setDamage((float) caster.m_21133_(Attributes.f_22281_) * 2.0F);
        field.setLife(100);
        caster.m_9236_().m_7967_(field);
    }

    /**
     * Bursts into flame: everything within 8 blocks that canHit accepts is set on fire and takes
     * three times the caster's attack damage as burning.
     */
    public static void combust(LivingEntity caster, Predicate<LivingEntity> canHit) {
        // Three times f_22281_: an Ifrit at its base 20 deals 60 to each target.
        float damage = (float) caster.m_21133_(Attributes.f_22281_) * 3.0F;
        // The caster is excluded here, so canHit never has to reject it.
        List<LivingEntity> list = caster.m_9236_().m_6443_(LivingEntity.class, caster.m_20191_().m_82400_(8.0), (entity) -> entity != caster && canHit.test(entity));
        for (LivingEntity target : list) {
            // Each target is set alight before the burn damage, and every entity found is hit
            // exactly once.
            target.m_20254_(10);
            target.m_6469_(TensuraDamageSources.burn(caster), damage);
        }
    }

    private <E extends IAnimatable> PlayState predicate(AnimationEvent<E> event) {
        String name = event.isMoving() ? "walk" : "idle";
        event.getController().setAnimation(new AnimationBuilder().addAnimation("animation.ifrit." + name, ILoopType.EDefaultLoopTypes.LOOP));
        return PlayState.CONTINUE;
    }

    @Override
    public void registerControllers(AnimationData data) {
        data.addAnimationController(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    @Override
    public AnimationFactory getFactory() {
        return this.factory;
    }
}
