// Stand-in for Minecraft's Text (class_2561): literal or translatable text, read from the mods' en_us.json.
package net.minecraft;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class class_2561 implements class_5481 {
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");
    private static Map<String, String> language;

    private final String key;
    private final Object[] args;

    private class_2561(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(key, args);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(null, new Object[] {text});
    }

    public class_5481 method_30937() {
        return this;
    }

    /** The text with its arguments filled in; a key with no translation reads as itself. */
    public String getString() {
        if (key == null) return (String) args[0];
        // A "%%" stays as two percent signs here, while the game's translatable text prints one.
        // The lookup also ignores the language option and always uses the mods' en_us strings.
        Matcher m = ARG.matcher(language().getOrDefault(key, key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            m.appendReplacement(out, Matcher.quoteReplacement(i < args.length ? String.valueOf(args[i]) : ""));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public String toString() {
        return getString();
    }

    /** The en_us.json of every mod on the classpath that has a fabric.mod.json. */
    private static synchronized Map<String, String> language() {
        if (language != null) return language;
        Map<String, String> lang = new HashMap<>();
        Gson gson = new Gson();
        try {
            ClassLoader loader = class_2561.class.getClassLoader();
            for (URL mod : Collections.list(loader.getResources("fabric.mod.json"))) {
                String id;
                try (Reader r = new InputStreamReader(mod.openStream(), StandardCharsets.UTF_8)) {
                    id = gson.fromJson(r, com.google.gson.JsonObject.class).get("id").getAsString();
                }
                URL file = loader.getResource("assets/" + id + "/lang/en_us.json");
                if (file == null) continue;
                try (Reader r = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    gson.fromJson(r, com.google.gson.JsonObject.class).entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return language = lang;
    }
}
