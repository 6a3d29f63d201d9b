// Stand-in for net.minecraft.world.entity.animal.Animal: an ageable mob that can breed: love timer and the player who caused it (no breeding AI).
package net.minecraft.world.entity.animal;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Animal extends net.minecraft.world.entity.AgeableMob {
    private int inLove;
    @Nullable
    private UUID loveCause;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    /** isFood: wheat, unless the animal says otherwise. */
    public boolean m_6898_(ItemStack stack) { return stack.is(Items.f_42405_); }

    /** usePlayerItem: the player uses up one of the held stack (not in creative). */
    protected void m_142075_(Player player, net.minecraft.world.InteractionHand hand, ItemStack stack) {
        if (!player.getAbilities().instabuild) stack.shrink(1);
    }

    /** isBrightEnoughToSpawn: no light levels here, so always. */
    protected static boolean m_186209_(net.minecraft.world.level.LevelAccessor level, net.minecraft.core.BlockPos pos) {
        return true;
    }

    /** canFallInLove */
    public boolean m_5957_() { return inLove <= 0; }

    /** setInLove */
    public void m_27595_(@Nullable Player player) {
        // Nothing counts this down, unlike Minecraft's per-tick decrement.
        this.inLove = 600;
        if (player != null) {
            this.loveCause = player.getUUID();
        }
    }

    /** isInLove */
    public boolean m_27593_() { return inLove > 0; }

    /** canMate: another animal of the same class, both in love. */
    public boolean m_7848_(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.m_27593_() && other.m_27593_();
    }

    /** spawnChildFromBreeding: both parents' love ends (no offspring is made here). */
    public void m_27563_(ServerLevel level, Animal mate) {
        // Parents' ages are not set, unlike Minecraft.
        this.inLove = 0;
        mate.inLove = 0;
    }
}
