// Stand-in for Minecraft's NbtCompound (class_2487): a map of named values, serializable to disk.
package net.minecraft;

import java.util.HashMap;
import java.util.TreeMap;
import java.util.UUID;

public final class class_2487 implements class_2520 {
    private final HashMap<String, Object> values = new HashMap<>();

    @Override
    public int type() {
        return 10;
    }

    public class_2520 method_10566(String key, class_2520 value) {
        values.put(key, value);
        return value;
    }

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    public void method_10569(String key, int value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    public void method_25927(String key, UUID value) {
        values.put(key, value);
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    /** Types as the game numbers them: 1 byte (boolean), 3 int, 4 long, 9 list, 10 compound, 11 int array (UUID). */
    public boolean method_10573(String key, int type) {
        Object value = values.get(key);
        int actual = value instanceof class_2520 tag ? tag.type() : value instanceof Boolean ? 1 : value instanceof Integer ? 3
                : value instanceof Long ? 4 : value instanceof UUID ? 11 : 0;
        return value != null && actual == type;
    }

    public long method_10537(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0L;
    }

    public int method_10550(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public UUID method_25926(String key) {
        // A missing key gives null here; the game throws on reading a missing UUID.
        return (UUID) values.get(key);
    }

    public class_2487 method_10562(String key) {
        return values.get(key) instanceof class_2487 tag ? tag : new class_2487();
    }

    /** An empty list when the key holds no list of that element type. */
    public class_2499 method_10554(String key, int elementType) {
        return values.get(key) instanceof class_2499 list && (list.isEmpty() || list.get(0).type() == elementType) ? list : new class_2499();
    }

    public class_2487 copy() {
        class_2487 copy = new class_2487();
        // Nested compounds and lists are shared, whereas the game's copy copies each element.
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2487 other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        // Prints a sorted Java map, not the game's SNBT text.
        return new TreeMap<>(values).toString();
    }
}
