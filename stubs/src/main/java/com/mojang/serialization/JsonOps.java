// Stand-in for com.mojang.serialization.JsonOps: DynamicOps over gson's JsonElement.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override public JsonElement empty() { return JsonNull.INSTANCE; }
    @Override public JsonElement createNumeric(Number value) { return new JsonPrimitive(value); }
    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }
    @Override public JsonElement createBoolean(boolean value) { return new JsonPrimitive(value); }

    @Override public JsonElement createList(List<JsonElement> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    @Override public JsonElement createMap(Map<String, JsonElement> values) {
        JsonObject o = new JsonObject();
        values.forEach(o::add);
        return o;
    }

    @Override public DataResult<Number> getNumberValue(JsonElement input) {
        if (input != null && input.isJsonPrimitive()) {
            JsonPrimitive p = input.getAsJsonPrimitive();
            if (p.isNumber()) return DataResult.success(p.getAsNumber());
            if (p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        }
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override public DataResult<String> getStringValue(JsonElement input) {
        // Accepts any primitive, so numbers and booleans come back as their text; DFU's JsonOps
        // accepts only JSON strings here, and numbers only in its compressed mode.
        if (input != null && input.isJsonPrimitive()) return DataResult.success(input.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override public DataResult<Boolean> getBooleanValue(JsonElement input) {
        if (input != null && input.isJsonPrimitive()) {
            JsonPrimitive p = input.getAsJsonPrimitive();
            if (p.isBoolean()) return DataResult.success(p.getAsBoolean());
            if (p.isNumber()) return DataResult.success(p.getAsNumber().intValue() != 0);
        }
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override public DataResult<List<JsonElement>> getList(JsonElement input) {
        if (input != null && input.isJsonArray()) {
            List<JsonElement> out = new ArrayList<>();
            input.getAsJsonArray().forEach(out::add);
            return DataResult.success(out);
        }
        return DataResult.error(() -> "Not a json array: " + input);
    }

    @Override public DataResult<Map<String, JsonElement>> getMap(JsonElement input) {
        if (input != null && input.isJsonObject()) {
            Map<String, JsonElement> out = new LinkedHashMap<>();
            input.getAsJsonObject().entrySet().forEach(e -> out.put(e.getKey(), e.getValue()));
            return DataResult.success(out);
        }
        return DataResult.error(() -> "Not a json object: " + input);
    }

    @Override public String toString() { return "JSON"; }
}
