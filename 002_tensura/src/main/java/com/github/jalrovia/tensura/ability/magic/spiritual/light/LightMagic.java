/*
 * Places a light block in the cell the caster is looking at, when a held cast is released.
 * onRelease returns early, in order, if the charge is too short, the skill-grief game rule forbids
 * it, the 6-block ray hits an entity, the target cell is unsuitable, or magicules run short. It
 * then posts a cancellable pre-grief event, places the block and posts the post-grief event. A
 * mastered caster casts instantly with a cast value of 1 instead of 10, and each placement costs a
 * flat 50 magicules.
 */
package com.github.jalrovia.tensura.ability.magic.spiritual.light;

import com.github.jalrovia.manascore.api.skills.ManasSkillInstance;
import com.github.jalrovia.tensura.ability.SkillHelper;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.block.LightAirBlock;
import com.github.jalrovia.tensura.event.SkillGriefEvent;
import com.github.jalrovia.tensura.registry.blocks.TensuraBlocks;
import com.github.jalrovia.tensura.world.TensuraGameRules;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.common.MinecraftForge;

public class LightMagic extends SpiritualMagic {
    public LightMagic() {
        super(MagicElemental.LIGHT, SpiritLevel.LESSER);
    }

    @Override
    public boolean isInstant(ManasSkillInstance instance, LivingEntity livingEntity) {
        return instance.isMastered(livingEntity);
    }

    @Override
    public int defaultCast() {
        return 10;
    }

    @Override
    public int masteryCast() {
        return 1;
    }

    @Override
    public double magiculeCost(LivingEntity livingEntity, ManasSkillInstance instance) {
        return 50D;
    }

    @Override
    public void onRelease(ManasSkillInstance instance, LivingEntity livingEntity, int castDuration) {
        super.onRelease(instance, livingEntity, castDuration);

        // The base onRelease runs first; releasing before the full casting time has been held
        // changes nothing.
        if (this.getHeldTicks(instance) < this.castingTime(instance, livingEntity)) return;

        Level level = livingEntity.m_9236_();
        if (!TensuraGameRules.canSkillGrief(level)) return;

        // The ray reaches 6 blocks and ignores fluids, so it passes through water to the block
        // behind it.
        BlockHitResult hitResult = SkillHelper.getPlayerPOVHitResult(level, livingEntity, ClipContext.Fluid.NONE, 6);
        // The result is read as a BlockHitResult, so an entity hit is filtered out here before its
        // position and face are used.
        if (hitResult.m_6662_() == HitResult.Type.ENTITY) return;

        BlockPos pos = hitResult.m_82425_();
        // The block goes into the neighbouring cell on the face that was hit, not into the hit
        // block itself.
        BlockPos offset = pos.m_121945_(hitResult.m_82434_());
        // A cell that is air only counts after an actual block hit, so a miss into open air does
        // not place light at the ray's end.
        boolean canUseIce = level.m_8055_(offset).m_60795_() && hitResult.m_6662_() == HitResult.Type.BLOCK;
        // Otherwise the cell must hold the checked fluid; any other contents end the cast before
        // magicules or mastery are touched.
        if (!canUseIce && !level.m_8055_(offset).m_60819_().m_192917_(Fluids.f_76193_)) return;
        if (SkillHelper.outOfMagicule(livingEntity, instance)) return;
        // Mastery is awarded before the Pre event is posted, so a listener that cancels placement
        // does not undo it.
        addMasteryPoint(instance, livingEntity);

        SkillGriefEvent.Pre preGrief = new SkillGriefEvent.Pre(livingEntity, instance, offset);
        if (MinecraftForge.EVENT_BUS.post(preGrief)) return;
        BlockState state = TensuraBlocks.LIGHT_AIR.get().m_49966_();
        // This second fluid test on the same cell decides whether the placed state is waterlogged.
        if (level.m_8055_(offset).m_60819_().m_164512_(Fluids.f_76193_)) {
            state = state.m_61124_(LightAirBlock.WATERLOGGED, true);
        }
        level.m_7731_(offset, state, 11);
        level.m_142346_(livingEntity, GameEvent.f_157797_, offset);
        // Unmastered light is scheduled to be removed again
        if (!instance.isMastered(livingEntity)) {
            // The scheduled tick is 60 ticks away; mastered casts skip it, so their block stays.
            level.m_186460_(offset, TensuraBlocks.LIGHT_AIR.get(), 60);
        }
        MinecraftForge.EVENT_BUS.post(new SkillGriefEvent.Post(livingEntity, instance, offset));
        livingEntity.m_21011_(InteractionHand.MAIN_HAND, true);
        livingEntity.m_9236_().m_6263_(null, livingEntity.m_20185_(), livingEntity.m_20186_(), livingEntity.m_20189_(), SoundEvents.f_144048_, SoundSource.NEUTRAL, 1.0F, 1.0F);
    }
}
