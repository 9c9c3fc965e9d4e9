// Stand-in for Minecraft's MinecraftClient (class_310): the client's player, screen, menu, sounds and toasts, in the server's JVM.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
    private static class_310 instance;

    public final class_1937 field_1687 = new class_1937(true);
    public final class_315 field_1690 = new class_315();
    public final class_1657 field_1724;
    public final class_312 field_1729 = new class_312();
    public class_437 field_1755;
    public final class_636 field_1761;
    /** The server's side of this client's player, as the connection reaches it. */
    public final class_3222 connection;
    public class_1703 menu;
    private final class_1144 sounds = new class_1144();
    private final class_374 toasts = new class_374();
    private final class_1041 window = new class_1041();
    private final List<Runnable> queued = new ArrayList<>();
    private int tasks;

    public class_310(class_3222 connection) {
        this.connection = connection;
        this.field_1724 = new class_1657(field_1687, connection.method_5667(), connection.name);
        this.field_1761 = new class_636(connection);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return sounds;
    }

    public class_374 method_1566() {
        return toasts;
    }

    public class_1041 method_22683() {
        return window;
    }

    /** Runs at once, or after the packet being handled when called from one, as the game's client thread does. */
    @Override
    public void execute(Runnable task) {
        if (tasks > 0) queued.add(task);
        else task.run();
    }

    /** Handles one packet from the server. */
    public void task(Runnable packet) {
        tasks++;
        try {
            packet.run();
        } finally {
            tasks--;
        }
        while (tasks == 0 && !queued.isEmpty()) queued.remove(0).run();
    }

    public void openScreen(class_3917<?> type, int syncId, class_2540 extraData, class_2561 title) {
        menu = type.factory.create(syncId, field_1724.method_31548(), extraData);
        @SuppressWarnings("unchecked")
        class_3917.Screens<class_1703> screens = (class_3917.Screens<class_1703>) type.screens;
        setScreen(screens.create(menu, field_1724.method_31548(), title));
    }

    public void setScreen(class_437 screen) {
        if (field_1755 != null) field_1755.method_25432();
        field_1755 = screen;
        if (screen == null) {
            System.out.println("screen closed");
        } else {
            // The size is always 320 by 240 here, while the game uses the window's scaled size.
            // Opening and closing are printed to standard output, which the game does not do.
            screen.init(this, 320, 240);
            System.out.println("screen opened: " + screen.title);
        }
    }
}
