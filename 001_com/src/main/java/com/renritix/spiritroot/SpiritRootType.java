/*
 * Defines the spirit root kinds. Each kind ties together an element, a spirit level, an
 * inspiration skill and a weight for random rolls, and the enum adds display helpers built from
 * those. HEAVEN is special-cased in its color, resonant elements, granted skills and names, and it
 * gathers what the five common roots give. byId and ids resolve and list the lowercase
 * identifiers. randomCommonRoot gives HEAVEN a flat chance and otherwise makes a weighted pick
 * among the roots that pass canRollRandomly.
 */
package com.renritix.spiritroot;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.tensura.ability.magic.MagicElemental;
import com.github.jalrovia.tensura.ability.magic.spiritual.SpiritualMagic;
import com.github.jalrovia.tensura.registry.magic.SpiritualMagics;
import com.github.jalrovia.tensura.registry.skill.CommonSkills;
import com.github.jalrovia.tensura.registry.skill.ExtraSkills;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
import com.github.jalrovia.tensura.registry.skill.ResistanceSkills;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.util.RandomSource;

public enum SpiritRootType {
    HEAVEN("heaven", Category.HEAVENLY, MagicElemental.SPACE, SpiritualMagic.SpiritLevel.LESSER, ExtraSkills.SPATIAL_MANIPULATION::get, 5),
    EARTH("earth", Category.COMMON, MagicElemental.EARTH, SpiritualMagic.SpiritLevel.LESSER, ExtraSkills.EARTH_MANIPULATION::get, 10),
    FIRE("fire", Category.COMMON, MagicElemental.FLAME, SpiritualMagic.SpiritLevel.LESSER, ExtraSkills.FLAME_MANIPULATION::get, 10),
    WATER("water", Category.COMMON, MagicElemental.WATER, SpiritualMagic.SpiritLevel.LESSER, ExtraSkills.WATER_MANIPULATION::get, 10),
    WIND("wind", Category.COMMON, MagicElemental.WIND, SpiritualMagic.SpiritLevel.LESSER, ExtraSkills.WIND_MANIPULATION::get, 10),
    SPACE("space", Category.COMMON, MagicElemental.SPACE, SpiritualMagic.SpiritLevel.LESSER, ExtraSkills.SPATIAL_MANIPULATION::get, 10);

    private final String id;
    private final Category category;
    private final MagicElemental element;
    private final SpiritualMagic.SpiritLevel spiritLevel;
    /**
     * Holds a method reference, so the registry entry's get is called only when
     * getInspirationSkill runs, not when the enum constants are created.
     */
    private final Supplier<? extends ManasSkill> inspirationSkill;
    /**
     * Used as a weight in randomCommonRoot's pool. HEAVEN's 5 never enters that pool because its
     * category is HEAVENLY.
     */
    private final int randomWeight;

    SpiritRootType(String id, Category category, MagicElemental element, SpiritualMagic.SpiritLevel spiritLevel, Supplier<? extends ManasSkill> inspirationSkill, int randomWeight) {
        this.id = id;
        this.category = category;
        this.element = element;
        this.spiritLevel = spiritLevel;
        this.inspirationSkill = inspirationSkill;
        this.randomWeight = randomWeight;
    }

    public String getId() {
        return this.id;
    }

    public Category getCategory() {
        return this.category;
    }

    public MagicElemental getElement() {
        return this.element;
    }

    public SpiritualMagic.SpiritLevel getSpiritLevel() {
        return this.spiritLevel;
    }

    public ManasSkill getInspirationSkill() {
        return this.inspirationSkill.get();
    }

    /**
     * HEAVEN uses a fixed color, and every other root takes its element's color. So SPACE and
     * HEAVEN share an element but not a color.
     */
    public int getColor() {
        return switch (this) {
            case HEAVEN -> 0xF6D365;
            default -> this.element.getColor();
        };
    }

    public int getRandomWeight() {
        return this.randomWeight;
    }

    /**
     * Both conditions matter: HEAVEN has a positive weight but fails the category check, so
     * randomCommonRoot can only pick it through its flat chance.
     */
    public boolean canRollRandomly() {
        return this.randomWeight > 0 && this.category == Category.COMMON;
    }

    /**
     * HEAVEN resonates with the elements of all five common roots, and every other root resonates
     * only with its own element.
     */
    public List<MagicElemental> getResonantElements() {
        return switch (this) {
            case HEAVEN -> List.of(MagicElemental.EARTH, MagicElemental.FLAME, MagicElemental.WATER, MagicElemental.WIND, MagicElemental.SPACE);
            default -> List.of(this.element);
        };
    }

