/*
 * Parses and suggests Tensura races for Brigadier commands by matching the next space-delimited
 * token against the string form of each key in the race registry. parse turns a typed token into a
 * Race or throws the race error. listSuggestions offers every registered key. getNextEvolutions
 * offers only the races that the executing player's current race can evolve into next. Commands
 * register the argument through race() and read the parsed value back with getRace under the same
 * argument name.
 */
package com.github.jalrovia.tensura.command.argument;

import com.github.jalrovia.tensura.capability.race.TensuraPlayerCapability;
import com.github.jalrovia.tensura.race.Race;
import com.github.jalrovia.tensura.registry.race.TensuraRaces;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class RaceArgument implements ArgumentType<Race> {
    /**
     * Shared error for unknown names; the bad token is passed to create, but the message is a
     * fixed translation key and does not include it.
     */
    private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType((value) -> {
        return Component.m_237115_("tensura.argument.race.invalid");
    });
    public RaceArgument() {
    }
    @Override
    public Race parse(StringReader reader) throws CommandSyntaxException {
        String remaining = reader.getRemaining();
        // Takes input only up to the first space, so for remaining input "tensura:slime 5" the
        // token is "tensura:slime" and " 5" is left for the next argument.
        String registryName = (remaining.contains(" ")) ? remaining.split(" ")[0] : remaining;
        // Moves the cursor to the end of the token so the following argument starts reading after
        // it.
        reader.setCursor(reader.getString().indexOf(registryName) + registryName.length());
        // Scans the whole registry and compares keys ignoring case, so "TENSURA:SLIME" resolves
        // the same as "tensura:slime"; the first match wins, and no match throws
        // ERROR_INVALID_VALUE.
        return TensuraRaces.RACE_REGISTRY.get().getValues().stream().filter((race) -> TensuraRaces.RACE_REGISTRY.get().getKey(race).toString().equalsIgnoreCase(registryName)).findFirst().orElseThrow(() -> {
            return ERROR_INVALID_VALUE.create(registryName);
        });
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Only sources that are a SharedSuggestionProvider get suggestions; any other source gets
        // an empty result.
        return context.getSource() instanceof SharedSuggestionProvider ? SharedSuggestionProvider.m_82957_(TensuraRaces.RACE_REGISTRY.get().getValues().stream().map((race) -> {
            return TensuraRaces.RACE_REGISTRY.get().getKey(race);
        }), builder) : Suggestions.empty();
    }

    public static RaceArgument race() {
        return new RaceArgument();
    }

    /**
     * name must equal the name the argument was registered under, and the value stored there must
     * be a Race.
     */
    public static Race getRace(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, Race.class);
    }

    public Collection<String> getExamples() {
        return Stream.of(TensuraRaces.HUMAN, TensuraRaces.SLIME).map((race) -> race.getId().toString()).collect(Collectors.toList());
    }

    /**
     * Suggests nothing when the source has no player, when the player has no race, or when that
     * race lists no next evolutions; otherwise it keeps only registered races found in that list.
     */
    public static SuggestionProvider<CommandSourceStack> getNextEvolutions() {
        return (context, builder) ->
                SharedSuggestionProvider.m_82957_(TensuraRaces.RACE_REGISTRY.get().getValues().stream()
                        .filter(race -> {
                            Player player = context.getSource().m_230896_();
                            if (player == null) return false;
                            Race originalRace = TensuraPlayerCapability.getRace(player);
                            if (originalRace == null || originalRace.getNextEvolutions(player).isEmpty()) return false;
                            return originalRace.getNextEvolutions(player).contains(race);
                        })
                        .map((race) -> TensuraRaces.RACE_REGISTRY.get().getKey(race)), builder);
    }
}
