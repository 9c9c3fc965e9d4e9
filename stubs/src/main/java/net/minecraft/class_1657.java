// Stand-in for Minecraft's PlayerEntity (class_1657): world, id, sneaking, inventory, messages and sounds.
package net.minecraft;

import java.util.UUID;

public class class_1657 extends class_1309 {
    private final class_1937 world;
    private final UUID uuid;
    public final String name;
    public boolean sneaking;
    private final class_1661 inventory = new class_1661(this);

    public class_1657(class_1937 world, UUID uuid, String name) {
        this.world = world;
        this.uuid = uuid;
        this.name = name;
    }

    public class_1937 method_37908() {
        return world;
    }

    public UUID method_5667() {
        return uuid;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selected : class_1661.OFF_HAND);
    }

    public void method_7353(class_2561 message, boolean actionBar) {
        // Prints the message instead of sending it to the client.
        System.out.println((actionBar ? "actionbar: " : "chat: ") + message);
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) {
        System.out.println("sound " + sound);
    }
}
