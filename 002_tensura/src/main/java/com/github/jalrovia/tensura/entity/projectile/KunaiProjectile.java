/*
 * A thrown kunai entity that keeps its source item stack, loyalty level and multishot flag in
 * synched entity data, and tracks piercing in two plain fields. The shooter constructor copies the
 * stack and places the kunai to one side of the shooter, and setSourceItem also sets the loyalty
 * from EnchantmentHelper.m_44928_ of that stack. Each entity hit counts toward a pierce budget
 * taken from the stack's f_44961_ level. When the budget runs out, finishPiercing is set, the
 * ray-test override stops producing entity hits, and the kunai either breaks or bounces back.
 * After that, if loyalty is above zero and multishot is off, the tick steers the kunai back toward
 * an owner that can take it. Block hits can also break it, and all of these values are saved and
 * loaded under fixed tag names.
 */
package com.github.jalrovia.tensura.entity.projectile;

import com.github.jalrovia.tensura.config.TensuraConfig;
import com.github.jalrovia.tensura.enchantment.EngravingEnchantment;
import com.github.jalrovia.tensura.item.custom.KunaiItem;
import com.github.jalrovia.tensura.registry.entity.TensuraEntityTypes;
import com.github.jalrovia.tensura.registry.items.TensuraToolItems;
import com.github.jalrovia.tensura.util.damage.TensuraDamageSources;

