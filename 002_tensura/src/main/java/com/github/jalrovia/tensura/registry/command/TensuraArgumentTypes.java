/*
 * Registers two custom command argument types, "skill" and "race", in a deferred register under
 * the "tensura" namespace. Each entry's supplier also binds its argument class through
 * ArgumentTypeInfos.registerByClass. Neither takes effect until init attaches the register to the
 * mod event bus.
 */
package com.github.jalrovia.tensura.registry.command;

import com.github.jalrovia.tensura.command.argument.RaceArgument;
import com.github.jalrovia.tensura.command.argument.SkillArgument;

import net.minecraft.commands.synchronization.ArgumentTypeInfo;
import net.minecraft.commands.synchronization.ArgumentTypeInfos;
import net.minecraft.commands.synchronization.SingletonArgumentInfo;
import net.minecraft.core.Registry;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class TensuraArgumentTypes {
    /**
     * Declared before the two entries, so it is already set when their static initializers call
     * register on it.
     */
    private static final DeferredRegister<ArgumentTypeInfo<?, ?>> registry = DeferredRegister.create(Registry.f_235724_, "tensura");

    private static final RegistryObject<SingletonArgumentInfo<SkillArgument>> SKILL_ARGUMENT = registry.register("skill",
            () -> ArgumentTypeInfos.registerByClass(SkillArgument.class,
                    SingletonArgumentInfo.m_235451_(SkillArgument::skill)));

    private static final RegistryObject<SingletonArgumentInfo<RaceArgument>> RACE_ARGUMENT = registry.register("race",
            () -> ArgumentTypeInfos.registerByClass(RaceArgument.class,
                    SingletonArgumentInfo.m_235451_(RaceArgument::race)));

    public static void init(IEventBus modEventBus) {
        registry.register(modEventBus);
    }
}
