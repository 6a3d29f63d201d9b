/*
 * Carries a cancellable naming of a living entity, with an optional naming player, a naming type
 * from the request packet, the proposed name and a cost. Every field except the namer can be
 * replaced through a setter.
 */
package com.github.jalrovia.tensura.event;

import com.github.jalrovia.tensura.network.play2server.RequestNamingGUIPacket;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Cancelable;

import org.jetbrains.annotations.Nullable;

@Cancelable
public class NamingEvent extends LivingEvent {
    @Nullable
    private final Player namer;
    private RequestNamingGUIPacket.NamingType type;
    private double originalCost;
    private double calculatedCost;
    private String name;

    public NamingEvent(LivingEntity entity, @Nullable Player namer, double originalCost, RequestNamingGUIPacket.NamingType namingType, String name) {
        super(entity);
        this.namer = namer;
        this.type = namingType;
        this.originalCost = originalCost;
        // calculatedCost starts equal to originalCost, so if no listener calls setCalculatedCost,
        // both getters report the same number, for example 100 and 100.
        this.calculatedCost = originalCost;
        this.name = name;
    }

    @Nullable
    public Player getNamer() {
        return namer;
    }

    public RequestNamingGUIPacket.NamingType getType() {
        return type;
    }

    public double getOriginalCost() {
        return originalCost;
    }

    public double getCalculatedCost() {
        return calculatedCost;
    }

    public String getName() {
        return name;
    }

    public void setType(RequestNamingGUIPacket.NamingType type) {
        this.type = type;
    }

    /**
     * Changing the original cost leaves calculatedCost untouched, so a listener that wants both
     * updated must call both setters.
     */
    public void setOriginalCost(double originalCost) {
        this.originalCost = originalCost;
    }

    public void setCalculatedCost(double calculatedCost) {
        this.calculatedCost = calculatedCost;
    }

    public void setName(String name) {
        this.name = name;
    }
}