import java.util.Objects;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class KunaiProjectile extends AbstractArrow {
    /**
     * The three synched keys get their defaults in m_8097_: loyalty 0, multishot false and a
     * default KUNAI stack.
     */
    protected static final EntityDataAccessor<Integer> LOYALTY_LEVEL = SynchedEntityData.m_135353_(KunaiProjectile.class, EntityDataSerializers.f_135028_);
    private static final EntityDataAccessor<ItemStack> SOURCE_ITEM = SynchedEntityData.m_135353_(KunaiProjectile.class, EntityDataSerializers.f_135033_);
    protected static final EntityDataAccessor<Boolean> MULTISHOT = SynchedEntityData.m_135353_(KunaiProjectile.class, EntityDataSerializers.f_135035_);

    /**
     * Set once the pierce budget is used up or f_36704_ passes 4. It blocks further entity hit
     * tests and block breaking, opens the return pass, and is saved under DealtDamage.
     */
    private boolean finishPiercing;
    /**
     * Counts entity hits during this flight. It is not written to NBT, so it starts again at 0
     * after loading.
     */
    private int piercingEntity = 0;

    /**
     * Counts ticks of the return pass. The return sound plays only while it is still 0, which is
     * the first such tick.
     */
    public int clientSideReturnKunaiTickCount;

    public KunaiProjectile(EntityType<? extends KunaiProjectile> type, Level level){
        super(type,level);
    }

    public KunaiProjectile(Level worldIn, LivingEntity shooter, ItemStack stack, boolean right) {
        super(TensuraEntityTypes.KUNAI.get(),shooter,worldIn);
    // Stores the m_41777_ result of the stack rather than the stack passed in, and through
    // setSourceItem this also sets the loyalty level.
    this.setSourceItem(stack.m_41777_());
        // The side angle is f_20885_ plus 60 for the right side or minus 60 for the left.
        // Multiplying by 0.017453292 (pi/180) turns degrees into radians for m_14031_ and
        // m_14089_. With f_20885_ 0 and the right side, rot is 60. The spawn point lies half of
        // m_20205_ out to that side and 0.2 below m_20188_.
        float rot=shooter.f_20885_+(right?60:-60);
        this.m_6034_(shooter.m_20185_()-0.5D*shooter.m_20205_()*Mth.m_14031_(rot*0.017453292F),
                shooter.m_20188_()-0.20000000298023224D,
                shooter.m_20189_()+0.5D*shooter.m_20205_()*Mth.m_14089_(rot*0.017453292F));
    }

    public KunaiProjectile(Level level,double x,double y,double z){
        super(TensuraEntityTypes.KUNAI.get(),x,y,z,level);
    }

    @Override
    public ItemStack m_7941_(){
        return this.getSourceItem();
    }

    @Override
    @Nullable
    protected EntityHitResult m_6351_(Vec3 startVec,Vec3 endVec){
        // Once finishPiercing is true no EntityHitResult is produced, so no further entity hits
        // reach the hit override.
        return this.finishPiercing ? null : super.m_6351_(startVec,endVec);
    }

    @Override
    public void m_8119_(){
        if(this.f_36704_>4){
            this.finishPiercing=true;
        }
        Entity owner=this.m_37282_();
        // A multishot kunai is given loyalty 0, so it never takes the return pass.
        int loyalty=this.isMultishot()?0:this.getLoyaltyLevel();
        if(loyalty>0 && (this.finishPiercing || this.m_36797_()) && owner!=null && this.m_6084_()){
            // When the owner fails the check, the m_7941_ stack is dropped through m_5552_ (only
            // when f_46443_ is false and f_36705_ is ALLOWED), and m_146870_ is then called on
            // either side.
            if(!this.isAcceptableReturnOwner()){
                if(!this.f_19853_.f_46443_ && this.f_36705_==Pickup.ALLOWED){
                    this.m_5552_(this.m_7941_(),0.1F);
                }
                this.m_146870_();
            }else{
                this.m_36790_(true);
                Vec3 toOwner=owner.m_146892_().m_82546_(this.m_20182_());
                // y moves by 1.5% of the height gap to the owner's m_146892_ per loyalty level.
                // With loyalty 2 and the owner 10 units higher, y rises by 0.3.
                this.m_20343_(this.m_20185_(),this.m_20186_()+toOwner.f_82480_*0.015D*loyalty,this.m_20189_());
                if(this.f_19853_.f_46443_){
                    this.f_19791_=this.m_20186_();
                }
                // Velocity keeps 95% of its old value and gains the m_82541_ direction to the
                // owner scaled by 0.05 per loyalty level. Loyalty 3 adds a pull of length 0.15.
                double acceleration=0.05D*(double) loyalty;
                this.m_20256_(this.m_20184_().m_82490_(0.95D).m_82549_(toOwner.m_82541_().m_82490_(acceleration)));
                if(this.clientSideReturnKunaiTickCount==0){
                    this.m_5496_(SoundEvents.f_12317_,10.0F,1.0F);
                }
                ++this.clientSideReturnKunaiTickCount;
            }
        }
        // The parent tick runs after the steering, so it works with the adjusted position and
        // m_20184_ value.
        super.m_8119_();
    }

    /**
     * A valid return owner must exist and pass m_6084_. A ServerPlayer must also fail m_5833_,
     * while other entity types skip that check.
     */
    private boolean isAcceptableReturnOwner(){
        Entity entity=this.m_37282_();
        if(entity==null){
            return false;
        }else if(!entity.m_6084_()){
            return false;
        }else{
            return !(entity instanceof ServerPlayer) || !entity.m_5833_();
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result){
        Entity entity=result.m_82443_();
        ItemStack sourceStack=this.getSourceItem();
        // A source item that is not a KunaiItem skips all hit handling, including the pierce
        // count.
        if(sourceStack.m_41720_() instanceof KunaiItem kunai){
            // Damage is the KunaiItem base damage plus m_36789_. A living target adds the stack's
            // m_44833_ bonus against its m_6336_. For example, a base of 4 with m_36789_ at 2
            // gives 6 before that bonus.
            float projectileDamage=(float)(kunai.getBaseProjectileDamage()+this.m_36789_());
            if(entity instanceof LivingEntity livingEntity){
                projectileDamage+=EnchantmentHelper.m_44833_(sourceStack,livingEntity.m_6336_());
            }
            Entity ownerEntity=this.m_37282_();
            // With no owner, the kunai itself is passed as the second entity of the damage source.
            DamageSource damageSource=TensuraDamageSources.kunai(this,Objects.requireNonNullElse(ownerEntity,this));
            if(entity.m_6469_(damageSource,projectileDamage)){
                // An f_20566_ target that took damage ends the method here, so it neither runs the
                // hooks below nor counts toward piercing.
                if(entity.m_6095_()==EntityType.f_20566_){
                    return;
                }
                if(entity instanceof LivingEntity livingEntity){
                    if(ownerEntity instanceof LivingEntity owner){
                        EnchantmentHelper.m_44823_(livingEntity,ownerEntity);
                        EnchantmentHelper.m_44896_(owner, livingEntity);
                        EngravingEnchantment.doAdditionalAttack(sourceStack, owner, entity, projectileDamage);
                        // The fire is 3 seconds per f_44981_ level of the stack, so level 0 gives
                        // 0. It applies only when the owner is a LivingEntity.
                        result.m_82443_().m_20254_(3*sourceStack.getEnchantmentLevel(Enchantments.f_44981_));
                    }
                    // m_7761_ runs for any living target that took damage, with or without a
                    // living owner.
                    this.m_7761_(livingEntity);
                }
            }
            // This count runs whether or not m_6469_ returned true.
            this.piercingEntity++;
            // The budget is 1 plus the f_44961_ level: level 0 ends piercing on the first hit and
            // level 2 on the third.
            if(this.piercingEntity>=1+sourceStack.getEnchantmentLevel(Enchantments.f_44961_)){
                this.finishPiercing=true;
                // The break chance is 10% minus 1% per f_44986_ level, so level 3 gives 7% and
                // level 10 or more leaves no chance. Multishot sets it to 0, and a positive
                // f_44963_ level then forces 100%, because that check runs last.
                float breakingChance=0.1F-(sourceStack.getEnchantmentLevel(Enchantments.f_44986_)*0.01F);
                if(this.isMultishot()){
                    breakingChance=0.0F;
                }
                if(sourceStack.m_41720_().getEnchantmentLevel(sourceStack,Enchantments.f_44963_)>0){
                    breakingChance=1.0F;
                }
                // Only code with f_46443_ false rolls for a break. In every other case the motion
                // is multiplied by -0.01, -0.1 and -0.01, which reverses and slows it, and the
                // other sound plays.
                if(breakingChance>0.0F && !this.f_19853_.f_46443_ && new Random().nextFloat()<breakingChance){
                    this.m_146870_();
                    this.m_5496_(SoundEvents.f_12018_,1.0F,1.0F);
                }else{
                    this.m_20256_(this.m_20184_().m_82542_(-0.01D,-0.1D,-0.01D));
                    this.m_5496_(SoundEvents.f_12514_,1.0F,1.0F);
                }
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result){
        super.m_8060_(result);
        ItemStack sourceStack=this.getSourceItem();
        // This uses the same break-chance formula as entity hits, including the multishot and
        // f_44963_ overrides.
        float breakingChance=0.1F-(sourceStack.getEnchantmentLevel(Enchantments.f_44986_)*0.01F);
        if(this.isMultishot()){
            breakingChance=0.0F;
        }
        if(sourceStack.m_41720_().getEnchantmentLevel(sourceStack,Enchantments.f_44963_)>0){
            breakingChance=1.0F;
        }
        // Blocks can break the kunai only before piercing ends. The particles are sent to clients.
        if(!this.finishPiercing && !this.f_19853_.f_46443_ && new Random().nextFloat()<breakingChance){
            if(this.m_9236_() instanceof ServerLevel serverLevel){
                serverLevel.m_8767_(ParticleTypes.f_123808_,this.m_20185_(),this.m_20186_(),this.m_20189_(),0,0.0D,0.05D,0.0D,1.0D);
            }
            this.m_146870_();
            this.m_5496_(SoundEvents.f_12018_,1.0F,1.0F);
        }
    }

    @Override
    protected boolean m_142470_(Player player){
        // Besides the parent rule, pickup also succeeds when m_36797_ holds, m_150171_ accepts the
        // player and the inventory's m_36054_ accepts the m_7941_ stack.
        return super.m_142470_(player) || this.m_36797_() && this.m_150171_(player) && player.m_150109_().m_36054_(this.m_7941_());
    }

    @Override
    protected SoundEvent m_7239_(){
        return SoundEvents.f_12515_;
    }

    @Override
    public void m_6123_(Player player){
        // Only players that pass m_150171_, or any player when there is no owner, reach the parent
        // handling. Other players are ignored.
        if(this.m_150171_(player) || this.m_37282_()==null){
            super.m_6123_(player);
        }
    }

    public ItemStack getSourceItem(){
        return this.f_19804_.m_135370_(SOURCE_ITEM);
    }

    public void setSourceItem(ItemStack stack){
        this.f_19804_.m_135381_(SOURCE_ITEM,stack);
        // Changing the source item always replaces the loyalty level with the value from the new
        // stack.
        this.setLoyaltyLevel(EnchantmentHelper.m_44928_(stack));
    }

    public int getLoyaltyLevel(){
        return this.f_19804_.m_135370_(LOYALTY_LEVEL);
    }

    public void setLoyaltyLevel(int level){
        this.f_19804_.m_135381_(LOYALTY_LEVEL,level);
    }

    public boolean isMultishot(){
        return f_19804_.m_135370_(MULTISHOT);
    }

    public void setMultishot(boolean multishot){
        f_19804_.m_135381_(MULTISHOT,multishot);
    }

    @Override
    protected void m_8097_(){
        super.m_8097_();
        f_19804_.m_135372_(LOYALTY_LEVEL,0);
        f_19804_.m_135372_(MULTISHOT,false);
        f_19804_.m_135372_(SOURCE_ITEM,TensuraToolItems.KUNAI.get().m_7968_());
    }

    @Override
    public void m_7378_(CompoundTag compound){
        super.m_7378_(compound);
        // The source item is replaced only when "Source Item" holds a compound tag (type 10).
        // Otherwise the default KUNAI stack from m_8097_ stays.
        if(compound.m_128425_("Source Item",10)){
            setSourceItem(ItemStack.m_41712_(compound.m_128469_("Source Item")));
        }
        // Loyalty is read after the source item because setSourceItem overwrites it. Reading it
        // later keeps the saved value.
        setLoyaltyLevel(compound.m_128451_("Loyalty"));
        setMultishot(compound.m_128471_("Multishot"));
        this.finishPiercing=compound.m_128471_("DealtDamage");
    }

    @Override
    public void m_7380_(CompoundTag compound){
        super.m_7380_(compound);
        compound.m_128379_("DealtDamage",this.finishPiercing);
        compound.m_128365_("Source Item",this.getSourceItem().m_41739_(new CompoundTag()));
        compound.m_128405_("Loyalty",this.getLoyaltyLevel());
        compound.m_128379_("Multishot",this.isMultishot());
    }

    @Override
    public void m_6901_(){
        int loyalty=this.getLoyaltyLevel();
        // The f_36697_ counter only advances when pickup is not ALLOWED or loyalty is 0 or less. A
        // pickable kunai with loyalty never reaches m_146870_ here.
        if(this.f_36705_!=Pickup.ALLOWED || loyalty<=0){
            ++this.f_36697_;
            if(this.f_36697_>=(Integer) TensuraConfig.INSTANCE.entitiesConfig.spearDespawn.get()){
                this.m_146870_();
            }
        }
    }

    @Override
    protected float m_6882_(){
        // Returns 0.7 plus 0.04 per f_44956_ level of the source stack, so level 5 gives 0.9.
        return 0.7F+this.getSourceItem().getEnchantmentLevel(Enchantments.f_44956_)*0.04F;
    }
}
