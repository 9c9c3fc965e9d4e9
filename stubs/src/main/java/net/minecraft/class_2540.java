// Stand-in for Minecraft's PacketByteBuf (class_2540): values in write order, read back in the same order.
package net.minecraft;

import java.util.ArrayDeque;

public class class_2540 {
    private final ArrayDeque<Object> data = new ArrayDeque<>();

    public class_2540 method_10817(Enum<?> value) {
        data.add(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[(Integer) data.remove()];
    }

    public class_2540 method_10812(class_2960 id) {
        data.add(id.toString());
        return this;
    }

    public class_2960 method_10810() {
        return class_2960.method_12829((String) data.remove());
    }
}
