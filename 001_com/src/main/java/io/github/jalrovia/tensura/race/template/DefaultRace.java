package io.github.jalrovia.tensura.race.template;

import com.mojang.datafixers.util.Pair;

import io.github.jalrovia.manascore.race.api.ManasRace;
import io.github.jalrovia.manascore.race.api.ManasRaceInstance;
import io.github.jalrovia.tensura.storage.Alignment;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

/**
 * A race with starting aura and magicule ranges, an alignment and a list of attribute modifiers it
 * puts on its holder.
 */
public abstract class DefaultRace extends ManasRace {
    /**
     * One list per race object, shared by every entity holding this race.
     */
    private final List<RaceModifier> attributeModifiers = new ArrayList<>();

    public DefaultRace(Difficulty difficulty) {
        super(difficulty);
    }

    /**
     * Lowest and highest starting aura.
     */
    public abstract Pair<Double, Double> getBaseAuraRange();

    /**
     * Lowest and highest starting magicule.
     */
    public abstract Pair<Double, Double> getBaseMagiculeRange();

    /**
     * CENTER unless a subclass overrides this.
     */
    public Alignment getAlignment() {
        return Alignment.CENTER;
    }

    /**
     * Adds a modifier this race puts on its holder; a second one under the same id replaces the
     * first.
     */
    protected void addAttributeModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
        // Keeps ids unique in the list, so addAttributeModifiers never applies two modifiers under
        // one id.
        this.attributeModifiers.removeIf(modifier -> modifier.id().equals(id));
        this.attributeModifiers.add(new RaceModifier(attribute, id, amount, operation));
    }

    @Override
    public void addAttributeModifiers(ManasRaceInstance instance, LivingEntity entity) {
        for (RaceModifier modifier : this.attributeModifiers) {
            AttributeInstance attribute = entity.getAttribute(modifier.attribute());
            // Entities lacking the attribute are skipped instead of failing the whole loop.
            if (attribute == null) continue;
            // Removing by id first lets this run again on an entity that already carries the
            // modifier, without stacking it.
            attribute.removeModifier(modifier.id());
            // A permanent modifier is saved with the entity and stays until
            // removeAttributeModifiers takes it off.
            attribute.addPermanentModifier(new AttributeModifier(modifier.id(), modifier.amount(), modifier.operation()));
        }
    }

    @Override
    public void removeAttributeModifiers(ManasRaceInstance instance, LivingEntity entity) {
        for (RaceModifier modifier : this.attributeModifiers) {
            AttributeInstance attribute = entity.getAttribute(modifier.attribute());
            if (attribute != null) attribute.removeModifier(modifier.id());
        }
    }

    private record RaceModifier(Holder<Attribute> attribute, ResourceLocation id, double amount, AttributeModifier.Operation operation) {
    }
}
