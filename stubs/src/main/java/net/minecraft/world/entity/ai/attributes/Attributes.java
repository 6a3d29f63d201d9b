// Stand-in for net.minecraft.world.entity.ai.attributes.Attributes: the vanilla attributes the sources use, registered in the
// shared registry store. Two eras, two types: 002's constants (f_22276_ ...) are the Attribute itself, 001's named constants
// (MAX_HEALTH ...) are the registry Holder of that same Attribute (smallest form serving both: LivingEntity.getAttribute takes
// either). SCALE and ENTITY_INTERACTION_RANGE exist only in the 001 era.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Every constant is built and registered once, during class initialization and in declaration
 * order, so each Holder wraps the very Attribute object held by the matching f_ constant. Unlike
 * the game's class, where each of these Holders is public, follow range, flying speed, attack
 * knockback, armor, armor toughness and spawn reinforcements are private here, so code outside
 * this class can reach them only through their f_ constants.
 */
public class Attributes {
    public static final Attribute f_22276_ = new RangedAttribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0).setSyncable(true);
    public static final Attribute f_22277_ = new RangedAttribute("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
    public static final Attribute f_22278_ = new RangedAttribute("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
    public static final Attribute f_22279_ = new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0).setSyncable(true);
    public static final Attribute f_22280_ = new RangedAttribute("attribute.name.generic.flying_speed", 0.4, 0.0, 1024.0).setSyncable(true);
    public static final Attribute f_22281_ = new RangedAttribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
    public static final Attribute f_22282_ = new RangedAttribute("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0);
    public static final Attribute f_22283_ = new RangedAttribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0).setSyncable(true);
    public static final Attribute f_22284_ = new RangedAttribute("attribute.name.generic.armor", 0.0, 0.0, 30.0).setSyncable(true);
    public static final Attribute f_22285_ = new RangedAttribute("attribute.name.generic.armor_toughness", 0.0, 0.0, 20.0).setSyncable(true);
    public static final Attribute f_22287_ = new RangedAttribute("attribute.name.zombie.spawn_reinforcements", 0.0, 0.0, 1.0);
    public static final Attribute f_22288_ = new RangedAttribute("attribute.name.generic.jump_strength", 0.7, 0.0, 32.0).setSyncable(true);
    private static final Attribute SCALE_ATTRIBUTE = new RangedAttribute("attribute.name.generic.scale", 1.0, 0.0625, 16.0).setSyncable(true);
    private static final Attribute INTERACTION_RANGE_ATTRIBUTE = new RangedAttribute("attribute.name.player.entity_interaction_range", 3.0, 0.0, 64.0).setSyncable(true);

    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", f_22276_);
    private static final Holder<Attribute> FOLLOW_RANGE = register("generic.follow_range", f_22277_);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("generic.knockback_resistance", f_22278_);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", f_22279_);
    private static final Holder<Attribute> FLYING_SPEED = register("generic.flying_speed", f_22280_);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("generic.attack_damage", f_22281_);
    private static final Holder<Attribute> ATTACK_KNOCKBACK = register("generic.attack_knockback", f_22282_);
    public static final Holder<Attribute> ATTACK_SPEED = register("generic.attack_speed", f_22283_);
    private static final Holder<Attribute> ARMOR = register("generic.armor", f_22284_);
    private static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", f_22285_);
    private static final Holder<Attribute> SPAWN_REINFORCEMENTS_CHANCE = register("zombie.spawn_reinforcements", f_22287_);
    public static final Holder<Attribute> JUMP_STRENGTH = register("generic.jump_strength", f_22288_);
    public static final Holder<Attribute> SCALE = register("generic.scale", SCALE_ATTRIBUTE);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("player.entity_interaction_range", INTERACTION_RANGE_ATTRIBUTE);

    private static Holder<Attribute> register(String path, Attribute attribute) {
        return BuiltInRegistries.ATTRIBUTE.register(new ResourceLocation("minecraft", path), attribute);
    }
}