    /**
     * Each call builds a new immutable list and performs the registry get calls again.
     */
    public List<ManasSkill> getGrantedSkills() {
        return switch (this) {
            case HEAVEN -> {
                // The LinkedHashSet drops any skill shared between roots and keeps first-seen
                // order, so EARTH's skills come first and SPACE's last.
                LinkedHashSet<ManasSkill> skills = new LinkedHashSet<>();
                for (SpiritRootType root : List.of(EARTH, FIRE, WATER, WIND, SPACE)) {
                    skills.addAll(root.getGrantedSkills());
                }
                yield List.copyOf(skills);
            }
            case EARTH -> List.of(
                SpiritualMagics.EARTH.get(),
                getInspirationSkill(),
                IntrinsicSkills.EARTH_TRANSFORM.get(),
                ResistanceSkills.EARTH_ATTACK_RESISTANCE.get(),
                ExtraSkills.MAGIC_SENSE.get()
            );
            case FIRE -> List.of(
                SpiritualMagics.FIRE.get(),
                getInspirationSkill(),
                IntrinsicSkills.FLAME_TRANSFORM.get(),
                ResistanceSkills.FLAME_ATTACK_RESISTANCE.get(),
                IntrinsicSkills.FLAME_BREATH.get()
            );
            case WATER -> List.of(
                SpiritualMagics.WATER.get(),
                getInspirationSkill(),
                IntrinsicSkills.WATER_TRANSFORM.get(),
                ResistanceSkills.WATER_ATTACK_RESISTANCE.get(),
                CommonSkills.POISON.get(),
                ResistanceSkills.POISON_RESISTANCE.get()
            );
            case WIND -> List.of(
                SpiritualMagics.WIND.get(),
                getInspirationSkill(),
                IntrinsicSkills.WIND_TRANSFORM.get(),
                ResistanceSkills.WIND_ATTACK_RESISTANCE.get()
            );
            case SPACE -> List.of(
                SpiritualMagics.SPACE.get(),
                getInspirationSkill(),
                IntrinsicSkills.SPACE_TRANSFORM.get(),
                ResistanceSkills.SPATIAL_ATTACK_RESISTANCE.get()
            );
        };
    }

    /**
     * The translation key is built from the id, e.g. FIRE gives "renritix.spirit_root.fire".
     */
    public MutableComponent getDisplayName() {
        return Component.translatable("renritix.spirit_root." + this.id)
                .setStyle(Style.EMPTY.withColor(this.getColor()));
    }

    /**
     * HEAVEN has its own key. The other roots take their name from the spirit level for their
     * element and use the level's formatting color rather than the root color.
     */
    public MutableComponent getSpiritDisplayName() {
        return switch (this) {
            case HEAVEN -> Component.translatable("renritix.spirit_root.heaven.spirit")
                    .setStyle(Style.EMPTY.withColor(this.getColor()));
            default -> this.spiritLevel.getSpiritName(this.element)
                    .setStyle(Style.EMPTY.withColor(this.spiritLevel.getChatFormatting()));
        };
    }

    public MutableComponent getInspirationSkillName() {
        return switch (this) {
            case HEAVEN -> Component.translatable("renritix.spirit_root.heaven.inspiration")
                    .setStyle(Style.EMPTY.withColor(this.getColor()));
            // copy() gives a mutable component, so the style is set on that copy rather than on
            // the skill's own name component.
            default -> this.getInspirationSkill().getName().copy().setStyle(Style.EMPTY.withColor(this.getColor()));
        };
    }

    /**
     * Only the input is lowercased, so "FIRE" or "Fire" resolves to FIRE. Null, blank or unknown
     * ids give an empty Optional.
     */
    public static Optional<SpiritRootType> byId(String id) {
        if (id == null || id.isBlank()) {
            return Optional.empty();
        }
        String normalized = id.toLowerCase(Locale.ROOT);
        return Arrays.stream(values())
                .filter(type -> type.id.equals(normalized))
                .findFirst();
    }

    /**
     * The ids are listed in declaration order.
     */
    public static List<String> ids() {
        return Arrays.stream(values()).map(SpiritRootType::getId).toList();
    }

    /**
     * Worked example: if nextFloat is below 0.05, the result is HEAVEN. Otherwise the pool is
     * EARTH, FIRE, WATER, WIND and SPACE with a total weight of 50. A roll of 23 goes 13, then 3,
     * then -7 after subtracting each weight, so the result is WATER.
     */
    public static SpiritRootType randomCommonRoot(RandomSource random) {
        // The heavenly root has a flat chance outside the weighted pool
        if (random.nextFloat() < 0.05F) {
            return HEAVEN;
        }
        List<SpiritRootType> pool = Arrays.stream(values())
                .filter(SpiritRootType::canRollRandomly)
                .toList();
        int totalWeight = pool.stream().mapToInt(SpiritRootType::getRandomWeight).sum();
        // The roll lies in [0, totalWeight), so it always goes below zero at some root in the
        // loop.
        int roll = random.nextInt(totalWeight);
        for (SpiritRootType root : pool) {
            roll -= root.getRandomWeight();
            if (roll < 0) {
                return root;
            }
        }
        // Reached only if the loop runs out, which the roll range above rules out. In that case it
        // returns the first pooled root.
        return pool.get(0);
    }

    /**
     * Groups the roots. Only COMMON roots can enter the weighted random pool.
     */
    public enum Category {
        COMMON("common"),
        DUAL("dual"),
        MUTATED("mutated"),
        HEAVENLY("heavenly");

        private final String id;

        Category(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }
    }
}
