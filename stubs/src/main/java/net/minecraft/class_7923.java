// Stand-in for Minecraft's Registries (class_7923): one registry per registry key.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_7923 {
    private static final Map<class_5321<?>, class_2378<?>> ALL = new HashMap<>();
    public static final class_2378<class_1792> field_41178 = of(class_7924.field_41197);

    /**
     * Stub-only; unseen keys get new empty registries.
     */
    @SuppressWarnings("unchecked")
    public static <T> class_2378<T> of(class_5321<? extends class_2378<T>> key) {
        return (class_2378<T>) ALL.computeIfAbsent(key, ignored -> new class_2378<>());
    }
}
