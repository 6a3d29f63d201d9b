package com.renritix.mixin;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.Inject;

/** Every mixin the addon's config lists names members its targets declare (the stand-in applies no mixin). */
class MixinTargetTest {
    private static String descriptor(Method m) {
        return MethodType.methodType(m.getReturnType(), m.getParameterTypes()).toMethodDescriptorString();
    }

    /** A target "name" or "name(descriptor)" declared by the class. */
    private static boolean declares(Class<?> target, String member) {
        int paren = member.indexOf('(');
        String name = paren < 0 ? member : member.substring(0, paren);
        return Arrays.stream(target.getDeclaredMethods())
                .anyMatch(m -> m.getName().equals(name) && (paren < 0 || descriptor(m).equals(member.substring(paren))));
    }

    @Test
    void eachInjectionAndShadowNamesADeclaredMemberOfItsTarget() throws Exception {
        JsonObject config = JsonParser.parseReader(new InputStreamReader(
                getClass().getClassLoader().getResourceAsStream("renritix.mixins.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        int checked = 0;
        for (String side : new String[] {"mixins", "client"}) {
            for (JsonElement name : config.getAsJsonArray(side)) {
                Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
                for (Class<?> target : mixin.getAnnotation(Mixin.class).value()) {
                    for (Method m : mixin.getDeclaredMethods()) {
                        Inject inject = m.getAnnotation(Inject.class);
                        for (String member : inject == null ? new String[0] : inject.method()) {
                            assertTrue(declares(target, member), mixin.getSimpleName() + ": " + target.getSimpleName() + " declares " + member);
                            checked++;
                        }
                        if (m.isAnnotationPresent(Shadow.class)) {
                            assertTrue(declares(target, m.getName() + descriptor(m)), mixin.getSimpleName() + ": shadowed " + m.getName() + descriptor(m));
                            checked++;
                        }
                    }
                }
            }
        }
        assertEquals(6, checked);
    }
}
