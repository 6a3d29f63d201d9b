/*
 * Parses and suggests skills for Brigadier commands from the registry exposed by SkillAPI, in the
 * same way as the race argument: the next space-delimited token is compared, ignoring case, with
 * the string form of each registry key. Plain suggestions list only TensuraSkill entries. The two
 * static suggestion providers narrow the list to skills the executing player already has, and one
 * of them further narrows it to ISpatialStorage skills. Commands create the argument with skill()
 * and read the result back with getSkill.
 */
package com.github.jalrovia.tensura.command.argument;

import com.github.jalrovia.manascore.api.skills.ManasSkill;
import com.github.jalrovia.manascore.api.skills.SkillAPI;
import com.github.jalrovia.tensura.ability.ISpatialStorage;
import com.github.jalrovia.tensura.ability.SkillUtils;
import com.github.jalrovia.tensura.ability.TensuraSkill;
import com.github.jalrovia.tensura.registry.skill.IntrinsicSkills;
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

public class SkillArgument implements ArgumentType<ManasSkill> {
    /**
     * The token is passed to create, but the message is a fixed translation key, so the typed name
     * is not shown.
     */
    private static final DynamicCommandExceptionType ERROR_INVALID_VALUE = new DynamicCommandExceptionType((value) -> Component.m_237115_("tensura.argument.skill.invalid"));

    @Override
    public ManasSkill parse(StringReader reader) throws CommandSyntaxException {
        String remaining = reader.getRemaining();
        // For remaining input "a:b 3" the token is "a:b"; the cursor is then set to the end of the
        // token so later arguments begin after it.
        String registryName = (remaining.contains(" ")) ? remaining.split(" ")[0] : remaining;
        reader.setCursor(reader.getString().indexOf(registryName) + registryName.length());
        // The first registry entry whose key matches ignoring case wins; if none matches,
        // ERROR_INVALID_VALUE is thrown with the token.
        return SkillAPI.getSkillRegistry().getValues().stream().filter((skill) -> SkillAPI.getSkillRegistry().getKey(skill).toString().equalsIgnoreCase(registryName)).findFirst().orElseThrow(() -> ERROR_INVALID_VALUE.create(registryName));
    }

    public static SkillArgument skill() {
        return new SkillArgument();
    }

    /**
     * name must equal the registered argument name, and the stored value must be a ManasSkill.
     */
    public static ManasSkill getSkill(CommandContext<CommandSourceStack> context, String name) {
        return context.getArgument(name, ManasSkill.class);
    }

    @Override
    public Collection<String> getExamples() {
        // The example strings come from the ids of two intrinsic skills.
        return Stream.of(IntrinsicSkills.ABSORB_DISSOLVE, IntrinsicSkills.BODY_ARMOR).map((skill) -> skill.getId().toString()).collect(Collectors.toList());
    }

    @Override
    public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        // Only TensuraSkill entries are suggested here, although parse accepts any registered
        // skill.
        return context.getSource() instanceof SharedSuggestionProvider ? SharedSuggestionProvider.m_82957_(SkillAPI.getSkillRegistry().getValues().stream().filter((manasSkill) -> manasSkill instanceof TensuraSkill).map((skill) -> SkillAPI.getSkillRegistry().getKey(skill)), builder) : Suggestions.empty();
    }

    public static SuggestionProvider<CommandSourceStack> getObtainedSkillSuggestions() {
        return (context, builder) ->
                SharedSuggestionProvider.m_82957_(SkillAPI.getSkillRegistry().getValues().stream()
                        .filter(manasSkill -> {
                            Player player = context.getSource().m_230896_();
                            // A source with no player gets every registered skill suggested,
                            // without filtering.
                            if (player == null) return true;
                            return SkillUtils.hasSkill(player, manasSkill);
                        }).map((skill) -> SkillAPI.getSkillRegistry().getKey(skill)), builder);
    }

    public static SuggestionProvider<CommandSourceStack> getObtainedSpatialStorageSuggestions() {
        return (context, builder) ->
                SharedSuggestionProvider.m_82957_(SkillAPI.getSkillRegistry().getValues().stream()
                        .filter(manasSkill -> {
                            // The ISpatialStorage check runs before the player check, so a source
                            // with no player still gets only spatial storage skills.
                            if (!(manasSkill instanceof ISpatialStorage)) return false;
                            Player player = context.getSource().m_230896_();
                            if (player == null) return true;
                            return SkillUtils.hasSkill(player, manasSkill);
                        }).map((skill) -> SkillAPI.getSkillRegistry().getKey(skill)), builder);
    }
}
