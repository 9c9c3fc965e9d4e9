// The stand-in host's launcher: does what Fabric Loader and the game do, then plays typed lines as the player's input.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dev.architectury.platform.Platform;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_7157;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public final class Launcher {
    private static boolean booted;
    public final MinecraftServer server;
    public final class_3222 player;
    public final class_310 client;

    /** Reads every fabric.mod.json on the classpath, then runs the main and the client entry points, once a JVM. */
    public static synchronized void boot() throws Exception {
        if (booted) return;
        booted = true;
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                mods.add(mod);
                Platform.MODS.add(mod.get("id").getAsString());
            }
        }
        for (String side : new String[] {"main", "client"}) {
            for (JsonObject mod : mods) {
                // Fabric Loader also accepts entry points written as objects or as Class::member,
                // and mods with no entrypoints block or no list for a side. Here each entry must
                // be a plain class-name string, and both lists must be present.
                for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(side)) {
                    Object init = Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance();
                    if (init instanceof ModInitializer main) main.onInitialize();
                    else ((ClientModInitializer) init).onInitializeClient();
                }
            }
        }
    }

    /** Starts a server on the world folder with one player, and that player's client. */
    public Launcher(Path world, String name, int opLevel) throws Exception {
        boot();
        server = new MinecraftServer(world);
        CommandRegistrationCallback.EVENT.listeners.forEach(l -> l.register(server.dispatcher, new class_7157(), class_2170.class_5364.INTEGRATED));
        // Vanilla /give parses the item with its own item argument and accepts only counts of at
        // least 1. Here the item is any token that give resolves, and the count is any int.
        server.dispatcher.register(class_2170.method_9247("give").requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("targets", class_2186.method_9308())
                        .then(class_2170.method_9244("item", StringReader::readToken).executes(c -> give(c, 1))
                                .then(class_2170.method_9244("count", StringReader::readInt).executes(c -> give(c, c.getArgument("count", Integer.class)))))));
        player = new class_3222(server, name, opLevel);
        server.players.add(player);
        client = new class_310(player);
        System.out.println("started " + name + " on " + world);
    }

    private static int give(CommandContext<class_2168> context, int count) throws CommandSyntaxException {
        class_2960 id = class_2960.method_12829(context.getArgument("item", String.class));
        class_1792 item = id == null ? null : class_7923.field_41178.method_17966(id).orElse(null);
        if (item == null) throw new CommandSyntaxException("Unknown item");
        for (class_3222 target : class_2186.method_9312(context, "targets")) {
            // Vanilla /give hands out stacks no larger than the item's maximum and drops what does
            // not fit; here one stack of the full count is added.
            target.method_31548().method_7398(new class_1799(item, count));
            context.getSource().method_9226(() -> class_2561.method_43470("Gave " + count + " " + item.method_7848() + " to " + target.name), true);
        }
        return count;
    }

    /** Plays one typed line; false once the server has stopped. */
    public boolean line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "use" -> {
                    class_1799 held = player.method_5998(class_1268.field_5808);
                    if (!held.method_7960()) held.method_7909().method_7836(player.method_37908(), player, class_1268.field_5808);
                }
                case "sneak" -> System.out.println("sneaking: " + (player.sneaking = !player.sneaking));
                case "hold" -> player.method_31548().selected = Integer.parseInt(words[1]);
                case "key" -> {
                    if (client.field_1755 == null) {
                        KeyBindingHelper.KEYS.forEach(class_304::press);
                        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
                    }
                }
                case "click", "shift", "hover", "swap" -> mouse(words);
                case "esc" -> screen().method_25419();
                case "inv" -> printInventory();
                case "creative" -> class_7923.of(class_7924.field_44688).values().forEach(tab -> System.out.println("tab " + tab.name + ": " + tab.entries()));
                case "tab" -> System.out.println("completions: " + server.dispatcher.complete(line.substring(line.indexOf('/') + 1), source()));
                case "stop" -> {
                    server.save();
                    System.out.println("world saved");
                    return false;
                }
                default -> {
                    if (!line.startsWith("/")) throw new IllegalArgumentException("unknown action " + words[0]);
                    server.dispatcher.execute(line.substring(1), source());
                }
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            System.out.println("error: " + e.getMessage());
        }
        sync();
        return true;
    }

    private class_2168 source() {
        return new class_2168(player, server, player.opLevel);
    }

    /** X and Y are relative to the panel's top-left corner. */
    private void mouse(String[] words) {
        class_465<?> screen = screen();
        int x = screen.left() + Integer.parseInt(words[1]);
        int y = screen.top() + Integer.parseInt(words[2]);
        GLFW.glfwSetCursorPos(client.method_22683().method_4490(), x, y);
        if (words[0].equals("hover")) {
            screen.method_25394(new class_332(), x, y, 0f);
            return;
        }
        if (words[0].equals("swap")) {
            screen.method_25404(GLFW.GLFW_KEY_1 + Integer.parseInt(words[3]) - 1, 0, 0);
            return;
        }
        class_437.shiftDown = words[0].equals("shift");
        screen.method_25402(x, y, words.length > 3 && words[3].equals("right") ? 1 : 0);
        class_437.shiftDown = false;
    }

    private class_465<?> screen() {
        if (client.field_1755 instanceof class_465<?> screen) return screen;
        throw new IllegalStateException("no screen is open");
    }

    private void printInventory() {
        class_1661 inventory = player.method_31548();
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) System.out.println("slot " + i + ": " + inventory.method_5438(i));
        }
        if (player.menu == null) return;
        System.out.println("cursor: " + player.menu.cursor);
        for (class_1735 slot : player.menu.field_7761) {
            if (slot.inventory != inventory) System.out.println("menu slot " + slot.id + ": " + slot.method_7677());
        }
    }

    /** The server's inventory and open menu, copied to the client after each action. */
    private void sync() {
        class_1661 from = player.method_31548();
        for (int i = 0; i < from.method_5439(); i++) client.field_1724.method_31548().method_5447(i, from.method_5438(i).method_7972());
        if (player.menu != null) player.menu.method_7623();
    }

    public static void main(String[] args) throws Exception {
        Map<String, String> options = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) options.put(args[i], args[i + 1]);
        Launcher launcher = new Launcher(Path.of(options.getOrDefault("--world", "run/world")),
                options.getOrDefault("--name", "Player"), Integer.parseInt(options.getOrDefault("--op", "4")));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank() && !launcher.line(line)) return;
        }
        launcher.line("stop");
    }
}
